// Stand-in for the Momo game SDK's page launcher; not the real SDK.
package com.immomo.gamesdk.api;

import android.app.Activity;
import android.content.Intent;

public class MDKLaunch {
    public Intent getPersionalCenterActivityIntet(Activity activity) {
        return new Intent("com.immomo.gamesdk.PERSONAL_CENTER").setPackage(activity.getPackageName());
    }
}
