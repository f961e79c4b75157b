/*
 * Retrofit declaration that fetches site employees with only a SiteId, without the paging or
 * search parameters of EmployeeDetailsBySiteApi.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.SiteEmployeeDataModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SiteEmployeeDataApi {

    @GET("api/Attendance/GetEmployeeDetailsBySite")
    Call<SiteEmployeeDataModel> getEmpData(
            @Query("SiteId") Integer id
    );
}
