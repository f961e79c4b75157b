/*
 * Lists attendance counts per leave type, each row showing the leave type name and its count. Both
 * texts are colored by status id: 1 is green, 2 is red and any other value is white. The list
 * field is public and used as given, so any code that replaces or edits it must notify the adapter
 * itself.
 */
package com.branotor.wellcare.siteattendance.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.model.LstAttendanceCount;

import java.util.List;

public class CalenderCountAdapter extends RecyclerView.Adapter<CalenderCountAdapter.ViewHolder> {

    public List<LstAttendanceCount> lstAttendanceCounts;
    private Context context;

    private Activity activity;
    private Dialog customDialog;

    public CalenderCountAdapter(Context context, List<LstAttendanceCount> lstAttendanceCounts, Activity activity) {
        this.lstAttendanceCounts = lstAttendanceCounts;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_calender_count, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LstAttendanceCount attendanceCount = lstAttendanceCounts.get(position);
        holder.txtLeaveType.setText(attendanceCount.getLeaveType());
        // Concatenating with an empty string turns the count into text, so a count of 3 shows "3";
        // an int passed alone to setText would be taken as a resource id.
        holder.txtAttendanceCount.setText("" + attendanceCount.getCountValue());
        // Every branch, the white fallback included, sets both colors, so a reused holder never
        // keeps the color of the row it showed before.
        if (attendanceCount.getStatusId() == 1) {
            holder.txtAttendanceCount.setTextColor(Color.GREEN);
            holder.txtLeaveType.setTextColor(Color.GREEN);
        } else if (attendanceCount.getStatusId() == 2) {
            holder.txtAttendanceCount.setTextColor(Color.RED);
            holder.txtLeaveType.setTextColor(Color.RED);
        } else {
            holder.txtAttendanceCount.setTextColor(Color.WHITE);
            holder.txtLeaveType.setTextColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return lstAttendanceCounts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per inflated row in the constructor and then only written to in
         * onBindViewHolder.
         */
        TextView txtAttendanceCount, txtLeaveType;


        public ViewHolder(View itemView) {
            super(itemView);

            txtAttendanceCount = itemView.findViewById(R.id.txt_attendance_present);

            txtLeaveType = itemView.findViewById(R.id.txt_leave_type);

        }
    }
}
