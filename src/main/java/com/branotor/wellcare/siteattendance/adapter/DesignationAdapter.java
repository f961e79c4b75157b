/*
 * Searches always start from the full list and never from the current matches, so typing a
 * different query does not narrow an earlier result. getItemCount and onBindViewHolder read only
 * the shown list, and both fields are public, so outside code that replaces either must notify the
 * adapter. A tap passes the chosen LstDesignation object itself, not copied fields. Each position
 * is its own view type.
 */
package com.branotor.wellcare.siteattendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.event.OnDesignationSelectedEvent;
import com.branotor.wellcare.siteattendance.rest.model.LstDesignation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable list of designations. filterModel is what is shown and lstDesignations is the full
 * list searched. Tapping a designation posts OnDesignationSelectedEvent with that row's item on
 * the default EventBus.
 */
public class DesignationAdapter extends RecyclerView.Adapter<DesignationAdapter.ViewHolder> implements Filterable {

    public List<LstDesignation> lstDesignations;
    private Context context;
    public List<LstDesignation> filterModel;

    public DesignationAdapter(Context context, List<LstDesignation> lstDesignations) {
        this.lstDesignations = lstDesignations;
        // Both fields refer to the same list until the first non-empty query replaces the shown
        // one.
        this.filterModel = lstDesignations;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_display_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LstDesignation designation = filterModel.get(position);
        holder.txtDesignation.setText(designation.getDesignation());
        // Only the name's TextView takes taps, not the whole row; a new listener is made on each
        // bind and captures this row's designation.
        holder.txtDesignation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OnDesignationSelectedEvent(designation));
            }
        });

    }

    @Override
    public int getItemCount() {
        return filterModel.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<LstDesignation> filtered;
                String charString = charSequence.toString();
                // An empty query shows the full list again; spaces are not trimmed, so a single
                // space searches for names containing a space.
                if (charString.isEmpty()) {
                    filtered = lstDesignations;
                } else {
                    List<LstDesignation> filteredList = new ArrayList<>();
                    for (LstDesignation row : lstDesignations) {

                        // match on designation name
                        if (row.getDesignation().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the shown list and calling notifyDataSetChanged redraws every row;
                // Android delivers these results on the main thread.
                filterModel = (ArrayList<LstDesignation>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDesignation;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDesignation = (TextView) itemView.findViewById(R.id.txt_list_item_name);

        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so after filtering the same designation can get a different
        // id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between rows.
        return position;
    }
}
