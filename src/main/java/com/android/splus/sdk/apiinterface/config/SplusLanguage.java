/*
 * Holds user-facing texts as mutable static fields that other code reads directly.
 * initChSplusLanguage and initEnSplusLanguage each overwrite all nine fields with a Chinese or an
 * English set, and the one called last wins. The field initializers match the Chinese set except
 * for the two HTTP error texts, so those two differ depending on whether initChSplusLanguage has
 * run.
 */
package com.android.splus.sdk.apiinterface.config;

/**
 * 语言包
 */
public class SplusLanguage {

    public static String splusLoginTips = "登陆";
    public static String splusLoginProing = "加载中...";
    public static String splusNetWorkTips = "提示";
    public static String splusNetWorkNoAvailableMsg = "当前网络不稳定,请检查您的网络设置！";
    public static String splusNetWorkOk = "确定";
    public static String splusInitFail = "初始化失败";
    public static String splusHttpTimeOut = "请求超时";
    public static String splusHttpJsonException = "无法连接游戏，请检查您的网络后重试";
    public static String splusHttpException = "无法连接游戏，请检查您的网络后重试";

    public static void initChSplusLanguage(){
        //简体中文
        splusLoginTips = "登陆";
        splusLoginProing = "加载中...";
        splusNetWorkTips = "提示";
        splusNetWorkNoAvailableMsg = "当前网络不稳定,请检查您的网络设置！";
        splusNetWorkOk = "确定";
        splusInitFail = "初始化失败";
        splusHttpTimeOut = "请求超时";
        splusHttpJsonException = "数据解析异常";
        splusHttpException = "发生未知异常";
    }

    public static void initEnSplusLanguage(){
        //英文
        splusLoginTips = "login";
        splusLoginProing = "processing...";
        splusNetWorkTips = "tips";
        splusNetWorkNoAvailableMsg = "The current network is unstable, please check your network settings!";
        splusNetWorkOk = "ok";
        splusInitFail = "Initialization failed";
        splusHttpTimeOut = "Request timed out";
        splusHttpJsonException = "Data analytic anomalies";
        splusHttpException = "An unknown exception";
    }

}
