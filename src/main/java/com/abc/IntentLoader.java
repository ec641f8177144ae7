/*
 * Background thread that queries the activities able to handle a send intent built from the given
 * type, text and subject. It orders them by per-package use counts kept in the shared helper's
 * preferences and optionally trims the list. It then stores the list on the popup and posts a
 * result message to the share handler.
 */
package com.abc;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.ads.ShareHelper;

class IntentLoader extends Thread
{
	private PackageManager	mPm;
	private String			mType;
	private String			mText;
	private ShareHelper		mPref;
	private Popup			mPopup;
	private String			mTitle;
	private ShareHandler	mHandler;
	private int				mNoOfApps;

	IntentLoader( Popup popup , String type , String text , String uri , String title , int noOfApps )
	{
		mPm = popup.getPackageManager();
		mType = type;
		mText = text;
		// The shared helper is created from the popup on first use, so the comparator below can
		// read its preferences.
		if(ShareHelper.instance == null)
			ShareHelper.instance  = new ShareHelper(popup);	
		mPref = ShareHelper.instance;
		mPopup = popup;
		mTitle = title;
		mHandler = ShareHandler.getHandler();
		mNoOfApps = noOfApps;
	}

	public void run()
	{
		
		Util.log( "***************************** Intent Loader  **********************************" );
		Intent intent = new Intent(Intent.ACTION_SEND);
		ArrayList<Uri> uris = new ArrayList<Uri>();
		intent.addCategory( Intent.CATEGORY_DEFAULT );

		intent.putExtra( Intent.EXTRA_TEXT , mText );
		intent.putExtra( Intent.EXTRA_SUBJECT , mTitle );
		intent.setType( mType );

		if ( uris.size() > 0 )
			intent.putExtra( Intent.EXTRA_STREAM , uris );

		List<ResolveInfo> resInfo = mPm.queryIntentActivities( intent , 0 );

		// Most used apps first, by the count stored per package name
		Collections.sort( resInfo , new Comparator<ResolveInfo>()
		{
			public int compare( ResolveInfo info1 , ResolveInfo info2 )
			{
				

				int count1 = mPref.prefs.getInt( info1.activityInfo.packageName , 0 );
				int count2 = mPref.prefs.getInt( info2.activityInfo.packageName , 0 );

				// A higher count sorts first. A package with no stored count reads as 0, and
				// because the sort is stable, tied apps keep the order the query returned.
				if ( count1 > count2 )
					return -1;
				else if ( count1 < count2 )
					return 1;
				else
					return 0;
			}
		} );

		// A limit of 0 or less, or one not below the list size, keeps every match. With 10 matches
		// and a limit of 4, only the first four remain.
		if ( mNoOfApps > 0 && mNoOfApps < resInfo.size() )
			resInfo = resInfo.subList( 0 , mNoOfApps );

		if ( mPopup != null )
		{
			
			
			mPopup.setResolveInfos( resInfo );
		}
		
		// The message carries the popup even when it is null.
		Message msg =mHandler.obtainMessage();
		msg.obj = mPopup;
		msg.what = ShareHandler.HANDLE_RESULT;
		mHandler.sendMessage(msg);

		
	}
}
