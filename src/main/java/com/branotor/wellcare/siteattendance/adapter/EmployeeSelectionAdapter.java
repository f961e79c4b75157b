/*
 * Backs a RecyclerView of employee rows showing name, employee number and Aadhaar number, which
 * grows by appending and can end in a loading row. The loading row is not a separate structure.
 * addLoadingFooter appends an empty LstSiteEmployeeDetails to the same list and sets
 * isLoadingAdded, and getItemViewType then types the last position as LOADING. removeLoadingFooter
 * clears the flag and drops the last element. add and remove each send one item-level
 * notification, and addAll and clear are built on them.
 */
package com.branotor.wellcare.siteattendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.model.LstSiteEmployeeDetails;

import java.util.ArrayList;
import java.util.List;

public class EmployeeSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * The backing list, shared by reference through getEmployees and setEmployees; while the
     * footer is shown, its last element is the empty placeholder.
     */
    private List<LstSiteEmployeeDetails> employeeResults;
    private Context context;

    /**
     * True while the last list element is the loading placeholder; getItemViewType reads it for
     * every position.
     */
    private boolean isLoadingAdded = false;

    public EmployeeSelectionAdapter(Context context) {
        this.context = context;
        employeeResults = new ArrayList<>();
    }

    public List<LstSiteEmployeeDetails> getEmployees() {
        return employeeResults;
    }

    /**
     * Replaces the list reference outright and sends no change notification here; getItemCount
     * treats a null list as empty.
     */
    public void setEmployees(List<LstSiteEmployeeDetails> employeeResults) {
        this.employeeResults = employeeResults;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType comes from getItemViewType, so only ITEM and LOADING arrive here.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_loading, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.select_emp_item, parent, false);
        viewHolder = new EmpViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The element is fetched before the type check, so the footer position also reads its
        // placeholder; that placeholder is simply not bound.
        final LstSiteEmployeeDetails result = employeeResults.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                EmpViewHolder empVh = (EmpViewHolder) holder;
                empVh.txtEmpName.setText(result.getEmployeeName());
                empVh.txtempNo.setText(result.getEmployeeNo());
                empVh.txtAadharNo.setText(result.getAadhaarNumber());
                break;
            case LOADING:
                // Loading footer has nothing to bind
                break;
        }
    }

    @Override
    public int getItemCount() {
        return employeeResults == null ? 0 : employeeResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position can be LOADING, and only while the flag is set; for example,
        // with 11 elements and a footer, position 10 is LOADING and positions 0 to 9 are ITEM.
        return (position == employeeResults.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(LstSiteEmployeeDetails r) {
        employeeResults.add(r);
        // Items are appended at the end, so the inserted position is the new size minus one.
        notifyItemInserted(employeeResults.size() - 1);
    }

    public void addAll(List<LstSiteEmployeeDetails> employees) {
        for (LstSiteEmployeeDetails result : employees) {
            add(result);
        }
    }

    public void remove(LstSiteEmployeeDetails r) {
        // indexOf matches by equals, so only the first equal element is removed; an absent element
        // changes nothing.
        int position = employeeResults.indexOf(r);
        if (position > -1) {
            employeeResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is cleared before removal so the shrinking list is never typed with a footer;
        // each pass removes index 0 and notifies that single removal until the list is empty.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // The flag is set before the add so that the newly inserted last position is already typed
        // LOADING when it binds.
        isLoadingAdded = true;
        add(new LstSiteEmployeeDetails());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Takes whatever element is last, so the list must hold at least one element; the
        // placeholder is non-null, so it is removed and its position reported.
        int position = employeeResults.size() - 1;
        LstSiteEmployeeDetails result = getItem(position);

        if (result != null) {
            employeeResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public LstSiteEmployeeDetails getItem(int position) {
        return employeeResults.get(position);
    }


    protected class EmpViewHolder extends RecyclerView.ViewHolder {
        private TextView txtEmpName, txtempNo, txtAadharNo;


        public EmpViewHolder(View itemView) {
            super(itemView);

            txtEmpName = (TextView) itemView.findViewById(R.id.txt_value_emp_name);
            txtempNo = (TextView) itemView.findViewById(R.id.txt_value_emp_no);
            txtAadharNo = (TextView) itemView.findViewById(R.id.txt_value_aadhaar_number);

        }
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
