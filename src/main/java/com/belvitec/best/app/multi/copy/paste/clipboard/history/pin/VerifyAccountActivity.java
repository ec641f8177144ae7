/*
 * Confirms the credentials of the first account of type com.google, showing only a Cancel button
 * meanwhile, and ends with RESULT_CANCELED at once when no network is reported or no such account
 * exists. AccountTask reads the confirmation's boolean off the main thread and finishes with
 * RESULT_OK only when that boolean is true.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history.pin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import app.ads.CancelClickListener;
import app.ads.VerifyAccountCallback;
import app.ads.WifiScanListener;

/**
 * Lets the owner of the device's Google account in when the security answer is forgotten: the
 * account manager confirms the account's credentials; RESULT_OK when it does, else RESULT_CANCELED.
 */
public class VerifyAccountActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new CancelClickListener(this));
        // The button is the whole content view, so the activity shows nothing else while the
        // confirmation screen is up.
        setContentView(cancel);

        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        // Both conditions are checked before confirmCredentials, so with no account accounts[0]
        // below is never read.
        if (!WifiScanListener.isNetworkAvailable(this) || accounts.length == 0) {
            Toast.makeText(this, "Needs a network connection and a Google account", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Passing this activity lets the account manager launch its confirmation screen itself; a
        // null handler runs the callback on the main thread.
        AccountManager.get(this).confirmCredentials(accounts[0], null, this, new VerifyAccountCallback(this), null);
    }

    /**
     * Blocks on the account manager's result in the background, because getResult must not run on
     * the main thread.
     */
    public class AccountTask extends AsyncTask<Void, Void, Boolean> {
        private final AccountManagerFuture<Bundle> future;

        public AccountTask(AccountManagerFuture<Bundle> future) {
            this.future = future;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // A missing KEY_BOOLEAN_RESULT reads as false, and any exception (cancel,
                // authenticator or I/O failure) is also treated as not verified.
                return future.getResult().getBoolean(AccountManager.KEY_BOOLEAN_RESULT);
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean verified) {
            // Runs on the main thread; the result is set before finish so the caller receives it.
            setResult(verified ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }
}
