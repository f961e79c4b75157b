/*
 * Retrofit POST that sends an LstEmployeeOnBoardingDetails as the request body and parses the
 * reply back into that same type.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostOnBoardingApi {

    @POST("api/Attendance/PostEmployeeDetails")
    Call<LstEmployeeOnBoardingDetails> postData(@Body LstEmployeeOnBoardingDetails model);
}
