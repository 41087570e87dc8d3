// Stand-in for the JD game SDK's (asyx jdsdk) exit listener; not the real SDK.
package com.asyx.jdsdk;

public interface ExitGameListener {
    void exitGameSuccess();

    void exitGameFail();
}
