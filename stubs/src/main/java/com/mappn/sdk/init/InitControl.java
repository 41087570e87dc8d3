// Stand-in for the Gfan (mappn) SDK's start-up; not the real SDK.
package com.mappn.sdk.init;

public class InitControl {
    public interface Listener {
        void onComplete();
    }
}
