// Stand-in for the UC SDK's orientation; not the real SDK.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}
