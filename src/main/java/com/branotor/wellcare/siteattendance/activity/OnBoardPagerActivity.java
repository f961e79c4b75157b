/*
 * Hosts a five-tab onboarding form for one employee, in a ViewPager whose pages are the personal,
 * contact, employee, previous-employment and account detail fragments. onCreate prepares one
 * LstEmployeeOnBoardingDetails in a public static field. In edit mode it is parsed from JSON in
 * the intent and flagged as an update; otherwise a new object is flagged as not an update. Site
 * name and id from CommonUtils are then applied, and Aadhaar data in the intent can prefill
 * identity and address fields. Back and the toolbar Up button both ask for confirmation before
 * leaving, and onDestroy nulls the shared record.
 */
package com.branotor.wellcare.siteattendance.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.fragment.OnBoardAccountDetailsFragment;
import com.branotor.wellcare.siteattendance.fragment.OnBoardContactDetailsFragment;
import com.branotor.wellcare.siteattendance.fragment.OnBoardEmployeeDetailsFragment;
import com.branotor.wellcare.siteattendance.fragment.OnBoardPersonalDetailsFragment;
import com.branotor.wellcare.siteattendance.fragment.OnBoardPreviousEmployementFragment;
import com.branotor.wellcare.siteattendance.rest.model.AppUserDetail;
import com.branotor.wellcare.siteattendance.rest.model.LstAadhaarDetail;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;

public class OnBoardPagerActivity extends AppCompatActivity {
   private AppUserDetail lstEmployeeDetails;
   /**
    * Static, so its value outlives the activity instance; it is set from the "isEdit" extra on
    * each onCreate.
    */
   public static boolean isEditable = false;
   /**
    * The shared record for the current onboarding session; it is replaced on each onCreate and set
    * to null in onDestroy, so it is only valid while this activity exists.
    */
   public static LstEmployeeOnBoardingDetails lstEmployeeOnBoardingDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_board_pager);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        CommonUtils.setStatusBarColor(this);
        lstEmployeeOnBoardingDetails = new LstEmployeeOnBoardingDetails();

         // getExtras() is used without a check, so the caller must pass extras; a missing boolean
         // reads as false.
         boolean extrasAadhaar = getIntent().getExtras().getBoolean("isAadhhar");
         isEditable = getIntent().getExtras().getBoolean("isEdit");
        Gson gson = new Gson();
        int siteID = CommonUtils.getSiteID(this, "key_SITE_ID_UP");
        String siteName = CommonUtils.getSiteName(this,"key_SITE_DETAILS_UP");
        // In edit mode, the object created above is replaced by the one parsed from "data_Edit",
        // and its update flag is set to true; new records get false.
        if(isEditable){
            String data = getIntent().getExtras().getString("data_Edit");
            LstEmployeeOnBoardingDetails details = gson.fromJson(data, LstEmployeeOnBoardingDetails.class);
            lstEmployeeOnBoardingDetails = details;
           lstEmployeeOnBoardingDetails.setUpdate(true);
        }else {
            lstEmployeeOnBoardingDetails.setUpdate(false);
        }
       // Site name and id are applied after the branch, so they overwrite any values in edited
       // data.
       lstEmployeeOnBoardingDetails.setClientName( siteName);
        lstEmployeeOnBoardingDetails.setCompanyId(siteID);

        // Aadhaar data is applied last and overwrites matching fields even in edit mode; for
        // example, careOf becomes the father name and villageTehsil becomes the village.
        if (extrasAadhaar) {

            String aadhaar = getIntent().getExtras().getString("AADHAR_data");
            LstAadhaarDetail data = gson.fromJson(aadhaar, LstAadhaarDetail.class);

            lstEmployeeOnBoardingDetails.setAadhaarNumber(data.getUid());
            lstEmployeeOnBoardingDetails.setEmployeeName(data.getName());
            lstEmployeeOnBoardingDetails.setFatherName(data.getCareOf());
            lstEmployeeOnBoardingDetails.setGender(data.getGender());
            lstEmployeeOnBoardingDetails.setPostalCode(data.getPostCode());
            lstEmployeeOnBoardingDetails.setVillage(data.getVillageTehsil());
            lstEmployeeOnBoardingDetails.setDistrict(data.getDistrict());
            lstEmployeeOnBoardingDetails.setState(data.getState());
            lstEmployeeOnBoardingDetails.setDOB(data.getDob());


        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared static record; any recreation builds a new one in onCreate from the
        // intent extras.
        lstEmployeeOnBoardingDetails = null;

    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * when a page is first needed; the page count is fixed at 5.
     */
    public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

        private Context mContext;

        public SimpleFragmentPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 4 map to the five steps; any other position falls back to the
            // personal details page, though getCount never produces one.
            if (position == 0) {
                return new OnBoardPersonalDetailsFragment();
            } else if (position == 1) {
                return new OnBoardContactDetailsFragment();
            } else if (position == 2) {
                return new OnBoardEmployeeDetailsFragment();
            } else if (position == 3) {
                return new OnBoardPreviousEmployementFragment();
            } else if (position == 4){
                return new OnBoardAccountDetailsFragment();
            }else{
                return new OnBoardPersonalDetailsFragment();
            }
        }

        /**
         * Titles come from string resources in the same order as getItem; other positions get
         * null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            switch (position) {
                case 0:
                    return mContext.getString(R.string.label_tab_personal_details);
                case 1:
                    return mContext.getString(R.string.label_tab_contact_details);
                case 2:
                    return mContext.getString(R.string.label_tab_employee_details);
                case 3:
                    return mContext.getString(R.string.label_tab_previous_employment);
                case 4:
                    return mContext.getString(R.string.label_tab_account_details);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 5;
        }
    }

    /**
     * Back is intercepted without calling super, so the screen is left only through the dialog's
     * OK.
     */
    public void onBackPressed() {

        showExitDialog(this,
                "Exit",
                "Do you want to exit onBoarding...");
    }

    public void showExitDialog(Context context, String title, String message) {

        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogMaterialTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                       // OK finishes the activity, and onDestroy then clears the shared onboarding
                       // record.
                       finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog,
                                        int i) {
                    // Cancel only closes the dialog and keeps the user on the form.
                    dialog.dismiss();
                }
                });


        materialAlertDialogBuilder.show();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break or return, so after the dialog is shown the item still
        // reaches super.onOptionsItemSelected.
        switch (item.getItemId()) {
            // app icon in action bar clicked; ask before leaving

            case android.R.id.home:
                showExitDialog(this,
                        "Exit",
                        "Do you want to exit onBoarding...");
        }

        return super.onOptionsItemSelected(item);
    }
}
