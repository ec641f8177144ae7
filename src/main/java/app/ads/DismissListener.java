/*
 * Handles a dialog button click by calling dismiss on the object returned by the static UnityAds
 * call.
 */
package app.ads;

import android.content.DialogInterface;

import com.unity3d.ads.android.UnityAds;

public final class DismissListener implements DialogInterface.OnClickListener {
	private UnityAds ads;
	
	public DismissListener (UnityAds ads) {
		this.ads = ads;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UnityAds.ˊ().dismiss();
	}
}
