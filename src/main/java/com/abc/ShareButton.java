/*
 * Image button that only shows an app icon in a share grid cell, receiving the loaded bitmap
 * through the image-loading callback. It never consumes touches, so taps reach the grid beneath
 * it.
 */
package com.abc;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

@SuppressWarnings("unused")
class ShareButton extends ImageButton implements ShareCache.OnImageLoadingCompleteListener{

	public ShareButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public ShareButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShareButton(Context context) {
		this(context, null);
	}
	
	/**
	 * Returning false leaves every touch unconsumed, so the enclosing grid handles selection.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	/**
	 * Skips drawing when there is no drawable or its bitmap is null or recycled, since a recycled
	 * bitmap cannot be drawn. The drawable must be a BitmapDrawable for the cast.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if(drawable!=null){
			Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
			if(bitmap!=null && !bitmap.isRecycled()){
				super.onDraw(canvas);
			}else{
				Util.log("Bitmap is " + (bitmap==null?"NULL":"RECYCLED"));
			}
		}
	}

	/**
	 * ri is ignored; ShareHandler calls this with null and only the bitmap is used.
	 */
	@Override
	public void onLoadingComplete(ResolveInfo ri, Bitmap bitmap) {
		setImageBitmap(bitmap);
	}

	
	
}
