/*
 * Gson-mapped upload response: a status flag, a message, the employee id, and string fields for
 * the employee, Aadhaar front, Aadhaar back and bank passbook images. The status and the id are
 * boxed, so a missing key leaves them null rather than false or 0, and callers must check before
 * unboxing.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUploadModel {

    /**
     * Boolean, not boolean: getResponseStatus() can return null, and using it directly in an if
     * condition throws NullPointerException when the key was absent.
     */
    @SerializedName("ResponseStatus")
    @Expose
    private Boolean responseStatus;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Integer id; unboxing it to an int throws if the response omitted EmployeeId.
     */
    @SerializedName("EmployeeId")
    @Expose
    private Integer employeeId;

    @SerializedName("AadhaarImage")
    @Expose
    private String aadhaarImage;

    @SerializedName("EmployeeImage")
    @Expose
    private String employeeImage;

    /**
     * The field name starts with an upper-case letter. The setter assigns it without this., which
     * works because the lower-case parameter name does not shadow the field.
     */
    @SerializedName("BankpassBookImage")
    @Expose
    private String BankpassBookImage;

    /**
     * Follows the same pattern as BankpassBookImage; the JSON key is AadhaarImageBack.
     */
    @SerializedName("AadhaarImageBack")
    @Expose
    private String AadhaarImageBack;

    public String getAadhaarImageBack() {
        return AadhaarImageBack;
    }

    public void setAadhaarImageBack(String aadhaarImageBack) {
        AadhaarImageBack = aadhaarImageBack;
    }

    public String getBankpassBookImage() {
        return BankpassBookImage;
    }

    public void setBankpassBookImage(String bankpassBookImage) {
        BankpassBookImage = bankpassBookImage;
    }

    public String getEmployeeImage() {
        return employeeImage;
    }

    public void setEmployeeImage(String employeeImage) {
        this.employeeImage = employeeImage;
    }

    public String getAadhaarImage() {
        return aadhaarImage;
    }

    public void setAadhaarImage(String aadhaarImage) {
        this.aadhaarImage = aadhaarImage;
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
