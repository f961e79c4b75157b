/*
 * Retrofit declaration for a paged, searchable list of employee locations on a site. It parses
 * into the same SiteEmployeeDataModel as the unpaged site list, so both endpoints share one
 * response shape.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.SiteEmployeeDataModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EmployeeDetailsBySiteApi {

    @GET("api/Attendance/GetEmployeeLocationBySite")
    Call<SiteEmployeeDataModel> getEmpData(
            @Query("SiteId") Integer id,
            @Query("PageNumber") Integer pageNumber,
            @Query("PageSize") Integer pageSize,
            @Query("SearchData") String searchKey
    );
}
