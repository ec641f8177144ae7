/*
 * Adapts AdLifecycle callbacks onto a MonetizationController. Each callback may set the
 * controller's state field and, only while it has an adView, posts a MonetizationEventTask
 * carrying an event code to the activity's UI thread. show sets state 2, load and showWithConfig
 * set 1, and release sets 4. hide and both params variants leave state unchanged. The state
 * changes even when there is no adView, and any config or params travel with the task.
 */
package app.ads;

import java.util.HashMap;

final class StateCallbackAdapter implements AdLifecycle {
	private MonetizationController owner;

	StateCallbackAdapter(MonetizationController controller) {
		this.owner = controller;
	}
	@Override
	public final void show() {
		owner.state = 2;
		if (owner.adView != null)
			owner.activity.runOnUiThread(new MonetizationEventTask(owner, 102, null, null));
	}
	@Override
	public final void hide() {
		if (owner.adView != null)
			owner.activity.runOnUiThread(new MonetizationEventTask(owner, 104, null, null));
	}

	@Override
	public final void load() {
		owner.state = 1;
		if (owner.adView != null)
			owner.activity.runOnUiThread(new MonetizationEventTask(owner, 103, null, null));
	}

	@Override
	public final void release() {
		owner.state = 4;
		if (owner.adView != null)
			owner.activity.runOnUiThread(new MonetizationEventTask(owner, 100, null, null));
	}

	@Override
	public final void showWithConfig(AdConfig2 config) {
		owner.state = 1;
		if (owner.adView != null)
			owner.activity.runOnUiThread(new MonetizationEventTask(owner, 101, config, null));
	}

	@Override
	public final void showWithParams(HashMap params) {
		if (owner.adView != null)
			owner.activity.runOnUiThread(new MonetizationEventTask(owner, 105, null, params));

	}


	@Override
	public final void hideWithParams(HashMap params) {
		if (owner.adView != null)
			owner.activity.runOnUiThread(new MonetizationEventTask(owner, 106, null, params));
	}
}
