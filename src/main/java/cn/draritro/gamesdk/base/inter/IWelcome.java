/*
 * The channel reports the end of its splash step through the ICallback it is given.
 */
package cn.draritro.gamesdk.base.inter;

import android.app.Activity;

/**
 * Channels that take part in the game's splash screen.
 */
public interface IWelcome {
    void initWelcomeActivity(Activity activity, ICallback callback);
}
