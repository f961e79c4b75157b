/*
 * Gson-mapped pair of lists that share the element type LstDashboardData, one under the key
 * lstCurrentDay and one under the key lstLast5Days.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardDataModel {

    @SerializedName("lstCurrentDay")
    @Expose
    private List<LstDashboardData> lstDashboardData;
    /**
     * Same element type as lstDashboardData; it is null, not empty, when the key is absent from
     * the JSON.
     */
    @SerializedName("lstLast5Days")
    @Expose
    private List<LstDashboardData> lst5DaysData;

    public List<LstDashboardData> getLstDashboardData() {
        return lstDashboardData;
    }

    public void setLstDashboardData(List<LstDashboardData> lstDashboardData) {
        this.lstDashboardData = lstDashboardData;
    }

    public List<LstDashboardData> getLst5DaysData() {
        return lst5DaysData;
    }

    public void setLst5DaysData(List<LstDashboardData> lst5DaysData) {
        this.lst5DaysData = lst5DaysData;
    }
}
