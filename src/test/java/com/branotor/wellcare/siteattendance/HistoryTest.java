package com.branotor.wellcare.siteattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NavUtils;

import com.branotor.wellcare.siteattendance.activity.LandingActivity;
import com.branotor.wellcare.siteattendance.rest.api.ApiController;
import com.branotor.wellcare.siteattendance.rest.model.EmployeeModel;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployee;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryTest extends StandInTestBase {

    private static List<LstEmployee> employees(int... ids) {
        List<LstEmployee> list = new ArrayList<>();
        for (int id : ids) {
            LstEmployee employee = new LstEmployee();
            employee.setEmployeeId(id);
            list.add(employee);
        }
        return list;
    }

    private static String count(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theLastFiveDaysFollowTheStoredAttendance() throws Exception {
        Activity landing = logIn();
        row(landing, R.id.recycler_sites, 0).findViewById(R.id.layout_main).performClick();
        String today = CommonUtils.getCurrentDate();
        String yesterday = new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() - 86400000L));
        String[][] days = {{yesterday, "1", "2"}, {today, "2", "1"}};
        for (String[] day : days) {
            EmployeeModel attendance = new EmployeeModel();
            attendance.setsDate(day[0]);
            attendance.setLstPresentList(day[1].equals("2") ? employees(1, 2) : employees(1));
            attendance.setLstAbsentList(day[1].equals("2") ? employees(3) : employees(2, 3));
            new ApiController().updateEmployeeDat(attendance);
        }

        row(landing, R.id.recycler_view, 0).performClick();
        Activity history = follow(landing);
        waitFor(() -> shows(history, today));
        String[][] expected = {{"3", "0", "0"}, {"3", "0", "0"}, {"3", "0", "0"}, {"3", "1", "2"}, {"3", "2", "1"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(history, R.id.recycler_view, i);
            assertEquals(expected[i][0], count(row, R.id.txt_budgeted));
            assertEquals(expected[i][1], count(row, R.id.txt_present));
            assertEquals(expected[i][2], count(row, R.id.txt_absent));
        }
        assertEquals(yesterday, count(row(history, R.id.recycler_view, 3), R.id.txt_date));

        BarData chart = ((BarChart) history.findViewById(R.id.chart)).getBarData();
        assertEquals(3, chart.getDataSetCount());
        for (int set = 0; set < 3; set++) {
            assertEquals(5, chart.getDataSetByIndex(set).getEntryCount());
            for (int i = 0; i < expected.length; i++) {
                assertEquals(Float.parseFloat(expected[i][set]), chart.getDataSetByIndex(set).getEntryForIndex(i).getY(), 0f);
            }
        }
    }

    @Test
    public void theShiftScreenHasItsToolbarAndUpLeadsToTheLanding() throws Exception {
        Activity landing = logIn();
        row(landing, R.id.recycler_view, 2).performClick();
        Activity shift = follow(landing);
        assertNotNull(shift.findViewById(R.id.toolbar));
        assertTrue(shadowOf(shift).clickMenuItem(android.R.id.home));
        assertEquals(LandingActivity.class.getName(), NavUtils.getParentActivityName(shift));
    }
}
