/*
 * Layout animation controller that starts views up to a start position at once and delays each
 * later view according to its transformed index.
 */
package com.abc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;

class AnimController extends LayoutAnimationController
{
	private int	mStartPosition;

	AnimController( Context context , AttributeSet attrs )
	{
		super( context , attrs );
	}

	AnimController( Animation animation , int startPosition )
	{
		super( animation );
		mStartPosition = startPosition;
	}

	protected long getDelayForView( View view )
	{
		int index = getTransformedIndex( view.getLayoutParams().layoutAnimationParameters );

		// Only items after the start position are delayed, 200 ms per index
		if ( index > mStartPosition )
		{
			// The delay counts from index zero, not from the start position, so with a start of 3,
			// index 4 waits 800 ms and index 5 waits 1000 ms.
			return 200 * index;

		}
		else
		{
			return 0;
		}
	}
}
