/*
 * Wraps one LstAppLoginDetail, the element type of AppUserDetail's login list, in a final-field
 * holder.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.LstAppLoginDetail;

public class UpdatePasswordEvent {
    private final LstAppLoginDetail lstAppLoginDetail;

    public UpdatePasswordEvent(LstAppLoginDetail lstAppLoginDetail) {
        this.lstAppLoginDetail = lstAppLoginDetail;
    }

    /**
     * Returns the stored LstAppLoginDetail; the method shares its name with LoginEvent's getter,
     * but the return type is different.
     */
    public LstAppLoginDetail getAppUserDetail() {
        return lstAppLoginDetail;
    }
}
