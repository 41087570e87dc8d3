// Stand-in for the Lewan (lewanduo) SDK's prompts; not the real SDK. The exit dialog answers quit.
package com.lewanduo.sdk.util;

import android.app.Activity;

public class PromptManager {
    public interface ExitClickListener {
        void onmore();

        void onExit();

        void onCancer();
    }

    public static void showExitSystem(Activity activity, ExitClickListener listener) {
        listener.onExit();
    }
}
