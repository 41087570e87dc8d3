// Stand-in for the Kuyou (kkwan) SDK's tool bar positions; not the real SDK.
package com.kkwan.constants;

public enum ToolBarPos {
    ToolBarMidLeft
}
