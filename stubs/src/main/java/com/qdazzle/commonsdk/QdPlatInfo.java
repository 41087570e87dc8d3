// Stand-in for the QDazzle common SDK's platform settings; not the real SDK. The ids are made from
// the package name.
package com.qdazzle.commonsdk;

import android.content.Context;

import cn.draritro.tools.encryption.Md5Utils;

public class QdPlatInfo {
    private final String packageName;

    private QdPlatInfo(Context context) {
        packageName = context.getPackageName();
    }

    public static QdPlatInfo getInstance(Context context) {
        return new QdPlatInfo(context);
    }

    public static String getCommAppid(Context context) {
        return String.valueOf(Math.abs(context.getPackageName().hashCode() % 10000));
    }

    public static String getCommAppkey(Context context) {
        return Md5Utils.encodeByMD5(context.getPackageName());
    }

    public String getDitchId() {
        return " " + packageName.length() + " ";
    }
}
