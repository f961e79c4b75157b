/*
 * Plain in-memory row of budgeted, present and absent numbers plus a date string. It has no Gson
 * annotations and is filled through its constructor.
 */
package com.branotor.wellcare.siteattendance.rest.model;

public class LstAttendanceHistory {

    /**
     * Boxed Integers, so any of the three may be null; unboxing a null one throws
     * NullPointerException.
     */
    private Integer budgeted;
    private Integer present;
    private Integer absent;
    private String txtDate;

    /**
     * Arguments are assigned in the order budgeted, present, absent, then txtDate; swapping the
     * first three still compiles silently because all three are Integer.
     */
    public LstAttendanceHistory(Integer budgeted, Integer present, Integer absent,String txtDate) {
        this.budgeted = budgeted;
        this.present = present;
        this.absent = absent;
        this.txtDate = txtDate;
    }

    public Integer getBudgeted() {
        return budgeted;
    }

    public Integer getPresent() {
        return present;
    }

    public void setPresent(Integer present) {
        this.present = present;
    }

    public Integer getAbsent() {
        return absent;
    }

    public void setAbsent(Integer absent) {
        this.absent = absent;
    }

    public void setBudgeted(Integer budgeted) {
        this.budgeted = budgeted;
    }

    public String getTxtDate() {
        return txtDate;
    }

    public void setTxtDate(String txtDate) {
        this.txtDate = txtDate;
    }
}
