/*
 * Wraps one ViewDocumentModel in a non-final field that the setter can replace after construction.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.ViewDocumentModel;

public class ViewDocumentEvent {
    private ViewDocumentModel viewDocumentModel;

    public ViewDocumentEvent(ViewDocumentModel viewDocumentModel) {
        this.viewDocumentModel = viewDocumentModel;
    }

    public ViewDocumentModel getViewDocumentModel() {
        return viewDocumentModel;
    }

    /**
     * Replaces the held model with no null check, so a later call to the getter can return null.
     */
    public void setViewDocumentModel(ViewDocumentModel viewDocumentModel) {
        this.viewDocumentModel = viewDocumentModel;
    }
}
