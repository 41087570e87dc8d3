// Stand-in for the fuse core's HTTP settings (the fuse core ships apart as a plug-in); not the real module.
package cn.draritro.gamesdk.fuse.http;

/**
 * The fuse server's address, read by H5PayHelper through reflection. It points at this machine.
 */
public class HostFuse {
    public static String FUSE_HOST = "http://127.0.0.1:8089";
}
