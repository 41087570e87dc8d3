// Stand-in for the Meizu game SDK's account; not the real SDK.
package com.meizu.gamesdk.model.model;

public class MzAccountInfo {
    private final String uid;
    private final String session;
    private final String name;

    public MzAccountInfo(String uid, String session, String name) {
        this.uid = uid;
        this.session = session;
        this.name = name;
    }

    public String getUid() { return uid; }
    public String getSession() { return session; }
    public String getName() { return name; }
}
