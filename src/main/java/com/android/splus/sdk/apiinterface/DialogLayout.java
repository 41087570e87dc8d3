/*
 * Builds a full-size RelativeLayout with an optional background colour and one bitmap in an
 * ImageView. The bitmap is enlarged by a whole-number factor taken from the display width.
 * DialogLogo uses it as its splash content.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DialogLayout extends RelativeLayout{
	private ImageView dialogImg = null;
	
	/**
	 * The colour is applied only when bgColor starts with "#".
	 */
	public DialogLayout(Activity act,Bitmap bmp,String bgColor){
		super(act);
		//背景颜色
		if(!"".equals(bgColor)&& bgColor.startsWith("#")){
			this.setBackgroundColor(Color.parseColor(bgColor));
		}
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		dialogImg = new ImageView(act);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		dialogImg.setLayoutParams(lp);
		dialogImg.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// 按屏幕宽度的整数倍缩放，图片比屏幕宽时不缩放
		float scaleWidth = act.getWindowManager().getDefaultDisplay().getWidth() / bmp.getWidth();
		
		// Both widths are ints, so the division truncates. A 1080-pixel display with a 500-pixel
		// bitmap gives 2, while a 1200-pixel bitmap gives 0. That 0 is replaced by 1 so the matrix
		// keeps the bitmap at its size instead of shrinking it to nothing.
		if(scaleWidth == 0){
			scaleWidth = 1;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleWidth);
		
		int with = bmp.getWidth();
		int height = bmp.getHeight();
		System.out.println("with = " + with + "  height=" + height);
		
		Bitmap newbmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),bmp.getHeight(), matrix, true);
		dialogImg.setImageBitmap(newbmp);
		this.addView(dialogImg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));	
	}
}
