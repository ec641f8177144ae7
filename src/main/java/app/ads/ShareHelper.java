/*
 * Ranks share-target packages by writing integer scores into a SharedPreferences file named
 * "list", and resolves files and content Uris to shareable paths. The constructor must run before
 * saveAppRanks, because it is what assigns the static prefs. Higher scores go to packages earlier
 * in the array.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.abc.OnShareItemClickListener;
import com.abc.Popup;

import java.io.File;

import nws.best.app.multi.copy.paste.clipboard.history.R;

public final class ShareHelper {
	public static SharedPreferences prefs;

	public static OnShareItemClickListener shareListener;
	
	public static ShareHelper instance; 
	
	private String appName;
	
	public ShareHelper(Context context)
	{
		prefs = context.getSharedPreferences("list", Context.MODE_PRIVATE);
		appName = context.getString(R.string.app_name);
		
		saveAppRanks(new String[] { "com.whatsapp", "com.facebook.orca", "com.facebook.katana",
				"jp.naver.line.android", "com.google.android.gm", "com.twitter.android", "com.tencent.mm", });
	}

	public static void saveAppRanks(String[] appRanks) {
		if (appRanks == null || (appRanks.length == 0))
			return;
		int totalApps = appRanks.length;
		// The scores count down from length + 2. With the seven default packages, com.whatsapp
		// gets 9 and com.tencent.mm gets 3.
		int startingRank = totalApps + 2;
		for (int count = 0; count < appRanks.length; count++) {
			String pckg = appRanks[count];
			// An empty entry is skipped, but its index is still used up, so the entries after it
			// keep their scores.
			if (!TextUtils.isEmpty(pckg)) {
				// commit writes each score synchronously, one edit per package.
				prefs.edit().putInt(pckg, startingRank - count).commit();
			}
		}
	}

	public static Uri getFileUri(File file) {
		boolean exists = file.exists();
		if (exists) {
			// Only an existing file gets a file: Uri. A missing one is logged with its absolute
			// path, and null is returned.
			return Uri.fromFile(file);
		} else {
			if (!exists)
				Log.e("Share", "Shared File not exist in SdCard. Please Give the correct file to share : "
						+ file.getAbsolutePath() + "<__________>" + exists);
			return null;
		}
	}
	/**
	 * Returns the data path from the first row only, or null when there is none; the cursor is
	 * closed even if reading fails.
	 */
	public static String getDataPath(Popup activity, Uri uri)
	{
		String[] projection =  {MediaStore.Audio.Media.DATA};
		Cursor cursor = null;
		try
		{
			cursor = activity.getContentResolver().query(uri, projection, null, null, null);
			// getColumnIndexOrThrow throws IllegalArgumentException if the provider's result has
			// no DATA column.
			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
			if(!cursor.moveToFirst())
				return null;
			return cursor.getString(columnIndex);
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
		
	}
}
