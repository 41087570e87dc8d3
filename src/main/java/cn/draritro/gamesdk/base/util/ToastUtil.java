/*
 * Posts each toast to the main thread's looper, so callers on background threads can show one.
 */
package cn.draritro.gamesdk.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short toast from any thread.
 */
public class ToastUtil {
    public static void toastInfo(final Context context, final String text) {
        // A new Handler on the main looper is made for each call; the toast shows later, after
        // this method has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
