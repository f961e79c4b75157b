/*
 * Response wrapper that Gson fills from a JSON object; both site employee endpoints parse into it,
 * one with paging and search parameters and one without.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SiteEmployeeDataModel {

    /**
     * Gson leaves this null when the key is absent from the response, so check for null before
     * iterating.
     */
    @SerializedName("lstSiteEmployeeDetails")
    @Expose
    private List<LstSiteEmployeeDetails> lstSiteEmployeeDetails;

    public List<LstSiteEmployeeDetails> getLstSiteEmployeeDetails() {
        return lstSiteEmployeeDetails;
    }

    public void setLstSiteEmployeeDetails(List<LstSiteEmployeeDetails> lstSiteEmployeeDetails) {
        this.lstSiteEmployeeDetails = lstSiteEmployeeDetails;
    }

}
