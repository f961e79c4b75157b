/*
 * Builds a color legend from the same LstAttendanceCount items that the count list uses. Each row
 * names a leave type and shows a MaterialButton swatch whose color follows the status id: 1 is
 * green, 2 is red and anything else is white. Only the leave type and status id are read, and the
 * count value is never shown. The list field is public, so code that changes it must notify the
 * adapter.
 */
package com.branotor.wellcare.siteattendance.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.model.LstAttendanceCount;

import java.util.List;

public class CalenderLegendAdapter extends RecyclerView.Adapter<CalenderLegendAdapter.ViewHolder> {

    public List<LstAttendanceCount> lstAttendanceCounts;
    private Context context;


    private Activity activity;
    private Dialog customDialog;
    private LinearLayout layoutLegend;
    private LinearLayout.LayoutParams params;

    public CalenderLegendAdapter(Context context, List<LstAttendanceCount> lstAttendanceCounts, Activity activity) {
        this.lstAttendanceCounts = lstAttendanceCounts;
        this.context = context;
        this.activity = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_calender_legend, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LstAttendanceCount attendanceCount = lstAttendanceCounts.get(position);
        holder.txtLegendName.setText(attendanceCount.getLeaveType());
        // Each branch sets both the background color and the background tint list to the same
        // value, so the swatch shows that color whichever of the two the button's background draws
        // from.
        if (attendanceCount.getStatusId() == 1) {
            holder.txtLegendColor.setBackgroundColor(Color.GREEN);
            holder.txtLegendColor.setBackgroundTintList(ColorStateList.valueOf(Color.GREEN));
        } else if (attendanceCount.getStatusId() == 2) {
            holder.txtLegendColor.setBackgroundColor(Color.RED);
            holder.txtLegendColor.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
        } else {
            holder.txtLegendColor.setBackgroundColor(Color.WHITE);
            holder.txtLegendColor.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        }
    }

    @Override
    public int getItemCount() {
        return lstAttendanceCounts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtLegendName;
        /**
         * The swatch is a MaterialButton used only for its color; onBindViewHolder sets no
         * listener on it and no text.
         */
        MaterialButton txtLegendColor;


        public ViewHolder(View itemView) {
            super(itemView);

            txtLegendName = itemView.findViewById(R.id.txt_legend_name);
            txtLegendColor = itemView.findViewById(R.id.txt_legend_color);
        }
    }
}
