/*
 * Static helpers: a short toast, and a log method whose empty body makes every log call do
 * nothing.
 */
package com.abc;

import android.content.Context;
import android.widget.Toast;

class Util {

	static void showToast(Context ctx, String txt){
		Toast.makeText(ctx, txt, Toast.LENGTH_SHORT).show();
	}
	
	static void log(String msg){
	}
}
