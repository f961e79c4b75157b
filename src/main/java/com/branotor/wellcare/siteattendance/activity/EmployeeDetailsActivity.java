/*
 * Lists the employees of the stored site, with a search box that filters the list, and opens the
 * onboarding editor for an employee picked for editing. onCreate requests the site's employees,
 * and replies arrive as EventBus events while the activity is between onResume and onPause. A
 * SiteEmployeeDataEvent fills the list, and an EditSiteEmployeeEvent triggers a second request for
 * that employee's editable details. The resulting OnboardDataEvent turns those details into JSON
 * and starts OnBoardPagerActivity in edit mode.
 */
package com.branotor.wellcare.siteattendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.adapter.AttendanceHistoryAdapter;
import com.branotor.wellcare.siteattendance.adapter.SiteEmployeeDetailsAdapter;
import com.branotor.wellcare.siteattendance.rest.api.ApiController;
import com.branotor.wellcare.siteattendance.rest.event.EditSiteEmployeeEvent;
import com.branotor.wellcare.siteattendance.rest.event.OnboardDataEvent;
import com.branotor.wellcare.siteattendance.rest.event.SiteEmployeeDataEvent;
import com.branotor.wellcare.siteattendance.rest.model.LstAttendanceHistory;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EmployeeDetailsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private SearchView employeeSearchView;

    private AttendanceHistoryAdapter mAdapter;
    private List<LstAttendanceHistory> lstAttendanceHistory;


    private ApiController apiController;
    /**
     * Set only once employee data arrives; until then it stays null and search input is ignored.
     */
    SiteEmployeeDetailsAdapter siteEmployeeDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        employeeSearchView = (SearchView) findViewById(R.id.employee_search);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int siteID = CommonUtils.getSiteID(this, "key_SITE_ID_UP");

        apiController = new ApiController();
        // This only starts the fetch; the list is filled in onEvent(SiteEmployeeDataEvent).
        apiController.getSiteEmployeeData(siteID);

        employeeSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (siteEmployeeDetailsAdapter != null) {
                    // Each change refilters the adapter with the whole current query, not just the
                    // newly typed characters.
                    siteEmployeeDetailsAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

    }


    public void onEvent(SiteEmployeeDataEvent event) {
        // A missing or empty list leaves the RecyclerView and any current adapter as they are. A
        // non-empty list gets a fresh adapter over the full list, so any query already typed is
        // not applied to it.
        if (event != null && event.getEmployeeModel() != null && event.getEmployeeModel().getLstSiteEmployeeDetails().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            siteEmployeeDetailsAdapter = new SiteEmployeeDetailsAdapter(this, event.getEmployeeModel().getLstSiteEmployeeDetails());
            recyclerView.setAdapter(siteEmployeeDetailsAdapter);
        }

    }

    public void onEvent(EditSiteEmployeeEvent event) {
        if (event != null) {
            apiController = new ApiController();
            // The edit request needs only the employee ID from the event; its reply comes back as
            // an OnboardDataEvent.
            apiController.getSiteEmployeeDataForEdit(event.getEmployeeModel().getEmployeeId());
        }
    }

    public void onEvent(OnboardDataEvent event) {
        if (event != null) {
            LstEmployeeOnBoardingDetails lstEmployeeOnBoardingDetails = event.getOnBoardingDetails();

            Gson gson = new Gson();

            // The details reach the next screen as a JSON string under data_Edit, which the
            // receiving activity has to parse back into a matching model.
            final String data = gson.toJson(lstEmployeeOnBoardingDetails);


            Intent goOnBoardPage = new Intent(this, OnBoardPagerActivity.class);
            // With isAadhhar false and isEdit true, this launch is marked as editing existing
            // details.
            goOnBoardPage.putExtra("isAadhhar", false);
            goOnBoardPage.putExtra("isEdit", true);
            goOnBoardPage.putExtra("data_Edit",data);
            startActivity(goOnBoardPage);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, closes the screen through back handling.
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are received only while in the foreground; an edit reply posted while paused does
        // not reach this activity, so OnBoardPagerActivity is not launched.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
