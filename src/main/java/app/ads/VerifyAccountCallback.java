/*
 * Account manager callback that passes each finished account request to the verify activity by
 * starting a new AccountTask there with the returned future.
 */
package app.ads;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.VerifyAccountActivity;

public final class VerifyAccountCallback implements
		AccountManagerCallback<Bundle> {
	private VerifyAccountActivity activity;

	public VerifyAccountCallback(VerifyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run(AccountManagerFuture<Bundle> accountManagerFuture) {
		// activity.new binds the inner task to this activity instance; it starts with an empty
		// argument array.
		activity.new AccountTask(accountManagerFuture).execute(new Void[0]);
	}

}
