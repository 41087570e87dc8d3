// Stand-in for the Momo game SDK's exception; not the real SDK.
package com.immomo.gamesdk.exception;

public class MDKException extends Exception {
    public MDKException(String message) {
        super(message);
    }
}
