/*
 * Retrofit declaration that fetches one employee's details by id as LstEmployeeOnBoardingDetails,
 * the same type PostOnBoardingApi sends.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SIteEmployeeDataForEditApi {

    @GET("api/Attendance/GetEmployeeDetailsByEmployeeId")
    Call<LstEmployeeOnBoardingDetails> getEmpData(
            @Query("EmployeeId") Integer id
    );
}
