/*
 * Retrofit multipart upload of four employee document images plus a text part named json that
 * describes the employee.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.ImageUploadModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageUploadApi {

    /**
     * Each MultipartBody.Part carries its own form name and filename, which the caller sets when
     * building it. Retrofit skips a null part, and the RequestBody is sent under the name json.
     */
    @Multipart
    @POST("api/Attendance/PostEmployeeAadhaarPhotos")
    Call<ImageUploadModel> uploadImage(
            @Part MultipartBody.Part imageEmployee,
            @Part MultipartBody.Part imageAadhaarFront,
            @Part MultipartBody.Part imageAadhaarBack,
            @Part MultipartBody.Part imagePassbook,
            @Part("json") RequestBody employeeData
    );
}
