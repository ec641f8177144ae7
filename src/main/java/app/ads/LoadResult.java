/*
 * Ad load outcomes, each holding a fixed code from 0 to 4 that getCount returns.
 */
package app.ads;

public enum LoadResult implements CountProvider {
	
	FETCH_COMPLETE(0), 
	RENDER_COMPLETE(1), 
	CONNECT_ERROR(2), 
	RESPONSE_ERROR(3), 
	RENDER_TIMEOUT(4);

	private int code;

	private LoadResult(int code) {
		this.code = code;
	}

	@Override
	public final int getCount() {
		return this.code;
	}
}
