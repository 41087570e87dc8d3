/*
 * Fans each broadcast this receiver gets out to every callback in a static list shared by all
 * receiver instances. Registration and the copy taken in onReceive both lock on the class, so the
 * list never changes while it is read. The callbacks themselves run outside the lock.
 */
package cn.draritro.gamesdk.channel.entry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the HMS push broadcasts ("action.updateToken", "action.updateUI") and hands each to the
 * registered callbacks.
 */
public class HuaweiPushRevicer extends BroadcastReceiver {
    /**
     * Kept in registration order. Nothing in this class removes an entry.
     */
    private static final List<PushCallback> callbacks = new ArrayList<PushCallback>();

    public interface PushCallback {
        void onPushReceived(Intent intent);
    }

    public static synchronized void registerPushCallback(PushCallback callback) {
        // contains uses equals, so registering the same callback twice leaves one entry.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<PushCallback> targets;
        synchronized (HuaweiPushRevicer.class) {
            // A snapshot is taken under the same lock that the static synchronized register method
            // uses. A callback that registers another one during dispatch therefore cannot cause a
            // ConcurrentModificationException, and the new one first hears the next broadcast.
            targets = new ArrayList<PushCallback>(callbacks);
        }
        for (PushCallback callback : targets) {
            // Every callback gets the same Intent, in registration order. An exception thrown by
            // one stops the rest.
            callback.onPushReceived(intent);
        }
    }
}
