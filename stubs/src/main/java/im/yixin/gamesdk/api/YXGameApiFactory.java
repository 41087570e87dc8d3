// Stand-in for the Yixin game SDK's entry point; not the real SDK. Init answers success (0) on the
// main thread after it has returned the api, which the game keeps before it reads the game id.
package im.yixin.gamesdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class YXGameApiFactory {

    public static YXGameApi init(Activity activity, final YXGameCallbackListener<Void> listener) {
        YXGameApi api = new YXGameApi(activity.getPackageName(), listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.callback(0, null);
            }
        });
        return api;
    }
}
