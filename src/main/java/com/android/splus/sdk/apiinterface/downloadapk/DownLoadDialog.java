/*
 * Shows a non-cancelable Dialog whose content is a DialogProgressView, and forwards later progress
 * and install-button updates to that view. Each showDialogMessage call replaces both fields, so
 * updates act on the latest view and do nothing before the first one.
 */
package com.android.splus.sdk.apiinterface.downloadapk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class DownLoadDialog
{
    Dialog dialog = null;
    
    /**
     * Status codes that pick DialogProgressView's layout; callers also compare button callback
     * codes against them.
     */
    static final int BT_CANEL = 0;
    static final int BT_DOWNING = 1;
    static final int BT_APKINSTALL = 2;
    /** 下载视图 */
    DialogProgressView dialogProgressView = null;
    
    /**
     * 设置按钮标志
     * 
     * @param i
     */
    public void setApkInstallBut(int i)
    {
        if (dialogProgressView != null)
            dialogProgressView.setApkInstallBt(i);
    }
    
    /**
     * 设置下载大小
     * 
     * @param s
     */
    public void setProTextValus(String s)
    {
        if (dialogProgressView != null)
            dialogProgressView.setProValue(s);
    }
    
    /**
     * 显示下载对话框
     * 
     * @param context
     * @param type
     * @param message
     * @return
     */
    public Dialog showDialogMessage(final Activity context, final int type, final String message, final DownLoadDialogLinstener loadDialogLinstener)
    {
        try
        {
            // On the UI thread runOnUiThread runs this at once, so dialog is set before the return
            // below. From another thread it is only queued, and the method returns whatever dialog
            // held before.
            context.runOnUiThread(new Runnable()
            {
                
                @Override
                public void run()
                {
                    dialog = new Dialog(context);
                    dialogProgressView = new DialogProgressView(context, message, type, loadDialogLinstener);
                    
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)StreamTools.dpTopx(context, 300), (int)StreamTools.dpTopx(context, 150));
                    
                    dialog.setContentView(dialogProgressView, layoutParams);
                    
                    Window choiceRole = dialog.getWindow();
                    // An empty drawable replaces the window's default background, so only the
                    // view's own white background shows.
                    choiceRole.setBackgroundDrawable(new BitmapDrawable());
                    
                    WindowManager.LayoutParams p = choiceRole.getAttributes();
                    
                    p.alpha = 1.0f;
                    
                    context.getWindowManager().getDefaultDisplay();
                    choiceRole.setAttributes(p);
                    // The back key cannot close it; it goes away only through dismiss calls made
                    // by the callers.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            });
            
        }
        catch (Exception e)
        {
            dialog = null;
        }
        
        return dialog;
        
    }
    
}
