package com.branotor.wellcare.siteattendance.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.branotor.wellcare.siteattendance.activity.OnBoardPagerActivity;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;

/**
 * A tab of the onboarding pager. Every tab edits the one record the pager holds.
 */
public class OnBoardFragment extends Fragment {

    public interface Setter {
        void set(String value);
    }

    protected LstEmployeeOnBoardingDetails record() {
        return OnBoardPagerActivity.lstEmployeeOnBoardingDetails;
    }

    /**
     * Shows the record's value in the field, then writes each change the user makes back to the
     * record, so the record is complete whichever tab is open when it is saved.
     */
    protected void bind(View rootView, int id, String value, final Setter setter) {
        EditText field = rootView.findViewById(id);
        field.setText(value);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.set(s.toString());
            }
        });
    }
}
