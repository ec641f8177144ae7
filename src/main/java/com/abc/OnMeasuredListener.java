/*
 * Callback that passes on the apps-per-page count from a measure pass.
 */
package com.abc;

interface OnMeasuredListener
{
	void onMeasureCalled( int totalAppsPerPage );
}
