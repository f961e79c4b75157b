/*
 * Retrofit declaration of the monthly attendance calendar query for one employee, with all three
 * identifiers sent as strings.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.AttendanceMonthDateModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AttendanceDateWiseApi {

    /**
     * The leading slash makes this path absolute, so Retrofit resolves it against the base URL's
     * host and drops any path segment of the base URL.
     */
    @GET("/api/Attendance/GetAttendanceCalender")
    Call<AttendanceMonthDateModel> attendaneDetailsDateWise(
            @Query("EmployeeId") String employeeId,
            @Query("MonthId") String monthId,
            @Query("YearId") String yearId
    );
}
