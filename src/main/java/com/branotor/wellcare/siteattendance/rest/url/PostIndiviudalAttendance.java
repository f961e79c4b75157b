/*
 * Retrofit POST that sends one LstIndividualAttendance as the request body, serialized by the
 * configured converter, and parses the reply into the same type.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.LstIndividualAttendance;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostIndiviudalAttendance {

    @POST("api/Attendance/MarkAttendance")
    Call<LstIndividualAttendance> postData(@Body LstIndividualAttendance model);
}
