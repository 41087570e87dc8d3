// Stand-in for the YinHu (songshu) SDK's pay result; not the real SDK.
package com.songshu.sdk;

public class YHPayResult {
}
