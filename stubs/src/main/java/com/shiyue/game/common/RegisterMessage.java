// Stand-in for the Shiyue game SDK's RegisterMessage; not the real SDK.
package com.shiyue.game.common;

public class RegisterMessage {
    private final String result;
    private final String registerMethod;

    public RegisterMessage(String result, String registerMethod) {
        this.result = result;
        this.registerMethod = registerMethod;
    }

    public String getResult() {
        return result;
    }

    public String getRegisterMethod() {
        return registerMethod;
    }
}
