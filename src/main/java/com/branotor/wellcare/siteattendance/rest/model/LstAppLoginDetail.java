/*
 * Carries an employee's number, name and app password under the PascalCase keys named in
 * SerializedName, which Gson uses for both reading and writing.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstAppLoginDetail {

    /**
     * The employee number is a string, so any letters or leading zeros it holds are kept.
     */
    @SerializedName("EmployeeNo")
    @Expose
    private String employeeNo;

    @SerializedName("EmployeeName")
    @Expose
    private String employeeName;

    @SerializedName("AppPassword")
    @Expose
    private String appPassword;

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getAppPassword() {
        return appPassword;
    }

    public void setAppPassword(String appPassword) {
        this.appPassword = appPassword;
    }
}
