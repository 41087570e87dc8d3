// Stand-in for the Zhangyue game SDK's event places; not the real SDK.
package com.zhangyue.game;

public enum ZyGameEventLocation {
    ByStart
}
