/*
 * Retrofit POST that sends an LstAppLoginDetail as the body and parses the server's reply into the
 * same type.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.LstAppLoginDetail;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostUpdatePassword {

    @POST("api/Attendance/PostMobileAppLoginDetails")
    Call<LstAppLoginDetail> updatePassword(@Body LstAppLoginDetail model);
}
