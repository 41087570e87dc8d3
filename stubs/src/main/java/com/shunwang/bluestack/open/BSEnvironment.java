// Stand-in for the BlueStacks game SDK's environments; not the real SDK.
package com.shunwang.bluestack.open;

public enum BSEnvironment {
    ONLINE
}
