// Stand-in for VirtualAPK's LoadedPlugin; not the real library.
package com.didi.virtualapk.internal;

public class LoadedPlugin {
}
