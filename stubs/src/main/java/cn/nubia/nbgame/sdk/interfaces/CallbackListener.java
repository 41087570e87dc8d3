// Stand-in for the Nubia game SDK's callback; not the real SDK.
package cn.nubia.nbgame.sdk.interfaces;

public abstract class CallbackListener<T> {
    public abstract void callback(int responseCode, T result);
}
