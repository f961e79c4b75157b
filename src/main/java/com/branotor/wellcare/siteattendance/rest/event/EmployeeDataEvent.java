/*
 * Wraps one EmployeeModel, with its present and absent employee lists, in a final-field holder.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.EmployeeModel;

public class EmployeeDataEvent {
    private final EmployeeModel employeeModel;

    public EmployeeDataEvent(EmployeeModel employeeModel) {
        this.employeeModel = employeeModel;
    }

    /**
     * Returns the stored reference unchanged, with no copy.
     */
    public EmployeeModel getEmployeeModel() {
        return employeeModel;
    }
}
