/*
 * Shows the contact and address fields and writes each edit straight into the pager's shared
 * record through bind.
 */
package com.branotor.wellcare.siteattendance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;

public class OnBoardContactDetailsFragment extends OnBoardFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboard_contact, container, false);
        LstEmployeeOnBoardingDetails record = record();
        // Each field starts from the record's value, so returning to this tab shows what was typed
        // earlier, and a null value leaves the field empty.
        bind(rootView, R.id.edt_mobile_number, record.getMobileNumber(), record::setMobileNumber);
        bind(rootView, R.id.edt_village, record.getVillage(), record::setVillage);
        bind(rootView, R.id.edt_district, record.getDistrict(), record::setDistrict);
        bind(rootView, R.id.edt_state, record.getState(), record::setState);
        bind(rootView, R.id.edt_postal_code, record.getPostalCode(), record::setPostalCode);
        return rootView;
    }
}
