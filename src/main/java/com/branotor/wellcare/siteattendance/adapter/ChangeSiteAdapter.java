/*
 * Lists sites by client name and location, and turns a tap on a row into an OnSiteSelectedEvent
 * carrying that site's client name and site id, posted on the default EventBus. The adapter holds
 * no callback of its own, so the response to a tap lies with whatever is subscribed to that event.
 * Each position has its own view type, so holders are not shared between rows.
 */
package com.branotor.wellcare.siteattendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.event.OnSiteSelectedEvent;
import com.branotor.wellcare.siteattendance.rest.model.LstSiteDetail;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChangeSiteAdapter extends RecyclerView.Adapter<ChangeSiteAdapter.MyViewHolder> {

    private List<LstSiteDetail> lstSiteDetails;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtSiteName, txtLocation;
        private LinearLayout layoutMain;

        private MyViewHolder(View view) {
            super(view);
            txtSiteName = (TextView) view.findViewById(R.id.txt_site_name);
            txtLocation = (TextView) view.findViewById(R.id.txt_location);
            layoutMain = (LinearLayout) view.findViewById(R.id.layout_main);
        }
    }


    public ChangeSiteAdapter(Context context, List<LstSiteDetail> lstSiteDetails) {
        this.context = context;
        this.lstSiteDetails = lstSiteDetails;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_change_site, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position is below getItemCount, the size of the same list, so the lookup stays in
        // range.
        final LstSiteDetail siteDetail = lstSiteDetails.get(position);
        holder.txtSiteName.setText(siteDetail.getClientName());
        holder.txtLocation.setText(siteDetail.getClientLocation());

        // A new listener is made on every bind and captures this row's site, so a reused holder
        // reports the site it shows now.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the client name and site id travel in the event, not the LstSiteDetail
                // object itself.
                EventBus.getDefault().post(new OnSiteSelectedEvent(siteDetail.getClientName(), siteDetail.getSiteId()));
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it tracks the row's place and not the site it shows.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row becomes its own view type, so a holder is rebound only to its own position.
        return position;
    }

    @Override
    public int getItemCount() {
        return lstSiteDetails.size();
    }
}
