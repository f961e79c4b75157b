/*
 * Wraps one DesignationModel, whose single list holds designation entries, in a final-field
 * holder.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.DesignationModel;

public class DesignationEvent {
    private final DesignationModel designationModel;

    public DesignationEvent(DesignationModel designationModel) {
        this.designationModel = designationModel;
    }

    /**
     * Returns the stored reference, or null if the event was constructed with null.
     */
    public DesignationModel getDesignationModel() {
        return designationModel;
    }
}
