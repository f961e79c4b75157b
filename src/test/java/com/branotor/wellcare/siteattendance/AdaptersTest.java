/*
 * Robolectric tests that put each list adapter into a RecyclerView, lay it out at a fixed width
 * and check what the rows show, how they filter and what clicks report. show and layOut perform
 * the measure and layout pass a screen would. item repeats that pass before every lookup, so a
 * view holder exists at the asked position after filtering or after rows are added. Android
 * filters work on a background thread and publish on the main thread, so each filter call is
 * followed by waitFor polling the item count.
 */
package com.branotor.wellcare.siteattendance;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotor.wellcare.siteattendance.adapter.CalenderCountAdapter;
import com.branotor.wellcare.siteattendance.adapter.CalenderLegendAdapter;
import com.branotor.wellcare.siteattendance.adapter.ContactsAdapter;
import com.branotor.wellcare.siteattendance.adapter.DesignationAdapter;
import com.branotor.wellcare.siteattendance.adapter.EmployeeSelectionAdapter;
import com.branotor.wellcare.siteattendance.rest.model.LstAttendanceCount;
import com.branotor.wellcare.siteattendance.rest.model.LstDesignation;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployee;
import com.branotor.wellcare.siteattendance.rest.model.LstSiteEmployeeDetails;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The adapters no screen of the app uses yet, each through a list as a screen would show it. */
public class AdaptersTest extends StandInTestBase {

    /**
     * The context is wrapped in the app theme so row layouts that use theme attributes inflate as
     * they would inside an activity.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Attaches the adapter with a vertical linear layout manager and lays the list out once, so
     * its rows are bound before the test reads them.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        // The list is exactly 1080 pixels wide and up to 4000 high. That height holds every row of
        // these short lists, and RecyclerView only binds rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Uses the height measured above, so the list is just as tall as its rows.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static View item(RecyclerView list, int position) {
        layOut(list);
        // The lookup returns null, and so this line throws, when no row is bound at that position,
        // for example a position past the item count.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static LstEmployee employee(String name, String number) {
        LstEmployee employee = new LstEmployee();
        employee.setEmployeeName(name);
        employee.setEmployeeNo(number);
        return employee;
    }

    @Test
    public void contactsFilterByNameOrNumberAndReportSelection() throws Exception {
        List<LstEmployee> contacts = new ArrayList<>(List.of(employee("Anil Sharma", "E0001"), employee("Sunita Patil", "A1203")));
        List<String> selected = new ArrayList<>();
        List<String> deselected = new ArrayList<>();
        // The two lambdas record, in order, the contact names that a click selects and the ones it
        // deselects.
        ContactsAdapter adapter = new ContactsAdapter(context, contacts,
                contact -> selected.add(contact.getEmployeeName()), contact -> deselected.add(contact.getEmployeeName()), false);
        RecyclerView list = show(adapter);

        // An upper-case query still keeps one of the two contacts, so the test expects the name
        // match to ignore case.
        adapter.getFilter().filter("SUNITA");
        waitFor(() -> adapter.getItemCount() == 1);
        // This query of digits matches only the second contact's employee number, so the filter
        // also searches EmployeeNo.
        adapter.getFilter().filter("12");
        waitFor(() -> adapter.getItemCount() == 1);
        // The first click selects the row and the second deselects it, so each callback fires
        // exactly once for that contact.
        item(list, 0).performClick();
        item(list, 0).performClick();
        assertEquals(List.of("Sunita Patil"), selected);
        assertEquals(List.of("Sunita Patil"), deselected);
        // An empty query brings back the full list of two.
        adapter.getFilter().filter("");
        waitFor(() -> adapter.getItemCount() == 2);
    }

    @Test
    public void designationsFilterByPartOfTheName() throws Exception {
        List<LstDesignation> designations = new ArrayList<>();
        for (String name : new String[]{"Security Guard", "Site Supervisor", "Housekeeping Staff"}) {
            LstDesignation designation = new LstDesignation();
            designation.setDesignation(name);
            designations.add(designation);
        }
        DesignationAdapter adapter = new DesignationAdapter(context, designations);
        RecyclerView list = show(adapter);
        // The lower-case fragment matches the start of one name's second word, so the test expects
        // a case-insensitive substring match.
        adapter.getFilter().filter("sup");
        waitFor(() -> adapter.getItemCount() == 1);
        // Each row's item view is itself the TextView.
        assertEquals("Site Supervisor", ((TextView) item(list, 0)).getText().toString());
    }

    @Test
    public void countsAndLegendAreColouredByStatus() {
        List<LstAttendanceCount> counts = new ArrayList<>();
        // Status ids run from 1 to 3 with counts 10, 20 and 30, so row i shows (i + 1) * 10; for
        // example row 2 shows 30.
        for (int status = 1; status <= 3; status++) {
            LstAttendanceCount count = new LstAttendanceCount();
            count.setStatusId(status);
            count.setLeaveType("Status " + status);
            count.setCountValue(status * 10);
            counts.add(count);
        }
        RecyclerView countList = show(new CalenderCountAdapter(context, counts, null));
        RecyclerView legendList = show(new CalenderLegendAdapter(context, counts, null));
        // The expected colour for each status id is 1 green, 2 red and 3 white, the same in the
        // count text and the legend swatch.
        int[] colours = {Color.GREEN, Color.RED, Color.WHITE};
        for (int i = 0; i < colours.length; i++) {
            TextView count = item(countList, i).findViewById(R.id.txt_attendance_present);
            assertEquals(String.valueOf((i + 1) * 10), count.getText().toString());
            assertEquals(colours[i], count.getCurrentTextColor());
            View swatch = item(legendList, i).findViewById(R.id.txt_legend_color);
            // The legend shows its colour as a background tint, not as a text colour.
            assertEquals(colours[i], swatch.getBackgroundTintList().getDefaultColor());
        }
    }

    @Test
    public void theLoadingFooterIsTheLastRowWhileItIsAdded() {
        EmployeeSelectionAdapter adapter = new EmployeeSelectionAdapter(context);
        RecyclerView list = show(adapter);
        LstSiteEmployeeDetails employee = new LstSiteEmployeeDetails();
        employee.setEmployeeName("Anil Sharma");
        adapter.addAll(List.of(employee));
        // The footer is its own row appended after the data, so one employee plus the footer gives
        // two items.
        adapter.addLoadingFooter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("Anil Sharma", ((TextView) item(list, 0).findViewById(R.id.txt_value_emp_name)).getText().toString());
        // The footer row inflates a layout without the employee name view, so the lookup returns
        // null.
        assertEquals(null, item(list, 1).findViewById(R.id.txt_value_emp_name));
        adapter.removeLoadingFooter();
        assertEquals(1, adapter.getItemCount());
        // After the footer is removed, the remaining row has view type 0, the type the test
        // expects for employee rows.
        assertEquals(0, adapter.getItemViewType(0));
    }
}
