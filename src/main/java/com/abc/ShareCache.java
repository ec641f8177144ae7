package com.abc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * <p> Caches scaled Bitmaps of apps' icons. On request, the image loader running 
 * in background loads the application's icon, scales it and caches it <br>
 * so that when requested again it can be retrieved easily by {@link #getBitmap(LinearLayout)}
 * 
 * <p>{@link #mHandler} is used to pass the results of the background loading 
 * to the UI thread. 
 * 
 * @see #getShareCache(Context)
 * @see #stopLoader() stop the image loading thread by {@link #mIsRunning} flag set to false
 * 
 */
@SuppressWarnings("unused")
class ShareCache  {
	
	private static ShareCache mShareCache;
	private ShareHandler mHandler;
	private int mIconDimension;
	
	private HashMap<LinearLayout, Bitmap> mBitmaps;
	private PackageManager mPkgManager;

	private Vector<LinearLayout> mRequests;
	
	private Object mLock;
	private boolean mIsRunning;
	
	private ShareCache(Context context) {
		
		Util.log("**************************** ShareCache ******************************");
		mHandler = ShareHandler.getHandler();
		
		Resources resources = context.getResources();
		Configuration config = resources.getConfiguration();
		
		// Calculate icon dimension
		int noOfCols = 8;
		// The icon side is the screen width split into 8 columns in portrait and 12 otherwise. For
		// example, 1080 px wide in portrait gives 135 px.
		if(config.orientation!=Configuration.ORIENTATION_PORTRAIT)
			noOfCols = 12;
		
		int screenWidth = resources.getDisplayMetrics().widthPixels;
		mIconDimension = screenWidth/noOfCols;
		
		
		mPkgManager = context.getPackageManager();
		mBitmaps = new HashMap<LinearLayout, Bitmap>();
		mLock = new Object();
		
		
		mRequests = new Vector<LinearLayout>();
		mIsRunning = true;
		new ImageLoader().start();
	}
	
	int getIconDimension(){
		return mIconDimension;
	}

	/**
	 * @return the shared cache instance, created on first call
	 */
	static ShareCache getShareCache(Context ctx){
		if(mShareCache==null){
			mShareCache = new ShareCache(ctx);
		}
		
		return mShareCache;
	}

	/**
	 * Retrieves the requested bitmap from {@link #mBitmaps}, otherwise queues a request 
	 * to load it in {@link #mRequests}
	 * @param li the View that holds all the views of a grid cell
	 * @return the cached Bitmap, or null if not loaded yet
	 */
	synchronized Bitmap getBitmap(LinearLayout li){
		Bitmap bitmap = mBitmaps.get(li); 
		if(bitmap==null){
			putRequest(li);
		}
		return bitmap;
	}
	
	synchronized void putBitmap(LinearLayout ll, Bitmap bitmap){
		// Replacing an entry recycles the old bitmap, so the old bitmap must not be drawn after
		// its cell gets a new one.
		Bitmap oldBitmap = mBitmaps.put(ll, bitmap);
		if(oldBitmap!=null && !oldBitmap.isRecycled()){
			oldBitmap.recycle();
		}
	}
	

	private void putRequest(LinearLayout ll) {
		mRequests.add(ll);
		notifyLoader();
	}

	/**
	 * Wakes the loader thread, e.g. when a new request is put by {@link #putRequest(LinearLayout)}
	 */
	private void notifyLoader(){
		synchronized (mLock) {
			try {
				mLock.notify();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void waitForRequest() {
		synchronized (mLock) {
			try {
				// A request put before this lock was taken is not waited for.
				if(mIsRunning && mRequests.size()==0)
					mLock.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The cleared flag ends the loader loop, and the notify wakes the loader if it is waiting.
	 * Bitmaps are recycled on a separate thread.
	 */
	void stopLoader(){
		mIsRunning = false;
		notifyLoader();
		new Thread(){
			public void run() {
				if(mBitmaps!=null){
					synchronized (ShareCache.this) {
						Iterator<Map.Entry<LinearLayout, Bitmap>> iterator = mBitmaps.entrySet().iterator();
						while (iterator.hasNext()) {
							Map.Entry<LinearLayout, Bitmap> entry = iterator.next();
							Bitmap bmp = entry.getValue();
							if(bmp!=null){
								bmp.recycle();
							}
						}
					}
					mBitmaps.clear();
				}
				if(mRequests!=null){
					mRequests.clear();
				}
				Util.log("Cleard All Images");
			};
		}.start();
		
		// After this, the next getShareCache call builds a new cache with a new loader thread.
		mShareCache = null;
	}
	
	class ImageLoader extends Thread {
		
		@Override
		public void run() {
			Util.log("***************************** Image Loder =>run *****************************");
			while(mIsRunning){
				
				// The size check below covers a wake with nothing queued, as happens when
				// stopLoader notifies.
				if(mRequests.size()==0){
					// wait for request
					waitForRequest();
				}
				
				LinearLayout li = null;

				synchronized (mRequests) {
					if(mRequests.size()!=0)
						li  = mRequests.remove(0);
				}

				if(li!=null){
					Bitmap bitmap  = getBitmap(li);

					// If bitmap is null or recycled load the app's icon again
					if(bitmap==null || bitmap.isRecycled()){
						// Create a new bitmap
						ResolveInfo ri = (ResolveInfo) li.getTag();
						// The cell's tag must hold its ResolveInfo. An icon that is not a BitmapDrawable
						// is drawn into a bitmap. The icon is scaled to a square of mIconDimension.
						Drawable drawable = ri.loadIcon(mPkgManager);
						if(drawable instanceof BitmapDrawable)
							bitmap = ((BitmapDrawable)drawable).getBitmap();
						else{
							bitmap = Bitmap.createBitmap(mIconDimension, mIconDimension, Bitmap.Config.ARGB_8888);
							drawable.setBounds(0, 0, mIconDimension, mIconDimension);
							drawable.draw(new Canvas(bitmap));
						}
						bitmap = Bitmap.createScaledBitmap(bitmap, mIconDimension, mIconDimension, true);

						// Put a new Bitmap into the Bitmap-Cache
						putBitmap(li, bitmap);
					}

					// Sending new image to the handler for displaying it in the grid
					Message bmpMsg = mHandler.obtainMessage();
					bmpMsg.what = ShareHandler.HANDLE_BITMAP;

					// The bitmap travels to the UI thread in the tag of the cell's second child.
					// ShareHandler reads it back and hands it to the ShareButton at child 0.
					View view = li.getChildAt(1);
					view.setTag(bitmap);
					bmpMsg.obj = view;

					mHandler.sendMessage(bmpMsg);
				}
			}
		}
	}
	
	/**
	 * ShareHandler calls this with a null ResolveInfo.
	 */
	interface OnImageLoadingCompleteListener{
		void onLoadingComplete(ResolveInfo ri, Bitmap bitmap);
	}
}
