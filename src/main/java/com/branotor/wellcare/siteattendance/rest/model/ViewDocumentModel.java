/*
 * Gson target for the response of ViewDocumentApi: a record id plus a list of per-employee image
 * entries. Each entry pairs an image string with a matching URL string for the employee photo,
 * both Aadhaar sides and the bank passbook. Each entry also carries a resignation letter image,
 * the employee's name, and a response message and status. Every field is bound to its JSON key by
 * @SerializedName, so renaming a Java field changes nothing on the wire, but editing a key string
 * breaks the mapping for that field.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewDocumentModel {

    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * The explicit null is the same as the default; Gson replaces it only when the key is present,
     * so the getter can return null.
     */
    @SerializedName("lstEmployeeImageDetails")
    @Expose
    private List<ViewDocumentModel.LstEmployeeImageDetail> lstEmployeeImageDetails = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<LstEmployeeImageDetail> getLstEmployeeImageDetails() {
        return lstEmployeeImageDetails;
    }

    public void setLstEmployeeImageDetails(List<LstEmployeeImageDetail> lstEmployeeImageDetails) {
        this.lstEmployeeImageDetails = lstEmployeeImageDetails;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * ViewDocumentModel; constructing one with new outside this class needs an outer instance.
     */
    public class LstEmployeeImageDetail {

        @SerializedName("EmployeeId")
        @Expose
        private Integer employeeId;
        @SerializedName("EmployeeImage")
        @Expose
        private String employeeImage;
        @SerializedName("EmployeeImageUrl")
        @Expose
        private String employeeImageUrl;
        /**
         * The front side of the Aadhaar card is read from the AadhaarImage key, while its URL
         * comes from AadhaarImageFrontUrl, so image keys and URL keys do not share the same
         * suffix.
         */
        @SerializedName("AadhaarImage")
        @Expose
        private String aadhaarImage;
        @SerializedName("AadhaarImageFrontUrl")
        @Expose
        private String aadhaarImageFrontUrl;
        @SerializedName("AadhaarImageBack")
        @Expose
        private String aadhaarImageBack;
        @SerializedName("AadhaarImageBackUrl")
        @Expose
        private String aadhaarImageBackUrl;
        @SerializedName("BankpassBookImage")
        @Expose
        private String bankpassBookImage;
        @SerializedName("BankpassBookImageUrl")
        @Expose
        private String bankpassBookImageUrl;
        /**
         * Status fields sit on each list entry rather than on the outer model, so a result is read
         * per employee entry.
         */
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        /**
         * This is a boxed Boolean, so it is null when the key is missing; using it directly in a
         * condition without a null check throws NullPointerException on unboxing.
         */
        @SerializedName("ResponseStatus")
        @Expose
        private Boolean responseStatus;
        @SerializedName("EmployeeName")
        @Expose
        private String employeeName;
        @SerializedName("ResignationLetterImage")
        @Expose
        private String resignationLetterImage;

        public Integer getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(Integer employeeId) {
            this.employeeId = employeeId;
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

        /**
         * The declared return type is Object although the field is a String, so callers must cast
         * to use String methods on it.
         */
        public Object getAadhaarImageBack() {
            return aadhaarImageBack;
        }

        public void setAadhaarImageBack(String aadhaarImageBack) {
            this.aadhaarImageBack = aadhaarImageBack;
        }

        public String getBankpassBookImage() {
            return bankpassBookImage;
        }

        public void setBankpassBookImage(String bankpassBookImage) {
            this.bankpassBookImage = bankpassBookImage;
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

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        /**
         * The image field and its Url counterpart are separate JSON keys, so either one may be
         * null independently of the other.
         */
        public String getEmployeeImageUrl() {
            return employeeImageUrl;
        }

        public void setEmployeeImageUrl(String employeeImageUrl) {
            this.employeeImageUrl = employeeImageUrl;
        }

        public String getAadhaarImageFrontUrl() {
            return aadhaarImageFrontUrl;
        }

        public void setAadhaarImageFrontUrl(String aadhaarImageFrontUrl) {
            this.aadhaarImageFrontUrl = aadhaarImageFrontUrl;
        }

        public String getAadhaarImageBackUrl() {
            return aadhaarImageBackUrl;
        }

        public void setAadhaarImageBackUrl(String aadhaarImageBackUrl) {
            this.aadhaarImageBackUrl = aadhaarImageBackUrl;
        }

        public String getBankpassBookImageUrl() {
            return bankpassBookImageUrl;
        }

        public void setBankpassBookImageUrl(String bankpassBookImageUrl) {
            this.bankpassBookImageUrl = bankpassBookImageUrl;
        }

        public String getResignationLetterImage() {
            return resignationLetterImage;
        }

        public void setResignationLetterImage(String resignationLetterImage) {
            this.resignationLetterImage = resignationLetterImage;
        }

    }

}
