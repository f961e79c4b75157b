package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.LstIndividualAttendance;

/**
 * Immutable holder of one LstIndividualAttendance; the parameter name differs from the field name.
 */
public class IndividualAttendacneEvent {
    private final LstIndividualAttendance lstIndividualAttendance;

    public IndividualAttendacneEvent(LstIndividualAttendance employeeModel) {
        this.lstIndividualAttendance = employeeModel;
    }

    public LstIndividualAttendance getLstIndividualAttendance() {
        return lstIndividualAttendance;
    }
}
