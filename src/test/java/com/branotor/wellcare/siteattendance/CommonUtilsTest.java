/*
 * Robolectric tests for CommonUtils. Its preference helpers store and read values under keys the
 * caller gives, in the application context. Its date helpers reformat an ISO date-time and name
 * months from a zero-based index.
 */
package com.branotor.wellcare.siteattendance;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.branotor.wellcare.siteattendance.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void preferencesKeepWhatIsSavedUnderEachKey() {
        Context context = RuntimeEnvironment.getApplication();
        CommonUtils.setPrefEmployee(context, "{\"ResponseStatus\":true}", "key_EMP_DETAILS");
        CommonUtils.setSiteDetail(context, "City Care Hospital", "key_SITE_DETAILS_UP", 7, "key_SITE_ID_UP");
        assertEquals("{\"ResponseStatus\":true}", CommonUtils.getPreference(context, "key_EMP_DETAILS"));
        assertEquals("City Care Hospital", CommonUtils.getSiteName(context, "key_SITE_DETAILS_UP"));
        assertEquals(7, CommonUtils.getSiteID(context, "key_SITE_ID_UP"));
        // A key that was never written reads as 0 for a site id.
        assertEquals(0, CommonUtils.getSiteID(context, "key_OTHER"));
        CommonUtils.setPageType(context, "attendance");
        assertEquals("attendance", CommonUtils.getpageType(context));
    }

    @Test
    public void datesAndMonthNames() {
        // The time part is dropped and the date part is rewritten as day-month-year with dashes.
        assertEquals("17-12-2026", CommonUtils.convertDate("2026-12-17T08:30:00"));
        // Month indexes are zero-based: 0 is the first month and 11 the last. theMonthValue gives
        // the three-letter short name.
        assertEquals("January", CommonUtils.theMonth(0));
        assertEquals("December", CommonUtils.theMonth(11));
        assertEquals("Dec", CommonUtils.theMonthValue(11));
    }
}
