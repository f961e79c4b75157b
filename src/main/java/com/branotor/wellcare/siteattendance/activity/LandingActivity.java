/*
 * Builds the landing screen from the user record stored as JSON under key_EMP_DETAILS. It lists
 * that record's sites and shows the site name last saved under key_SITE_DETAILS_UP. Three tiles
 * lead to history, employee details and shifts, and a button starts onboarding of a new employee.
 * A site choice arrives as an OnSiteSelectedEvent, which this screen handles only between onResume
 * and onPause, while it is registered on EventBus.
 */
package com.branotor.wellcare.siteattendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.adapter.ChangeSiteAdapter;
import com.branotor.wellcare.siteattendance.adapter.LandingItemsAdapter;
import com.branotor.wellcare.siteattendance.rest.event.OnSiteSelectedEvent;
import com.branotor.wellcare.siteattendance.rest.model.AppUserDetail;
import com.branotor.wellcare.siteattendance.rest.model.LandingItemModel;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * Opened by LoginActivity. Lists the logged-in user's sites; the chosen one is saved under the
 * keys the other screens read. Tiles open the screens that start without extras.
 */
public class LandingActivity extends AppCompatActivity {

    /**
     * Kept as a field so onEvent can update the header after onCreate has returned.
     */
    private TextView txtSelectedSite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        CommonUtils.setStatusBarColor(this);

        // Parsed once per onCreate, and the site list below is read from this object, so a list
        // changed in preferences shows only when the screen is created again.
        AppUserDetail appUserDetail = new Gson().fromJson(CommonUtils.getPreference(this, "key_EMP_DETAILS"), AppUserDetail.class);

        txtSelectedSite = findViewById(R.id.txt_selected_site);
        String siteName = CommonUtils.getSiteName(this, "key_SITE_DETAILS_UP");
        // With no saved site, the header keeps the text from the layout.
        if (!CommonUtils.isEmpty(siteName)) {
            txtSelectedSite.setText(siteName);
        }

        RecyclerView recyclerSites = findViewById(R.id.recycler_sites);
        recyclerSites.setLayoutManager(new LinearLayoutManager(this));
        recyclerSites.setAdapter(new ChangeSiteAdapter(this, appUserDetail.getLstSiteDetails()));

        // Tiles appear in the order they are added.
        LandingItemsAdapter landingItemsAdapter = new LandingItemsAdapter(this);
        landingItemsAdapter.add(new LandingItemModel("Attendance History", AttendanceHistoryActvity.class,
                R.drawable.ic_attendance_history, true, R.drawable.ic_attendance_history, 0));
        landingItemsAdapter.add(new LandingItemModel("Employee Details", EmployeeDetailsActivity.class,
                R.drawable.ic_employee_details, true, R.drawable.ic_employee_details, 0));
        landingItemsAdapter.add(new LandingItemModel("Shift Employee", ShiftEmployeeActivity.class,
                R.drawable.ic_shift_employee, true, R.drawable.ic_shift_employee, 0));
        RecyclerView recyclerItems = findViewById(R.id.recycler_view);
        recyclerItems.setLayoutManager(new LinearLayoutManager(this));
        recyclerItems.setAdapter(landingItemsAdapter);

        findViewById(R.id.btn_new_employee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goOnBoardPage = new Intent(LandingActivity.this, OnBoardPagerActivity.class);
                // Both flags are sent as false, and no other extras go with them.
                goOnBoardPage.putExtra("isAadhhar", false);
                goOnBoardPage.putExtra("isEdit", false);
                startActivity(goOnBoardPage);
            }
        });
    }

    /**
     * EventBus finds this handler by its name, onEvent, and its parameter type, so renaming it
     * stops delivery. The site is saved before the header changes, and
     * OnBoardEmployeeDetailsFragment later reads this id from key_SITE_ID_UP.
     */
    public void onEvent(OnSiteSelectedEvent event) {
        CommonUtils.setSiteDetail(this, event.getSelectedSite(), "key_SITE_DETAILS_UP", event.getSiteId(), "key_SITE_ID_UP");
        txtSelectedSite.setText(event.getSelectedSite());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering twice without unregistering makes EventBus throw, which is why this is
        // paired with onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
