/*
 * Gson-mapped response that splits LstEmployee records into a present list and an absent list. It
 * also holds a status flag and the date and time strings from the keys sDate and sTime.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeModel {

    @SerializedName("lstPresent")
    @Expose
    private List<LstEmployee> lstPresentList;
    @SerializedName("lstAbsent")
    @Expose
    private List<LstEmployee> lstAbsentList;
    /**
     * Primitive boolean, so a key missing from the JSON reads as false.
     */
    @SerializedName("ResponseStatus")
    @Expose
    private boolean responseStatus;

    @SerializedName("sDate")
    @Expose
    private String sDate;

    /**
     * Kept as a raw string; no format is parsed or checked here.
     */
    @SerializedName("sTime")
    @Expose
    private String sTime;

    /**
     * The getter returns, and the setter stores, the list reference itself, so any edit through
     * either is shared with this model.
     */
    public List<LstEmployee> getLstAbsentList() {
        return lstAbsentList;
    }

    public void setLstAbsentList(List<LstEmployee> lstAbsentList) {
        this.lstAbsentList = lstAbsentList;
    }

    public List<LstEmployee> getLstPresentList() {
        return lstPresentList;
    }

    public void setLstPresentList(List<LstEmployee> lstPresentList) {
        this.lstPresentList = lstPresentList;
    }

    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public String getsTime() {
        return sTime;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }

    public boolean isResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(boolean responseStatus) {
        this.responseStatus = responseStatus;
    }
}
