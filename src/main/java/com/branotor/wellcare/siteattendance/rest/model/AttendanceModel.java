/*
 * Gson-mapped trio of present, absent and holiday counts, kept as strings just as the JSON
 * supplies them. The setters return this so calls can be chained, e.g. new
 * AttendanceModel().setPresentCount("3").setAbsentCount("1").
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceModel {

    /**
     * Stored as a String, so callers must parse it before doing arithmetic; a missing key leaves
     * it null.
     */
    @SerializedName("PresentCount")
    @Expose
    private String presentCount;
    @SerializedName("AbsentCount")
    @Expose
    private String absentCount;
    @SerializedName("HolidayCount")
    @Expose
    private String holidayCount;

    public String getPresentCount() {
        return presentCount;
    }

    public String getAbsentCount() {
        return absentCount;
    }

    public String getHolidayCount() {
        return holidayCount;
    }

    public AttendanceModel setPresentCount(String presentCount) {
        this.presentCount = presentCount;
        return this;
    }

    public AttendanceModel setAbsentCount(String absentCount) {
        this.absentCount = absentCount;
        return this;
    }

    public AttendanceModel setHolidayCount(String holidayCount) {
        this.holidayCount = holidayCount;
        return this;
    }
}
