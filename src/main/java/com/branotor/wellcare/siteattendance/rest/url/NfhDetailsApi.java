/*
 * Retrofit declaration that fetches NFH details for one employee on one date, with the date passed
 * as a plain string.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.NfhModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NfhDetailsApi {

    @GET("api/FMChecklist/GetAttendanceNFHDetails")
    Call<NfhModel> getNfhDetails(
            @Query("EmployeeId") Integer id,
            @Query("NFHDate") String date
    );
}
