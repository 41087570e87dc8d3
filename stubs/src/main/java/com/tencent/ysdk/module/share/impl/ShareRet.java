// Stand-in for YSDK's share result; not the real SDK.
package com.tencent.ysdk.module.share.impl;

public class ShareRet {
}
