package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.AttendanceModel;

/**
 * Immutable holder of one AttendanceModel; the getter name differs from the field name.
 */
public class AttendanceDetailEvent {
    private final AttendanceModel studentDetailsModel;

    public AttendanceDetailEvent(AttendanceModel studentDetailsModel) {
        this.studentDetailsModel = studentDetailsModel;
    }

    /**
     * Subscribers read the model through getAttendanceDetailsModel, not getStudentDetailsModel.
     */
    public AttendanceModel getAttendanceDetailsModel() {
        return studentDetailsModel;
    }
}
