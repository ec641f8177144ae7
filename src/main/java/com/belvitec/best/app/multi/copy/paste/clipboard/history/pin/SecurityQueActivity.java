/*
 * Shows the stored security question, passed in the extra key_sec_que, and compares the typed
 * answer with the extra key_sec_ans. The outcome goes back to the caller as the boolean extra
 * key_boolean_result. It is true after a correct answer and false on Back, and for request 10 it
 * forwards that request's outcome.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history.pin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import app.ads.AlertDialogFragment;
import app.ads.DoneActionListener;
import app.ads.ForgetAnswerListener;
import app.ads.SubmitClickListener;

public class SecurityQueActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#a832ff")));
        actionBar.setTitle(R.string.security_ques);
        setContentView(R.layout.activity_forget_password);
        TextView questionView = (TextView)findViewById(R.id.ID_TV_QUE);

        questionView.setText(  getIntent().getExtras().getString("key_sec_que")+"" );
        ((EditText)findViewById(R.id.ID_EDV_ANS)).setOnEditorActionListener(new DoneActionListener(this));
        findViewById(R.id.ID_BTN_SUBMIT).setOnClickListener(new SubmitClickListener(this));
        findViewById(R.id.ID_BTN_FORGET_ANS).setOnClickListener(new ForgetAnswerListener(this));
    }



    /**
     * Static and given the activity, it reads the answer field and the extras directly. The match
     * ignores case, so an answer stored as Paris accepts paris.
     */
    public static void checkAnswer(SecurityQueActivity activity) {


        EditText ansView = (EditText)activity.findViewById(R.id.ID_EDV_ANS);
        Bundle data = activity.getIntent().getExtras();
        if( ansView.getText().toString().equalsIgnoreCase( data.getString("key_sec_ans") ) )
        {
            // The keyboard is hidden before the success dialog with dialog_id 2 is shown; the
            // result is set beforehand, so it is already in place whenever the activity finishes.
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(ansView.getWindowToken(), 0);

            Intent resultData = new Intent();
            resultData.putExtra("key_boolean_result", true);
            activity.setResult(RESULT_OK, resultData);

            Bundle bundle = new Bundle();
            bundle.putInt("dialog_id", 2);
            AlertDialogFragment alert = (AlertDialogFragment) AlertDialogFragment.instantiate(
                    activity, AlertDialogFragment.class.getName(), bundle);
            alert.show(activity.getFragmentManager(), AlertDialogFragment.class.getName());
        }
        else
        {
            // A wrong answer clears the field and leaves the activity open for another try.
            ansView.setText("");
            Toast.makeText(activity, "Invalid Credentials", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {

        // Back reports a failed check with result data rather than a bare cancel, so the caller
        // still finds key_boolean_result.
        Intent resultData = new Intent();
        resultData.putExtra("key_boolean_result", false);
        setResult(RESULT_CANCELED, resultData);

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(requestCode==10)
        {
            Intent resultData = new Intent();
            if( resultCode == RESULT_OK )
            {
                resultData.putExtra("key_boolean_result", true);
            }
            else
            {
                resultData.putExtra("key_boolean_result", false);
            }

            // resultCode is RESULT_OK either way; callers must read key_boolean_result to learn
            // the outcome.
            setResult(RESULT_OK, resultData);

            finish();
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
