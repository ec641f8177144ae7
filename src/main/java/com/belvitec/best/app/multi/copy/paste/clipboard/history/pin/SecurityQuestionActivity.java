/*
 * Lets the user pick a security question from a drop-down list or type their own, and saves the
 * question and answer under settings keys 40 and 41. The question starts as the stored one, or as
 * the first entry of the question array when none is stored. Tapping the question text opens a
 * popup list, and picking item 5 shows a free-text field that supplies the question on OK. A
 * successful save returns RESULT_OK, which PasswordActivity waits for before storing a new PIN.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history.pin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import app.ads.PinLockHelper;
import app.ads.SettingsStore;

public class SecurityQuestionActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private PopupWindow popup;
    private String[] questions;
    private QuestionAdapter adapter;
    /**
     * Defaults to 0; only the value 5 changes what OK does.
     */
    private int selectedIndex;
    private TextView questionView;
    private SettingsStore settings;
    private boolean isChangeMode;
    private String question;
    private String answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#a832ff")));
        actionBar.setTitle(R.string.security_ques);
        setContentView(R.layout.activity_security_question);
        this.settings = SettingsStore.open(SecurityQuestionActivity.this, "CallBlockerData");
        // Only decides which success toast is shown.
        this.isChangeMode = getIntent().getBooleanExtra("CHANGE SEC QUES", false);

        questionView = (TextView) findViewById(R.id.tv_question);
        questions = getResources().getStringArray(R.array.array_security_questions);
        adapter = new QuestionAdapter();
        question = settings.get(40) != null ? (String)settings.get(40) : "";
        // With no stored question the first array entry is used, so OK can succeed without the
        // list ever being opened.
        if (question.equals("")) {
            question = adapter.getItem(0);
            questionView.setText(adapter.getItem(0));
        } else {
            questionView.setText(question);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_question:
                LayoutInflater layoutInflater
                        = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                final View popupView = layoutInflater.inflate(R.layout.pop_up_view, null, false);

                // The popup is as wide as the question view and is created focusable; a new one is
                // built on every tap.
                this.popup = new PopupWindow(popupView, questionView.getWidth() , ViewGroup.LayoutParams.WRAP_CONTENT, true);

                ListView popupList = (ListView) popup.getContentView().findViewById(R.id.listViewPopUp);
                popupList.setOnItemClickListener(this);
                popupList.setAdapter(adapter);
                popupList.setBackgroundColor(Color.DKGRAY);
                popup.showAsDropDown(questionView);
                break;
            case R.id.buttonOk:

                // Item 5 takes its question from the free-text field; every other item has already
                // set question in onItemClick.
                if(selectedIndex == 5) {
                    question = ((EditText)findViewById(R.id.editTextOthers)).getText().toString();
                }

                answer = ((EditText)findViewById(R.id.editTextAnswer)).getText().toString();

                // Both parts must be non-empty; for example, choosing item 5 and leaving its text
                // field empty fails here with Invalid Credentials.
                if( (!question.equals("")) && (!answer.equals("")) ) {
                    settings.put(40, question);
                    settings.put(41, answer);
                    SettingsStore.save(this,settings);
                    setResult(RESULT_OK);
                    finish();
                    if(this.isChangeMode) {
                        Toast.makeText(this, "Security Question Changed Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "PIN created Successfully", Toast.LENGTH_SHORT).show();
                    }
                    break;
                } else {
                    Toast.makeText(this,  "Invalid Credentials", Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
        }
    }

    /**
     * Adapter over the questions array that inflates R.layout.row only when no recycled view is
     * passed in, then sets the row's label.
     */
    final class QuestionAdapter extends ArrayAdapter<String> {
        private SecurityQuestionActivity activity;

        QuestionAdapter() {
            super(SecurityQuestionActivity.this, R.layout.row, questions);
            this.activity = SecurityQuestionActivity.this;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup container) {
            View rv = convertView;
            if (rv == null) {
                rv = activity.getLayoutInflater().inflate(R.layout.row, container, false);
            }
            ((TextView) rv.findViewById(R.id.label)).setText(questions[position]);
            return rv;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        PinLockHelper.launchPinIfSet(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PinLockHelper.startHomeButtonService(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup and keeps the activity; only a second press leaves.
        if (this.popup != null && this.popup.isShowing()) {
            this.popup.dismiss();
            this.popup = null;
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Recorded so the OK handler knows whether to read the free-text field.
        selectedIndex = position;
        CharSequence item = adapter.getItem(position);
        // Any item except 5 becomes the question at once and hides the free-text field. Item 5
        // only shows its label and reveals the field, leaving question unchanged until OK.
        if (position != 5) {
            question = (String) item;
            findViewById(R.id.editTextOthers).setVisibility(View.GONE);
            questionView.setText(item);
            this.popup.dismiss();
            return;
        }
        questionView.setText(item);
        findViewById(R.id.editTextOthers).setVisibility(View.VISIBLE);
        this.popup.dismiss();
    }
}
