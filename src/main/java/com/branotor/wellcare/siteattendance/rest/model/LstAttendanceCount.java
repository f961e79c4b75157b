/*
 * Gson-mapped record of one count row: a leave type string, an integer count, an integer status id
 * and a color code string.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstAttendanceCount {

    @SerializedName("LeaveType")
    @Expose
    private String leaveType;
    /**
     * Primitive int, so a missing or null key leaves 0, which cannot be told apart from a real
     * zero.
     */
    @SerializedName("CountValue")
    @Expose
    private int countValue;
    @SerializedName("StatusId")
    @Expose
    private int statusId;

    /**
     * Kept as the raw string from the JSON; no format is assumed or checked here.
     */
    @SerializedName("ColorCode")
    @Expose
    private String colorCode;

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public int getCountValue() {
        return countValue;
    }

    public void setCountValue(int countValue) {
        this.countValue = countValue;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}
