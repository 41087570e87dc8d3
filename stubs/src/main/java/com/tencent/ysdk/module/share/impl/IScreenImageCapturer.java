// Stand-in for YSDK's screen capture hook (the share module asks it for a screenshot); not the real SDK.
package com.tencent.ysdk.module.share.impl;

import android.graphics.Bitmap;

public interface IScreenImageCapturer {
    Bitmap caputureImage();
}
