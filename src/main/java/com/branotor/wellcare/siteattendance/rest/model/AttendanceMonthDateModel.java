/*
 * Gson-mapped pair of lists: per-day entries from the key lstAttendanceCalender and per-status
 * totals from the key lstAttendanceCount. Either list stays null when its key is absent.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceMonthDateModel {

    /**
     * The field name differs from the JSON key; only the annotation value governs parsing.
     */
    @SerializedName("lstAttendanceCalender")
    @Expose
    private List<LstAttendanceDateWise> attendanceDateWiseModels;
    /**
     * Each LstAttendanceCount carries a leave type, a count, a status id and a color code.
     */
    @SerializedName("lstAttendanceCount")
    @Expose
    private List<LstAttendanceCount> lstAttendanceCounts;

    public List<LstAttendanceDateWise> getAttendanceDateWiseModels() {
        return attendanceDateWiseModels;
    }

    public void setAttendanceDateWiseModels(List<LstAttendanceDateWise> attendanceDateWiseModels) {
        this.attendanceDateWiseModels = attendanceDateWiseModels;
    }

    public List<LstAttendanceCount> getLstAttendanceCounts() {
        return lstAttendanceCounts;
    }

    public void setLstAttendanceCounts(List<LstAttendanceCount> lstAttendanceCounts) {
        this.lstAttendanceCounts = lstAttendanceCounts;
    }
}
