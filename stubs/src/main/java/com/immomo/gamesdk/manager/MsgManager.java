// Stand-in for the Momo game SDK's floating logo manager; not the real SDK.
package com.immomo.gamesdk.manager;

import android.app.Activity;

import com.immomo.gamesdk.util.MDKLogoPlaceType;

public class MsgManager {
    private static final MsgManager INSTANCE = new MsgManager();
    /** Where the logo shows, or null while hidden. */
    public MDKLogoPlaceType shownAt;

    public static MsgManager getDefaultMsgManager(Activity activity) {
        return INSTANCE;
    }

    /**
     * Only records the place; nothing is drawn.
     */
    public void showDropzone(Activity activity, MDKLogoPlaceType place) {
        shownAt = place;
    }

    public void hideDropzone() {
        shownAt = null;
    }
}
