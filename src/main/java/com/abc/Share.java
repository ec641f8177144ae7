/*
 * Static entry point for sharing: it packs the share parameters into extras and starts the Popup
 * activity. For file shares it first checks the file path and stops with a toast if the path is
 * missing or not an existing file. init and setOnShareItemClickListener only store state in
 * ShareHelper for later use.
 */
package com.abc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

import app.ads.ShareHelper;

@SuppressWarnings("unused")
public class Share {

	/**
	 * Extra keys that Popup reads back. Values must stay in step with the reading side.
	 */
	static final String EXTRA_TEXT = "text";
	static final String EXTRA_TYPE = "type";
	static final String EXTRA_TITLE = "title";
	static final String EXTRA_SUBJECT = "subject";
	static final String EXTRA_NO_OF_APPS = "no_of_apps";
	static final String EXTRA_ADD_BTN_SHOW = "show_add_btn";
	
	/**
	 * Share kinds passed as the type argument and forwarded as EXTRA_TYPE. Only TYPE_FILE gets a
	 * check here.
	 */
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_LINK = 2;
	
	public static final int TYPE_APK 	= 3;
	public static final int TYPE_IMAGE = 4;
	public static final int TYPE_FILE = 5;
	
	
	/**
	 * Creates the ShareHelper instance only when none exists, so later calls keep the first
	 * context. The app rank list is passed on every call.
	 */
	public static void init(Context context, String[] list){
		if(ShareHelper.instance==null)
			ShareHelper.instance =  new ShareHelper(context);
		
		ShareHelper.saveAppRanks(list);
	}
	
	/**
	 * Opens the share popup.
	 * 
	 * @param txts For {@link #TYPE_FILE} the file path is at index 1
	 */
	public static void share(Context context, String[] txts, String title, String subject, int type, int noOfApps, boolean showAddBtn){
		
		// A file share needs a non-empty path at txts[1] that names an existing regular file. A
		// null array, one of length 0 or 1, or an empty entry shows "file path is null". A missing
		// file or a directory shows "File not exist in external storage". Either case returns
		// without opening the popup.
		if(type==TYPE_FILE){
			// Check index one of array
			if(txts!=null && txts.length>1 && !TextUtils.isEmpty(txts[1])){
				File file = new File(txts[1]);
				if(!file.exists() || !file.isFile()){
					Util.showToast(context, "File not exist in external storage");
					return;
				}
			}else if(txts==null || txts.length<2 || TextUtils.isEmpty(txts[1])){
				Util.showToast(context, "file path is null");
				return;
			}
		}
		
		Intent intent = new Intent(context, Popup.class);
		intent.putExtra(EXTRA_TEXT,  txts)
				.putExtra(EXTRA_TYPE, type)
				.putExtra(EXTRA_TITLE, title)
				.putExtra(EXTRA_SUBJECT, subject)
				.putExtra(EXTRA_NO_OF_APPS, noOfApps)
				.putExtra(EXTRA_ADD_BTN_SHOW, showAddBtn);
		// Starting an activity from a non-Activity context, such as a service or the application,
		// requires FLAG_ACTIVITY_NEW_TASK.
		if(!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	public static void setOnShareItemClickListener(OnShareItemClickListener listener){
		ShareHelper.shareListener = listener;
	}
}
