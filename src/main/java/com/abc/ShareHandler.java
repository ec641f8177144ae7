/*
 * Runs results of background work on the thread that created it. Loaded icons go to the cell's
 * ShareButton, result and APK outcomes go to Popup methods, and HANDLE_VIEW_TOP nudges a stored
 * card upward. There is a single shared instance.
 */
package com.abc;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;

/**
 * Handler is used to get results of background work, e.g. loaded app icons
 * ({@link #HANDLE_BITMAP}), back on the UI thread
 */
@SuppressWarnings("unused")
class ShareHandler extends Handler {

	/**
	 * Handler() binds to the calling thread's Looper, so the first getHandler call fixes which
	 * thread runs every message.
	 */
	private static ShareHandler mHandler;
	
	static final int HANDLE_BITMAP = 1;
	static final int HANDLE_RESULT = 2;
	static final int HANDLE_VIEW_TOP = 3;
	static final int HANDLE_APK = 4;
	public static final int HANDLE_APK_EXCEPTION = 5;
	
	/**
	 * Must be set through setCard before any HANDLE_VIEW_TOP message, which dereferences it.
	 */
	private LinearLayout mCard;
	
	private ShareHandler() {
		super();
	}
	
	static ShareHandler getHandler(){
		if(mHandler==null){
			mHandler = new ShareHandler();
		}
		return mHandler;
	}

	@Override
	public void handleMessage(Message msg) {
		Object[] obj;
		switch (msg.what) {
		// msg.obj is child 1 of a cell, whose tag holds the bitmap. Child 0 of the same parent
		// must be a ShareButton.
		case HANDLE_BITMAP:
		{
			// The passed view carries the loaded bitmap in its tag
			View view = (View) msg.obj;
			
			LinearLayout ll = (LinearLayout) view.getParent();
			ShareButton btn = (ShareButton) ll.getChildAt(0);
			btn.onLoadingComplete(null, (Bitmap) view.getTag());
			break;
		}

		case HANDLE_RESULT:
		{
			Popup activity = (Popup) msg.obj;
			if(activity!=null){
				activity.setContentOnResultLoadingComplete();
			}
			break;
		}

		// Expects an array of {Popup, File}. It is ignored if the array is null, shorter than 2,
		// or has a null entry.
		case HANDLE_APK:
		{
			obj = (Object[]) msg.obj;
			if(obj!=null && obj.length>1 && obj[1]!=null  && obj[0]!=null){
				Popup popup = (Popup) obj[0];
				popup.setApkFile((File) obj[1]);
			}
			break;
		}
		
		case HANDLE_APK_EXCEPTION:
		{
			if(msg.obj!=null && msg.obj instanceof Popup){
				Popup popup = (Popup) msg.obj;
				popup.onApkFileExtractionException();
			}
			break;
		}
		
		// Each message raises the card by 5 pixels. For example, a top margin of 40 becomes 35, so
		// repeated messages move it step by step.
		case HANDLE_VIEW_TOP:
		{
			LinearLayout.LayoutParams param  = (LinearLayout.LayoutParams) mCard.getLayoutParams();
			param.topMargin -=5;
			mCard.setLayoutParams(param);
			break;
		}
		}
	}

	void setCard(LinearLayout card){
		mCard = card;
	}
}
