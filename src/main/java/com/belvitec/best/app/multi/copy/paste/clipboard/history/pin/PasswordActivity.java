/*
 * PIN setup screen whose mode comes from three boolean extras (REMOVE PIN, CHANGE PIN, CHANGE SEC
 * QUES) and whose current step is held in the OK button's label and the input hint. onSubmitPIN
 * walks through the steps: enter, confirm, and in change mode an old-PIN check first. It then
 * stores the PIN, opens a removal dialog, or hands off to SecurityQuestionActivity. A brand-new
 * PIN is written only after that activity returns RESULT_OK.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history.pin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import app.ads.PinDeleteDialog;
import app.ads.PinLockHelper;
import app.ads.PinRemoveListener;
import app.ads.SettingsStore;

public class PasswordActivity extends Activity  {

	public static SettingsStore getSettings(PasswordActivity activity) {
		return activity.settings;
	}

	/**
	 * The hint on screen is compared with these entries to know the step: 0 and 3 take a first
	 * entry, 1 a confirmation, and 2 the current PIN.
	 */
	private static final String hints[]={"Enter a PIN","Confirm PIN","Enter Old PIN","Enter New PIN"};
	private boolean removePin;
	private boolean changePin;
	private boolean changeSecQues;
	private Button okButton;
	private EditText pinText;
	private SettingsStore settings;
	private String  strPin="",firstPin="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_new_password);
		settings = SettingsStore.open(this, "CallBlockerData");
		this.removePin = getIntent().getBooleanExtra("REMOVE PIN", false);
        this.changePin = getIntent().getBooleanExtra("CHANGE PIN", false);
        this.changeSecQues = getIntent().getBooleanExtra("CHANGE SEC QUES", false);
		pinText=(EditText) findViewById(android.support.design.R.id.pin);
		okButton=(Button) findViewById(R.id.ok);
		okButton.setText("NEXT");
		// Removal needs only the current PIN, so it starts at the OK step.
		if(this.removePin) {
			okButton.setText("OK");
		}
        if(this.changePin) {
            pinText.setHint(hints[2]);
        }
	}

	public void onClick(View button){
		if(button.getId()==R.id.back){
			Editable result = pinText.getText();

			if(!TextUtils.isEmpty(result)){
				strPin = result.toString();
			}

			if (strPin.isEmpty()) return;
			strPin = strPin.substring(0, strPin.length() - 1);
			pinText.setText(strPin);
		}
		else if (button instanceof Button) {
			Button btn = (Button) button;
			pinText.append(btn.getText().toString());
		}
	}

	/**
	 * The three blocks below run in order on each press. Each step clears strPin and every block
	 * needs 1 to 10 characters, so at most one step runs per press.
	 */
	public void onSubmitPIN(View button){
		Editable result = pinText.getText();
		if(!TextUtils.isEmpty(result)){
			strPin = result.toString();
		}

		if(strPin.length()>0 && strPin.length()<=10  && okButton.getText().equals("NEXT") && (pinText.getHint().equals(hints[0]) || pinText.getHint().equals(hints[3]))){
            // Here the first entry is the current PIN, checked against key 43 before the question
            // screen opens.
            if(this.changeSecQues) {
                if(strPin.equals(settings.get(43) != null ? (String)settings.get(43) : "")) {
                    Intent secQues = new Intent(this, SecurityQuestionActivity.class);
                    secQues.putExtra("CHANGE SEC QUES", (this.changeSecQues));
                    startActivity(secQues);
                    finish();
                } else {
                    Toast.makeText(this, "Invalid Credentials", Toast.LENGTH_SHORT).show();
					strPin="";
                    pinText.setText("");
                    pinText.setHint(hints[0]);
                }
                return;
            }
			okButton.setText("OK");
			firstPin=strPin;
			strPin="";
			pinText.setText("");
			pinText.setHint(hints[1]);
		}

        // A correct old PIN advances the hint to Enter New PIN, which the first block handles on
        // the next press.
        if(strPin.length()>0 && strPin.length()<=10  && okButton.getText().equals("NEXT") && pinText.getHint().equals(hints[2])){
            if(strPin.equals(settings.get(43) != null ? (String)settings.get(43) : "")) {
                strPin="";
                pinText.setText("");
                pinText.setHint(hints[3]);
            } else {
                strPin="";
                pinText.setText("");
                pinText.setHint(hints[2]);
                Toast.makeText(this, "Invalid Credentials", Toast.LENGTH_SHORT).show();
            }
        }

		// Example in change mode: the old PIN is verified, 5678 is entered, then 5678 is
		// confirmed; this arrives here with firstPin equal to strPin and is stored under key 43.
		if(strPin.length()>0 && strPin.length()<=10  && okButton.getText().equals("OK")){
			if(this.removePin) {
				String settingsPIN;
                settingsPIN = (String)settings.get(43);
				if(settingsPIN.equals(strPin)) {
					// Dialog 57 is the removal confirmation built in onCreateDialog.
					showDialog(57);
				} else {
					Toast.makeText(this, "Invalid PIN", Toast.LENGTH_SHORT).show();
					strPin="";
					pinText.setText("");
					pinText.setHint(hints[0]);
				}
				return;
			}
            // On a match strPin is kept, so onActivityResult can still store it once the security
            // question returns.
            if(firstPin.equals(strPin)){
                if(this.changePin) {
                    settings.put(43, strPin);
                    Toast.makeText(this,"PIN changed Successfully", Toast.LENGTH_SHORT).show();
                    SettingsStore.save(this,settings);
                    finish();
                } else {
                    Intent secQues = new Intent(this, SecurityQuestionActivity.class);
                    startActivityForResult(secQues, 72);
                }
            } else {
                // A mismatch returns to the mode's first step: the old-PIN prompt in change mode,
                // Enter a PIN otherwise.
                okButton.setText("NEXT");
                Toast.makeText(this, "PIN Mismatch", Toast.LENGTH_SHORT).show();
                if(this.changePin) {
                    strPin = "";
                    pinText.setText("");
                    pinText.setHint(hints[2]);
                    pinText.setHint(hints[2]);
                } else {
                    strPin = "";
                    pinText.setText("");
                    pinText.setHint(hints[0]);
                    pinText.setHint(hints[0]);
                }
            }
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every dialog id builds the removal dialog, whose confirmation goes to a
		// PinRemoveListener holding this activity.
		PinDeleteDialog dialog = new PinDeleteDialog(this);
		dialog.confirmListener = new PinRemoveListener(PasswordActivity.this);
		return dialog;
	}

	public static void openMainActivity(PasswordActivity activity) {
		Intent intent = new Intent(activity, MainActivity.class);
		// CLEAR_TOP clears the activities above an existing MainActivity in the task rather than
		// stacking a new one on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Start and stop both go through PinLockHelper, as they do in SecurityQuestionActivity.
		PinLockHelper.launchPinIfSet(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		PinLockHelper.startHomeButtonService(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 72 is the security question started for a new PIN; only RESULT_OK commits strPin
		// to key 43 and reopens MainActivity.
		if (requestCode == 72 && resultCode == RESULT_OK) {
            SettingsStore settings = SettingsStore.open(this, "CallBlockerData");
            settings.put(43, strPin);
			SettingsStore.save(this, settings);
			setResult(RESULT_OK);
			finish();

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

		}
        // Any other outcome, such as a cancelled question, closes this screen without saving.
        finish();
		super.onActivityResult(requestCode, resultCode, data);
	}
}
