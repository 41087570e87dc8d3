// Stand-in for the Muzhi (zty) game SDK's exit listener; not the real SDK.
package zty.sdk.listener;

public interface ExitListener {
    void onExit(Object object);
}
