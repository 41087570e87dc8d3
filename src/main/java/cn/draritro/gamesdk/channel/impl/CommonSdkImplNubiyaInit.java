/*
 * Background runnable that starts the nubia SDK for CommonSdkImplNubiya. It prepares a Looper on
 * its own thread and waits three seconds. It then calls GameSdk.initSdk and keeps the thread
 * looping so the SDK can deliver messages there. On success it opens login through the owner
 * before reporting init success; on failure it reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.nubia.nbgame.sdk.entities.AppInfo;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

class CommonSdkImplNubiyaInit implements Runnable {
    final CommonSdkImplNubiya owner;
    final Activity activity;
    final AppInfo appInfo;
    final ImplCallback callback;

    CommonSdkImplNubiyaInit(CommonSdkImplNubiya owner,Activity activity, AppInfo info, ImplCallback implCallback) {
        this.owner = owner;
        this.activity = activity;
        this.appInfo = info;
        this.callback = implCallback;
    }

    @Override
    public void run() {
        // A Looper must be prepared before any Handler is created on this thread. Without it, SDK
        // code that posts to the current thread would fail.
        Looper.prepare();
        try {
            Logger.d("延迟3秒调用初始化");
            // An interrupted sleep is logged and initialization continues at once.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        GameSdk.initSdk(activity, appInfo, new CallbackListener<Void>() {
            @Override
            public void callback(int status, Void result) {
                // Any non-zero status counts as failure. The login screen is not opened, and
                // initOnFinish gets -1.
                if (status != 0) {
                    callback.initOnFinish(-1, "初始化失败");
                    return;
                }
                // Login opens before initOnFinish(0) is sent, so the game sees init success after
                // the login screen has been requested.
                owner.login(activity,null);
                callback.initOnFinish(0,"");
            }
        });

        // Blocks this thread, handling queued messages for as long as its looper runs. Nothing
        // here quits it.
        Looper.loop();

    }
}
