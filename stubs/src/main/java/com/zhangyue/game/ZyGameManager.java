// Stand-in for the Zhangyue game SDK's game manager; not the real SDK. It keeps the game params
// it is given and records events and resumes.
package com.zhangyue.game;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZyGameManager {
    private static final ZyGameManager INSTANCE = new ZyGameManager();

    /** What the manager was handed, one line a call, for tests to read. */
    public final List<String> calls = new CopyOnWriteArrayList<String>();
    public final Map<String, String> params = new ConcurrentHashMap<String, String>();

    public static ZyGameManager getInstance() {
        return INSTANCE;
    }

    public void setGameParams(String key, String value) {
        params.put(key, value);
    }

    public void init(Activity activity) {
        calls.add("init " + params.get("app_id") + " " + params.get("open_uid"));
    }

    public void showEvent(Activity activity, ZyGameEventLocation location, IZyGameEventsListener listener) {
        calls.add("event " + location);
    }

    public void onResumeEvent(Activity activity, String appId, String openUid) {
        calls.add("resume " + appId + " " + openUid);
    }
}
