// Stand-in for VirtualAPK's PluginManager; not the real library. No plug-in is ever loaded.
package com.didi.virtualapk;

import android.content.Context;

import com.didi.virtualapk.internal.LoadedPlugin;

public class PluginManager {
    private static PluginManager instance;

    public static synchronized PluginManager getInstance(Context context) {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    /**
     * Always null: the fuse core runs in the host here, so its resources are the host's.
     */
    public LoadedPlugin getLoadedPlugin(String packageName) {
        // VirtualAPK itself returns the plugin loaded under that package name, and null only when
        // none is loaded.
        return null;
    }
}
