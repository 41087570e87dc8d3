// Stand-in for the YinHu (songshu) SDK's init result; not the real SDK.
package com.songshu.sdk;

public class InitResult {
}
