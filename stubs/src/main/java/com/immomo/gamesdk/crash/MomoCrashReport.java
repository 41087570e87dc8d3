// Stand-in for the Momo game SDK's crash report; not the real SDK.
package com.immomo.gamesdk.crash;

import android.app.Activity;

public class MomoCrashReport {
    private static final MomoCrashReport INSTANCE = new MomoCrashReport();
    public boolean started;

    public static MomoCrashReport getInstance() {
        return INSTANCE;
    }

    /**
     * Only sets the flag; installs no crash handler.
     */
    public void initCrashReport(Activity activity) {
        started = true;
    }
}
