/*
 * One entry of a designation list: the id that is sent with the onboarding record and the name
 * that is shown to the user.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstDesignation {

    /**
     * This is an Integer, so a missing id reads as null, not 0.
     */
    @SerializedName("DesignationId")
    @Expose
    private Integer designationId;

    @SerializedName("Designation")
    @Expose
    private String designation;

    public Integer getDesignationId() {
        return designationId;
    }

    public void setDesignationId(Integer designationId) {
        this.designationId = designationId;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }
}
