/*
 * Binds the three bank fields to the shared onboarding record and, on submit, sends that record
 * through ApiController once an employee name is present. The fragment listens on EventBus while
 * resumed. A saved reply closes the host activity, and a network error leaves the form open with a
 * message.
 */
package com.branotor.wellcare.siteattendance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.api.ApiController;
import com.branotor.wellcare.siteattendance.rest.event.NetworkErrorEvent;
import com.branotor.wellcare.siteattendance.rest.event.OnboardDataEvent;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * The last tab: bank account details and the submit that sends the whole record.
 */
public class OnBoardAccountDetailsFragment extends OnBoardFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboard_account, container, false);
        LstEmployeeOnBoardingDetails record = record();
        bind(rootView, R.id.edt_bank_name, record.getBankName(), record::setBankName);
        bind(rootView, R.id.edt_account_number, record.getAccountNumber(), record::setAccountNumber);
        bind(rootView, R.id.edt_ifsc_code, record.getIfscCode(), record::setIfscCode);
        rootView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the employee name is required, and every other field may be empty, since
                // the record is sent as it stands.
                if (CommonUtils.isEmpty(record().getEmployeeName())) {
                    Toast.makeText(getActivity(), "Enter Employee Name", Toast.LENGTH_SHORT).show();
                } else {
                    // record() is read at click time, so edits made on any tab are included.
                    new ApiController().updateOnboardingData(record());
                }
            }
        });
        return rootView;
    }

    public void onEvent(OnboardDataEvent event) {
        Toast.makeText(getActivity(), "Employee details saved", Toast.LENGTH_SHORT).show();
        // Finishing the activity ends the whole pager, not only this tab.
        getActivity().finish();
    }

    public void onEvent(NetworkErrorEvent event) {
        // Nothing is reset here, so the user can submit again with the same entries.
        Toast.makeText(getActivity(), "Saving failed, please try again", Toast.LENGTH_SHORT).show();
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
