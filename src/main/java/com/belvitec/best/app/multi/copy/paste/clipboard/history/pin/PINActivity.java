/*
 * Keypad screen with two modes, chosen by the boolean extra key_boolean_result. In unlock mode the
 * OK button is hidden and the typed digits are compared with the PIN under settings key 43 as soon
 * as enough are entered. In new-PIN mode the user enters a PIN and confirms it, and it is then
 * stored under key 43. enteredPin, newPin and the OK button's label carry the state between
 * clicks, and every exit from unlock mode writes flags to the CallBlockerData store.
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

import nws.best.app.multi.copy.paste.clipboard.history.R;

import app.ads.AppRateHelper;
import app.ads.PinLockHelper;
import app.ads.SecurityQuestionHelper;
import app.ads.ServiceRequest;
import app.ads.SettingsStore;

public class PINActivity extends Activity {

    private String enteredPin = "";
    private String   newPin = "";
    private EditText pinView;
    private boolean  isNewPin;
    private SettingsStore settings;
    private Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pin);

        this.settings = SettingsStore.open(this, "CallBlockerData");

        pinView = (EditText) findViewById(android.support.design.R.id.pin);
        okButton = (Button) findViewById(R.id.ok);
        okButton.setText("OK");
        isNewPin = getIntent().getBooleanExtra("key_boolean_result",false);

        if (isNewPin){
            findViewById(R.id.ID_FORGOT_PIN).setVisibility(View.GONE);
            pinView.setText("");
            pinView.setHint("Enter New PIN");
            okButton.setText("NEXT");
        }
        else {
            // Unlock mode needs no OK press, since the digit handler checks the PIN itself.
            okButton.setVisibility(View.INVISIBLE);
        }

    }

    public void onClickForgotPIN(View view){

        SettingsStore settings = SettingsStore.open(this, "CallBlockerData");
        // A missing question or answer becomes an empty string before it reaches the helper.
        String question = settings.get(40) != null ? (String)settings.get(40) : "";
        String answer   = settings.get(41) != null ? (String)settings.get(41) : "";
        SecurityQuestionHelper.launchSecurityQuestion(this, question, answer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set false here and true again in onResume, so it is true only while this keypad is in
        // front.
        ServiceRequest.setServiceRunning(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ServiceRequest.setServiceRunning(true);
        System.out.println("PINActivity.onNewIntent()");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with data is handled; success is read from the key_boolean_result
        // extra, not from resultCode.
        if (requestCode == 100 && data != null) {
            boolean result = data.getBooleanExtra("key_boolean_result", false);
            if (!result)
                Toast.makeText(this, "Invalid User", Toast.LENGTH_SHORT).show();
            else {
                settings.put(60, true);
                SettingsStore.save(this,settings);
                finish();

            }
        }
    }

    public void onClick(View button){

        int id=button.getId();
        if(id==R.id.back){
            Editable result = pinView.getText();
            if(!TextUtils.isEmpty(result)){
                enteredPin = result.toString();
            }

            // Backspace drops the last character; with nothing entered it does nothing.
            if (enteredPin.isEmpty()) return;
            enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
            pinView.setText(enteredPin);
        }
        else if(id==R.id.ok){
            Editable result = pinView.getText();
            if(!TextUtils.isEmpty(result)){
                enteredPin = result.toString();
            }

            // In unlock mode an entry shorter than the stored PIN is rejected; an equal or longer
            // one falls through to no action, because the rest of this branch only handles new-PIN
            // mode.
            if(enteredPin.length()< (settings.get(43) != null ? (String)settings.get(43) : "").length() && !isNewPin ){
                Toast.makeText (this, "Invalid Credentials", Toast.LENGTH_SHORT).show();
                return;
            }

            if(isNewPin){
                // The label marks the step: NEXT takes the first entry and OK takes the
                // confirmation.
                if( okButton.getText().equals("NEXT")){
                    newPin = enteredPin;
                    enteredPin = "";
                    pinView.setText("");
                    pinView.setHint("Confirm PIN");
                    okButton.setText("OK");
                }
                else{
                    if(enteredPin.equals(newPin)){
                        settings.put(43, enteredPin);
                        settings.put(46, true);
                        SettingsStore.save(this,settings);
                        finish();
                        Toast.makeText(this,"PIN changed Successfully", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // On a mismatch both entries are dropped and the flow restarts at the
                        // first step.
                        Toast.makeText(this,"PIN Mismatch", Toast.LENGTH_SHORT).show();
                        enteredPin = "";
                        pinView.setText("");
                        pinView.setHint("Enter New PIN");
                        okButton.setText("NEXT");
                    }
                }
            }
        }
        else if (button instanceof Button) {

            Button btn = (Button) button;
            pinView.append(btn.getText()+"");

            Editable result = pinView.getText();
            if(!TextUtils.isEmpty(result)){
                enteredPin = result.toString();
            }

            // Fires once the entry reaches the stored PIN's length: for a stored PIN 1234 the
            // threshold is 4 - 1 = 3, so the fourth digit triggers the comparison, and a wrong PIN
            // clears the field.
            if ( enteredPin.length() > (settings.get(43) != null ? (String)settings.get(43) : "").length()-1 &&  !isNewPin ) {

                if (enteredPin.equals(settings.get(43) != null ? (String)settings.get(43) : "")) {

                    // A correct PIN clears key 45, sets key 46, saves and closes the keypad.
                    settings.put(45, false);
                    settings.put(46, true);
                    SettingsStore.save(this,settings);
                    finish();
                } else {

                    Toast.makeText(this, "Invalid Credentials", Toast.LENGTH_SHORT).show();
                    enteredPin = "";
                    pinView.setText("");
                    pinView.setHint("Enter a PIN");
                    okButton.setText("OK");
                }
            }

        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Every dialog id, including 55 from onBackPressed, yields the rate dialog.
        return AppRateHelper.createRateDialog(this, new AppRateHelper.ActivityHolder(this));
    }

    @Override
    public void onBackPressed() {
        if(isNewPin){
            finish();
        }
        else {
            // Leaving unlock mode with Back sets key 44 and reports RESULT_CANCELED, then either
            // shows the rate prompt or locks and closes.
            this.settings.put(44, true);
            SettingsStore.save(this, this.settings);
            setResult(RESULT_CANCELED);
            if (AppRateHelper.shouldShowRatePrompt(this)) {
                showDialog(55);
            } else {
                lockAndFinish(this);
                finish();
                super.onBackPressed();
            }
        }
    }

    /**
     * Sets key 45 to true, saves, and finishes the activity PinLockHelper returns as the main one,
     * when it returns one.
     */
    public static void lockAndFinish(PINActivity activity) {
        activity.settings.put(45, true);
        SettingsStore.save(activity, activity.settings);
        Activity mainActivity = PinLockHelper.getMainActivity();
        if(mainActivity != null) mainActivity.finish();
    }

}
