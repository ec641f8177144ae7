/*
 * Shows the activity_demo screen; while it is resumed it registers itself with ServiceRequest, so
 * CopyService can close it and open MainActivity once a copied text is saved.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import app.ads.ServiceRequest;

public class DemoActivity extends AppCompatActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demo);

       ActionBar actionBar =  getSupportActionBar();
       actionBar.setTitle(R.string.try_it);
       actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lock_screen)));
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up starts the parent activity's intent explicitly, then still passes the item to the
        // superclass.
        if (id == android.R.id.home) {
            this.startActivity(NavUtils.getParentActivityIntent(this));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ServiceRequest.setDemoActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause, so CopyService only finishes a demo screen that is in front.
        ServiceRequest.setDemoActivity(null);
    }

    @Override
    public void onBackPressed() {
        this.startActivity(NavUtils.getParentActivityIntent(this));
        super.onBackPressed();
    }



}
