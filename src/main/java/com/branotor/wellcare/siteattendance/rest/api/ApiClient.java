package com.branotor.wellcare.siteattendance.rest.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instance every call of the app goes through.
 */
public class ApiClient {

    /** The one setting for the web API's address: a system property, read at each call. */
    public static final String BASE_URL_PROPERTY = "attendance.api.url";

    private static final String DEFAULT_BASE_URL = "https://attendance-api.example/";

    private static Retrofit retrofit;

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static Retrofit getClient() {
        String baseUrl = getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
