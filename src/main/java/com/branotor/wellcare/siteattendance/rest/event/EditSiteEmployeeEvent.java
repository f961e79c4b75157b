/*
 * Wraps one LstSiteEmployeeDetails record in a holder whose field is set only by the constructor.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.LstSiteEmployeeDetails;

public class EditSiteEmployeeEvent {
    private final LstSiteEmployeeDetails employeeModel;

    public EditSiteEmployeeEvent(LstSiteEmployeeDetails employeeModel) {
        this.employeeModel = employeeModel;
    }

    /**
     * Returns the same object that was passed in, so any change to it is visible to every holder.
     */
    public LstSiteEmployeeDetails getEmployeeModel() {
        return employeeModel;
    }
}
