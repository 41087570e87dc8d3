// Stand-in for the BlueStacks game SDK's screen orientations; not the real SDK.
package com.shunwang.bluestack.open;

public enum BSOrientation {
    SENSOR
}
