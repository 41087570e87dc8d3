// Stand-in for the Zhangyue game SDK's event listener; not the real SDK.
package com.zhangyue.game;

public interface IZyGameEventsListener {
    void onJoin();

    void onExit(int code);
}
