/*
 * One attendance mark for one employee and day, mapped by Gson to the keys in SerializedName.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Marks one employee present or absent on sDate (dd-MM-yyyy).
 */
public class LstIndividualAttendance {

    @SerializedName("EmployeeId")
    @Expose
    private Integer employeeId;

    /**
     * Kept as the formatted string, so the day must already be in that form, and no date parsing
     * happens here.
     */
    @SerializedName("sDate")
    @Expose
    private String sDate;

    @SerializedName("IsPresent")
    @Expose
    private boolean present;

    /**
     * A primitive boolean, so it is false whenever the key is absent from the JSON.
     */
    @SerializedName("ResponseStatus")
    @Expose
    private boolean responseStatus;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * The accessors are getsDate and setsDate, following the field name sDate.
     */
    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    public boolean isResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(boolean responseStatus) {
        this.responseStatus = responseStatus;
    }
}
