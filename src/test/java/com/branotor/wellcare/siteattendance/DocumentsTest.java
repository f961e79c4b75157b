/*
 * Robolectric tests that drive the app's screens from login to a site's employee list. From there
 * they go through document upload, document viewing, zooming and resignation upload, checking what
 * the local API server stores. Camera captures are answered by hand through the shadow activity,
 * either as a file Uri or as a bitmap in the data extra. Failures come from pointing the base URL
 * at a small HTTP server that always returns an HTML 502 page, or from stopping the API server.
 * The gateway field holds that HTTP server so the @After method can stop it.
 */
package com.branotor.wellcare.siteattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.branotor.wellcare.siteattendance.activity.ImageUploadActivity;
import com.branotor.wellcare.siteattendance.rest.api.ApiClient;
import com.branotor.wellcare.siteattendance.rest.event.ViewDocumentEvent;
import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DocumentsTest extends StandInTestBase {

    /**
     * The four capture boxes in the order the upload screen fills them: photo, Aadhaar front,
     * Aadhaar back and bank passbook. The stored file names checked later follow the same order.
     */
    private static final int[] BOXES = {R.id.container_capture_image, R.id.container_capture_aadhaar,
            R.id.container_capture_back, R.id.container_capture_bank};

    /**
     * Set only by gatewayErrorPage, and stopped after each test that made it.
     */
    private HttpServer gateway;

    @After
    public void stopGateway() {
        // Null when the test made no gateway.
        if (gateway != null) {
            gateway.stop(0);
        }
    }

    /** A gateway in front of the web API that answers every request with its HTML error page. */
    private String gatewayErrorPage() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 takes the system default.
        gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            // The request body is read in full before replying, so a client still sending its
            // upload is not cut off before it gets the reply.
            exchange.getRequestBody().readAllBytes();
            byte[] page = "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            // A non-JSON body with status 502 is what the app's upload error path has to cope
            // with.
            exchange.sendResponseHeaders(502, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        gateway.start();
        return "http://127.0.0.1:" + gateway.getAddress().getPort() + "/";
    }

    /** Whether an upload's progress dialog still shows. */
    private static boolean progressShows() {
        // Looks through every dialog shown so far, so an upload's progress dialog counts only
        // while it is still on screen.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    /**
     * Reads the stored image record straight from the server's endpoint, without going through the
     * app, and returns the JSON text for substring checks.
     */
    private String documentsOf(int employeeId) throws Exception {
        try (InputStream in = new URL(standIn.url() + "api/Attendance/GetEmployeeImageBySite?EmployeeId=" + employeeId).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The chosen site's employee list, loaded. */
    private Activity employeeList() throws Exception {
        // Logs in, picks the first site and then the second menu row, which opens the employee
        // list, and waits until the first employee's name appears.
        Activity landing = logIn();
        row(landing, R.id.recycler_sites, 0).findViewById(R.id.layout_main).performClick();
        row(landing, R.id.recycler_view, 1).performClick();
        Activity employees = follow(landing);
        waitFor(() -> shows(employees, "Anil Sharma"));
        return employees;
    }

    private static Bitmap picture() {
        // An 8 by 8 bitmap in one solid colour, small enough to compress and preview quickly.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        return bitmap;
    }

    /** Answers the picker's intent as a phone's camera does: with the Uri of an image file it made. */
    private static void answerPicker(Activity screen) throws Exception {
        // The next activity the screen started for a result must be the image-capture intent.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        File image = File.createTempFile("capture", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(image)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK to the screen with the written JPEG's file Uri as the data, the way a
        // camera app hands back a saved image.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /**
     * Checks that the search box narrows the employee list by part of a name or by employee
     * number.
     */
    @Test
    public void theSitesEmployeesAreListedAndTheSearchKeepsTheMatch() throws Exception {
        Activity employees = employeeList();
        assertTrue(shows(employees, "Sunita Patil") && shows(employees, "Vikas Jadhav"));
        ((SearchView) employees.findViewById(R.id.employee_search)).setQuery("sUn", false);
        // The mixed-case query keeps only the matching name, so the search ignores case.
        waitFor(() -> !shows(employees, "Anil Sharma"));
        assertTrue(shows(employees, "Sunita Patil"));
        assertFalse(shows(employees, "Vikas Jadhav"));
        ((SearchView) employees.findViewById(R.id.employee_search)).setQuery("E0003", false);
        // Searching by an employee number finds that employee and drops the earlier match.
        waitFor(() -> shows(employees, "Vikas Jadhav"));
        assertFalse(shows(employees, "Sunita Patil"));
    }

    /**
     * Uploads four captures for the first employee, then opens the viewer and zooms one image.
     */
    @Test
    public void fourPicturesAreUploadedThenViewedAndZoomed() throws Exception {
        Activity employees = employeeList();
        row(employees, R.id.recycler_view, 0).findViewById(R.id.btn_upload_doc).performClick();
        Activity upload = follow(employees);

        // Submitting before any capture only shows a toast and sends nothing.
        upload.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please capture Image", ShadowToast.getTextOfLatestToast());
        for (int box : BOXES) {
            upload.findViewById(box).performClick();
            answerPicker(upload);
        }
        upload.findViewById(R.id.btn_submit).performClick();
        // Success is reported in a dialog once the upload's reply arrives.
        waitFor(() -> "Employee details uploaded successfully".equals(dialogMessage()));
        String stored = documentsOf(1);
        // Each stored file name ends in the employee id, 1 here, and sits under images/documents/.
        for (String name : new String[]{"employee_1.jpg", "aadhaar_front1.jpg", "aadhaar_back1.jpg", "passbook1.jpg"}) {
            assertTrue(stored, stored.contains("images/documents/" + name));
        }

        row(employees, R.id.recycler_view, 0).findViewById(R.id.btn_view_document).performClick();
        FragmentActivity documents = (FragmentActivity) follow(employees);
        int[] images = {R.id.img_emp, R.id.img_aadhar, R.id.img_aadhaar_back, R.id.img_bank_passbook};
        for (int image : images) {
            // The images load asynchronously through Picasso, and a PicassoDrawable in the view
            // shows that Picasso set it. layOut runs on every poll so the views have a size.
            waitFor(() -> {
                layOut(documents);
                ImageView view = documents.findViewById(image);
                return view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
            });
        }

        // Tapping an image opens a zoom view titled with that document's name; pressing back
        // removes it and shows the four images again.
        documents.findViewById(R.id.img_aadhaar_back).performClick();
        waitFor(() -> shows(documents, "Aadhaar Back"));
        assertNotNull(documents.findViewById(R.id.img_zoom));
        documents.onBackPressed();
        waitFor(() -> documents.findViewById(R.id.img_zoom) == null);
        assertTrue(documents.findViewById(R.id.img_emp).isShown());
    }

    /**
     * Both failures, an HTML error page and a stopped server, must end with the retry message and
     * the progress fragment removed.
     */
    @Test
    public void aRefusedOrLostUploadIsToldAndItsProgressCloses() throws Exception {
        Activity employees = employeeList();
        row(employees, R.id.recycler_view, 0).findViewById(R.id.btn_upload_doc).performClick();
        FragmentActivity upload = (FragmentActivity) follow(employees);
        for (int box : BOXES) {
            upload.findViewById(box).performClick();
            answerPicker(upload);
        }

        // Keeps the server's URL so it can be restored for the second attempt.
        String api = standIn.url();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, gatewayErrorPage());
        upload.findViewById(R.id.btn_submit).performClick();
        // The test waits for both the retry message and an empty fragment list; the dialog is then
        // dismissed so the next check sees a new message.
        waitFor(() -> "Please try again".equals(dialogMessage()) && upload.getSupportFragmentManager().getFragments().isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        System.setProperty(ApiClient.BASE_URL_PROPERTY, api);
        // With the server stopped the upload cannot connect, and it must end the same way as the
        // HTML error page did.
        standIn.stop();
        upload.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Please try again".equals(dialogMessage()) && upload.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Opens the second employee's documents and taps images before the reply arrives and after it,
     * checking that no zoom view opens in either case.
     */
    @Test
    public void theDocumentsOfAnEmployeeNotYetLoadedOrWithNoneStoredOpenNothing() throws Exception {
        Activity employees = employeeList();
        row(employees, R.id.recycler_view, 1).findViewById(R.id.btn_view_document).performClick();
        ApiControllerTest.Recorder heard = new ApiControllerTest.Recorder();
        EventBus.getDefault().register(heard);
        FragmentActivity documents;
        // The stand-in answers under its own lock: holding it keeps the documents back.
        synchronized (standIn) {
            documents = (FragmentActivity) follow(employees);
            documents.findViewById(R.id.img_emp).performClick();
        }
        // Waits until the ViewDocumentEvent is posted, which happens only after the lock above is
        // released.
        waitFor(() -> heard.events.stream().anyMatch(ViewDocumentEvent.class::isInstance));
        EventBus.getDefault().unregister(heard);
        // According to the test's name, this employee has no stored documents, so tapping the
        // passbook also opens no zoom view.
        documents.findViewById(R.id.img_bank_passbook).performClick();
        // Runs any pending main-thread work, so a zoom view that a tap had queued would be in
        // place before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(documents.findViewById(R.id.img_zoom));
    }

    /**
     * Runs the camera-bitmap version of the upload screen, first without the camera permission and
     * then with it.
     */
    @Test
    public void theCameraVersionUploadsItsFourCaptures() throws Exception {
        // Starts the upload screen directly with the employee's id, number and name as extras.
        Intent intent = new Intent().putExtra("emp_ID", 2).putExtra("emp_NO", "E0002").putExtra("emp_NAME", "Sunita Patil");
        Activity upload = start(ImageUploadActivity.class, intent);
        ShadowActivity.PermissionsRequest asked = shadowOf(upload).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // On start the screen has also launched an activity for a result with request code 2.
        assertEquals(2, shadowOf(upload).getNextStartedActivityForResult().requestCode);
        upload.findViewById(BOXES[0]).performClick();
        // Until the permission is granted, tapping a box starts no camera.
        assertNull(shadowOf(upload).getNextStartedActivityForResult());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        int[] previews = {R.id.img_employee_photo, R.id.img_aadhaar_photo, R.id.img_aadhaar_back_photo, R.id.img_bank_passbook};
        for (int i = 0; i < BOXES.length; i++) {
            upload.findViewById(BOXES[i]).performClick();
            ShadowActivity.IntentForResult request = shadowOf(upload).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
            Bitmap capture = picture();
            // This screen takes the capture as a Bitmap in the data extra, and its preview must
            // show that same bitmap object.
            shadowOf(upload).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", capture));
            assertSame(capture, ((BitmapDrawable) ((ImageView) upload.findViewById(previews[i])).getDrawable()).getBitmap());
        }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, gatewayErrorPage());
        upload.findViewById(R.id.btn_submit).performClick();
        // Here a failure closes a progress dialog, where the other upload screen removes a
        // fragment.
        waitFor(() -> "Please try again".equals(dialogMessage()) && !progressShows());
        // Restores the server URL so the second submit of the same captures succeeds.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, standIn.url());
        upload.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Employee details uploaded successfully".equals(dialogMessage()));
        // Employee 2's Aadhaar back image is stored with the employee id in its file name.
        assertTrue(documentsOf(2).contains("images/documents/aadhaar_back2.jpg"));
    }

    @Test
    public void aResignationLetterIsStored() throws Exception {
        Activity employees = employeeList();
        // The third employee's row opens the resignation upload, whose label ends with the name
        // and the number in parentheses.
        row(employees, R.id.recycler_view, 2).findViewById(R.id.btn_upload_resignation).performClick();
        Activity resignation = follow(employees);
        assertTrue(((TextView) resignation.findViewById(R.id.txt_label)).getText().toString().endsWith("Vikas Jadhav(E0003)"));
        resignation.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please capture Image", ShadowToast.getTextOfLatestToast());
        resignation.findViewById(R.id.container_capture_resigantion).performClick();
        answerPicker(resignation);
        resignation.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Employee Resignation uploaded successfully".equals(dialogMessage()));
        // The stored record names the letter file after the employee id.
        assertTrue(documentsOf(3).contains("\"ResignationLetterImage\":\"employee_3.jpg\""));

        // Once the server stops, a resend shows the retry message and closes its progress dialog.
        standIn.stop();
        resignation.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Please try again".equals(dialogMessage()) && !progressShows());
    }
}
