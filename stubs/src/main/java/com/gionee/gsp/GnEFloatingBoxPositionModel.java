// Stand-in for the Jinli (Gionee) game SDK's float box corners; not the real SDK.
package com.gionee.gsp;

public enum GnEFloatingBoxPositionModel {
    LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
}
