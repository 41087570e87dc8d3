// Stand-in for the Webus GM SDK's listener; not the real SDK.
package com.webus.sdk.utils;

public interface USListener {
    void qdServiceCallFunc();
}
