/*
 * One site: its numeric id plus the client name and location, read by Gson from the keys in
 * SerializedName.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstSiteDetail {

    /**
     * A primitive int, so a missing SiteId reads as 0 rather than null.
     */
    @SerializedName("SiteId")
    @Expose
    private int siteId;

    @SerializedName("ClientName")
    @Expose
    private String clientName;

    /**
     * The name and location are separate strings, and nothing here joins them for display.
     */
    @SerializedName("ClientLocation")
    @Expose
    private String clientLocation;

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientLocation() {
        return clientLocation;
    }

    public void setClientLocation(String clientLocation) {
        this.clientLocation = clientLocation;
    }
}
