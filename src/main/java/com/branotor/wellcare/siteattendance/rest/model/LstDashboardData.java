/*
 * Each field is read by Gson from the PascalCase key that its SerializedName gives.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of a site's attendance: employees at the site, present and absent.
 */
public class LstDashboardData {

    @SerializedName("DateValue")
    @Expose
    private String dateValue;

    /**
     * The counts are int, so a key missing from the JSON reads as 0 rather than null.
     */
    @SerializedName("TotalCount")
    @Expose
    private int totalCount;

    @SerializedName("PresentCount")
    @Expose
    private int presentCount;

    /**
     * Nothing here checks the counts against each other. For a day with TotalCount 10 and
     * PresentCount 7, AbsentCount holds whatever was sent, whether 3 or not.
     */
    @SerializedName("AbsentCount")
    @Expose
    private int absentCount;

    public String getDateValue() {
        return dateValue;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPresentCount() {
        return presentCount;
    }

    public void setPresentCount(int presentCount) {
        this.presentCount = presentCount;
    }

    public int getAbsentCount() {
        return absentCount;
    }

    public void setAbsentCount(int absentCount) {
        this.absentCount = absentCount;
    }
}
