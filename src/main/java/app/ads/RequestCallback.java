package app.ads;

/**
 * Gets the outcome of a form post: the answer's body, or onFinished when there is none.
 */
interface RequestCallback {
	void onFinished();

	void onResponse(byte[] body);
}
