/*
 * Grid inside Popup that decides which touches it handles, based on Popup's expanded state and its
 * own scroll position. Handled touches also go to a gesture detector, which reports taps and downs
 * back to Popup. On its first measure it reports the available height to a listener and hides
 * Popup's main content.
 */
package com.abc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import nws.best.app.multi.copy.paste.clipboard.history.R;

@SuppressWarnings("unused")
@SuppressLint("NewApi") 
class ShareGrid extends GridView implements GestureDetector.OnGestureListener {

	/**
	 * Sentinel action value set on events passed to Popup, so Popup can tell that the grid
	 * forwarded them.
	 */
	public static final int ACTION_SINGLE_TAP = -999;

	/**
	 * Null when the context is not a Popup; touch handling then depends on this field.
	 */
	private Popup mActivity;
	private GestureDetector mDetector;
	/**
	 * Set after the first onMeasure, so the listener and fade run at most once.
	 */
	private boolean mIsMeasured;
	
	private OnMeasuredListener mListener;
	
	public ShareGrid(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		if (context instanceof Popup) {
			mActivity = (Popup) context;
		}
		mDetector = new GestureDetector(mActivity, this);
	}
	
	public ShareGrid(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShareGrid(Context context) {
		this(context, null);
	}
	
	/**
	 * Runs only on the first measure with a listener set, passing the height from the spec.
	 * Because the flag is set even without a listener, a listener set after the first measure is
	 * never called.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		if (!mIsMeasured && mListener!=null) {
			int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
			mListener.onMeasureCalled(parentHeight);
			
			// Fades main_content from alpha 1 to 0. Fill-after keeps it invisible after the
			// animation ends. This needs the context to be a Popup whose layout has that id.
			AlphaAnimation animation = new AlphaAnimation(1, 0);
	        animation.setFillAfter(true);
	        LinearLayout ll = (LinearLayout) ((Popup)getContext()).findViewById(R.id.main_content);
	        ll.startAnimation(animation);
		}
		mIsMeasured = true;
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * Touches are ignored until Popup is fully expanded. When the grid is at the very top, touches
	 * are handled unless every item is visible and the content fits. For example, with 20 items
	 * and items 0 to 11 visible, lastVisible 11 is not 19, so the touch is handled. When the first
	 * visible item is past 0, touches are handled only while the scroll offset is non-zero.
	 * Unhandled touches return false.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		int firstVisible = getFirstVisiblePosition();
		int lastVisible = getLastVisiblePosition();
		int total = getCount();

		boolean ret = false;

		if (mActivity.isFullyExpand()) {

			if (firstVisible == 0) {

				if (computeVerticalScrollOffset() != 0) {
					ret = sendToParent(event);
				}else{

					if (lastVisible == total-1) {
						if(computeVerticalScrollExtent()!=computeVerticalScrollRange()){
							Log.e("Share", "Grid onTouchEvent");
							ret = sendToParent(event);
						}
					}else{
						ret = sendToParent(event);
					}
				}

			} else {
				if (computeVerticalScrollOffset() != 0) {
					ret = sendToParent(event);
				}
			}
		}
		
		return ret;
	}

	/**
	 * Feeds the gesture detector first, then lets GridView scroll and select normally.
	 */
	private boolean sendToParent(MotionEvent event){
		mDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	
	void setOnMeasuredListener(OnMeasuredListener l) {
		mListener = l;
	}

	/**
	 * Swaps in the sentinel action only for the call to Popup and then restores it. The same event
	 * object is still used by the detector and GridView afterward.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		int action = e.getAction();
		e.setAction(ACTION_SINGLE_TAP);
		mActivity.onDown(e);
		e.setAction(action);
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		int action = e.getAction();
		e.setAction(ACTION_SINGLE_TAP);
		mActivity.onSingleTapUp(e);
		e.setAction(action);
		return true;
	}

	/**
	 * Returning false leaves scrolling and flinging to GridView's own handling.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	
}
