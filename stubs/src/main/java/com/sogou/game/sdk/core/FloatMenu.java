// Stand-in for the Sogou game SDK's FloatMenu; not the real SDK.
package com.sogou.game.sdk.core;

public class FloatMenu {
    /** "shown", "hidden" or "released". */
    public String state = "created";

    public void show() {
        state = "shown";
    }

    public void hide() {
        state = "hidden";
    }

    public void release() {
        state = "released";
    }
}
