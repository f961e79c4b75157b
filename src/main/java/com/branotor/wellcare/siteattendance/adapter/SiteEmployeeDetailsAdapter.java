/*
 * Lists site employees with their name, number and Aadhaar number plus four actions per row, and
 * supports text search over the list. It keeps two lists: the full list from the constructor, and
 * filterModel, the one currently shown; both start as the same reference. getFilter narrows the
 * full list by name or number and swaps in a new filterModel, and binding, counting and positions
 * all read filterModel. The view action posts an EditSiteEmployeeEvent on the default EventBus.
 * The resignation, document-view and document-upload actions start their screens with the
 * employee's id and number as extras.
 */
package com.branotor.wellcare.siteattendance.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.activity.DocumentActivity;
import com.branotor.wellcare.siteattendance.activity.ImageUploadNewActivity;
import com.branotor.wellcare.siteattendance.activity.ResignationUploadActivity;
import com.branotor.wellcare.siteattendance.rest.event.EditSiteEmployeeEvent;
import com.branotor.wellcare.siteattendance.rest.model.LstSiteEmployeeDetails;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SiteEmployeeDetailsAdapter extends RecyclerView.Adapter<SiteEmployeeDetailsAdapter.ViewHolder> implements Filterable {

    /**
     * The unfiltered source list; every query filters from it, so narrowing never compounds across
     * successive queries.
     */
    private List<LstSiteEmployeeDetails> lstSiteEmployeeDetails;
    private Context context;
    /**
     * The list the RecyclerView shows; it is public and replaced wholesale by each filter result.
     */
    public List<LstSiteEmployeeDetails> filterModel;

    public SiteEmployeeDetailsAdapter(Context context, List<LstSiteEmployeeDetails> employeeDetails) {
        this.lstSiteEmployeeDetails = employeeDetails;
        this.filterModel = employeeDetails;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.site_employee_item, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Positions refer to the filtered list, so after a search position 0 is the first match,
        // not the first employee.
        final LstSiteEmployeeDetails employeeDetails = filterModel.get(position);
        holder.txtEmployeeName.setText(employeeDetails.getEmployeeName());
        holder.txtEmployeeNo.setText(employeeDetails.getEmployeeNo());
        holder.txtAadhaarNo.setText(employeeDetails.getAadhaarNumber());

        holder.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row does not open an editor itself; the posted event carries the employee
                // bound to this row.
                EventBus.getDefault().post(new EditSiteEmployeeEvent(employeeDetails));
            }
        });

        holder.btnUploadResignation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResignationUploadActivity.class);
                // These string keys are what the target screens read back; each value comes from
                // the employee captured at bind time.
                intent.putExtra("emp_ID", employeeDetails.getEmployeeId());
                intent.putExtra("emp_NO", employeeDetails.getEmployeeNo());
                intent.putExtra("emp_NAME", employeeDetails.getEmployeeName());
                context.startActivity(intent);
            }
        });

        holder.btnViewDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DocumentActivity.class);
                // The document viewer gets the id and number but not the name.
                intent.putExtra("emp_ID", employeeDetails.getEmployeeId());
                intent.putExtra("emp_NO", employeeDetails.getEmployeeNo());
                context.startActivity(intent);
            }
        });

        holder.btnUploadDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageUploadNewActivity.class);
                intent.putExtra("emp_ID", employeeDetails.getEmployeeId());
                intent.putExtra("emp_NO", employeeDetails.getEmployeeNo());
                // The upload screens also receive the employee name for their label.
                intent.putExtra("emp_NAME", employeeDetails.getEmployeeName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterModel.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtEmployeeName, txtEmployeeNo, txtAadhaarNo;
        Button btnView, btnUploadResignation, btnViewDocument, btnUploadDocument;

        public ViewHolder(View v) {
            super(v);
            txtEmployeeName = (TextView) v.findViewById(R.id.txt_value_emp_name);
            txtEmployeeNo = (TextView) v.findViewById(R.id.txt_value_emp_no);
            txtAadhaarNo = (TextView) v.findViewById(R.id.txt_value_aadhaar_number);
            btnView = (Button) v.findViewById(R.id.btn_view);
            btnUploadResignation = (Button) v.findViewById(R.id.btn_upload_resignation);
            btnViewDocument = (Button) v.findViewById(R.id.btn_view_document);
            btnUploadDocument = (Button) v.findViewById(R.id.btn_upload_doc);

        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<LstSiteEmployeeDetails> filtered;
                String charString = charSequence.toString();
                // An empty query restores the full source list itself, not a copy.
                if (charString.isEmpty()) {
                    filtered = lstSiteEmployeeDetails;
                } else {
                    List<LstSiteEmployeeDetails> filteredList = new ArrayList<>();
                    for (LstSiteEmployeeDetails row : lstSiteEmployeeDetails) {
                        // Case-insensitive substring match on name or employee number, using the
                        // device's default locale; for example, the query "ra" keeps a name
                        // "Rahul" and a number "RA102", and a row matching on both is still added
                        // once.
                        if (row.getEmployeeName().toLowerCase().contains(charString.toLowerCase()) || row.getEmployeeNo().toLowerCase().contains(charString.toLowerCase())) {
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
                // Replacing the reference and then notifying the whole data set redraws the list
                // with the new matches; no item-level changes are computed.
                filterModel = (ArrayList<LstSiteEmployeeDetails>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the currently shown list, so ids shift whenever a search
        // changes that list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for a row at
        // the same position.
        return position;
    }


}
