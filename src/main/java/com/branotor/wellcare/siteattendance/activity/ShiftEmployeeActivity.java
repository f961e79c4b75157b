/*
 * Sets up the shift-employee screen: it inflates the layout, installs the toolbar with Up enabled
 * and calls CommonUtils.getSiteID with the key "key_SITE_ID_UP".
 */
package com.branotor.wellcare.siteattendance.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.utils.AlertDialogManager;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;

public class ShiftEmployeeActivity extends AppCompatActivity {

    private AlertDialogManager alert = new AlertDialogManager();


    /**
     * Assigned only inside showProgressDialog.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_employee);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The return value of getSiteID is not kept by this activity.
        CommonUtils.getSiteID(this,"key_SITE_ID_UP");

    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(ShiftEmployeeActivity.this);

        progressDialog.setMessage("Uploading.Please wait...");
        progressDialog.show();
    }

}
