// Stand-in for the Coolpad game assistant (the float); not the real SDK. It records what it is told.
package com.coolcloud.uac.android.gameassistplug;

import java.util.ArrayList;
import java.util.List;

public class GameAssistApi {
    public interface SwitchingAccount {
        void onSwitchingAccounts();
    }

    /** What the assistant was told, for tests to read. */
    public final List<String> calls = new ArrayList<String>();

    public void addOnSwitchingAccountListen(SwitchingAccount listener) {
        calls.add("switching listener");
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void onPause() {
        calls.add("onPause");
    }
}
