/*
 * Lets a channel run code from the game's Application before any activity exists.
 */
package cn.draritro.gamesdk.base.inter;

import android.app.Application;
import android.content.Context;

/**
 * The game Application's calls, for channels whose SDK starts there.
 */
public interface IApplication {
    void initGamesApi(Application application);

    void attachBaseContext(Application application, Context base);
}
