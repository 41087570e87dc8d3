// Stand-in for the Shiyue game SDK's InitListener; not the real SDK.
package com.shiyue.game.common;

public interface InitListener {
    void initSuccess(String msg);

    void initFail(String msg);

    void realNameSuccess(int msg);

    void realNameFail(int msg);
}
