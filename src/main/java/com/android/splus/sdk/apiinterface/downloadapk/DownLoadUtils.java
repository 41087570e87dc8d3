/*
 * Downloads a game APK into a dot-named folder on external storage using several parallel threads,
 * shows prompts and a progress dialog, and opens the system installer when done. download creates
 * the Handler that does all dialog work. A background thread then reads the file length from the
 * server, checks for a complete stored copy, and either starts loading at once on WiFi or asks the
 * user first. loading splits the length into threadNum spans and starts one DownLoadThread per
 * span with the shared handler. Completion is seen when progress reaches 100 percent or when one
 * finish message per thread has arrived.
 */
package com.android.splus.sdk.apiinterface.downloadapk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.splus.sdk.apiinterface.Phoneuitl;
import com.android.splus.sdk.apiinterface.SDKLog;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载工具类
 */
public class DownLoadUtils
{
    
    /** 下载失败 */
    public static final int LOAD_FAIL = 5;
    
    /**
     * Must be an Activity: it is cast to Activity for dialogs and the network check, and it starts
     * the installer.
     */
    private Context context;
    /** 下载线程总个数 */
    public static final int Total_ThreadNum = 8;
    /** 下载线程数 */
    public static int threadCount;
    /**
     * Number of spans loading creates and the number of finish messages that means done; static,
     * so shared by every instance.
     */
    public static int threadNum = 6;
    /** 下载进度 */
    public static long pb_count = 0L;
    /** 滞空标签 */
    public static final int SD_NO_VALUE = 2;
    /** 非WiFi网络提示标签 */
    public static final int G4_STATUS = 4;
    /** APK 安装抬头显示标签 */
    public static final int APK_INSTALL_Show = 7;
    /** 安装标签 */
    public static final int APK_INSTALL = 3;
    /** 下载标签 */
    public static final int TEXTVALUE = 1;
    /** 下载任务 */
    public static final int LOAD_INIT = 6;
    
    /**
     * Finish messages counted in the current download; download resets it before any thread
     * starts.
     */
    public static int endThreadsNum = 0;
    
    /**
     * Set true before a download starts and false once either completion path fires.
     */
    public static boolean flag = true;
    
    /**
     * Set by download; isSDExitsApk and loading post to it, so they must not run before download.
     */
    public Handler handler = null;
    // 服务器文件长度
    long size = 0L;
    
    /** 游戏id */
    public String gameid = "";
    /** 游戏版本 */
    public String apkVersion = "1.0";
    /** apk文件 */
    private File apkfile = null;
    
    /** 标签 */
    private String tag = "DownLoadUtils";
    /** 地址 */
    private String path = "";
    /**
     * downLoadDialog and dialog serve the prompts (storage error, non-WiFi, install ready);
     * downingDiag and dialoging serve the progress dialog, so a prompt and the progress dialog are
     * tracked separately.
     */
    DownLoadDialog downLoadDialog = null;
    Dialog dialog = null;
    DownLoadDialog downingDiag = null;
    Dialog dialoging = null;
    // 上次显示的下载百分比
    long cNum = 0L;
    
    /**
     * 构造
     * 
     * @param context
     * @param gameid
     */
    public DownLoadUtils(Context context, String gameid, String gameVersion)
    {
        this.context = context;
        this.gameid = gameid;
        apkVersion = gameVersion;
    }
    
    /**
     * 安装apk文件
     */
    private void install()
    {
        if (context != null)
        {
            // Hands apkfile to the system installer through a view intent with the APK MIME type;
            // apkfile is only set by isSDExitsApk, which must run first.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            context.startActivity(i);
        }
    }
    
    /**
     * SDCard 是否存在游戏包 -1: sd卡不存在 0：不存在游戏包 1：存在游戏包
     * 
     * @return
     */
    private int isSDExitsApk(long size)
    {
        // Returns 1 and posts APK_INSTALL when a stored file has exactly the server length.
        // Returns 0 when a download is needed, deleting any mismatched file first. Returns -1
        // after posting SD_NO_VALUE when storage is not mounted. It also sets apkfile, which
        // loading and install use.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist)
        {
            File file = Environment.getExternalStorageDirectory();
            
            File yhy = new File(file.getAbsoluteFile(), ".yhy");
            if (!yhy.exists())
            {
                yhy.mkdir();
            }
            File lfsDir = new File(yhy.getAbsoluteFile(), ".apk");
            if (!lfsDir.exists())
            {
                lfsDir.mkdir();
            }
            
            // The name is gameid followed by the version; gameid 123 and version 1.0 give
            // 1231.0.apk, so each version has its own file.
            apkfile = new File(lfsDir.getAbsoluteFile(), gameid + apkVersion + ".apk");
            boolean value = apkfile.exists();
            if (value)
            {
                long apksize = apkfile.length();
                SDKLog.d(tag, "apksize = " + apksize + "size = " + size);
                // Only an exact length match counts as complete; when the server gave no length,
                // size is -1, so a stored file never matches and is deleted.
                if (apksize == size)
                {
                    handler.sendEmptyMessage(APK_INSTALL);
                    return 1;
                }
                apkfile.delete();
            }
            return 0;
        }
        else
        {
            handler.sendEmptyMessage(SD_NO_VALUE);
            return -1;
        }
        
    }
    
    /**
     * 是否是WIFI环境
     */
    private boolean isWifi(Context context)
    {
        String type = Phoneuitl.GetNetworkType((Activity)context);
        // True only when Phoneuitl reports the type string 4.
        return "4".equals(type) ? true : false;
    }
    
    /**
     * 下载
     * 
     * @param path
     */
    public void download(final String path)
    {
        this.path = path;
        // The no-argument Handler binds to the calling thread's Looper, so download must be called
        // on a thread with a Looper, normally the UI thread, where every case below then runs.
        handler = new Handler()
        {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    case TEXTVALUE:
                        // Waits until both counts are known, which also avoids dividing by zero.
                        if (pb_count != 0L && size != 0L)
                        {
                            // Whole percent done: 5,242,880 of 10,485,760 bytes gives 524,288,000
                            // / 10,485,760 = 50, shown as (5m/10m)... . The text changes only when
                            // the percent rises above the last one seen.
                            long temporary = (long)(pb_count * 100) / size;
                            if (temporary > cNum)
                            {
                                String proText = "(" + pb_count / 1024 / 1024 + "m/" + size / 1024 / 1024 + "m)...";
                                if (downingDiag != null)
                                    downingDiag.setProTextValus(proText);
                            }
                            cNum = temporary;
                            // First completion path: the progress dialog switches to its install
                            // state and the installer opens.
                            if (temporary == 100L)
                            {
                                flag = false;
                                if (downingDiag != null)
                                    downingDiag.setApkInstallBut(View.VISIBLE);
                                install();
                            }
                        }
                        break;
                    case SD_NO_VALUE:
                        if (downLoadDialog == null)
                        {
                            downLoadDialog = new DownLoadDialog();
                        }
                        if (dialog != null)
                        {
                            dialog.dismiss();
                        }
                        // BT_APKINSTALL picks the two-button layout. Only continue reaches the
                        // callback, with code 1 (BT_DOWNING); it closes the prompt and repeats the
                        // storage check, loading only if that returns 0.
                        dialog = downLoadDialog.showDialogMessage((Activity)context, DownLoadDialog.BT_APKINSTALL, "下载失败!", new DownLoadDialogLinstener()
                        {
                            
                            @Override
                            public void callback(int type)
                            {
                                if (DownLoadDialog.BT_DOWNING == type)
                                {
                                    dialog.dismiss();
                                    
                                    if (isSDExitsApk(size) == 0)
                                    {
                                        loading();
                                    }
                                }
                            }
                        });
                        break;
                    case G4_STATUS:
                        if (downLoadDialog == null)
                        {
                            downLoadDialog = new DownLoadDialog();
                        }
                        if (dialog != null)
                        {
                            dialog.dismiss();
                        }
                        // Non-WiFi prompt: continue, the only button that reaches the callback,
                        // closes it and starts loading; exit ends the process.
                        dialog = downLoadDialog.showDialogMessage((Activity)context, DownLoadDialog.BT_CANEL, "你当前处于非WiFi网络,游戏中需要下载资源，是否立即下载？", new DownLoadDialogLinstener()
                        {
                            @Override
                            public void callback(int type)
                            {
                                if (dialog != null)
                                {
                                    dialog.dismiss();
                                }
                                loading();
                            }
                        });
                        
                        break;
                    case APK_INSTALL:
                        // Opens the installer at once and also shows a prompt whose continue
                        // button opens it again.
                        install();
                        // 显示安装
                        if (downLoadDialog == null)
                        {
                            downLoadDialog = new DownLoadDialog();
                        }
                        
                        if (dialog != null)
                        {
                            dialog.dismiss();
                        }
                        
                        dialog = downLoadDialog.showDialogMessage((Activity)context, DownLoadDialog.BT_APKINSTALL, "游戏资源已下载,请安装最新版本!", new DownLoadDialogLinstener()
                        {
                            
                            @Override
                            public void callback(int type)
                            {
                                if (DownLoadDialog.BT_DOWNING == type)
                                { // 立即安装
                                    install();
                                }
                            }
                        });
                        break;
                    case LOAD_FAIL:
                        // Failures are posted here from the worker threads and the network
                        // request, but this case shows nothing.
                        break;
                    case LOAD_INIT:
                        // Reset so the first progress message above zero percent updates the text.
                        cNum = 0;
                        if (downingDiag == null)
                        {
                            downingDiag = new DownLoadDialog();
                        }
                        if (dialoging != null)
                        {
                            dialoging.dismiss();
                        }
                        // BT_DOWNING picks the progress layout; its install button sends code 2,
                        // which matches BT_APKINSTALL.
                        dialoging = downingDiag.showDialogMessage((Activity)context, DownLoadDialog.BT_DOWNING, "游戏资源下载中,请耐心等待!", new DownLoadDialogLinstener()
                        {
                            
                            @Override
                            public void callback(int type)
                            {
                                if (type == DownLoadDialog.BT_APKINSTALL)
                                { // 安装
                                    install();
                                }
                                
                            }
                        });
                        if (downingDiag != null)
                            downingDiag.setProTextValus("(" + pb_count / 1024 / 1024 + "m/" + size / 1024 / 1024 + "m)...");
                        break;
                    
                    // 多线程
                    case Total_ThreadNum:
                        // Finish messages use the code Total_ThreadNum; when their count equals
                        // threadNum the download counts as complete, the second completion path.
                        endThreadsNum++;
                        SDKLog.d(tag, "endThreadsNum = " + endThreadsNum + " threadNum=" + threadNum);
                        if (endThreadsNum == threadNum)
                        {
                            flag = false;
                            if (downingDiag != null)
                                downingDiag.setApkInstallBut(View.VISIBLE);
                            install();
                        }
                        break;
                }
            }
        };
        // The shared static counters are reset before the worker starts, so progress and finish
        // counts begin at zero.
        pb_count = 0;
        endThreadsNum = 0;
        flag = true;
        new Thread(new Runnable()
        {
            
            @Override
            public void run()
            {
                try
                {
                    URL url = new URL(path);
                    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000); // 设置超时时长
                    connection.setRequestProperty("User-Agent", " Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.2; Trident/6.0)");
                    int status = connection.getResponseCode();
                    // Only a 200 response goes on; any other status ends the attempt without
                    // posting anything.
                    if (status == 200)
                    {
                        // getContentLength gives -1 when the server sends no length.
                        size = connection.getContentLength();
                        System.out.println("文件的大小" + size);
                        
                        int index = isSDExitsApk(size);
                        SDKLog.d(tag, " index   = " + index);
                        // Index 1 has already posted APK_INSTALL and -1 has posted SD_NO_VALUE, so
                        // only 0 leads to a download.
                        if (index == 0)
                        {
                            if (isWifi(context))
                            {
                                loading(); // 开始加载
                            }
                            else
                            {
                                handler.sendEmptyMessage(G4_STATUS);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // Any exception from the request or the storage check ends here with
                    // LOAD_FAIL.
                    handler.sendEmptyMessage(LOAD_FAIL);
                }
            }
        }).start();
        
    }
    
    /**
     * Posts LOAD_INIT for the progress dialog, then splits size into threadNum spans and gives the
     * last one any remainder. For size 1000 and 6 threads, threadSize is 166: span 1 is 0 to 166,
     * span 5 is 664 to 830, and span 6 runs from 830 to 1000 instead of 996. It runs on the
     * calling thread: the download worker on WiFi, or the UI thread from a dialog callback.
     */
    public void loading()
    {
        try
        {
            handler.sendEmptyMessage(LOAD_INIT);
            long threadSize = size / threadNum;
            
            for (int i = 1; i <= threadNum; i++)
            {
                long startSize = (i - 1) * threadSize;
                long endSize = i * threadSize;
                if (i == threadNum)
                {
                    if (size > endSize)
                    {
                        endSize = size;
                    }
                }
                SDKLog.d(tag, "size:" + size + "==> i:" + i + " -->startSize:" + startSize + "   endSize:" + endSize);
                
                // 创建个aplfile文件。然后把这个文件的操作
                RandomAccessFile file = new RandomAccessFile(apkfile, "rwd");
                // 对总线程进行拆分
                new Thread(new DownLoadThread(i, file, startSize, endSize, path, handler)).start();
            }
        }
        catch (Exception e)
        {
            // Any exception, such as a file that cannot be opened, posts LOAD_FAIL; threads
            // already started are not stopped.
            SDKLog.d(tag, e.getMessage());
            handler.sendEmptyMessage(LOAD_FAIL);
        }
    }
}
