/*
 * Gson-mapped response holding a status flag, a message and two lists, one of LstAppLoginDetail
 * and one of LstSiteDetail. Each field is filled from the JSON key named in its SerializedName
 * annotation, not from the Java field name. Expose only takes effect when the Gson instance is
 * built to exclude fields without it.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppUserDetail {

    /**
     * Primitive boolean, so a response without this key leaves it false rather than null.
     */
    @SerializedName("ResponseStatus")
    @Expose
    private boolean responseStatus;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * The JSON key lstMobileAppLoginDetails differs from the field name; renaming the field is
     * harmless, but changing the annotation breaks parsing.
     */
    @SerializedName("lstMobileAppLoginDetails")
    @Expose
    private List<LstAppLoginDetail> lstAppLoginDetails;

    /**
     * Filled from the key lstSiteDetils exactly as spelled; the list is null, not empty, when the
     * key is absent.
     */
    @SerializedName("lstSiteDetils")
    @Expose
    private List<LstSiteDetail> lstSiteDetails;

    public boolean isResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(boolean responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<LstAppLoginDetail> getLstAppLoginDetails() {
        return lstAppLoginDetails;
    }

    public void setLstAppLoginDetails(List<LstAppLoginDetail> lstAppLoginDetails) {
        this.lstAppLoginDetails = lstAppLoginDetails;
    }

    public List<LstSiteDetail> getLstSiteDetails() {
        return lstSiteDetails;
    }

    public void setLstSiteDetails(List<LstSiteDetail> lstSiteDetails) {
        this.lstSiteDetails = lstSiteDetails;
    }
}
