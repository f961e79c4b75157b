/*
 * Asks for the designations of the site saved under key_SITE_ID_UP and lists them, with a search
 * box that filters the list. The reply and a pick from the list both arrive through EventBus while
 * the fragment is resumed. A pick stores the id and name in the shared record and shows the name.
 */
package com.branotor.wellcare.siteattendance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.adapter.DesignationAdapter;
import com.branotor.wellcare.siteattendance.rest.api.ApiController;
import com.branotor.wellcare.siteattendance.rest.event.DesignationEvent;
import com.branotor.wellcare.siteattendance.rest.event.OnDesignationSelectedEvent;
import com.branotor.wellcare.siteattendance.rest.model.LstDesignation;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * The employee tab: the designation is chosen from the chosen site's list.
 */
public class OnBoardEmployeeDetailsFragment extends OnBoardFragment {

    private TextView txtDesignation;
    private RecyclerView recyclerView;
    private DesignationAdapter designationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboard_employee, container, false);
        txtDesignation = rootView.findViewById(R.id.txt_designation);
        // Shows a designation already in the record, so reopening the tab keeps the earlier
        // choice.
        txtDesignation.setText(record().getDesignation());
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        SearchView designationSearch = rootView.findViewById(R.id.designation_search);
        designationSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before the list arrives there is no adapter, and text typed then is not applied
                // when the list does arrive.
                if (designationAdapter != null) {
                    designationAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // The designations come back as a DesignationEvent, handled below.
        new ApiController().getDesignation(CommonUtils.getSiteID(getActivity(), "key_SITE_ID_UP"));
        return rootView;
    }

    public void onEvent(DesignationEvent event) {
        // A reply without a model or without a list leaves the previous list, if any, in place.
        if (event.getDesignationModel() != null && event.getDesignationModel().getLstDesignations() != null) {
            designationAdapter = new DesignationAdapter(getActivity(), event.getDesignationModel().getLstDesignations());
            recyclerView.setAdapter(designationAdapter);
        }
    }

    public void onEvent(OnDesignationSelectedEvent event) {
        LstDesignation designation = event.getLstDesignation();
        // Both id and name are stored: the id is sent with the record, and the name is what the
        // tab shows.
        record().setDesignationId(designation.getDesignationId());
        record().setDesignation(designation.getDesignation());
        txtDesignation.setText(designation.getDesignation());
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
