/*
 * Edits one history entry passed in the "text" extra and returns the edited text to the caller
 * through setResult on that same intent. While it is in the foreground it sets ServiceRequest's
 * running flag, which makes CopyService ignore clipboard changes. Leaving by back or Up asks,
 * depending on the edit, whether to discard, delete or save, with the dialog buttons handled by
 * separate listener classes.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import app.ads.ServiceRequest;
import app.ads.DiscardClickListener;
import app.DeleteClickListener;
import app.ads.SaveClickListener;
import app.ads.NoSaveClickListener;

public class EditActivity extends AppCompatActivity {

    private EditText edit;
    /**
     * Text as received, compared on back to detect unsaved changes.
     */
    private String originalText;

    /**
     * Gives static access to the text received on launch.
     */
    public static String getOriginalText(EditActivity activity) {
        return activity.originalText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar =  getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#a832ff")));
        actionBar.setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_edit);
        originalText = getIntent().getStringExtra("text");
        edit = (EditText)findViewById(R.id.edit);
        edit.setText(originalText);
        // The cursor is placed at the end of the loaded text.
        edit.setSelection(originalText.length(),originalText.length());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ServiceRequest.setServiceRunning(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set while this screen is shown, so text copied from the editor is not added to the
        // history.
        ServiceRequest.setServiceRunning(true);
        edit.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_share :
                // Shares the text currently in the field, not the saved one, through a chooser.
                String text = ((EditText)findViewById(R.id.edit)).getText().toString();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.addCategory(Intent.CATEGORY_DEFAULT);
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(sharingIntent, "Share"));
                return true;
            case R.id.action_save :
                saveText();
                return true;
            case android.R.id.home :
                onBackPressed();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs the same save as the Save menu item: the text is returned with RESULT_OK and the
     * activity finishes.
     */
    public static void triggerSave(EditActivity activity) {
        activity.saveText();
    }

    private void saveText() {
        String text = ((EditText)findViewById(R.id.edit)).getText().toString();
        // The edited text replaces the "text" extra on the launching intent, which is then handed
        // back as the result.
        Intent intent = getIntent().putExtra("text", text);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Four cases: no original text leaves at once; cleared text offers discard or delete;
        // changed text offers to save; unchanged text leaves.
        if (TextUtils.isEmpty(originalText)){
            super.onBackPressed();
            return;
        }
        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        Editable text = ((EditText)findViewById(R.id.edit)).getText();
        if (TextUtils.isEmpty(text)){
            builder.setMessage(R.string.delete_text).setPositiveButton(R.string.discard,new  DiscardClickListener(this))
                   .setNegativeButton(R.string.delete, new  DeleteClickListener(this)).create().show();
        }else{
         if (!originalText.equals(text.toString())) {
             builder.setMessage(R.string.save_warning).setPositiveButton(android.R.string.yes,new SaveClickListener(this))
                    .setNegativeButton(android.R.string.no, new  NoSaveClickListener(this)).create().show();

         }else{
             super.onBackPressed();

         }
        }
    }
}
