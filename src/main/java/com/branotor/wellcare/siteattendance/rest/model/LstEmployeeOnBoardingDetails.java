/*
 * The single record that the onboarding tabs edit and the account tab submits, mapped to
 * PascalCase JSON keys by SerializedName. Values typed on a tab are written straight into its
 * fields through OnBoardFragment.bind, so the object holds the latest entries. Primitive and boxed
 * types behave differently when a key is missing: Update falls back to false, while the Integer
 * ids fall back to null.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One employee's onboarding record. Update false adds the employee to the site in CompanyId,
 * Update true replaces the record of EmployeeId.
 */
public class LstEmployeeOnBoardingDetails {

    /**
     * This is primitive, so a record built without setting it, or read from JSON without the key,
     * is sent as an add, not a replace.
     */
    @SerializedName("Update")
    @Expose
    private boolean update;

    /**
     * Matters only for a replace. It is null in a new record, and a default Gson leaves null
     * fields out of the JSON it writes.
     */
    @SerializedName("EmployeeId")
    @Expose
    private Integer employeeId;

    @SerializedName("EmployeeNo")
    @Expose
    private String employeeNo;

    @SerializedName("ClientName")
    @Expose
    private String clientName;

    @SerializedName("CompanyId")
    @Expose
    private Integer companyId;

    /**
     * Filled on the personal tab, and the account tab refuses to submit while this is empty.
     */
    @SerializedName("EmployeeName")
    @Expose
    private String employeeName;

    @SerializedName("FatherName")
    @Expose
    private String fatherName;

    @SerializedName("Gender")
    @Expose
    private String gender;

    /**
     * The field dOB keeps the key DOB through SerializedName, and the value is free text from the
     * personal tab.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;

    /**
     * Kept as a string, so a long run of digits is not limited by a numeric type and leading zeros
     * stay.
     */
    @SerializedName("AadhaarNumber")
    @Expose
    private String aadhaarNumber;

    /**
     * MobileNumber through PostalCode come from the contact tab as typed.
     */
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("Village")
    @Expose
    private String village;

    @SerializedName("District")
    @Expose
    private String district;

    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("PostalCode")
    @Expose
    private String postalCode;

    /**
     * Set together with Designation when a designation is picked on the employee tab, and null
     * until then unless the record already had one.
     */
    @SerializedName("DesignationId")
    @Expose
    private Integer designationId;

    @SerializedName("Designation")
    @Expose
    private String designation;

    /**
     * Both previous-employment values come from their own tab as plain text.
     */
    @SerializedName("PreviousCompany")
    @Expose
    private String previousCompany;

    @SerializedName("PreviousExperience")
    @Expose
    private String previousExperience;

    /**
     * The three bank values are edited on the account tab, the same tab that submits the record.
     */
    @SerializedName("BankName")
    @Expose
    private String bankName;

    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;

    /**
     * The key is IFSCCode while the field is ifscCode, so renaming the field is harmless but
     * changing the SerializedName value is not.
     */
    @SerializedName("IFSCCode")
    @Expose
    private String ifscCode;

    /**
     * The accessors are plain get and set with no checks, so any value, null included, passes
     * through unchanged.
     */
    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDOB() {
        return dOB;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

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

    public String getPreviousCompany() {
        return previousCompany;
    }

    public void setPreviousCompany(String previousCompany) {
        this.previousCompany = previousCompany;
    }

    public String getPreviousExperience() {
        return previousExperience;
    }

    public void setPreviousExperience(String previousExperience) {
        this.previousExperience = previousExperience;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }
}
