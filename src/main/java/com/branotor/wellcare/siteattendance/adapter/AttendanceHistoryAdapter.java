/*
 * Shows one row per attendance history entry, each row giving the budgeted (total), present and
 * absent counts and the date text of one LstDashboardData. The adapter keeps the list it was given
 * and makes no copy, so later changes to that list appear only after the caller notifies the
 * adapter. Each position has its own view type, so a holder is reused only for the row at that
 * same position.
 */
package com.branotor.wellcare.siteattendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.model.LstDashboardData;

import java.util.List;

public class AttendanceHistoryAdapter extends RecyclerView.Adapter<AttendanceHistoryAdapter.MyViewHolder> {

    private List<LstDashboardData> lstAttendanceHistories;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtBugeted, txtPresent, txtAbsent, txtDate;

        private MyViewHolder(View view) {
            super(view);
            txtBugeted = (TextView) view.findViewById(R.id.txt_budgeted);
            txtPresent = (TextView) view.findViewById(R.id.txt_present);
            txtAbsent = (TextView) view.findViewById(R.id.txt_absent);
            txtDate = (TextView) view.findViewById(R.id.txt_date);

        }
    }


    public AttendanceHistoryAdapter(Context context, List<LstDashboardData> lstAttendanceHistories) {
        this.context = context;
        this.lstAttendanceHistories = lstAttendanceHistories;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_attendance_history, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position comes from RecyclerView and stays below getItemCount, which is the size of
        // this same list.
        final LstDashboardData historyDetail = lstAttendanceHistories.get(position);
        // Each count goes through String.valueOf because an int passed straight to setText is read
        // as a string resource id, not as the number to show.
        holder.txtBugeted.setText(String.valueOf(historyDetail.getTotalCount()));
        holder.txtPresent.setText(String.valueOf(historyDetail.getPresentCount()));
        holder.txtAbsent.setText(String.valueOf(historyDetail.getAbsentCount()));
        holder.txtDate.setText(historyDetail.getDateValue());
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows the row's place in the list and not the entry
        // shown there.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a separate view type, so a holder is only ever
        // rebound to the position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return lstAttendanceHistories.size();
    }
}
