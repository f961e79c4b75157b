/*
 * Shows the name, father's name, gender, birth date and Aadhaar number, each tied to the shared
 * onboarding record through bind.
 */
package com.branotor.wellcare.siteattendance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;

public class OnBoardPersonalDetailsFragment extends OnBoardFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboard_personal, container, false);
        LstEmployeeOnBoardingDetails record = record();
        // The employee name typed here is the one value that the submit on the account tab insists
        // on.
        bind(rootView, R.id.edt_employee_name, record.getEmployeeName(), record::setEmployeeName);
        bind(rootView, R.id.edt_father_name, record.getFatherName(), record::setFatherName);
        bind(rootView, R.id.edt_gender, record.getGender(), record::setGender);
        // Entered as free text, and no date format is checked on this tab.
        bind(rootView, R.id.edt_dob, record.getDOB(), record::setDOB);
        bind(rootView, R.id.edt_aadhaar_number, record.getAadhaarNumber(), record::setAadhaarNumber);
        return rootView;
    }
}
