/*
 * Hosts the employee document screen: it copies the employee ID and number from the launching
 * Intent into a new Bundle and shows ViewDocumentActivity's fragment built with it.
 */
package com.branotor.wellcare.siteattendance.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.branotor.wellcare.siteattendance.R;

public class DocumentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        Intent intent = getIntent();
        // Missing extras fall back to ID 0 and an empty number.
        int empID = intent.getExtras().getInt("emp_ID", 0);
        String empNo = intent.getExtras().getString("emp_NO", "");

        Bundle bundle = new Bundle();
        bundle.putInt("emp_ID", empID);
        bundle.putString("emp_NO", empNo);
        showFragment(ViewDocumentActivity.newInstance(bundle));
    }

    /**
     * Replaces whatever is in layout_container, so only one document fragment is shown at a time.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment)
                .commit();
    }

}
