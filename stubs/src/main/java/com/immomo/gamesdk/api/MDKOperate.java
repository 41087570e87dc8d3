// Stand-in for the Momo game SDK's share api; not the real SDK. A share is accepted and answers
// success.
package com.immomo.gamesdk.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;

public class MDKOperate {
    /** Every share, for tests to read. */
    public static final List<String> shares = new ArrayList<String>();

    /**
     * Posts nothing; it records the share and answers success at once.
     */
    public void shareToFeedWithUrl(Activity activity, HttpCallBack<Object> callBack, String title, String content,
                                   String scheme, String itemId, String picLocalPath) throws MDKException {
        shares.add(title + " " + content + " " + scheme);
        callBack.doSucess(title);
    }
}
