// Stand-in for the QDazzle common SDK's callback; not the real SDK.
package com.qdazzle.commonsdk;

import android.os.Bundle;

public interface ICommonCallback {
    void commonCallFunc(int msgId, int code, String content, Bundle result);
}
