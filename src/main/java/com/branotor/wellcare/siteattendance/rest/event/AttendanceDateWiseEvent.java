/*
 * Wraps one AttendanceMonthDateModel in an object whose reference cannot be reassigned after
 * construction, though the model itself can still be changed through its own setters.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.AttendanceMonthDateModel;

public class AttendanceDateWiseEvent {
    /**
     * Holds one AttendanceMonthDateModel, which carries both the calendar and the count lists; a
     * null argument is stored as given.
     */
    private final AttendanceMonthDateModel lstAttendanceDateWiseList;

    public AttendanceDateWiseEvent(AttendanceMonthDateModel lstAttendanceDateWiseList) {
        this.lstAttendanceDateWiseList = lstAttendanceDateWiseList;
    }

    public AttendanceMonthDateModel getLstAttendanceDateWiseList() {
        return lstAttendanceDateWiseList;
    }
}
