/*
 * Bundles one AttendanceModel, whose counts are strings, into a typed object that has a getter and
 * no setter.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.AttendanceModel;

/**
 * Immutable holder of one AttendanceModel.
 */
public class AttendanceDetailEvent {
    /**
     * Set once in the constructor; null is kept as given and returned unchanged by the getter.
     */
    private final AttendanceModel attendanceDetailsModel;

    public AttendanceDetailEvent(AttendanceModel attendanceDetailsModel) {
        this.attendanceDetailsModel = attendanceDetailsModel;
    }

    public AttendanceModel getAttendanceDetailsModel() {
        return attendanceDetailsModel;
    }
}
