/*
 * Retrofit POST that sends an EmployeeModel body, the type EmployeeDataApi returns, and parses the
 * reply as EmployeeModel.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.EmployeeModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateAttendanceApi {

    @POST("api/Attendance/PostAttendanceDetails")
    Call<EmployeeModel> markAttendance(@Body EmployeeModel model);
}
