/*
 * Shows landing-screen tiles in a RecyclerView, each an icon and a name taken from a
 * LandingItemModel. Tapping a tile whose model is marked as an activity opens the activity class
 * it carries, started from the adapter's own context; other tiles ignore taps. Items are appended
 * one at a time with insert notifications, replaced in place by position, or cleared.
 */
package com.branotor.wellcare.siteattendance.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.model.LandingItemModel;

import java.util.ArrayList;
import java.util.List;

public class LandingItemsAdapter extends RecyclerView.Adapter<LandingItemsAdapter.ViewHolder> {

    private List<LandingItemModel> lstItems;
    private Context context;
    private Dialog customDialog;

    public LandingItemsAdapter(Context context) {
        this.context = context;
        this.lstItems = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_landing_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LandingItemModel item = lstItems.get(position);
        holder.txtItemName.setText(item.getName());
        // getIcon is used as a drawable resource id, resolved through the constructor's context
        // rather than the parent view's.
        holder.imgItem.setImageDrawable(context.getResources().getDrawable(item.getIcon()));

        // A new listener is attached on each bind, replacing the one a recycled holder carried
        // from its previous item.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only activity items react, and the check reads the model captured for this bind.
                if(item.isActivity()){
                    startActivity(item.getActivityName(), item.isActivity());
                }
            }
        });
    }

    public void addAll(List<LandingItemModel> items) {
        for (LandingItemModel result : items) {
            add(result);
        }
    }

    public void add(LandingItemModel r) {
        lstItems.add(r);
        notifyItemInserted(lstItems.size() - 1);
    }


    /**
     * pos must be an existing index, since set does not grow the list; only that row is rebound.
     */
    public void update(Integer pos, LandingItemModel item) {
        this.lstItems.set(pos, item);
        notifyItemChanged(pos);
    }

    public void clearAll() {
        // The list is emptied without a change notification here.
        if (lstItems != null)
            lstItems.clear();
    }


    @Override
    public int getItemCount() {
        return lstItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtItemName, txtCount;
        MaterialCardView layoutMain;
        ImageView imgItem;


        public ViewHolder(View v) {
            super(v);

            txtItemName = (TextView) v.findViewById(R.id.txt_item_name);
            imgItem = (ImageView) v.findViewById(R.id.img_icon);
            layoutMain = (MaterialCardView) v.findViewById(R.id.card_main);
        }
    }

    private void startActivity(Class activity, boolean type) {
        // An explicit intent whose target is the class from the model, launched from the context
        // given to the constructor.
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

}
