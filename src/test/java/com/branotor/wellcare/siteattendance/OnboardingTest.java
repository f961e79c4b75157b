package com.branotor.wellcare.siteattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.branotor.wellcare.siteattendance.activity.EmployeeDetailsActivity;
import com.branotor.wellcare.siteattendance.activity.LandingActivity;
import com.branotor.wellcare.siteattendance.activity.OnBoardPagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class OnboardingTest extends StandInTestBase {

    private static void tab(Activity pager, int position) {
        ((ViewPager) pager.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        layOut(pager);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String standInSays(String path) throws Exception {
        try (InputStream in = new URL(standIn.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The landing with the first site chosen. */
    private LandingActivity landingAtFirstSite() throws Exception {
        LandingActivity landing = logIn();
        row(landing, R.id.recycler_sites, 0).findViewById(R.id.layout_main).performClick();
        return landing;
    }

    @Test
    public void aNewEmployeeFilledInEveryTabIsAddedToTheSite() throws Exception {
        LandingActivity landing = landingAtFirstSite();
        landing.findViewById(R.id.btn_new_employee).performClick();
        Activity pager = follow(landing);

        type(pager, R.id.edt_employee_name, "Meera Joshi");
        tab(pager, 1);
        type(pager, R.id.edt_mobile_number, "9822066666");
        tab(pager, 2);
        waitFor(() -> shows(pager, "Site Supervisor"));
        row(pager, R.id.recycler_view, 2).performClick();
        assertEquals("Site Supervisor", text(pager, R.id.txt_designation));
        tab(pager, 3);
        type(pager, R.id.edt_previous_company, "Metro Mall");
        tab(pager, 4);
        type(pager, R.id.edt_account_number, "001122334455");
        pager.findViewById(R.id.btn_submit).performClick();
        waitFor(pager::isFinishing);
        assertEquals("Employee details saved", ShadowToast.getTextOfLatestToast());

        String saved = standInSays("api/Attendance/GetEmployeeDetailsByEmployeeId?EmployeeId=6");
        assertTrue(saved, saved.contains("\"EmployeeName\":\"Meera Joshi\"") && saved.contains("\"MobileNumber\":\"9822066666\"")
                && saved.contains("\"DesignationId\":13") && saved.contains("\"PreviousCompany\":\"Metro Mall\"")
                && saved.contains("\"AccountNumber\":\"001122334455\"") && saved.contains("\"CompanyId\":1"));

        row(landing, R.id.recycler_view, 1).performClick();
        Activity employees = follow(landing);
        waitFor(() -> shows(employees, "Meera Joshi"));
    }

    @Test
    public void anEmployeesViewOpensTheRecordAndSavingChangesThatEmployee() throws Exception {
        landingAtFirstSite();
        Activity employees = start(EmployeeDetailsActivity.class, new Intent());
        waitFor(() -> shows(employees, "Anil Sharma"));
        row(employees, R.id.recycler_view, 0).findViewById(R.id.btn_view).performClick();
        waitFor(() -> shadowOf(employees).peekNextStartedActivity() != null);
        Activity pager = follow(employees);

        assertEquals("Anil Sharma", text(pager, R.id.edt_employee_name));
        tab(pager, 1);
        assertEquals("9822011111", text(pager, R.id.edt_mobile_number));
        type(pager, R.id.edt_mobile_number, "9000000001");
        tab(pager, 4);
        pager.findViewById(R.id.btn_submit).performClick();
        waitFor(pager::isFinishing);

        String saved = standInSays("api/Attendance/GetEmployeeDetailsByEmployeeId?EmployeeId=1");
        assertTrue(saved, saved.contains("\"MobileNumber\":\"9000000001\"") && saved.contains("\"EmployeeNo\":\"E0001\""));
        assertEquals(3, standInSays("api/Attendance/GetEmployeeDetailsBySite?SiteId=1").split("EmployeeId").length - 1);
    }

    @Test
    public void theAadhaarDetailsFillThePersonalAndContactTabs() throws Exception {
        landingAtFirstSite();
        Intent intent = new Intent().putExtra("isAadhhar", true).putExtra("isEdit", false).putExtra("AADHAR_data",
                "{\"uid\":\"999988887777\",\"name\":\"Rohit Pawar\",\"careOf\":\"Ganesh Pawar\",\"gender\":\"M\","
                        + "\"postCode\":\"411001\",\"villageTehsil\":\"Haveli\",\"district\":\"Pune\",\"state\":\"Maharashtra\",\"dob\":\"01-01-1991\"}");
        Activity pager = start(OnBoardPagerActivity.class, intent);
        assertEquals("Rohit Pawar", text(pager, R.id.edt_employee_name));
        assertEquals("Ganesh Pawar", text(pager, R.id.edt_father_name));
        assertEquals("999988887777", text(pager, R.id.edt_aadhaar_number));
        assertEquals("01-01-1991", text(pager, R.id.edt_dob));
        tab(pager, 1);
        assertEquals("Haveli", text(pager, R.id.edt_village));
        assertEquals("411001", text(pager, R.id.edt_postal_code));
    }

    @Test
    public void withTheNameEmptyNothingIsSent() throws Exception {
        landingAtFirstSite();
        Activity pager = start(OnBoardPagerActivity.class, new Intent().putExtra("isAadhhar", false).putExtra("isEdit", false));
        type(pager, R.id.edt_employee_name, "   ");
        tab(pager, 4);
        pager.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Enter Employee Name".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pager.isFinishing());
        assertEquals(3, standInSays("api/Attendance/GetEmployeeDetailsBySite?SiteId=1").split("EmployeeId").length - 1);
    }
}
