// Stand-in for the Nox SDK's exit listener; not the real SDK.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSAppEntity;

public interface OnExitListener {
    void finish(NoxEvent<KSAppEntity> event);
}
