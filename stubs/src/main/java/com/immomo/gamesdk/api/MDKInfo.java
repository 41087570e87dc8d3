// Stand-in for the Momo game SDK's profile api; not the real SDK. It answers the profile of the
// last signed-in user, or a failure when nobody has signed in.
package com.immomo.gamesdk.api;

import android.app.Activity;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;

public class MDKInfo {
    static MDKPersional lastUser;

    /**
     * Answers from memory here; no request is sent.
     */
    public void getPersonalInfo(Activity activity, HttpCallBack<MDKPersional> callBack) throws MDKException {
        if (lastUser == null) {
            callBack.doFailure(new MDKException("not signed in"), -1);
        } else {
            callBack.doSucess(lastUser);
        }
    }
}
