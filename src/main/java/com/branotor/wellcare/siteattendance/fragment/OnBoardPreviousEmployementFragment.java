/*
 * Binds the previous company and experience fields to the shared onboarding record, so both are
 * sent with the rest when the account tab submits.
 */
package com.branotor.wellcare.siteattendance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;

public class OnBoardPreviousEmployementFragment extends OnBoardFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboard_previous, container, false);
        LstEmployeeOnBoardingDetails record = record();
        bind(rootView, R.id.edt_previous_company, record.getPreviousCompany(), record::setPreviousCompany);
        // Experience is stored as the entered text with no number parsing, so any wording is
        // accepted.
        bind(rootView, R.id.edt_previous_experience, record.getPreviousExperience(), record::setPreviousExperience);
        return rootView;
    }
}
