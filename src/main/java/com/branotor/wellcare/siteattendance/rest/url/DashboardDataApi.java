/*
 * Retrofit declaration that fetches dashboard attendance data for one site.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.DashboardDataModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DashboardDataApi {

    /**
     * A primitive int, so a site id is always sent and can never be omitted as null.
     */
    @GET("api/Attendance/GetAttendanceDashboard")
    Call<DashboardDataModel> getDashboardData(
            @Query("SiteId") int id
    );

}
