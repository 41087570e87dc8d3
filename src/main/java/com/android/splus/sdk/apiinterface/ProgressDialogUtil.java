package com.android.splus.sdk.apiinterface;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class ProgressDialogUtil
{
	private static final String TAG = "ProgressDialogUtil";

	/*
	 * @param context 上下文环境 @param title 弹框标题 @param content 弹框内容 @param icon
	 * 弹框左上角资源图标信息，如果为0，则不显示图标 @param okListener 确定对弹框监听 @param cancalListener
	 * 关闭弹框监听
	 */
	public static void showInfoDialog(Context context, String title,
			String content, int icon,
			DialogInterface.OnClickListener okListener,
			DialogInterface.OnClickListener cancalListener, boolean isCancel)
	{

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		// Android resource ids are never 0, so 0 means "no icon" here.
		if (icon != 0)
		{
			alertDialog.setIcon(icon);
		}
		alertDialog.setTitle(title);
		alertDialog.setMessage(content);
		// The YES button is always shown, even with a null listener, in which case a click only
		// dismisses the dialog.
		alertDialog.setPositiveButton("YES", okListener);
		// The NO button appears only when a cancel listener is given.
		if (cancalListener != null)
		{
			alertDialog.setNegativeButton("NO", cancalListener);
		}

		// isCancel decides whether the back key and outside taps can dismiss the dialog.
		alertDialog.setCancelable(isCancel);
		alertDialog.create().show();
	}

	/*
	 * @param context 上下文环境 @param title 弹框提示语 @param content 弹框内容 @param
	 * icon 弹框左边资源图片id @param okListener 确定按钮的事件监听器 @param cancalListener
	 * 取消按钮的事件监听器 @param isCancel 点击空白区域,是否还可以有效取消弹框
	 */
	public static void showInfoDialog(Context context, String title,
			String content, Integer icon,
			DialogInterface.OnClickListener okListener, String okText, 
			DialogInterface.OnClickListener cancalListener, String cancText, 
			boolean isCancel)
	{

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		// Only null means "no icon" here; unlike the int overload, 0 is passed to setIcon.
		if (icon != null)
		{
			alertDialog.setIcon(icon);
		}
		alertDialog.setTitle(title);
		alertDialog.setMessage(content);
		// A null or empty label falls back to "YES" or "NO".
		alertDialog.setPositiveButton(TextUtils.isEmpty(okText)?"YES":okText, okListener);
		if(TextUtils.isEmpty(cancText)){
			cancText="NO";
		}
		if (cancalListener != null)
		{
			alertDialog.setNegativeButton(cancText, cancalListener);
		}

		alertDialog.setCancelable(isCancel);
		alertDialog.create().show();
	}
}
