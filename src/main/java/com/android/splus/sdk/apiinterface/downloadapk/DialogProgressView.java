/*
 * Builds the white, vertically stacked content view shown inside the download dialog, choosing its
 * layout from the status code passed to the constructor. init picks a two-button prompt (exit or
 * continue) for BT_CANEL and BT_APKINSTALL, or a progress layout for BT_DOWNING: a message, a
 * spinner, progress text and a hidden install button. Any other code leaves the view empty. Button
 * presses reach the DownLoadDialogLinstener as callback(1) for continue and callback(2) for
 * install. setApkInstallBt and setProValue later change the progress layout from any thread by
 * posting to the UI thread, so the context must be an Activity.
 */
package com.android.splus.sdk.apiinterface.downloadapk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogProgressView extends LinearLayout
{
    
    private TextView mTitle;
    private TextView mDialogue;
    
    /**
     * Receives button presses; when null, the continue and install buttons do nothing.
     */
    DownLoadDialogLinstener dialogLinstener = null;
    /**
     * Message shown at the top of either layout; setApkInstallBt puts it back when returning to
     * the downloading state.
     */
    String msg = "";
    /**
     * One of DownLoadDialog's BT_CANEL, BT_DOWNING or BT_APKINSTALL codes; init reads it to pick
     * the layout.
     */
    int status = 0;
    
    /**
     * These four views are created only by wifiLoadingGame, so they stay null in the two-button
     * layout. The update methods check each one for null before touching it.
     */
    TextView butInstall = null;
    TextView proText = null;
    RelativeLayout relativeLayout = null;
    TextView msgText = null;
    
    Context context;
    
    public DialogProgressView(Context context, String showmsg, int s, final DownLoadDialogLinstener linstener)
    {
        super(context);
        this.context = context;
        msg = showmsg;
        status = s;
        dialogLinstener = linstener;
        
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.WHITE);
        
        this.setPadding((int)StreamTools.dpTopx(context, 20), (int)StreamTools.dpTopx(context, 10), (int)StreamTools.dpTopx(context, 10), (int)StreamTools.dpTopx(context, 20));
        
        this.setGravity(Gravity.CENTER);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        
        // Must run last, because the layout builders read msg, status, dialogLinstener and context
        // assigned above.
        this.init();
    }
    
    /**
     * Two-button layout: the message on top, then a row with the exit label pinned left and the
     * continue label pinned right, both styled as yellow buttons.
     */
    private void phoneLoadingGame()
    {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setText(msg);
        textView.setTextSize(12);
        this.addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        
        RelativeLayout layout = new RelativeLayout(context);
        
        TextView textView1 = new TextView(context);
        textView1.setText("退出游戏");
        textView1.setTextColor(Color.GRAY);
        textView1.setTextSize(12);
        textView1.setBackgroundColor(Color.YELLOW);
        textView1.setPadding((int)StreamTools.dpTopx(context, 20), (int)StreamTools.dpTopx(context, 10), (int)StreamTools.dpTopx(context, 20), (int)StreamTools.dpTopx(context, 10));
        RelativeLayout.LayoutParams laParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        laParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        textView1.setLayoutParams(laParams1);
        
        layout.addView(textView1);
        
        TextView textView2 = new TextView(context);
        textView2.setTextColor(Color.GRAY);
        textView2.setTextSize(12);
        textView2.setBackgroundColor(Color.YELLOW);
        textView2.setPadding((int)StreamTools.dpTopx(context, 20), (int)StreamTools.dpTopx(context, 10), (int)StreamTools.dpTopx(context, 20), (int)StreamTools.dpTopx(context, 10));
        RelativeLayout.LayoutParams laParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        laParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        textView2.setLayoutParams(laParams2);
        
        textView2.setText("继续游戏");
        
        layout.addView(textView2);
        
        LayoutParams layParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layParams.topMargin = (int)StreamTools.dpTopx(context, 20);
        layParams.leftMargin = (int)StreamTools.dpTopx(context, 20);
        layParams.rightMargin = (int)StreamTools.dpTopx(context, 20);
        this.addView(layout, layParams);
        
        textView1.setOnClickListener(new android.view.View.OnClickListener()
        {
            
            @Override
            public void onClick(View arg0)
            {
                // Ends the whole application process rather than closing the dialog, so no
                // callback is sent for this button.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        textView2.setOnClickListener(new android.view.View.OnClickListener()
        {
            
            @Override
            public void onClick(View arg0)
            {
                if (dialogLinstener != null)
                {
                    // Continue sends code 1, which equals DownLoadDialog.BT_DOWNING; the callbacks
                    // in DownLoadUtils compare against that constant to recognise this button.
                    dialogLinstener.callback(1);
                }
            }
        });
    }
    
    /**
     * Progress layout. It keeps references to the views that later updates change: msgText, the
     * row relativeLayout holding the spinner with proText set off to its right by a left margin,
     * and butInstall below the row.
     */
    private void wifiLoadingGame()
    {
        msgText = new TextView(context);
        msgText.setTextColor(Color.GRAY);
        msgText.setText(msg);
        msgText.setTextSize(12);
        this.addView(msgText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        
        relativeLayout = new RelativeLayout(context);
        
        ProgressBar progressBar = new ProgressBar(context);
        
        RelativeLayout.LayoutParams laParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        laParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        laParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        laParams1.width = (int)StreamTools.dpTopx(context, 80);
        laParams1.height = (int)StreamTools.dpTopx(context, 80);
        laParams1.topMargin = (int)StreamTools.dpTopx(context, 3);
        progressBar.setLayoutParams(laParams1);
        
        relativeLayout.addView(progressBar);
        
        proText = new TextView(context);
        proText.setTextColor(Color.GRAY);
        proText.setTextSize(12);
        RelativeLayout.LayoutParams laParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        laParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        laParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        laParams2.leftMargin = (int)StreamTools.dpTopx(context, 110);
        proText.setLayoutParams(laParams2);
        // Starts blank; setProValue later fills it with the downloaded and total size text.
        proText.setText("");
        
        relativeLayout.addView(proText);
        
        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layParams.topMargin = 10;
        this.addView(relativeLayout, layParams);
        
        butInstall = new TextView(context);
        butInstall.setText("继续游戏");
        butInstall.setTextColor(Color.GRAY);
        butInstall.setTextSize(12);
        butInstall.setBackgroundColor(Color.YELLOW);
        butInstall.setPadding((int)StreamTools.dpTopx(context, 40), (int)StreamTools.dpTopx(context, 10), (int)StreamTools.dpTopx(context, 40), (int)StreamTools.dpTopx(context, 10));
        LinearLayout.LayoutParams layParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layParams1.topMargin = (int)StreamTools.dpTopx(context, 15);
        this.addView(butInstall, layParams1);
        butInstall.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View arg0)
            {
                // The install button sends code 2, equal to DownLoadDialog.BT_APKINSTALL, which
                // the progress dialog's callback treats as a request to install.
                if (dialogLinstener != null)
                    dialogLinstener.callback(2);
            }
        });
        // Hidden at first; setApkInstallBt shows it once the download is found complete.
        butInstall.setVisibility(View.GONE);
        
    }
    
    /**
     * Both BT_CANEL and BT_APKINSTALL get the two-button prompt. An unknown status adds no
     * children, leaving only the padded white background.
     */
    public void init()
    {
        if (status == DownLoadDialog.BT_CANEL)
        {
            phoneLoadingGame();
        }
        else if (status == DownLoadDialog.BT_DOWNING)
        {
            wifiLoadingGame();
        }
        else if (status == DownLoadDialog.BT_APKINSTALL)
        {
            phoneLoadingGame();
        }
        
    }
    
    /**
     * Switches between the downloading and finished states. View.GONE hides the button, shows the
     * spinner row and restores msg. Any other value is applied to the button, hides the spinner
     * row and swaps in a fixed install message, so setApkInstallBt(View.VISIBLE) turns the
     * progress dialog into an install prompt. In the two-button layout every field is null and
     * nothing changes.
     */
    public void setApkInstallBt(final int visable)
    {
        ((Activity)context).runOnUiThread(new Runnable()
        {
            
            @Override
            public void run()
            {
                if (visable == View.GONE)
                {
                    if (butInstall != null)
                        butInstall.setVisibility(visable);
                    if (relativeLayout != null)
                        relativeLayout.setVisibility(View.VISIBLE);
                    if (msgText != null)
                        msgText.setText(msg);
                }
                else
                {
                    if (butInstall != null)
                        butInstall.setVisibility(visable);
                    if (relativeLayout != null)
                        relativeLayout.setVisibility(View.GONE);
                    if (msgText != null)
                        msgText.setText("游戏资源已下载,请安装最新版本!");
                }
            }
        });
        
    }
    
    public void setDialogue(String message)
    {
        mDialogue.setText(message);
    }
    
    /**
     * Posts the change to the UI thread so worker threads may call it; in the two-button layout
     * proText is null and the call has no effect.
     */
    public void setProValue(final String proMsg)
    {
        ((Activity)context).runOnUiThread(new Runnable()
        {
            
            @Override
            public void run()
            {
                if (proText != null)
                    proText.setText(proMsg);
            }
        });
    }
    
    public void setTitle(String title)
    {
        mTitle.setText(title);
    }
    
}
