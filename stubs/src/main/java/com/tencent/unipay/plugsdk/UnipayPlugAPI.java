// Stand-in for Tencent Unipay's pay API; not the real SDK. A pay answers "not paid" (result code 2)
// unless a test has called setPaid(true); then it answers paid for the number of coins asked.
package com.tencent.unipay.plugsdk;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class UnipayPlugAPI {
    private static boolean paid;
    /** Every call, as "name args", for tests to read. */
    public static final List<String> calls = new ArrayList<String>();
    private IUnipayServiceCallBack callBack;

    public UnipayPlugAPI(Context context) {
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void setCallBack(IUnipayServiceCallBack callBack) {
        this.callBack = callBack;
    }

    public void setNumVisible(boolean visible) {
        calls.add("numVisible " + visible);
    }

    public void setOfferId(String offerId) {
        calls.add("offer " + offerId);
    }

    public void setEnv(String env) {
        calls.add("env " + env);
    }

    public void setLogEnable(boolean enable) {
        calls.add("log " + enable);
    }

    /**
     * Only records the call in this stub, where the SDK binds its Android pay service.
     */
    public void bindUnipayService() {
        calls.add("bind");
    }

    public void unbindUnipayService() {
        calls.add("unbind");
    }

    public void SaveGameCoinsWithNum(String userId, String userKey, String sessionId, String sessionType, String zoneId,
                                     String pf, String pfKey, String acctType, String saveValue, boolean isCanChange,
                                     byte[] resData) throws RemoteException {
        save(userId, zoneId, saveValue, resData);
    }

    public void SaveGameCoinsWithoutNum(String userId, String userKey, String sessionId, String sessionType,
                                        String zoneId, String pf, String pfKey, String acctType, byte[] resData)
            throws RemoteException {
        save(userId, zoneId, "0", resData);
    }

    private void save(String userId, String zoneId, String saveValue, byte[] resData) throws RemoteException {
        calls.add("save " + userId + " " + zoneId + " " + saveValue + " " + (resData == null ? 0 : resData.length));
        if (paid) {
            callBack.UnipayCallBack(0, 0, 0, 0, Integer.parseInt(saveValue), "paid", "");
        } else {
            callBack.UnipayCallBack(2, 0, 2, -1, 0, "not paid", "");
        }
    }
}
