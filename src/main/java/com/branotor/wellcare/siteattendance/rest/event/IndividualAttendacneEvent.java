/*
 * Carries a single LstIndividualAttendance record as one typed object that exposes only a getter.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.LstIndividualAttendance;

/**
 * Immutable holder of one LstIndividualAttendance.
 */
public class IndividualAttendacneEvent {
    /**
     * Assigned once in the constructor; the getter hands back this exact reference, so no copy is
     * made.
     */
    private final LstIndividualAttendance lstIndividualAttendance;

    public IndividualAttendacneEvent(LstIndividualAttendance lstIndividualAttendance) {
        this.lstIndividualAttendance = lstIndividualAttendance;
    }

    public LstIndividualAttendance getLstIndividualAttendance() {
        return lstIndividualAttendance;
    }
}
