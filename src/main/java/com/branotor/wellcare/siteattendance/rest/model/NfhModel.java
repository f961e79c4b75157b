/*
 * Gson model of the reply to the holiday-attendance query: the employee, the holiday date and
 * whether that employee was present, each under the capitalised JSON key in its @SerializedName.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the employee worked on a national or festival holiday (NFHDate, dd-MM-yyyy).
 */
public class NfhModel {

    @SerializedName("EmployeeId")
    @Expose
    private Integer employeeId;

    @SerializedName("NFHDate")
    @Expose
    private String nfhDate;

    @SerializedName("IsPresent")
    @Expose
    private boolean present;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getNfhDate() {
        return nfhDate;
    }

    public void setNfhDate(String nfhDate) {
        this.nfhDate = nfhDate;
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }
}
