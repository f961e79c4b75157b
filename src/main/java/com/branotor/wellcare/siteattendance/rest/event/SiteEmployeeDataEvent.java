/*
 * Wraps one SiteEmployeeDataModel in a holder whose field is final and set only by the
 * constructor.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.SiteEmployeeDataModel;

public class SiteEmployeeDataEvent {
    private final SiteEmployeeDataModel employeeModel;

    public SiteEmployeeDataEvent(SiteEmployeeDataModel employeeModel) {
        this.employeeModel = employeeModel;
    }

    /**
     * Returns the stored reference, so all callers share one model.
     */
    public SiteEmployeeDataModel getEmployeeModel() {
        return employeeModel;
    }
}
