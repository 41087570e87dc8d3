// Stand-in for the Yixin game SDK's result listener; not the real SDK.
package im.yixin.gamesdk.api;

public interface YXGameCallbackListener<T> {
    void callback(int code, T result);
}
