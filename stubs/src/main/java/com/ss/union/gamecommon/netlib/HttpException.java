// Stand-in for the Douyin (ss.union) game SDK's network error; not the real SDK.
package com.ss.union.gamecommon.netlib;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }
}
