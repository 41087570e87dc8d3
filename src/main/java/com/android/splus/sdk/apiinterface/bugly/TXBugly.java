/*
 * Looks up "buglyAppid" in the properties of the shared InitBean and logs it. The value stays "0"
 * when InitBean.initBean is null, has no properties or lacks the key; the Activity argument is not
 * read.
 */
package com.android.splus.sdk.apiinterface.bugly;

import android.app.Activity;

import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.SDKLog;

import java.util.Properties;

/**
 * 腾讯Bugly 检测
 */
public class TXBugly {

    /**
     * 读取配置中的Bugly AppID并输出日志
     */
    public void initTXBugly(Activity activity){
        String crashReportAppID = "0";
        SDKLog.d("TXBugly", "TXBugly crashReportAppID11");
        if(InitBean.initBean != null){
            Properties prop = InitBean.initBean.getProperties();
            if(prop != null && prop.containsKey("buglyAppid")){
                crashReportAppID = prop.getProperty("buglyAppid", "0");
                SDKLog.d("TXBugly", "TXBugly crashReportAppID = "+crashReportAppID);
            }
        }

    }

}
