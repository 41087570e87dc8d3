// Stand-in for the Muzhi (zty) game SDK's keep-playing listener; not the real SDK.
package zty.sdk.listener;

public interface ExitQuitListener {
    void onExitQuit(Object object);
}
