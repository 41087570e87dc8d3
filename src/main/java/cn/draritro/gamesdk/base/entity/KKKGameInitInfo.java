/*
 * Carries the game's init choices together with a nested Config for the host's shared values.
 * Config and its Constants are created along with the object and are never replaced, so every
 * caller of getConfig().getConstants() reads and writes the same instance.
 */
package cn.draritro.gamesdk.base.entity;

import cn.draritro.gamesdk.base.util.Constants;

/**
 * What the game tells the host at init, handed on to the channel's init.
 */
public class KKKGameInitInfo {
    private boolean landScape;
    private boolean debug;
    private int fromId3k = -1;
    private int location;
    private int floatPosition;
    private boolean layoutLeft;
    private int yLocation;
    /**
     * Final and created with the object, so getConfig never returns null and always hands back the
     * same Config.
     */
    private final Config config = new Config();

    public boolean isLandScape() {
        return landScape;
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * The 3k channel id ("fromId"); -1 when the game gave none.
     */
    public int getFromId3k() {
        return fromId3k;
    }

    /**
     * Where the channel's float icon starts, 0 to 5.
     */
    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getFloatPosition() {
        return floatPosition;
    }

    public boolean isLayoutLeft() {
        return layoutLeft;
    }

    public int getyLocation() {
        return yLocation;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The host's configuration: its server environment and the values it shares with channels.
     */
    public static class Config {
        /**
         * Starts as the empty string rather than null, so callers can compare it or call methods
         * on it without first checking for null.
         */
        public String ipModel = "";
        /**
         * Final and created with the Config, so a value such as ext_ad stored in it stays put for
         * as long as the Config lives.
         */
        private final Constants constants = new Constants();

        public Constants getConstants() {
            return constants;
        }
    }
}
