/*
 * Builds a full-screen login overlay entirely in code and runs an optional auto-login countdown.
 * After show, only the two login buttons are visible. showAuthorized swaps them for a status line,
 * a direct-login link and a switch-account link, then starts a CountdownRunnable thread. That
 * thread and the click listeners share the package-private flags loginPending and cancelled with
 * this dialog. Views are updated only through timerHandler, and every auto-login ends in
 * DialogListener.onAutoLogin. The direct-login and switch-account listeners call the listener
 * directly, so setCallback must come before those links are shown.
 */
package cn.draritro.gamesdk.channel.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.gamesdk.base.util.Logger;

public class LoginDialog extends Dialog {

    private Button qqLoginButton;
    private Button wxLoginButton;
    private TextView switchAccountText;
    private TextView directLoginText;
    /**
     * Package-private so DialogHandler can write the remaining seconds into it.
     */
    TextView countdownText;

    DialogListener listener;
    /**
     * Becomes true as soon as any auto-login path starts; the countdown reads it to stop early and
     * to avoid posting its own login.
     */
    boolean loginPending = false;
    /**
     * Set by the switch-account link or cancelAutoLogin; the countdown then ends without logging
     * in.
     */
    boolean cancelled = false;
    /**
     * Created in a field initializer, so the no-argument Handler binds to the looper of the thread
     * that constructs the dialog, which must have one.
     */
    Handler timerHandler = new DialogHandler(this);

    /**
     * Looks resources up in the host package; getIdentifier returns 0 when the name is not found.
     */
    private int getResId(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Called only from the constructor. Sizes are fixed in pixels from the orientation and screen
     * size at that moment, so a later rotation does not re-lay out the dialog.
     */
    private void initViews() {
        // The back key can dismiss the dialog, but a touch outside it cannot.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int paddingGap = 0;
        int btnHeight = 0;
        int groupTop = 0;
        int btnWidth = 0;
        int btnBottomMargin = 0;

        // Must come before setContentView below, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Converts dp to pixels with the screen density; for example, 180 dp at density 3.0 gives
        // 540 px for the portrait button width.
        if (Configuration.ORIENTATION_PORTRAIT
                == getContext().getResources().getConfiguration().orientation) {
            // 竖屏适配
            paddingGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    50, getContext().getResources().getDisplayMetrics());
            btnHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    60, getContext().getResources().getDisplayMetrics());
            btnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    180, getContext().getResources().getDisplayMetrics());
            btnBottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, getContext().getResources().getDisplayMetrics());
        } else {
            // 横屏适配
            paddingGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    40, getContext().getResources().getDisplayMetrics());
            btnHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    60, getContext().getResources().getDisplayMetrics());
            btnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    185, getContext().getResources().getDisplayMetrics());
            btnBottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    40, getContext().getResources().getDisplayMetrics());
        }

        int qqBtnBgId = 0;
        int wxBtnBgId = 0;

        // If a selector drawable is missing, its id stays 0, and setBackgroundResource(0) leaves
        // that button without a background instead of failing.
        try {
            qqBtnBgId = getResId("kkk_fuse_qqlogin_btn_selector","drawable",getContext());
            wxBtnBgId = getResId("kkk_fuse_wxlogin_btn_selector","drawable",getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Alpha 0x33 gives a light translucent black dim behind the buttons.
        mainLayout.setBackgroundColor(Color.parseColor("#33000000"));

        // -------------main layout content view---------------
        RelativeLayout loginBtnViewGroup = new RelativeLayout(getContext());
        // The button group takes the full screen size in pixels measured at construction time.
        loginBtnViewGroup.setLayoutParams(new RelativeLayout.LayoutParams(
                getContext().getResources().getDisplayMetrics().widthPixels,
                getContext().getResources().getDisplayMetrics().heightPixels));

        // -------------qq login view--------------
        RelativeLayout.LayoutParams qqBtnLayoutParams = new RelativeLayout.LayoutParams(btnWidth,
                btnHeight);
        // The QQ button sits at the exact center, the same spot as the direct-login link; the two
        // are never visible together because resetViews and showAuthorized toggle them as opposite
        // sets.
        qqBtnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        qqBtnLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        qqLoginButton = new Button(getContext());
        qqLoginButton.setId(1 << 2);
        qqLoginButton.setLayoutParams(qqBtnLayoutParams);
        qqLoginButton.setBackgroundResource(qqBtnBgId);

        loginBtnViewGroup.addView(qqLoginButton);

        // -------------wx login view-------------
        RelativeLayout.LayoutParams wxBtnLayoutParams = new RelativeLayout.LayoutParams(btnWidth,
                btnHeight);
        wxBtnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // In portrait the WeChat button's top edge sits 80 dp below mid-screen; for example, at
        // 1920 px tall and density 3.0 that is 960 + 240 = 1200 px. In landscape it is pinned to
        // the bottom with a 60 dp margin, replacing the 40 dp value computed above.
        if (Configuration.ORIENTATION_PORTRAIT
                == getContext().getResources().getConfiguration().orientation) {
            groupTop = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getContext().getResources().getDisplayMetrics());
            wxBtnLayoutParams.topMargin = getContext().getResources().getDisplayMetrics().heightPixels
                    / 2 + groupTop;
        } else { // 横屏布局
            btnBottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    60, getContext().getResources().getDisplayMetrics());
            wxBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            wxBtnLayoutParams.bottomMargin = btnBottomMargin;
        }
        wxLoginButton = new Button(getContext());
        wxLoginButton.setLayoutParams(wxBtnLayoutParams);
        wxLoginButton.setBackgroundResource(wxBtnBgId);

        loginBtnViewGroup.addView(wxLoginButton);

        // --------------direct login----------------
        RelativeLayout.LayoutParams directLoginParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        directLoginParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // These margins are raw pixels, not dp.
        directLoginParams.setMargins(0,40,0,40);

        directLoginText = new TextView(getContext());
        // Id 7 is the anchor for the switch-account rule BELOW 7 and the countdown rule ABOVE 7,
        // so changing it means changing both rules.
        directLoginText.setId(7);
        directLoginText.setText("直接登录");
        directLoginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        directLoginText.getPaint().setFakeBoldText(true);
        directLoginText.setLayoutParams(directLoginParams);
        directLoginText.setTextColor(Color.parseColor("#FD9027"));
        directLoginText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        directLoginText.setOnClickListener(new DirectLoginClickListener(this));
        loginBtnViewGroup.addView(directLoginText);

        // --------------switch account----------------
        RelativeLayout.LayoutParams switchAccountParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switchAccountParams.addRule(RelativeLayout.BELOW,7);
        switchAccountParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Raw 20 px gap above the switch-account link.
        switchAccountParams.setMargins(0,20,0,0);

        switchAccountText = new TextView(getContext());
        switchAccountText.setId(5);
        switchAccountText.setText("切换账号");
        switchAccountText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        switchAccountText.getPaint().setFakeBoldText(true);
        switchAccountText.setLayoutParams(switchAccountParams);
        switchAccountText.setTextColor(Color.parseColor("#FD9027"));
        switchAccountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        switchAccountText.setOnClickListener(new SwitchAccountClickListener(this));
        loginBtnViewGroup.addView(switchAccountText);

        // --------------timer text-------------
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.ABOVE,7);
        textLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textLayoutParams.setMargins(0,0,0,20);

        countdownText = new TextView(getContext());
        // Evaluates to id 6, distinct from the other ids used here (4, 5 and 7).
        countdownText.setId(1 << 2 | 1 << 1);
        countdownText.setLayoutParams(textLayoutParams);
        countdownText.setTextColor(Color.WHITE);
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        loginBtnViewGroup.addView(countdownText);

        // end ------main layout content view----------------
        mainLayout.addView(loginBtnViewGroup);

        setContentView(mainLayout);
    }

    public LoginDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * A null argument is ignored and any earlier listener stays in place.
     */
    public void setQqLoginClickListener(View.OnClickListener l) {
        if (l != null)
            qqLoginButton.setOnClickListener(l);
    }

    public void setWxLoginClickListener(View.OnClickListener l) {
        if (l != null)
            wxLoginButton.setOnClickListener(l);
    }

    public interface DialogListener {

        void onAutoLogin();

        void onSwitchAccount();
    }

    /**
     * The flags are reset on every show, so a cancel or login from an earlier round does not
     * silence the next countdown.
     */
    @Override
    public void show() {
        super.show();
        loginPending = false;
        cancelled = false;
        Logger.d("qq dialog show");
        resetViews();
    }

    /**
     * Puts the dialog back in its plain state, with the login buttons shown and every auto-login
     * view hidden.
     */
    public void resetViews(){
        if(countdownText != null){
            countdownText.setVisibility(View.GONE);
        }
        if(switchAccountText != null){
            switchAccountText.setVisibility(View.GONE);
        }
        if(directLoginText !=null){
            directLoginText.setVisibility(View.GONE);
        }
        qqLoginButton.setVisibility(View.VISIBLE);
        wxLoginButton.setVisibility(View.VISIBLE);
    }

    /**
     * Calls show first, which clears the flags and resets the views, then switches to the
     * authorized layout. The status text set here is replaced by the first countdown tick about a
     * second later. Each call starts its own countdown thread.
     */
    public void showAuthorized(String addr){
        show();
        if(countdownText != null){
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText(addr + "已授权，将自动登录游戏");
        }
        if(switchAccountText != null){
            switchAccountText.setVisibility(View.VISIBLE);
        }
        if(directLoginText !=null){
            directLoginText.setVisibility(View.VISIBLE);
        }
        qqLoginButton.setVisibility(View.GONE);
        wxLoginButton.setVisibility(View.GONE);
        Thread thread=new Thread(new CountdownRunnable(this));
        thread.start();
    }

    public void setCallback(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Setting loginPending first makes a running countdown break instead of posting its own login;
     * the handler then hides the dialog and calls onAutoLogin on its looper thread.
     */
    public void triggerAutoLogin() {
        loginPending = true;
        timerHandler.sendEmptyMessage(0);
    }

    /**
     * Only raises the flag: a running countdown notices it after its current sleep, up to about a
     * second later, and the dialog stays visible.
     */
    public void cancelAutoLogin() {
        cancelled = true;
    }
}
