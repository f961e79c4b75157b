/*
 * Retrofit declaration that sends an employee number and app password as query parameters and
 * parses the reply into AppUserDetail.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.AppUserDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginApi {

    @GET("api/Attendance/GetMobileAppUser")
    Call<AppUserDetail> loginDetail(
            @Query("EmployeeNo") String empNo,
            @Query("AppPassword") String password
    );
}
