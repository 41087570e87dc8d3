// Stand-in for the Shiyue game SDK's ExitListener; not the real SDK.
package com.shiyue.game.common;

public interface ExitListener {
    void ExitSuccess(String result);

    void fail(String msg);
}
