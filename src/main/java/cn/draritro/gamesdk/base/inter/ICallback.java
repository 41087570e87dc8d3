/*
 * Results arrive as an untyped Object that the receiver must cast; failures carry a message and a
 * code.
 */
package cn.draritro.gamesdk.base.inter;

import android.graphics.Bitmap;

/**
 * The answer to a host call that finishes later (splash, VIP grade).
 */
public interface ICallback {
    void onSuccess(Object result);

    void onFailure(String msg, int code);

    void onLoadImage(Bitmap bitmap);
}
