// Stand-in for the JD game SDK's (asyx jdsdk) loading listener; not the real SDK.
package com.asyx.jdsdk;

public interface LoadingListener {
    void loadingFinsh();
}
