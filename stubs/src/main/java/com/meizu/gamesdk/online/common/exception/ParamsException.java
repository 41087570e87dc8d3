// Stand-in for the Meizu game SDK's parameter error; not the real SDK.
package com.meizu.gamesdk.online.common.exception;

public class ParamsException extends Exception {
    public ParamsException(String message) {
        super(message);
    }
}
