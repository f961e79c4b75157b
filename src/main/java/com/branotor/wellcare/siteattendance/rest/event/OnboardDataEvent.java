/*
 * Wraps one LstEmployeeOnBoardingDetails record in a final-field holder that has a getter only.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;

public class OnboardDataEvent {
    private final LstEmployeeOnBoardingDetails onBoardingDetails;

    /**
     * The parameter name differs from the field name; the record is stored as given, with no copy
     * and no null check.
     */
    public OnboardDataEvent(LstEmployeeOnBoardingDetails employeeOnBoardingDetails) {
        this.onBoardingDetails = employeeOnBoardingDetails;
    }

    public LstEmployeeOnBoardingDetails getOnBoardingDetails() {
        return onBoardingDetails;
    }
}
