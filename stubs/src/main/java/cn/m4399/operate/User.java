// Stand-in for the 4399 OperateCenter SDK's user; not the real SDK.
package cn.m4399.operate;

public class User {
    private final String uid;
    private final String name;
    private final String state;

    public User(String uid, String name, String state) {
        this.uid = uid;
        this.name = name;
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return "nick-" + name;
    }

    public String getState() {
        return state;
    }

    public int getIdCardState() {
        return 1;
    }

    @Override
    public String toString() {
        return uid + " " + name;
    }
}
