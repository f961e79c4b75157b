/*
 * Gson-mapped upload response with a status flag, a message, an employee id and a resignation
 * letter image string. It uses the same first three keys as ImageUploadModel, with boxed types
 * that stay null when the keys are missing.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResignationUploadModel {
    /**
     * Boolean, not boolean: check it for null before branching on it, or unboxing throws.
     */
    @SerializedName("ResponseStatus")
    @Expose
    private Boolean responseStatus;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("EmployeeId")
    @Expose
    private Integer employeeId;
    /**
     * String read from the key ResignationLetterImage and stored as sent; no format is assumed.
     */
    @SerializedName("ResignationLetterImage")
    @Expose
    private String resignationLetterImage;

    public String getResignationLetterImage() {
        return resignationLetterImage;
    }

    public void setResignationLetterImage(String resignationLetterImage) {
        this.resignationLetterImage = resignationLetterImage;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Boolean getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(Boolean responseStatus) {
        this.responseStatus = responseStatus;
    }
}
