/*
 * Wraps each server endpoint in a fire-and-forget method that builds a Retrofit service from the
 * shared client returned by ApiClient.getClient(), creates one Call and enqueues it, so every
 * method returns at once with nothing. Results reach the app only through the default EventBus. A
 * 2xx response posts an endpoint-specific event wrapping the parsed body, any other status posts
 * NetworkErrorEvent with STATUS_INVALID_DATA, and a transport or conversion failure posts
 * NetworkErrorEvent with STATUS_FAILURE. The class holds no fields, so calls share no state and
 * need no particular order, but a subscriber must be registered before the response arrives to see
 * the event.
 */
package com.branotor.wellcare.siteattendance.rest.api;

import android.util.Log;

import com.branotor.wellcare.siteattendance.constant.SystemConstants;
import com.branotor.wellcare.siteattendance.rest.event.AttendanceDateWiseEvent;
import com.branotor.wellcare.siteattendance.rest.event.DashboardDataEvent;
import com.branotor.wellcare.siteattendance.rest.event.DesignationEvent;
import com.branotor.wellcare.siteattendance.rest.event.EmployeeDataEvent;
import com.branotor.wellcare.siteattendance.rest.event.IndividualAttendacneEvent;
import com.branotor.wellcare.siteattendance.rest.event.LoginEvent;
import com.branotor.wellcare.siteattendance.rest.event.NetworkErrorEvent;
import com.branotor.wellcare.siteattendance.rest.event.NfhDetailsEvent;
import com.branotor.wellcare.siteattendance.rest.event.OnboardDataEvent;
import com.branotor.wellcare.siteattendance.rest.event.SiteEmployeeDataEvent;
import com.branotor.wellcare.siteattendance.rest.event.UpdatePasswordEvent;
import com.branotor.wellcare.siteattendance.rest.event.ViewDocumentEvent;
import com.branotor.wellcare.siteattendance.rest.model.AppUserDetail;
import com.branotor.wellcare.siteattendance.rest.model.AttendanceMonthDateModel;
import com.branotor.wellcare.siteattendance.rest.model.DashboardDataModel;
import com.branotor.wellcare.siteattendance.rest.model.DesignationModel;
import com.branotor.wellcare.siteattendance.rest.model.EmployeeModel;
import com.branotor.wellcare.siteattendance.rest.model.LstAppLoginDetail;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;
import com.branotor.wellcare.siteattendance.rest.model.LstIndividualAttendance;
import com.branotor.wellcare.siteattendance.rest.model.NfhModel;
import com.branotor.wellcare.siteattendance.rest.model.SiteEmployeeDataModel;
import com.branotor.wellcare.siteattendance.rest.model.ViewDocumentModel;
import com.branotor.wellcare.siteattendance.rest.url.AttendanceDateWiseApi;
import com.branotor.wellcare.siteattendance.rest.url.DashboardDataApi;
import com.branotor.wellcare.siteattendance.rest.url.DesignationApi;
import com.branotor.wellcare.siteattendance.rest.url.EmployeeDataApi;
import com.branotor.wellcare.siteattendance.rest.url.EmployeeDetailsBySiteApi;
import com.branotor.wellcare.siteattendance.rest.url.LoginApi;
import com.branotor.wellcare.siteattendance.rest.url.NfhDetailsApi;
import com.branotor.wellcare.siteattendance.rest.url.PostIndiviudalAttendance;
import com.branotor.wellcare.siteattendance.rest.url.PostOnBoardingApi;
import com.branotor.wellcare.siteattendance.rest.url.PostUpdatePassword;
import com.branotor.wellcare.siteattendance.rest.url.SIteEmployeeDataForEditApi;
import com.branotor.wellcare.siteattendance.rest.url.SiteEmployeeDataApi;
import com.branotor.wellcare.siteattendance.rest.url.UpdateAttendanceApi;
import com.branotor.wellcare.siteattendance.rest.url.ViewDocumentApi;

import de.greenrobot.event.EventBus;

import okhttp3.HttpUrl;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class to communicate with URLs using retrofit.
 */

public class ApiController {

    /**
     * Sends the employee number and password to the login endpoint. A 2xx reply becomes a
     * LoginEvent carrying the AppUserDetail. Any other status, whatever its code, becomes
     * STATUS_INVALID_DATA, so the status code and error body never reach the caller. Unlike most
     * methods here, this one does not log the request URL.
     */
    public void verifyLoginDetails(String aEmpNo, String appPassword) {
        LoginApi loginApi = ApiClient.getClient().create(LoginApi.class);
        Call<AppUserDetail> loginCall = loginApi.loginDetail(aEmpNo, appPassword);
        Request request = loginCall.request();
        // enqueue sends the request in the background and returns immediately. The Call is held
        // only in a local variable, so a caller cannot cancel it, and the event is still posted
        // after the requesting screen has gone.
        loginCall.enqueue(new Callback<AppUserDetail>() {
            @Override
            public void onResponse(Call<AppUserDetail> loginCall, Response<AppUserDetail> response) {
                // isSuccessful is true only for codes 200 to 299. For such a reply body() holds
                // the converted object, which Retrofit leaves null when the response has no
                // content.
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new LoginEvent(response.body()));

                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));

                }
            }

            // Retrofit routes here when no HTTP response could be read or the body could not be
            // converted. Because the throwable is dropped, subscribers cannot tell a timeout from
            // a parse error.
            @Override
            public void onFailure(Call<AppUserDetail> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Requests one employee's data for a site on the given date, passing all three values through
     * unchecked. The result is posted as EmployeeDataEvent, the same event updateEmployeeDat
     * posts, so a subscriber cannot tell which request the data came from.
     */
    public void getEmployyeData(Integer aSiteId, String currentDate,Integer aEmpNo) {
        EmployeeDataApi employeeDataApi = ApiClient.getClient().create(EmployeeDataApi.class);
        Call<EmployeeModel> employeeDataCall = employeeDataApi.getEmpData(aSiteId,currentDate,aEmpNo);
        // request() builds the OkHttp request without sending it, which lets the final URL, with
        // the arguments filled in, be read and logged before enqueue.
        Request request = employeeDataCall.request();
        HttpUrl aUrl = request.url();
        // Concatenating with an empty string turns the HttpUrl into its text form. The log uses
        // error level under the tag WC, so it appears even in filtered logcat output.
        Log.e("WC", "" + aUrl);
        employeeDataCall.enqueue(new Callback<EmployeeModel>() {
            @Override
            public void onResponse(Call<EmployeeModel> employeeDataCall, Response<EmployeeModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new EmployeeDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<EmployeeModel> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Sends the onboarding details as the request object and expects the server to return an
     * object of the same type. That reply is posted as OnboardDataEvent, the same event
     * getSiteEmployeeDataForEdit posts.
     */
    public void updateOnboardingData(LstEmployeeOnBoardingDetails aModel) {
        PostOnBoardingApi postOnBoardingApi = ApiClient.getClient().create(PostOnBoardingApi.class);
        Call<LstEmployeeOnBoardingDetails> postCallCall = postOnBoardingApi.postData(aModel);
        Request request = postCallCall.request();
        HttpUrl aUrl = request.url();
        Log.e("WC", "" + aUrl);
        postCallCall.enqueue(new Callback<LstEmployeeOnBoardingDetails>() {
            @Override
            public void onResponse(Call<LstEmployeeOnBoardingDetails> postCallCall, Response<LstEmployeeOnBoardingDetails> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new OnboardDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<LstEmployeeOnBoardingDetails> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Fetches employee data for one site with no paging. The result arrives as
     * SiteEmployeeDataEvent, which getEmployeeBySite also posts, so a subscriber that has both
     * requests outstanding receives two events of one type in whatever order the replies arrive.
     */
    public void getSiteEmployeeData(Integer aSiteId) {
        SiteEmployeeDataApi siteEmployeeDataApi = ApiClient.getClient().create(SiteEmployeeDataApi.class);
        Call<SiteEmployeeDataModel> siteEmployeeDataCall = siteEmployeeDataApi.getEmpData(aSiteId);
        Request request = siteEmployeeDataCall.request();
        HttpUrl aUrl = request.url();
        Log.e("WC", "" + aUrl);
        siteEmployeeDataCall.enqueue(new Callback<SiteEmployeeDataModel>() {
            @Override
            public void onResponse(Call<SiteEmployeeDataModel> call, Response<SiteEmployeeDataModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new SiteEmployeeDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<SiteEmployeeDataModel> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }
    /**
     * Fetches one page of a site's employees filtered by searchData, with the page number and size
     * passed through unchecked. For example, pageNo 2 with pageSize 20 asks the server for that
     * page. A caller that loads pages in sequence should wait for each SiteEmployeeDataEvent
     * before requesting the next one, because replies can arrive out of order.
     */
    public void getEmployeeBySite(Integer aSiteId,Integer pageNo,Integer pageSize,String searchData) {
        EmployeeDetailsBySiteApi employeeDetailsBySiteApi = ApiClient.getClient().create(EmployeeDetailsBySiteApi.class);
        Call<SiteEmployeeDataModel> siteEmployeeDataCall = employeeDetailsBySiteApi.getEmpData(aSiteId,pageNo,pageSize,searchData);
        Request request = siteEmployeeDataCall.request();
        HttpUrl aUrl = request.url();
        Log.e("WC", "" + aUrl);
        siteEmployeeDataCall.enqueue(new Callback<SiteEmployeeDataModel>() {
            @Override
            public void onResponse(Call<SiteEmployeeDataModel> call, Response<SiteEmployeeDataModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new SiteEmployeeDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<SiteEmployeeDataModel> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Loads one employee record by aId so it can be edited. The reply has the same type that
     * updateOnboardingData sends, so an edit screen can load the record, change it and pass the
     * object back for saving.
     */
    public void getSiteEmployeeDataForEdit(Integer aId) {
        SIteEmployeeDataForEditApi siteEmployeeDataApi = ApiClient.getClient().create(SIteEmployeeDataForEditApi.class);
        Call<LstEmployeeOnBoardingDetails> siteEmployeeDataCall = siteEmployeeDataApi.getEmpData(aId);
        Request request = siteEmployeeDataCall.request();
        HttpUrl aUrl = request.url();
        Log.e("WC", "" + aUrl);
        siteEmployeeDataCall.enqueue(new Callback<LstEmployeeOnBoardingDetails>() {
            @Override
            public void onResponse(Call<LstEmployeeOnBoardingDetails> call, Response<LstEmployeeOnBoardingDetails> response) {
                if (response.isSuccessful()) {
                    // Posts OnboardDataEvent rather than an event of its own, so any subscriber
                    // for onboarding save results also receives the records loaded here.
                    EventBus.getDefault().post(new OnboardDataEvent (response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<LstEmployeeOnBoardingDetails> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Sends the whole EmployeeModel through the service's markAttendance method and posts the
     * returned model as EmployeeDataEvent. A screen that listens for getEmployyeData results
     * therefore refreshes from this reply without making another fetch.
     */
    public void updateEmployeeDat(EmployeeModel aModel) {
        UpdateAttendanceApi updateAttendanceApi = ApiClient.getClient().create(UpdateAttendanceApi.class);
        Call<EmployeeModel> attendanceCall = updateAttendanceApi.markAttendance(aModel);
        Request request = attendanceCall.request();
        HttpUrl aUrl = request.url();
        Log.e("WC", "" + aUrl);
        attendanceCall.enqueue(new Callback<EmployeeModel>() {
            @Override
            public void onResponse(Call<EmployeeModel> attendanceCall, Response<EmployeeModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new EmployeeDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }
            @Override
            public void onFailure(Call<EmployeeModel> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }
    /**
     * Takes a primitive int, unlike the other methods, so a null site id cannot reach the request.
     * A null Integer passed by a caller fails with a NullPointerException during unboxing, before
     * any network work starts.
     */
    public void getDashboardData(int aSiteId) {
        DashboardDataApi dashboardDataApi = ApiClient.getClient().create(DashboardDataApi.class);
        Call<DashboardDataModel> dashboardCall = dashboardDataApi.getDashboardData(aSiteId);
        Request request = dashboardCall.request();
        HttpUrl aUrl = request.url();
        Log.e("WC", "" + aUrl);
        dashboardCall.enqueue(new Callback<DashboardDataModel>() {
            @Override
            public void onResponse(Call<DashboardDataModel> dashboardCall, Response<DashboardDataModel> response) {
                if (response.isSuccessful()) {
                    // DashboardDataEvent is posted only by this method, so its subscribers always
                    // get dashboard data.
                    EventBus.getDefault().post(new DashboardDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<DashboardDataModel> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Posts a single attendance entry and expects the saved entry to come back, which is then
     * posted as IndividualAttendacneEvent.
     */
    public void postIndividualAttendacne(LstIndividualAttendance aModel) {
        PostIndiviudalAttendance postIndiviudalAttendance = ApiClient.getClient().create(PostIndiviudalAttendance.class);
        Call<LstIndividualAttendance> postCallCall = postIndiviudalAttendance.postData(aModel);
        Request request = postCallCall.request();
        HttpUrl aUrl = request.url();
        Log.e("WC", "" + aUrl);
        postCallCall.enqueue(new Callback<LstIndividualAttendance>() {
            @Override
            public void onResponse(Call<LstIndividualAttendance> postCallCall, Response<LstIndividualAttendance> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new IndividualAttendacneEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<LstIndividualAttendance> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Sends the login detail object holding the new password to the update endpoint. Only the URL
     * is logged, not the request body, so the password does not appear in the log output. A 2xx
     * reply becomes UpdatePasswordEvent, and every rejected change is reported only as
     * STATUS_INVALID_DATA.
     */
    public void postUpdatePassword(LstAppLoginDetail aModel) {
        PostUpdatePassword postUpdatePassword = ApiClient.getClient().create(PostUpdatePassword.class);
        Call<LstAppLoginDetail> postCallCall = postUpdatePassword.updatePassword(aModel);
        Request request = postCallCall.request();
        HttpUrl aUrl = request.url();
        Log.e("WC", "" + aUrl);
        postCallCall.enqueue(new Callback<LstAppLoginDetail>() {
            @Override
            public void onResponse(Call<LstAppLoginDetail> postCallCall, Response<LstAppLoginDetail> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new UpdatePasswordEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<LstAppLoginDetail> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Loads the designations available for a site and posts them as DesignationEvent. The site id
     * is passed through as is, including null.
     */
    public void getDesignation(Integer aSiteId) {
        DesignationApi designationApi = ApiClient.getClient().create(DesignationApi.class);
        Call<DesignationModel> designationCall = designationApi.getDesignation(aSiteId);
        Request request = designationCall.request();
        HttpUrl aUrl = request.url();
        Log.e("WC", "" + aUrl);
        designationCall.enqueue(new Callback<DesignationModel>() {
            @Override
            public void onResponse(Call<DesignationModel> designationCall, Response<DesignationModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new DesignationEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<DesignationModel> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Asks for the document list of one employee and posts it as ViewDocumentEvent. This method
     * builds the request but does not log its URL.
     */
    public void getDocumentList(Integer empId) {
        ViewDocumentApi documentListApi = ApiClient.getClient().create(ViewDocumentApi.class);
        final Call<ViewDocumentModel> documentDataCall = documentListApi.getDocumentImageList(empId);
        Request request = documentDataCall.request();
        documentDataCall.enqueue(new Callback<ViewDocumentModel>() {
            @Override
            public void onResponse(Call<ViewDocumentModel> call, Response<ViewDocumentModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new ViewDocumentEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<ViewDocumentModel> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Fetches an employee's day-by-day attendance for one month. The employee id, month and year
     * are strings passed through without any check on format or range, so the caller must use the
     * form the server expects. The reply is posted as AttendanceDateWiseEvent.
     */
    public void getAttendanceDayWise(final String aEmployeeId, String month, String year) {
        AttendanceDateWiseApi attendanceDateWiseApi = ApiClient.getClient().create(AttendanceDateWiseApi.class);
        Call<AttendanceMonthDateModel> dayAttendanceCall = attendanceDateWiseApi.attendaneDetailsDateWise(aEmployeeId,
                month, year);
        okhttp3.Request request = dayAttendanceCall.request();
        dayAttendanceCall.enqueue(new Callback<AttendanceMonthDateModel>() {
            @Override
            public void onResponse(Call<AttendanceMonthDateModel> call,
                                   Response<AttendanceMonthDateModel> response) {
                // Because only the parsed body is forwarded, a subscriber cannot tell which
                // employee, month or year the reply belongs to if two of these requests overlap.
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new AttendanceDateWiseEvent(response.body()));

                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<AttendanceMonthDateModel> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));

            }
        });
    }

    /**
     * Requests details for one employee on the given date string and posts the reply as
     * NfhDetailsEvent. As with the other methods, an HTTP error and a transport failure reach
     * subscribers only as the two NetworkErrorEvent status values.
     */
    public void nfhDetails(Integer aEmpId,String aNfhDate){
        NfhDetailsApi nfhDetailsApi = ApiClient.getClient().create(NfhDetailsApi.class);
        Call<NfhModel> nfhDetailsCall = nfhDetailsApi.getNfhDetails(aEmpId,aNfhDate);
        Request request = nfhDetailsCall.request();
        nfhDetailsCall.enqueue(new Callback<NfhModel>(){
            @Override
            public void onResponse(Call<NfhModel> nfhDetailsCall, Response<NfhModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new NfhDetailsEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent
                            (SystemConstants.STATUS_INVALID_DATA));
                }
            }

            // Posts the same STATUS_FAILURE event as every other method, so a shared
            // NetworkErrorEvent subscriber cannot tell which request failed.
            @Override
            public void onFailure(Call<NfhModel> call, Throwable throwable) {
                EventBus.getDefault().post(new NetworkErrorEvent
                        (SystemConstants.STATUS_FAILURE));
            }
        });
    }
}
