/*
 * Retrofit multipart upload of a single resignation letter image together with a text part
 * carrying the employee data.
 */
package com.branotor.wellcare.siteattendance.rest.url;

import com.branotor.wellcare.siteattendance.rest.model.ResignationUploadModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ResignationUploadApi {

    /**
     * The image part supplies its own form name and filename; Retrofit skips it if null. The
     * RequestBody is sent as a part named json, with the content type the caller gave it.
     */
    @Multipart
    @POST("api/Attendance/PostEmployeeresignationletterPhotos")
    Call<ResignationUploadModel> uploadImage(
            @Part MultipartBody.Part imageResignation,
            @Part("json") RequestBody employeeData
    );
}
