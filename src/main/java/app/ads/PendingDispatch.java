/*
 * A Runnable that holds a view controller, a load-task listener and two lists.
 */
package app.ads;

import java.util.ArrayList;

final class PendingDispatch implements Runnable {

	private final BillingHelper.LoadTask listener;
	private final ArrayList items;
	private final ArrayList labels;
	private ViewController host;

	PendingDispatch(ViewController viewController, BillingHelper.LoadTask listener,
			ArrayList items, ArrayList labels) {
		this.host = viewController;
		this.listener = listener;
		this.items = items;
		this.labels = labels;
	}

	@Override
	public final void run() {
		// Reads only the first element of each list, so an empty list throws
		// IndexOutOfBoundsException.
		items.get(0);
		labels.get(0);
	}
}
