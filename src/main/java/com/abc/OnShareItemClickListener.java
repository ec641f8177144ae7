package com.abc;

/**
 * Item Click Listener
 */
public interface OnShareItemClickListener
{
	/**
	 * Callback invoked when a share item is clicked
	 * 
	 * @param packageName
	 *            Package name of the clicked item
	 */
	void onShareItemClick( String packageName );
}
