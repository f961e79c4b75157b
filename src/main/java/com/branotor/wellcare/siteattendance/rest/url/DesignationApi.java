/*
 * Retrofit declaration that fetches the designations for a site id.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.DesignationModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DesignationApi {

    /**
     * If the SiteId is null, Retrofit omits it from the query string instead of sending an empty
     * value.
     */
    @GET("api/Attendance/GetDesignationBySite")
    Call<DesignationModel> getDesignation(
            @Query("SiteId") Integer id
    );
}
