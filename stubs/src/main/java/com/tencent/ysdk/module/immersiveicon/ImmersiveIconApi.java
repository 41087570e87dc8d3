// Stand-in for YSDK's floating icon; not the real SDK. It records the features asked for.
package com.tencent.ysdk.module.immersiveicon;

import java.util.ArrayList;
import java.util.List;

public class ImmersiveIconApi {
    private static final ImmersiveIconApi INSTANCE = new ImmersiveIconApi();
    public final List<String> features = new ArrayList<String>();

    public static ImmersiveIconApi getInstance() {
        return INSTANCE;
    }

    public void performFeature(String feature) {
        features.add(feature);
    }
}
