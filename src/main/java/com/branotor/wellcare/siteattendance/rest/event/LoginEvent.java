/*
 * Wraps the AppUserDetail response, with its status, message, login list and site list, in a
 * final-field holder.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.AppUserDetail;

public class LoginEvent {
    private final AppUserDetail appUserDetail;

    public LoginEvent(AppUserDetail appUserDetail) {
        this.appUserDetail = appUserDetail;
    }

    public AppUserDetail getAppUserDetail() {
        return appUserDetail;
    }
}
