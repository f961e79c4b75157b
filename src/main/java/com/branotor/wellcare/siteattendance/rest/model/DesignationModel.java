/*
 * Gson-mapped wrapper around the LstDesignation list found under the key lstDesignationDetails;
 * the list stays null if that key is absent.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DesignationModel {

    @SerializedName("lstDesignationDetails")
    @Expose
    private List<LstDesignation> lstDesignations;

    public List<LstDesignation> getLstDesignations() {
        return lstDesignations;
    }

    public void setLstDesignations(List<LstDesignation> lstDesignations) {
        this.lstDesignations = lstDesignations;
    }
}
