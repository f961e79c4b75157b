/*
 * Shows employees as rows with name, employee number and a checkbox, and keeps two lists:
 * contactList, the full set, and contactListFiltered, the rows on screen, which begin as the same
 * list. getFilter searches the full list and swaps in the matches, while onBindViewHolder,
 * getItemCount and the row taps read only the filtered list. A tap on a row flips its checkbox and
 * reports that employee to one of two listeners, onContactSelected when it becomes checked and
 * onContactDeSelected when it becomes unchecked. The isCheck flag set at construction hides the
 * checkbox on every row.
 */
package com.branotor.wellcare.siteattendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployee;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<LstEmployee> contactList;
    private List<LstEmployee> contactListFiltered;
    private ContactsAdapterListener listener;
    private ContactsDeleteAdapterListener contactsDeleteAdapterListener;
    private Boolean isCheck;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, phone;
        public ImageView thumbnail;
        public CheckBox chkBox;
        public RelativeLayout rootLayout;


        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            phone = view.findViewById(R.id.phone);
            chkBox = view.findViewById(R.id.checkbox);
            rootLayout = view.findViewById(R.id.root_view);
        }



    }

    public ContactsAdapter(Context context, List<LstEmployee> contactList,
                           ContactsAdapterListener listener,
                           ContactsDeleteAdapterListener contactsDeleteAdapterListener, boolean isCheck) {
        this.context = context;
        this.listener = listener;
        this.contactList = contactList;
        // Both fields refer to the same list until the first non-empty query, so positions index
        // the full list at first.
        this.contactListFiltered = contactList;
        this.contactsDeleteAdapterListener = contactsDeleteAdapterListener;
        this.isCheck = isCheck;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_row_item, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final LstEmployee contact = contactListFiltered.get(position);
        holder.name.setText(contact.getEmployeeName());
        holder.phone.setText(contact.getEmployeeNo());
        // The handler reads the checkbox as it stands at tap time, not the contact's isPresent, so
        // a second tap undoes the first: checked becomes unchecked and calls onContactDeSelected.
        // The employee is looked up by getAdapterPosition in the current filtered list, so the one
        // reported matches the row shown even after a filter change.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.chkBox.isChecked()) {
                    holder.chkBox.setChecked(false);
                    contactsDeleteAdapterListener.onContactDeSelected(contactListFiltered.get(holder.getAdapterPosition()));
                } else {
                    holder.chkBox.setChecked(true);
                    listener.onContactSelected(contactListFiltered.get(holder.getAdapterPosition()));
                }
            }
        });
        // The checkbox is set from isPresent after the listener is attached; setChecked does not
        // fire the row's click listener, so binding never calls either listener.
        holder.chkBox.setChecked(contact.isPresent());
        // When isCheck is true the checkbox is hidden, but a tap on the row still toggles its
        // hidden state and still calls the listeners.
        if (isCheck) {
            holder.chkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<LstEmployee> filtered;
                String charString = charSequence.toString();
                // An empty query shows the full list again, using that list itself and not a copy.
                if (charString.isEmpty()) {
                    filtered = contactList;
                } else {
                    List<LstEmployee> filteredList = new ArrayList<>();
                    for (LstEmployee row : contactList) {

                        // match on employee name or employee number
                        if (row.getEmployeeName().toLowerCase().contains(charString.toLowerCase())
                                || row.getEmployeeNo().contains(charSequence)) {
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
                // Android runs publishResults on the main thread after performFiltering finishes
                // on a worker thread, so the list swap and the redraw happen where RecyclerView
                // expects them.
                contactListFiltered = (ArrayList<LstEmployee>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public long getItemId(int position) {
        // The id equals the position, so after filtering the same employee can get a different id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder only ever shows the row at one position.
        return position;
    }

    /**
     * Called with the employee whose row a tap has just checked.
     */
    public interface ContactsAdapterListener {
        void onContactSelected(LstEmployee contact);
    }

    /**
     * Called with the employee whose row a tap has just unchecked.
     */
    public interface ContactsDeleteAdapterListener {
        void onContactDeSelected(LstEmployee contact);
    }


}
