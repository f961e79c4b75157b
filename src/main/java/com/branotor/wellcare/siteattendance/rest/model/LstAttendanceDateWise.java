/*
 * Gson-mapped entry for one day: the day string, a boolean status, an int status value, a message
 * and a color code. setDateID and setStatus return this for chaining, while the other setters
 * return void.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstAttendanceDateWise {

    /**
     * The field is named dateID but is read from the JSON key Day; getDateID returns that string.
     */
    @SerializedName("Day")
    @Expose
    private String dateID;
    @SerializedName("Status")
    @Expose
    private boolean status;
    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("StatusValue")
    @Expose
    private int statusValue;
    @SerializedName("StatusMessage")
    @Expose
    private String statusMessage;

    @SerializedName("ColorCode")
    @Expose
    private String colorCode;

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getDateID() {
        return dateID;
    }

    /**
     * getStatus and isStatus both return the same field, so either can be used.
     */
    public boolean getStatus() {
        return status;
    }

    public LstAttendanceDateWise setDateID(String dateID) {
        this.dateID = dateID;
        return this;
    }

    public LstAttendanceDateWise setStatus(boolean status) {
        this.status = status;
        return this;
    }

    public boolean isStatus() {
        return status;
    }

    public int getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(int statusValue) {
        this.statusValue = statusValue;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
