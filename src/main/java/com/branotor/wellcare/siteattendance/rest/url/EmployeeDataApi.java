/*
 * Retrofit declaration that fetches attendance details using site, date string and employee id
 * query parameters; Retrofit leaves out any parameter passed as null.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.EmployeeModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EmployeeDataApi {

    @GET("api/Attendance/GetAttendanceDetails")
    Call<EmployeeModel> getEmpData(
            @Query("SiteId") Integer id,
            @Query("sCurrendDate") String date,
            @Query("EmployeeId") Integer empId
    );

}
