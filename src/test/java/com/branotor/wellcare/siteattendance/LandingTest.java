package com.branotor.wellcare.siteattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.branotor.wellcare.siteattendance.activity.AttendanceHistoryActvity;
import com.branotor.wellcare.siteattendance.activity.EmployeeDetailsActivity;
import com.branotor.wellcare.siteattendance.activity.LandingActivity;
import com.branotor.wellcare.siteattendance.activity.OnBoardPagerActivity;
import com.branotor.wellcare.siteattendance.activity.ShiftEmployeeActivity;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;

import org.junit.Test;

public class LandingTest extends StandInTestBase {

    @Test
    public void choosingASiteSavesItForTheOtherScreens() throws Exception {
        LandingActivity landing = logIn();
        row(landing, R.id.recycler_sites, 1).findViewById(R.id.layout_main).performClick();
        assertEquals(2, CommonUtils.getSiteID(landing, "key_SITE_ID_UP"));
        assertEquals("Green Valley Tech Park", CommonUtils.getSiteName(landing, "key_SITE_DETAILS_UP"));
        assertTrue(shows(landing.findViewById(R.id.txt_selected_site), "Green Valley Tech Park"));
    }

    @Test
    public void tilesOpenTheirScreensAndTheControlStartsOnboarding() throws Exception {
        LandingActivity landing = logIn();
        Class<?>[] screens = {AttendanceHistoryActvity.class, EmployeeDetailsActivity.class, ShiftEmployeeActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(landing, R.id.recycler_view, i).performClick();
            assertEquals(screens[i].getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        }
        landing.findViewById(R.id.btn_new_employee).performClick();
        Intent onboarding = shadowOf(landing).getNextStartedActivity();
        assertEquals(OnBoardPagerActivity.class.getName(), onboarding.getComponent().getClassName());
        assertFalse(onboarding.getBooleanExtra("isAadhhar", true));
        assertFalse(onboarding.getBooleanExtra("isEdit", true));
    }
}
