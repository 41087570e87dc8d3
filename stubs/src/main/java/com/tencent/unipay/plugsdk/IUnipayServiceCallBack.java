// Stand-in for Tencent Unipay's pay-result callback (an AIDL interface); not the real SDK.
package com.tencent.unipay.plugsdk;

import android.os.RemoteException;

public interface IUnipayServiceCallBack {
    void UnipayNeedLogin() throws RemoteException;

    void UnipayCallBack(int resultCode, int payChannel, int payState, int provideState, int saveNum,
                        String resultMsg, String extendInfo) throws RemoteException;

    /**
     * Empty here, unlike an AIDL Stub, which extends android.os.Binder and adds asInterface.
     */
    abstract class Stub implements IUnipayServiceCallBack {
    }
}
