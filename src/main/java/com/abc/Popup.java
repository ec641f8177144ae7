/*
 * Shows a sliding card listing apps that can receive a share, then sends an explicit share intent
 * to the app the user picks. onCreate reads the launch extras into the text, path, subject, title
 * and MIME type, and starts IntentLoader, plus ApkLoader for APK shares. setResolveInfos stores
 * the app list, and the grid's measure callback sizes the card and runs setContent, which slides
 * the card in and binds GridAdapter. Touches on the root go through a GestureDetector: scrolls
 * move the card's top margin, while flings and releases either start ExpandAnimator, which posts
 * steps to ShareHandler, or close the popup. Tapping an app bumps a per-package count in
 * preferences and launches the share; finishActivity then slides the card out, stops the icon
 * cache loader and finishes.
 */
package com.abc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import app.ads.ShareHelper;

public class Popup extends Activity implements View.OnClickListener, GestureDetector.OnGestureListener
,View.OnTouchListener,ShareCache.OnImageLoadingCompleteListener,OnMeasuredListener{
	/**
	 * Length in milliseconds of every card slide built by getTranslateAnimation.
	 */
	private static final long ANIMATION_DURATION=200;

	private ShareCache mCache;
	private PackageManager mManager;
	/**
	 * Null until setResolveInfos runs; setContent does nothing while it is null, and GridAdapter
	 * sizes its view array from it when constructed.
	 */
	private List<ResolveInfo> mResult;
	private LinearLayout mCard;
	private DisplayMetrics mMetrics;
	private ShareGrid mGridView;
	private GridAdapter mAdapter;
	/**
	 * mText starts as "" so the appends in initPopupDetail never begin with "null"; mPath stays
	 * null when the text extra has fewer than two elements.
	 */
	private String mText="",mSubject,mType,mTitle,mPath;
	/**
	 * mNoOfApps is -1 when the extra is absent and is passed unchanged to IntentLoader.
	 */
	private int mTypeInt,mGridViewHorizontalSpace,mNoOfApps;
	private ShareHelper mPreferences;
	private ExpandAnimator mExpandAnimator;
	private GestureDetector mDetector;
	/**
	 * mMinTop is the smallest top margin the card may take, set in onMeasureCalled as display
	 * height minus the full card height.
	 */
	private int mMinTop,mHeightPixels;
	private int mOrientation;
	/**
	 * Sign of the last scroll step, read on release in onTouch; onDown resets it to 0 for touches
	 * that are not grid single taps.
	 */
	private float mPreviousDistance;
	/**
	 * mMargin is 4dp in pixels, e.g. 8 px at density 2.0.
	 */
	private int mMargin,mCardTotalHeight;
	/**
	 * Null until extraction succeeds; APK taps are held back while it is null and mCanExtractFile
	 * is true.
	 */
	private File mApkFile;
	private boolean mCanExtractFile;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so it may only read extras and start loaders, not touch
		// views.
		initPopupDetail();
		Resources resources=getResources();
		mMetrics=resources.getDisplayMetrics();
		setDimension(resources,mMetrics);
		// Must precede setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_popup);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Views are bound in onStart, so this re-runs on each restart and replaces the
		// GestureDetector.
		initViews(mMetrics);
	}

	private void initViews(DisplayMetrics metrics){
		mCache=ShareCache.getShareCache(this);
		mManager=getPackageManager();
		mCard=(LinearLayout)findViewById(R.id.main_content);
		mGridView=(ShareGrid)findViewById(R.id.more_apps);
		mDetector = new GestureDetector(this, this);
		((TextView)findViewById(R.id.title)).setText(mTitle);
		findViewById(R.id.root).setOnTouchListener(this);
		// Uses the orientation captured in setDimension: 4 columns in portrait, otherwise 6.
		mGridView.setNumColumns(Configuration.ORIENTATION_PORTRAIT==mOrientation? 4 : 6);
		// 15dp of spacing, used by onMeasureCalled when it sizes the first visible rows.
		mGridViewHorizontalSpace=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, metrics);
		mGridView.setOnMeasuredListener(this);
		boolean showAddButton=getIntent().getBooleanExtra("show_add_btn", false);
		findViewById(R.id.add_text).setVisibility(showAddButton? View.VISIBLE : View.GONE);
	}

	@SuppressLint("NewApi") 
	private void setDimension(Resources resources,DisplayMetrics metrics){
		Display display=getWindowManager().getDefaultDisplay();
		Point point=new Point();
		// Display.getSize exists from API 13; older devices fall back to the deprecated getHeight.
		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB_MR2){
			display.getSize(point);
			mHeightPixels=point.y;	
		}
		else{
			mHeightPixels=display.getHeight();
		}
		mOrientation=resources.getConfiguration().orientation;
		mMargin=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics);
	}

	private void initPopupDetail(){	
		// ShareHelper is a lazily created shared instance, reused by later popups.
		if(ShareHelper.instance==null) 
			ShareHelper.instance=new ShareHelper(this);
		mPreferences=ShareHelper.instance;
		Intent intent=getIntent();
		String[] text=intent.getStringArrayExtra("text");
		// Element 0 is the share text and element 1 the file or image path; either may be missing.
		if(text!=null){
			if(text.length>0)
				mText= TextUtils.isEmpty(text[0]) ? "" : text[0];
			if(text.length>1)
				mPath=text[1];
		}
		mTitle=intent.getStringExtra("title");  
		String subject=intent.getStringExtra("subject");
		mSubject= TextUtils.isEmpty(subject) ? "" : subject;
		mTitle=TextUtils.isEmpty(mTitle) ? "Share" : mTitle;
		mTypeInt=intent.getIntExtra("type", Share.TYPE_TEXT);
		mNoOfApps=intent.getIntExtra("no_of_apps", -1);
		// Any type code not matched below keeps the wildcard type.
		mType="*/*";
		switch(mTypeInt){
			case Share.TYPE_APK:
				mType="application/vnd.android.package-archive";
			break;
			
			case Share.TYPE_TEXT:
				mType="text/plain";
			break;
			
			case Share.TYPE_IMAGE:
				mType="image/*";
			break;
			
			case Share.TYPE_LINK:
				mType="text/plain";
				// Link shares add a store URL built from this package's name on a new line.
				mText+="\n"+"http://play.google.com/store/apps/details?id="+getPackageName();
			break;
			case Share.TYPE_FILE:
				// The extension after the last dot is mapped, e.g. "/x/report.pdf" gives "pdf";
				// MimeTypeMap returns null for extensions it does not know.
				if(mPath.lastIndexOf(".")!=-1){
					String extension=mPath.substring(mPath.lastIndexOf(".")+1);
					mType=MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
				}
				else{
					mType="*/*";
				}
			break;
			
			
		}
		// Added to every share text, whatever the type.
		mText+="\nTry this and more amazing apps \n http://apps.example/app/";
		// Runs last, so the loaders see the final mType and mText.
		startLoader();
	}
	
	/**
	 * Adds the first text extra to the stored "list" set, trims the set to the configured limit,
	 * then closes the popup; an empty text returns early without closing.
	 */
	public void addCopyText(View view){
		Intent intent=getIntent();
		String[] text=intent.getStringArrayExtra("text");
		if(text != null && text.length > 0){
			String copiedText="";
			if(text.length > 0)
				copiedText=TextUtils.isEmpty(text[0]) ? "" : text[0];
			if(TextUtils.isEmpty(copiedText)) return;

			// copy so the stored set is not modified in place
			Set<String> set=new LinkedHashSet<String>(ShareHelper.prefs.getStringSet("list", new LinkedHashSet<String>()));
			set.add(copiedText);
			// The stored limit is an index into R.array.entries, and the value there is the cap; a
			// cap of 0 or less disables trimming. For example, a cap of 3 with 5 entries removes
			// the first two in iteration order.
			int deleteLimit=ShareHelper.prefs.getInt("delete_entry_limit", 0);
			int entries=getResources().getIntArray(R.array.entries)[deleteLimit];

			if(set.size() > entries && entries > 0){
				// The oldest entries come first and go; the text just added is last and stays.
				Iterator<String> iterator=set.iterator();
				while(set.size() > entries){
					iterator.next();
					iterator.remove();
				}
			}
			// commit writes synchronously before the toast shows.
			ShareHelper.prefs.edit().putStringSet("list", set).commit();

			Toast.makeText(this,"Text Add", Toast.LENGTH_SHORT).show();
		}
		finishActivity();
	}

	private void startLoader(){
		Util.log("Type >"+mType +"\n<Text>"+mText+"\n<Title>"+mTitle);
		new IntentLoader(this, mType, mText, mPath,mTitle,mNoOfApps).start();
		// APK shares also copy this app's own APK on a background thread.
		if(mTypeInt == Share.TYPE_APK)
			new ApkLoader().start();
	}
	
	/**
	 * Runs on the ApkLoader thread. It finds this package's launcher activity, takes the installed
	 * APK path from its application info, and copies the bytes into the file from createFile. It
	 * returns null when no target file can be made.
	 */
	private File prepareCopy(){
		String packageName=getPackageName();
		File file=createFile(packageName);
		if(file != null){
			Intent intent=new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setPackage(packageName);
			List<ResolveInfo> resolveInfos=getPackageManager().queryIntentActivities(intent, 0);
			ResolveInfo info=resolveInfos.get(0);
			File sourceFile=new File(info.activityInfo.applicationInfo.sourceDir);
			FileInputStream inStream=null;
			FileOutputStream outStream=null;
			try{
				inStream=new FileInputStream(sourceFile);
				// The whole APK is buffered in one array sized by available(); readFully keeps
				// reading until that array is full.
				byte[] b=new byte[inStream.available()];
				new DataInputStream(inStream).readFully(b);
				outStream=new FileOutputStream(file);
				outStream.write(b);
			}catch(Exception e){
				e.printStackTrace();
				// A failed or partial copy is not shared.
				file=null;
			}
			finally{
				if(inStream != null)
					try{
						inStream.close();
					}catch(Exception e){
						e.printStackTrace();
					}
				if(outStream != null)
					try{
						// Flushed before close, so buffered bytes reach the file.
						outStream.flush();
						outStream.close();
					}catch(Exception e){
						e.printStackTrace();
					}
			}
			return file;
		}
		else
			return null;
	}
	
	private File createFile(String fileName){
		// Needs mounted external storage; otherwise no copy is made.
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(sdCardExist){
			// The app-specific external "Apk" folder holds "<package>.apk"; a failed createNewFile
			// is only logged and the File is still returned.
			File file=getExternalFilesDir("Apk");
			if(file != null){
				file=new File(file,fileName+".apk");  
				if(!file.exists()){
					try{		
						file.createNewFile();
					}catch(IOException e){
						e.printStackTrace();
					}
				}
				return file;
			}
			else
				return null;
		}
		else{
			return null;
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Dims the activity behind the popup to 30%.
		params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount=0.3f;
		window.setAttributes(params);	
	}
	
	@Override
	public void onClick(View view) {
		// Expects the clicked view's parent to carry the ResolveInfo tag that setResolveInfo sets.
		LinearLayout layout=(LinearLayout)view.getParent();
		ResolveInfo resolveInfo=(ResolveInfo)layout.getTag();
		if(resolveInfo !=null){
			String name=resolveInfo.activityInfo.packageName;
			// Each package name is its own preference key, counting how often that app was chosen.
			int count=ShareHelper.prefs.getInt(name, 0);
			count++;
			ShareHelper.prefs.edit().putInt(name, count).commit();
			startActivityByResolveInfo(resolveInfo);
		}
	}
	
	private void startActivityByResolveInfo(ResolveInfo resolveInfo){
		Intent shareIntent=new Intent(Intent.ACTION_SEND);
		ActivityInfo activityInfo=resolveInfo.activityInfo;
		String packageName=activityInfo.applicationInfo.packageName;
		// An explicit component, so only the chosen activity receives the intent.
		ComponentName name=new ComponentName(packageName, activityInfo.name);
		shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		shareIntent.setComponent(name);
		
		switch(mTypeInt){
			case Share.TYPE_IMAGE:
				Uri uri=null;
				String path=mPath;
				// content: URIs are resolved to a file path and then to a Uri, file: URIs are
				// parsed as they are, and anything else is treated as a plain path.
				if(!TextUtils.isEmpty(path)){
					if(path.contains("content:")){
						String dataPath=ShareHelper.getDataPath(this, Uri.parse(path));
						if(!TextUtils.isEmpty(dataPath)){
							uri=ShareHelper.getFileUri(new File(dataPath));
						}
					}
					else if(path.contains("file:")){
						uri=Uri.parse(path);
					}
					else
						uri=ShareHelper.getFileUri(new File(path));
				}

				ArrayList<Uri> listUri=new ArrayList<Uri>();
				if(uri != null){
					String uriString=uri.toString();
					if(!TextUtils.isEmpty(uriString)){
						// Only the first space-separated piece is kept, so the list holds at most
						// one Uri; an empty list still sends ACTION_SEND with an empty stream
						// list.
						String[] uriStringArray=uriString.split(" ");
						if(uriStringArray.length != 0)
							listUri.add(Uri.parse(uriStringArray[0]));
					}
				}
				shareIntent.setAction(listUri.size()<2 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
				if(listUri.size()==1)
					shareIntent.putExtra(Intent.EXTRA_STREAM, listUri.get(0));
				else
					shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,listUri);
			break;
			case Share.TYPE_APK:
				// The stream is attached only once ApkLoader has delivered the copied file.
				Uri apkUri=mApkFile == null ? null : Uri.fromFile(mApkFile);
				if(apkUri !=null){
					shareIntent.putExtra(Intent.EXTRA_STREAM,apkUri);
				}
				else
					Util.log("URI is NULL");
			break;
			case Share.TYPE_FILE:
				Uri fileUri=Uri.fromFile(new File(mPath));
				if(fileUri !=null){
					shareIntent.putExtra(Intent.EXTRA_STREAM,fileUri);
				}
				else
					Util.log("URI is NULL");
			break;
		}	
		Util.log("Text>"+mText);
		// Type, text and subject go on every share, and the text includes the appended promotion
		// line.
		shareIntent.setType(mType);
		shareIntent.putExtra(Intent.EXTRA_TEXT, mText);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, mSubject);
		startActivity(shareIntent);
		// The listener is told after the launch, then the popup slides out.
		OnShareItemClickListener listener=ShareHelper.shareListener;
		if(listener != null)
			listener.onShareItemClick(packageName);
		finishActivity();
	}
	
	/**
	 * Does nothing until the app list exists. The card animation may be delayed, but showMoreApps
	 * runs at once either way.
	 */
	private void setContent(int startAnimationTypeMain,float fromYMain,float toYMain,int delay,final boolean displayMoreAppLayout){
		if(mResult != null ){
			if(displayMoreAppLayout){
				if(delay ==0)
					startAnimationOnCard(startAnimationTypeMain,fromYMain, toYMain);
				else{
					mCard.postDelayed(new Runnable() {
						@Override
						public void run() {
							startAnimationOnCard(startAnimationTypeMain,fromYMain, toYMain);
						}
					}, delay);
				}
			}
			showMoreApps();
		}
	}
	
	private void showMoreApps() {
		// The first call creates the adapter and reveals the app area; later calls only refresh.
		if(mAdapter !=null)
			mAdapter.notifyDataSetChanged();
		else{
			mAdapter=new GridAdapter();
			mGridView.setAdapter(mAdapter);
			findViewById(R.id.all_apps).setVisibility(View.VISIBLE);
		}
		
		// Each grid child plays the item animation for 230 ms.
		LayoutAnimationController controller=new LayoutAnimationController(getItemAnimation(230));
		mGridView.setLayoutAnimation(controller);
		mGridView.startLayoutAnimation();
	}

	private void startAnimationOnCard(int startAnimationTypeMain,float fromYMain,float toYMain){
		TranslateAnimation animation=getTranslateAnimation( startAnimationTypeMain,fromYMain, toYMain);
		mCard.setVisibility(View.VISIBLE);
		mCard.startAnimation(animation);
	}
	
	/**
	 * The delay argument is used as the duration in ms. Each item fades from 0 to 1, scales from
	 * half size and rotates from -90 degrees about its centre, with a shared overshoot of tension
	 * 2.
	 */
	private Animation getItemAnimation(int delay){
		AnimationSet set=new AnimationSet(true);
		RotateAnimation rotateAnimation=new RotateAnimation(-90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ScaleAnimation scaleAnimation=new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation=new AlphaAnimation(0,1);
		set.addAnimation(alphaAnimation);
		set.addAnimation(scaleAnimation);
		set.addAnimation(rotateAnimation);
		set.setDuration(delay);
		set.setInterpolator(new OvershootInterpolator(2f));
		return set;
	}
	
	private void setResolveInfo(ResolveInfo info,LinearLayout layout){
		// The tag is the ResolveInfo that the click paths read back; child 0 is the icon button
		// and child 1 the label.
		layout.setTag(info);
		Bitmap bitmap=mCache.getBitmap(layout);
		((ImageButton)layout.getChildAt(0)).setImageBitmap(bitmap);
		((TextView)layout.getChildAt(1)).setText(info.loadLabel(mManager));
	}
	
	void setResolveInfos(List<ResolveInfo> resolveInfos){
		mResult=resolveInfos;
		Util.log("Resolve Info >"+mResult.size());
	}
	
	/**
	 * Keeps one view per position in mViews and ignores convertView, so gesture handlers can fetch
	 * a position's view by index through getView(int).
	 */
	class GridAdapter extends BaseAdapter{
		/**
		 * Sized once when the adapter is built, so mResult must be set by then.
		 */
		private View[] mViews=new View[mResult.size()];
		
		@Override
		public int getCount() {
			return mResult == null ? 0 : mResult.size();
		}

		@Override
		public Object getItem(int position) {
			return mResult == null ? null : mResult.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view=mViews[position];
			if(view==null){
				view=getLayoutInflater().inflate(R.layout.grid_item, null);
				mViews[position]=view;
			}	
			setResolveInfo(mResult.get(position), (LinearLayout)view);
			final View itemLayout=view;
			View.OnClickListener listener=new View.OnClickListener() {
				@Override
				public void onClick(View clickedView) {
					// While extraction is running with no file yet, APK taps only show a toast;
					// after a failure, mCanExtractFile is false and the share goes out without a
					// stream.
					if(mTypeInt == Share.TYPE_APK){
						if(mApkFile == null && mCanExtractFile){
							Util.showToast(Popup.this, "please wait, file is extracting...");
							return;
						}
					}
					ResolveInfo resolveInfo=(ResolveInfo)itemLayout.getTag();
					if(resolveInfo !=null){
						String name=resolveInfo.activityInfo.packageName;
						// Same per-package counter as onClick.
						int count=mPreferences.prefs.getInt(name, 0);
						count++;
						mPreferences.prefs.edit().putInt(name, count).commit();
						startActivityByResolveInfo(resolveInfo);
					}
				}
			};
			View imageView=view.findViewById(R.id.icon);
			// The listener is also stored as the icon's tag, so onSingleTapUp can call it from a
			// gesture position.
			imageView.setTag(listener);
			imageView.setOnClickListener(listener);
			return view;
		}
		
		/**
		 * Returns the cached view, or null for a position that was never bound.
		 */
		View getView(int position){
			return mViews[position];
		}
	};

	@Override
	public void onBackPressed() {
		finishActivity();
	}
	
	private void finishActivity(){	
		// Going from 0 to 1 slides the card down by its own height
		// before the activity finishes.
		final TranslateAnimation animation=getTranslateAnimation( Animation.RELATIVE_TO_SELF, 0, 1);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// Hides the card, stops the icon cache loader and finishes; any exception is only
				// logged.
				mCard.setVisibility(View.GONE);
				try{
					mCache.stopLoader();
					Popup.this.finish();
				}catch(Exception e){
					Util.log("popup back catch");
				}
				
			}
		});
		mCard.startAnimation(animation);
	}
	
	@Override
	public boolean onDown(MotionEvent motionEvent) {
		final int index;
		 // ShareGrid single taps carry grid-local coordinates. Other events use root coordinates,
		 // shifted by card top + app area top + grid top + margin. For example, 800+100+20+8 gives
		 // 928, so y 1000 maps to grid y 72.
		 if(motionEvent.getAction() != ShareGrid.ACTION_SINGLE_TAP){
			mPreviousDistance = 0;
			int dy=mCard.getTop()+findViewById(R.id.all_apps).getTop()+mGridView.getTop()+mMargin;
			index=mGridView.pointToPosition((int)motionEvent.getX()-mMargin, (int)motionEvent.getY() - dy);	
		}
		else
			index=mGridView.pointToPosition((int)motionEvent.getX(), (int)motionEvent.getY());
		// pointToPosition gives -1 off any item; a hit shows the icon pressed for 100 ms.
		if(index !=-1){
			View view=mAdapter.getView(index);
			final LinearLayout layout=(LinearLayout)view;
			final View itemView=layout.getChildAt(0);
			itemView.setPressed(true);
			itemView.postDelayed(new Runnable() {
				@Override
				public void run() {
					itemView.setPressed(false);
				}
			}, 100);
		}
		return true;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent motionEvent) {
		Util.log("onSingleTapUp");
		final int index;
		// Same coordinate mapping as onDown, but a hit runs the icon's stored click listener.
		if(motionEvent.getAction() == ShareGrid.ACTION_SINGLE_TAP)
			index=mGridView.pointToPosition((int)motionEvent.getX(), (int)motionEvent.getY());
		else{
			int dy=mCard.getTop()+(findViewById(R.id.all_apps).getTop()+mGridView.getTop()+mMargin);
			index=mGridView.pointToPosition((int)motionEvent.getX()-mMargin, (int)motionEvent.getY() - dy);
		}
		
		if(index !=-1){
			View view=mAdapter.getView(index);
			final LinearLayout layout=(LinearLayout)view;
			view=layout.getChildAt(0);
			Object object=view.getTag();
			final View itemView=view;
			if(object != null){
				((View.OnClickListener)object).onClick(view);
				view.setPressed(true);
				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						itemView.setPressed(false);
					}
				}, 100);
			}
		}	
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1,	float distanceX, float distanceY) {
		LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)mCard.getLayoutParams();
		// A positive distanceY, from an upward drag, lowers the margin and raises the card. The
		// result is clamped to no less than mMinTop and to at least 0.
		int topMargin=(int)(params.topMargin - distanceY);
		if(topMargin < mMinTop) topMargin=mMinTop;
		if(topMargin < 0) topMargin=0;
		params.topMargin=topMargin;
		mCard.setLayoutParams(params);
		// Kept so onTouch can choose to expand or close on release.
		mPreviousDistance=distanceY;
		return true;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
		// Vertical flings only: upward expands and downward closes; mostly horizontal flings are
		// ignored.
		if(velocityY < 0 && Math.abs(velocityY) > Math.abs(velocityX)){
			mExpandAnimator=new ExpandAnimator();
			mExpandAnimator.start();
		}
		else if(velocityY > 0 && Math.abs(velocityY) > Math.abs(velocityX)){
			onBackPressed();	
		}
		return true;
	}

	@Override
	public void onLoadingComplete(ResolveInfo resolveInfo, Bitmap bitmap) {
        // Icons arrive asynchronously, and refreshing rebinds each item with the cached bitmap;
        // mAdapter must already exist.
        mAdapter.notifyDataSetChanged();
	}
	
		/**
		 * A background loop that sends HANDLE_VIEW_TOP to ShareHandler about every 7 ms. It keeps
		 * going while the card's top margin stays above mMinTop, reading the same LayoutParams
		 * object on each pass.
		 */
		class ExpandAnimator extends Thread{
		// True from construction, so a check made right after start() sees it running.
		private volatile boolean mIsRunning=true;
		
		@Override
		public void run() {
			mIsRunning=true;
			LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)mCard.getLayoutParams();
			ShareHandler handler=ShareHandler.getHandler();
			handler.setCard(mCard);
			while(layoutParams.topMargin > mMinTop && isRunning()){
				handler.sendEmptyMessage(ShareHandler.HANDLE_VIEW_TOP);
				try {
					sleep(7);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			Util.log("Expand Animator END");
			// Cleared so onTouch can start a new expansion.
			mIsRunning=false;
			super.run();
		}
		
		boolean isRunning(){
			return mIsRunning;
		}
	}
	
	boolean isFullyExpand(){
		return ((LinearLayout.LayoutParams)mCard.getLayoutParams()).topMargin <= mMinTop;
	}
	
	private TranslateAnimation getTranslateAnimation(int startAnimationType,final float fromY,float toY){
		TranslateAnimation animation=null;
		
		// x stays at 0; y starts in the given unit and ends relative to the card's height, e.g.
		// (RELATIVE_TO_SELF, 1, 0) rises from one card height below.
		animation=new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0, startAnimationType, fromY , Animation.RELATIVE_TO_SELF, toY);
		
		animation.setDuration(ANIMATION_DURATION);
		return animation;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		Log.e("Share", "Popup.onTouch");
        // Every root touch goes to the detector first; release handling follows.
        boolean result=mDetector.onTouchEvent(motionEvent);
        if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction()== MotionEvent.ACTION_CANCEL){
            Util.log("onTouch> ACTION UP");
        	// A release after an upward drag starts an expansion unless one is running, a downward
        	// drag closes, and a zero distance does nothing.
        	if(mPreviousDistance > 0 && (mExpandAnimator == null ? true : !mExpandAnimator.isRunning())){
        		mExpandAnimator=new ExpandAnimator();
        		mExpandAnimator.start();
        	}
        	else if(mPreviousDistance < 0){
        		onBackPressed();
        	}
        }
    	return result;
	}

	void setContentOnResultLoadingComplete(){
		setContent(Animation.RELATIVE_TO_SELF, 1, 0, 50, true);	
	}

	@Override
	public void onMeasureCalled(int height) {
		LinearLayout layout=(LinearLayout)findViewById(R.id.all_apps);
		int y=layout.getTop();
		int totalHeight=y+height+(mMargin<<2)+56;
		mCardTotalHeight=totalHeight;
		mMinTop=mHeightPixels-(totalHeight);
		LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)mCard.getLayoutParams();
		// The first margin shows three icon rows and two spacings. With 150 px icons, 30 px
		// spacing, app area top 100 and grid top 20, 1920 - 630 gives 1290.
		layoutParams.topMargin=mHeightPixels-(mCache.getIconDimension()*3+mGridViewHorizontalSpace*2+y+mGridView.getTop());
		mCard.setLayoutParams(layoutParams);
		setContent(Animation.RELATIVE_TO_SELF,1,0,50,true);
	}
	
	void setApkFile(File file){
		mApkFile=file;
	}
	
	void onApkFileExtractionException(){
		Util.showToast(this, "Apk file can not be extracted");
	}
	
	class ApkLoader extends Thread{
		private ShareHandler mHandler;
		
		public ApkLoader(){
			// Set on the main thread in startLoader, so APK taps wait from the start.
			mCanExtractFile=true;
			mHandler=ShareHandler.getHandler();
		}
		
		@Override
		public void run() {
			try{
				File file=prepareCopy();
				if(file != null){
					// On success the popup and the file go to ShareHandler as HANDLE_APK.
					Message message=mHandler.obtainMessage();
					message.obj=new Object[]{Popup.this,file};
					message.what=ShareHandler.HANDLE_APK;
					mHandler.sendMessage(message);
				}
				else{
					Util.log("Extracted File is NULL");
					sendException();
				}
			}catch(Exception e){
				Util.log(e.getMessage());
				sendException();
			}
			super.run();
		}
		
		private void sendException(){
			// Cleared first so taps stop waiting, then HANDLE_APK_EXCEPTION is posted with the
			// popup.
			mCanExtractFile=false;
			Message message=mHandler.obtainMessage();
			message.obj=Popup.this;
			message.what=ShareHandler.HANDLE_APK_EXCEPTION;
			mHandler.sendMessage(message);
		}
	}

}
