// Stand-in for the Coolpad account SDK's error; not the real SDK.
package com.coolcloud.uac.android.api;

public class ErrInfo {
}
