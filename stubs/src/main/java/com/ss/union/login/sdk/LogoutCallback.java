// Stand-in for the Douyin (ss.union) game SDK's logout callback; not the real SDK.
package com.ss.union.login.sdk;

import com.ss.union.gamecommon.netlib.HttpException;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(HttpException e);
}
