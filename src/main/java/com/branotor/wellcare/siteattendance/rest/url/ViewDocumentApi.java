/*
 * Retrofit declaration that fetches document images for one employee; the primitive int id means
 * the parameter is always sent.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.ViewDocumentModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ViewDocumentApi {

    @GET("api/Attendance/GetEmployeeImageBySite")
    Call<ViewDocumentModel> getDocumentImageList(
            @Query("EmployeeId") int employeeId
    );
}
