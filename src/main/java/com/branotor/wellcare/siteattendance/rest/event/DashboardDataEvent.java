/*
 * Wraps one DashboardDataModel, which holds current-day and last-five-days lists, behind a final
 * field.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.DashboardDataModel;

public class DashboardDataEvent {
    private final DashboardDataModel dashboardDataModel;

    public DashboardDataEvent(DashboardDataModel dashboardDataModel) {
        this.dashboardDataModel = dashboardDataModel;
    }

    /**
     * Returns the stored reference, not a copy, so any change to its lists is seen by everyone
     * holding this event.
     */
    public DashboardDataModel getDashboardData() {
        return dashboardDataModel;
    }
}
