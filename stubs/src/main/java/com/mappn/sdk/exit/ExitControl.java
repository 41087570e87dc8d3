// Stand-in for the Gfan (mappn) SDK's exit dialog; not the real SDK.
package com.mappn.sdk.exit;

public class ExitControl {
    public interface Listener {
        void exit(boolean isExit);
    }
}
