// Stand-in for the Webus GM service SDK; not the real SDK. It is ready once on, and a GM message
// arrives when a role enters a server.
package com.webus.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.webus.sdk.utils.USListener;

public class QDWebusSdk {
    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private USListener switchListener;
    private USListener messageListener;
    private boolean on;
    private int messages;

    public void setSwitchListener(USListener listener) {
        switchListener = listener;
    }

    public void setMessageListener(USListener listener) {
        messageListener = listener;
    }

    public void init(Activity activity, String appId, String ditchId) {
        calls.add("init " + appId + " " + ditchId);
    }

    public void setOn(boolean isOn) {
        on = isOn;
        if (on) {
            switchListener.qdServiceCallFunc();
        }
    }

    public int getStatus() {
        return on ? 1 : 0;
    }

    public void enterServer(Activity activity) {
        messages++;
        messageListener.qdServiceCallFunc();
    }

    public int getMsgNum() {
        return messages;
    }

    public void setParams(Map<String, String> params) {
        calls.add("params " + params.get("roleid"));
    }

    public void setSingleParam(String key, String value) {
        calls.add(key + "=" + value);
    }

    public void startSVIPPage(Activity activity) {
        calls.add("svip page");
    }

    public void startQuesPage(Activity activity) {
        calls.add("question page");
    }

    public void logout() {
        calls.add("logout");
    }

    public void onDestory() {
        calls.add("destroy");
    }
}
