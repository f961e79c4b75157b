/*
 * Shows the site's attendance for recent days as both a list and a grouped bar chart. onCreate
 * reads the stored site ID and asks ApiController for dashboard data. The reply comes back as a
 * DashboardDataEvent through EventBus, and this activity receives it only between onResume and
 * onPause. onEvent keeps that event in dashboardData, passes its day list to
 * AttendanceHistoryAdapter, then calls initChart. initChart builds the chart from the same list,
 * so it must run after dashboardData is set.
 */
package com.branotor.wellcare.siteattendance.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.adapter.AttendanceHistoryAdapter;
import com.branotor.wellcare.siteattendance.rest.api.ApiController;
import com.branotor.wellcare.siteattendance.rest.event.DashboardDataEvent;
import com.branotor.wellcare.siteattendance.rest.model.LstAttendanceHistory;
import com.branotor.wellcare.siteattendance.rest.model.LstDashboardData;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AttendanceHistoryActvity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private AttendanceHistoryAdapter mAdapter;
    private List<LstAttendanceHistory> lstAttendanceHistory;
    /**
     * Filled by generateGraphData with one date string per history row; being static, it is shared
     * by every instance of this activity.
     */
    public static String[] mDays;

    private ApiController apiController;
    /**
     * Latest dashboard reply; initChart reads its day list, so this must be assigned before
     * initChart runs.
     */
    private DashboardDataEvent dashboardData;


    protected BarChart mChart;


    /**
     * Chart spacing in x-axis units, assigned in initChart before grouping; with three data sets
     * each day's group width is 3 × (barWidth + barSpace) + groupSpace.
     */
    float barWidth;
    float barSpace;
    float groupSpace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_history);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiController = new ApiController();

        // The site ID is read from stored settings under this key, the same key the employee list
        // screen uses.
        int siteID = CommonUtils.getSiteID(this, "key_SITE_ID_UP");

        // This call only starts the fetch; its result is handled in onEvent, not returned here.
        apiController.getDashboardData(siteID);
    }

    public void onEvent(DashboardDataEvent event) {
        if (event != null) {
            dashboardData = event;
            // Each event builds a new adapter and layout manager, so a repeated reply redraws the
            // list and chart from the newest data instead of appending to them.
            mAdapter = new AttendanceHistoryAdapter(this, event.getDashboardData().getLst5DaysData());
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is turned off so the list does not run its own nested scroll and
            // leaves scrolling to any scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mAdapter);
            // The chart is built only after dashboardData holds this event, because initChart
            // reads it.
            initChart();
        }
    }

    /**
     * Graph creation
     */
    private void initChart() {
        // initialize the chart view
        mChart = findViewById(R.id.chart);
        barWidth = 0.3f;
        barSpace = 0f;
        groupSpace = 0.1f;

        mChart.setDescription(null);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(true);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        ArrayList<String> xAxisString = new ArrayList<>();
        ArrayList<BarEntry> x0vals = new ArrayList<>();
        ArrayList<BarEntry> x1vals = new ArrayList<>();
        ArrayList<BarEntry> x2vals = new ArrayList<>();

        // For each day i, one label and three entries, all at x = i, are added; groupBars later
        // shifts a day's three bars side by side.
        for (int i = 0; i < dashboardData.getDashboardData().getLst5DaysData().size(); i++) {
            xAxisString.add(dashboardData.getDashboardData().getLst5DaysData().get(i).getDateValue());
            x0vals.add(new BarEntry(i, dashboardData.getDashboardData().getLst5DaysData().get(i).getTotalCount()));
            x1vals.add(new BarEntry(i, dashboardData.getDashboardData().getLst5DaysData().get(i).getPresentCount()));
            x2vals.add(new BarEntry(i, dashboardData.getDashboardData().getLst5DaysData().get(i).getAbsentCount()));
        }

        // The sets go into BarData in this order, so within each day the bars run left to right as
        // total count (labelled Budgeted), present, absent.
        BarDataSet x0Data = new BarDataSet(x0vals, "Budgeted");
        x0Data.setColor(Color.parseColor("#0ea803"));
        x0Data.setValueTextSize(10f);

        BarDataSet x1Data = new BarDataSet(x1vals, "Present");
        x1Data.setColor(Color.parseColor("#0b12e0"));

        x1Data.setValueTextSize(10f);

        BarDataSet x2Data = new BarDataSet(x2vals, "Absent");
        x2Data.setColor(Color.parseColor("#BB0E3B"));
        x2Data.setValueTextSize(10f);

        BarData data = new BarData(x0Data, x1Data, x2Data);
        // LargeValueFormatter shortens large bar values with suffixes such as k for thousands.
        data.setValueFormatter(new LargeValueFormatter());

        mChart.setData(data);

        mChart.getBarData().setBarWidth(barWidth);
        mChart.getXAxis().setAxisMinimum(0);
        // Group width is 3 × (0.3 + 0) + 0.1 = 1.0, so each day takes one x unit and this maximum
        // comes to 3.0; bar width and axis bounds are set before groupBars runs.
        mChart.getXAxis().setAxisMaximum(0 + mChart.getBarData().getGroupWidth(groupSpace, barSpace) * 3);
        // Starting at x = 0, day i's group covers [i, i + 1), with its three bars laid out inside
        // and groupSpace split between the group's edges.
        mChart.groupBars(0, groupSpace, barSpace);
        mChart.getData().setHighlightEnabled(false);
        mChart.invalidate();

        Legend l = mChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(30f);
        l.setYEntrySpace(0f);
        l.setTextSize(12f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Labels are centred under each one-unit group rather than sitting on the group's left
        // edge.
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelRotationAngle(30);
        xAxis.setDrawGridLines(true);
        // This maximum replaces the 3.0 set before grouping; at one unit per group it leaves room
        // for five days on 0 to 5.
        xAxis.setAxisMaximum(5);
        xAxis.setTextSize(5f);
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Axis values become labels by indexing into xAxisString, the date strings collected in
        // the loop above.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisString));

        YAxis rightAxis = mChart.getAxisRight();
        // Only the left axis is drawn, and it starts at zero so counts rise from a zero baseline.
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setAxisMinimum(0);

        mChart.invalidate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow enabled in onCreate, acts like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Reads lstAttendanceHistory, which must be non-null, and fills mDays with each row's date.
     * Every entry starts at x = 0; groupBars places entries by their index, and with width 0.25
     * and space 0.02 each group spans 3 × 0.27 + 0.06 = 0.87 units.
     */
    private BarData generateGraphData() {
        ArrayList<BarEntry> x0Data = new ArrayList<>();
        ArrayList<BarEntry> x1Data = new ArrayList<>();
        ArrayList<BarEntry> x2Data = new ArrayList<>();

        mDays = new String[lstAttendanceHistory.size()];

        for (int index = 0; index < lstAttendanceHistory.size(); index++) {
            // Counts are boxed numbers converted with intValue, so each row needs budgeted,
            // present and absent values present.
            x0Data.add(new BarEntry(0, lstAttendanceHistory.get(index).getBudgeted().intValue()));
            x1Data.add(new BarEntry(0, lstAttendanceHistory.get(index).getPresent().intValue()));
            x2Data.add(new BarEntry(0, lstAttendanceHistory.get(index).getAbsent().intValue()));
            mDays[index] = lstAttendanceHistory.get(index).getTxtDate();
        }

        BarDataSet set1 = new BarDataSet(x0Data, "Budgeted");
        set1.setColor(Color.rgb(60, 220, 78));
        set1.setValueTextColor(Color.rgb(60, 220, 78));
        set1.setValueTextSize(14f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet set2 = new BarDataSet(x1Data, "Present");
        set2.setStackLabels(new String[]{"Stack 1", "Stack 2"});
        set2.setValueTextColor(Color.rgb(61, 165, 255));
        set2.setValueTextSize(14f);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet set3 = new BarDataSet(x2Data, "Absent");
        set3.setStackLabels(new String[]{"Stack 1", "Stack 2"});
        set3.setValueTextColor(Color.rgb(61, 165, 255));
        set3.setValueTextSize(14f);
        set3.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData data = new BarData(set1, set2, set3);

        data.setBarWidth(0.25f);
        data.groupBars(0f, 0.06f, 0.02f);

        return data;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause limits onEvent delivery to the
        // foreground; the two calls must stay paired, since EventBus rejects registering the same
        // object twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
