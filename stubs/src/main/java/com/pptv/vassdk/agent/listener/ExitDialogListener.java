// Stand-in for the PPTV game SDK's exit dialog listener; not the real SDK.
package com.pptv.vassdk.agent.listener;

public interface ExitDialogListener {
    void onExit();

    void onContinue();
}
