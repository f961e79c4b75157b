/*
 * Holds one LstDesignation entry in a non-final field that either the constructor or the setter
 * may assign.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.LstDesignation;

public class OnDesignationSelectedEvent {
    private LstDesignation lstDesignation;

    public OnDesignationSelectedEvent(LstDesignation lstDesignation) {
        this.lstDesignation = lstDesignation;
    }

    /**
     * Returns the entry set most recently, by the constructor or by the setter, and it may be
     * null.
     */
    public LstDesignation getLstDesignation() {
        return lstDesignation;
    }

    public void setLstDesignation(LstDesignation lstDesignation) {
        this.lstDesignation = lstDesignation;
    }
}
