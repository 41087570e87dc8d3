// Stand-in for the GM (99youbb, yyjia) SDK's pay listener; not the real SDK.
package com.yyjia.sdk.listener;

public interface PayListener {
    void paySuccessed(String result, String cpOrderId);

    void payGoBack();
}
