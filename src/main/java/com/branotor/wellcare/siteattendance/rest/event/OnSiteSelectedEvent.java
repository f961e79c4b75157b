/*
 * Pairs a site string with its int id; both are final and both are set together in the
 * constructor.
 */
package com.branotor.wellcare.siteattendance.rest.event;

public class OnSiteSelectedEvent {
    private final String selectedSite;
    private final int siteId;

    public OnSiteSelectedEvent(String selectedSite, int siteID) {
        this.selectedSite = selectedSite;
        // The parameter siteID is stored as siteId; being a primitive int, it cannot be null,
        // unlike the string.
        this.siteId = siteID;
    }

    public String getSelectedSite() {
        return selectedSite;
    }

    public int getSiteId() {
        return siteId;
    }
}
