/*
 * Tests ApiController's calls against the local API server. Each test makes a call and then waits
 * for the EventBus event the controller posts once the reply arrives. A Recorder registered on the
 * default bus before each test collects every event. next removes the earliest event of the wanted
 * type, so several calls of one kind are read back in order. Several tests write through one call
 * and read back through another to check what the server keeps.
 */
package com.branotor.wellcare.siteattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branotor.wellcare.siteattendance.constant.SystemConstants;
import com.branotor.wellcare.siteattendance.rest.api.ApiClient;
import com.branotor.wellcare.siteattendance.rest.api.ApiController;
import com.branotor.wellcare.siteattendance.rest.event.AttendanceDateWiseEvent;
import com.branotor.wellcare.siteattendance.rest.event.EmployeeDataEvent;
import com.branotor.wellcare.siteattendance.rest.event.IndividualAttendacneEvent;
import com.branotor.wellcare.siteattendance.rest.event.LoginEvent;
import com.branotor.wellcare.siteattendance.rest.event.NetworkErrorEvent;
import com.branotor.wellcare.siteattendance.rest.event.NfhDetailsEvent;
import com.branotor.wellcare.siteattendance.rest.event.OnboardDataEvent;
import com.branotor.wellcare.siteattendance.rest.event.SiteEmployeeDataEvent;
import com.branotor.wellcare.siteattendance.rest.event.UpdatePasswordEvent;
import com.branotor.wellcare.siteattendance.rest.model.AttendanceMonthDateModel;
import com.branotor.wellcare.siteattendance.rest.model.EmployeeModel;
import com.branotor.wellcare.siteattendance.rest.model.LstAppLoginDetail;
import com.branotor.wellcare.siteattendance.rest.model.LstAttendanceDateWise;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployee;
import com.branotor.wellcare.siteattendance.rest.model.LstEmployeeOnBoardingDetails;
import com.branotor.wellcare.siteattendance.rest.model.LstIndividualAttendance;
import com.branotor.wellcare.siteattendance.rest.model.LstSiteEmployeeDetails;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The public calls no screen makes, each through ApiController and its event. */
public class ApiControllerTest extends StandInTestBase {

    /**
     * One controller serves every call in a test; it posts each result on the default EventBus
     * instead of returning it.
     */
    private final ApiController api = new ApiController();
    private final Recorder recorder = new Recorder();

    /**
     * Public, with a public onEvent taking Object, which this EventBus finds by method name, so
     * the recorder receives every posted event whatever its type. DocumentsTest reuses it.
     */
    public static class Recorder {
        final List<Object> events = new ArrayList<>();

        public void onEvent(Object event) {
            events.add(event);
        }
    }

    @Before
    public void listen() {
        // Registered before each test and unregistered after, so events from one test never reach
        // the next test's recorder.
        EventBus.getDefault().register(recorder);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(recorder);
    }

    /** Waits for the next event of this type that the calls post. */
    private <T> T next(Class<T> type) throws InterruptedException {
        // Polls until an event of this type has arrived and then takes the earliest one; removing
        // it lets a later call of the same type wait for its own event.
        waitFor(() -> recorder.events.stream().anyMatch(type::isInstance));
        Object event = recorder.events.stream().filter(type::isInstance).findFirst().get();
        recorder.events.remove(event);
        return type.cast(event);
    }

    /**
     * Anything that is not an LstEmployee is cast to LstSiteEmployeeDetails, so a list of any
     * other type would throw.
     */
    private static List<String> names(List<? extends Object> employees) {
        List<String> names = new ArrayList<>();
        for (Object employee : employees) {
            names.add(employee instanceof LstEmployee ? ((LstEmployee) employee).getEmployeeName()
                    : ((LstSiteEmployeeDetails) employee).getEmployeeName());
        }
        return names;
    }

    @Test
    public void anEmployeePostedIsThenListedAtTheSite() throws Exception {
        LstEmployeeOnBoardingDetails record = new LstEmployeeOnBoardingDetails();
        record.setCompanyId(2);
        record.setEmployeeName("Meera Joshi");
        // The posted record carries no EmployeeId; the reply returns the id the server assigned,
        // which is 6 with the seeded data.
        api.updateOnboardingData(record);
        LstEmployeeOnBoardingDetails saved = next(OnboardDataEvent.class).getOnBoardingDetails();
        assertEquals(Integer.valueOf(6), saved.getEmployeeId());

        // Site 2 then lists the new employee after its two existing employees.
        api.getSiteEmployeeData(2);
        assertEquals(List.of("Deepak More", "Kavita Shinde", "Meera Joshi"),
                names(next(SiteEmployeeDataEvent.class).getEmployeeModel().getLstSiteEmployeeDetails()));
    }

    @Test
    public void aRefusedRequestAndAFailedCallPostTheirErrors() throws Exception {
        // The server refuses an unknown site id, and the controller reports that as a
        // NetworkErrorEvent carrying STATUS_INVALID_DATA.
        api.getSiteEmployeeData(99);
        assertEquals(Integer.valueOf(SystemConstants.STATUS_INVALID_DATA), next(NetworkErrorEvent.class).getErrorCode());

        int closedPort;
        // Binding port 0 and closing the socket at once gives a port that nothing listens on, so
        // the next call cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The call that follows must use this new base URL for the connection to fail.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        api.getDesignation(1);
        // A connection failure is reported as STATUS_FAILURE, a different code from the refused
        // request above.
        assertEquals(Integer.valueOf(SystemConstants.STATUS_FAILURE), next(NetworkErrorEvent.class).getErrorCode());
    }

    @Test
    public void attendanceStoredForAnEmployeeIsReadBackAsPresent() throws Exception {
        // Before any marking, nobody at site 1 is present on that day and the absent list holds
        // every employee, so its first entry is the one marked next.
        api.getEmployyeData(1, "17-12-2026", 0);
        EmployeeModel before = next(EmployeeDataEvent.class).getEmployeeModel();
        assertEquals(Collections.emptyList(), before.getLstPresentList());
        LstEmployee anil = before.getLstAbsentList().get(0);

        // Only the date and the present list are set; the absent list is left unset.
        EmployeeModel marking = new EmployeeModel();
        marking.setsDate("17-12-2026");
        marking.setLstPresentList(List.of(anil));
        api.updateEmployeeDat(marking);
        // The update's reply is also an EmployeeDataEvent; it is consumed here so the next read
        // waits for the fresh list.
        next(EmployeeDataEvent.class);

        api.getEmployyeData(1, "17-12-2026", 0);
        EmployeeModel after = next(EmployeeDataEvent.class).getEmployeeModel();
        assertEquals(List.of("Anil Sharma"), names(after.getLstPresentList()));
        // The other two employees stay in the absent list in their earlier order.
        assertEquals(List.of("Sunita Patil", "Vikas Jadhav"), names(after.getLstAbsentList()));
    }

    @Test
    public void theNextLogInTakesTheNewPassword() throws Exception {
        LstAppLoginDetail change = new LstAppLoginDetail();
        change.setEmployeeNo(USER);
        change.setAppPassword("new@456");
        api.postUpdatePassword(change);
        assertEquals(USER, next(UpdatePasswordEvent.class).getAppUserDetail().getEmployeeNo());

        // After the change the old password gives a reply with ResponseStatus false, not an error
        // event; only the new password passes.
        api.verifyLoginDetails(USER, PASSWORD);
        assertFalse(next(LoginEvent.class).getAppUserDetail().isResponseStatus());
        api.verifyLoginDetails(USER, "new@456");
        assertTrue(next(LoginEvent.class).getAppUserDetail().isResponseStatus());
    }

    @Test
    public void theMonthsCalendarAndTheHolidayFollowTheMarkedDays() throws Exception {
        // Marks employee 4 present, absent and present on three consecutive days of one month,
        // waiting for each reply before the next post.
        for (String[] mark : new String[][]{{"03-11-2026", "true"}, {"04-11-2026", "false"}, {"05-11-2026", "true"}}) {
            LstIndividualAttendance attendance = new LstIndividualAttendance();
            attendance.setEmployeeId(4);
            attendance.setsDate(mark[0]);
            attendance.setPresent(Boolean.parseBoolean(mark[1]));
            api.postIndividualAttendacne(attendance);
            assertTrue(next(IndividualAttendacneEvent.class).getLstIndividualAttendance().isResponseStatus());
        }

        // The employee id, month number and year are all passed as strings.
        api.getAttendanceDayWise("4", "11", "2026");
        AttendanceMonthDateModel month = next(AttendanceDateWiseEvent.class).getLstAttendanceDateWiseList();
        List<LstAttendanceDateWise> days = month.getAttendanceDateWiseModels();
        // The list has one entry per day of the month, 30 here, and index d - 1 holds day d; index
        // 2 is the first marked day.
        assertEquals(30, days.size());
        // The test expects a status value of 1 for a day marked present and 2 for a day marked
        // absent.
        assertEquals(1, days.get(2).getStatusValue());
        assertEquals(2, days.get(3).getStatusValue());
        // Index 5 is a day nobody marked, and its status is false.
        assertFalse(days.get(5).getStatus());
        // The counts follow the marks: the first entry is 2 present days and the second is 1
        // absent day.
        assertEquals(2, month.getLstAttendanceCounts().get(0).getCountValue());
        assertEquals(1, month.getLstAttendanceCounts().get(1).getCountValue());

        // The holiday query for a day marked present reports the employee as present.
        api.nfhDetails(4, "05-11-2026");
        assertTrue(next(NfhDetailsEvent.class).getNfhModel().isPresent());
    }

    @Test
    public void theSearchKeepsOnePageOfTheMatchingEmployees() throws Exception {
        // The arguments are site, page, page size and search text. With a page size of 1 and the
        // query "a", pages 1 and 2 each hold one match, in list order.
        api.getEmployeeBySite(1, 1, 1, "a");
        assertEquals(List.of("Anil Sharma"), names(next(SiteEmployeeDataEvent.class).getEmployeeModel().getLstSiteEmployeeDetails()));
        api.getEmployeeBySite(1, 2, 1, "a");
        assertEquals(List.of("Sunita Patil"), names(next(SiteEmployeeDataEvent.class).getEmployeeModel().getLstSiteEmployeeDetails()));
        // The search also matches employee numbers: this query finds only the third employee.
        api.getEmployeeBySite(1, 1, 10, "E0003");
        assertEquals(List.of("Vikas Jadhav"), names(next(SiteEmployeeDataEvent.class).getEmployeeModel().getLstSiteEmployeeDetails()));
    }
}
