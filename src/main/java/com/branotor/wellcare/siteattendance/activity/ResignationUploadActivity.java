/*
 * Captures a photo of an employee's resignation letter with the camera, previews it and uploads it
 * as a multipart request. onCreate reads the employee extras and wires the capture area to
 * launchCameraIntent, whose picker result arrives in the launcher callback. That callback decodes
 * the image, shows it and keeps a JPEG copy in bytes. Submit proceeds only once bytes is set: it
 * creates progressDialog and then calls uploadImage, whose callbacks cancel that same dialog, so
 * the dialog must exist before the upload starts.
 */
package com.branotor.wellcare.siteattendance.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.drjacky.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.api.ApiClient;
import com.branotor.wellcare.siteattendance.rest.model.ResignationUploadModel;
import com.branotor.wellcare.siteattendance.rest.url.ResignationUploadApi;
import com.branotor.wellcare.siteattendance.utils.AlertDialogManager;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ResignationUploadActivity extends AppCompatActivity {

    /**
     * Used for the failure messages; success goes through this activity's own showAlertDialog
     * instead.
     */
    private AlertDialogManager alert = new AlertDialogManager();
    private ImageView imgResignation;
    private Bitmap bitmap;
    /**
     * JPEG bytes of the latest readable capture; null until the first one, and the submit button
     * checks it.
     */
    private byte[] bytes;
    /**
     * Taken from the "emp_ID" extra, 0 when absent; it names the uploaded file and fills the
     * model.
     */
    private Integer empId;
    /**
     * Created on each submit tap and cancelled by whichever upload callback runs.
     */
    ProgressDialog progressDialog;

    private static final int RC_HANDLE_CAMERA_PERM = 2;

    static final int REQUEST_IMAGE_CAPTURE = 1;

    /**
     * Registered while the field is initialised, because AndroidX requires
     * registerForActivityResult before the activity reaches STARTED.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // The picker returns the captured image as a content URI in the result intent.
                    Uri fileUri = result.getData().getData();
                    try {
                        bitmap = null;
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                    } catch (IOException e) {
                        // A capture that can't be read leaves the earlier one in place.
                        e.printStackTrace();
                        return;
                    }
                    // The preview is loaded from the URI by Picasso, not from the decoded bitmap.
                    setImageUrl(imgResignation, fileUri);

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encoded as JPEG at quality 70 whatever the source format; these bytes are
                    // what gets uploaded.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                    // The compressed bytes are copied back out through getBytes, giving the same
                    // content as stream.toByteArray; if that copy fails, bytes keeps its earlier
                    // value.
                    InputStream is = new ByteArrayInputStream(stream.toByteArray());
                    try {
                        bytes = getBytes(is);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resignation_upload);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final TextView txtlabel = (TextView) findViewById(R.id.txt_label);
        LinearLayout button = (LinearLayout) findViewById(R.id.container_capture_resigantion);
        imgResignation = (ImageView) findViewById(R.id.img_employee_photo);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);

        Intent intentExtras = getIntent();
        // getExtras() must not be null here, or this line throws.
        empId = intentExtras.getExtras().getInt("emp_ID", 0);
        String empNo = intentExtras.getExtras().getString("emp_NO", "");

        String empName = intentExtras.getExtras().getString("emp_NAME", "");

        // With empName "A" and empNo "7" this reads "Capture Resignation Letter  for  A(7)", with
        // two spaces on each side of "for".
        txtlabel.setText("Capture Resignation Letter " + " for " + " " + empName + "(" + empNo + ")");

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bytes != null) {
                    progressDialog = new ProgressDialog(ResignationUploadActivity.this);
                    progressDialog.setMessage("Uploading.Please wait...");
                    progressDialog.show();
                    uploadImage(bytes);
                } else {
                    Toast.makeText(ResignationUploadActivity.this, "Please capture Image", Toast.LENGTH_SHORT).show();
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCameraIntent();
            }
        });


    }

    /**
     * Opens the picker in camera-only mode with cropping turned on (oval and free-style); the
     * result comes back to the launcher callback.
     */
    private void launchCameraIntent() {
        Intent intent = ImagePicker.Companion.with(ResignationUploadActivity.this)
                .crop()
                .cropOval()
                .cropFreeStyle()
                .cameraOnly()
                .createIntent();
        launcher.launch(intent);
    }

    /**
     * The same ic_upload drawable is the placeholder and the error image, and fit() scales the
     * picture to the view's size.
     */
    private void setImageUrl(ImageView imgItem, Uri imgUrl) {
        Picasso.get().load(imgUrl).placeholder(R.drawable.ic_upload).error(R.drawable.ic_upload).fit().into(imgItem);
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1; for example, 2500
     * bytes may arrive as 1024, 1024 and 452. The stream is not closed here.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }


    private void uploadImage(byte[] bytes) {
        // A new Retrofit instance is built on every upload, using ApiClient's base URL and a Gson
        // converter.
        ResignationUploadApi uploadAPIs = new Retrofit.Builder()
                .baseUrl(ApiClient.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ResignationUploadApi.class);

        Gson gson = new Gson();
        ResignationUploadModel resignationUploadModel = new ResignationUploadModel();
        // For empId 42 this gives "employee_42.jpg"; the same name is the multipart filename and
        // the image name in the JSON.
        String imageName = "employee_"+empId+".jpg";
        resignationUploadModel.setEmployeeId(empId);
        resignationUploadModel.setResignationLetterImage(imageName);
        String json = gson.toJson(resignationUploadModel);
        Log.e("json", json);
        // The image travels as form field "image" with type image/jpeg.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
        MultipartBody.Part fileDataApi = MultipartBody.Part.createFormData("image", imageName,
                body);
        // The model's JSON, holding the employee id and image name, is the second part of the
        // request.
        RequestBody filedata = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        uploadAPIs.uploadImage(fileDataApi, filedata).enqueue(new Callback<ResignationUploadModel>() {
            @Override
            public void onResponse(Call<ResignationUploadModel> call, Response<ResignationUploadModel> response) {
                // Cancelled before the outcome is checked, so the dialog closes on every response.
                progressDialog.cancel();
                if (response.isSuccessful()) {
                    // Success needs both an HTTP 2xx and a body whose responseStatus is TRUE; a
                    // missing body, false or null all count as failure.
                    if (response.body() != null && Boolean.TRUE.equals(response.body().getResponseStatus())) {
                        // The OK button of this dialog finishes the activity.
                        showAlertDialog(ResignationUploadActivity.this, "Success", "Employee Resignation uploaded successfully", true);
                    } else {
                        alert.showAlertDialog(ResignationUploadActivity.this, "Failed", "Please try again", true);
                    }
                } else {
                    alert.showAlertDialog(ResignationUploadActivity.this, "Failed", "Please try again", true);
                    ResponseBody errorBody = response.errorBody();

                    Gson gson = new Gson();
                    try {
                        Response errorResponse = gson.fromJson(errorBody.string(), Response.class);
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResignationUploadModel> call, Throwable t) {
                // Reached when the call fails without an HTTP response, such as on a network
                // error.
                progressDialog.cancel();
                alert.showAlertDialog(ResignationUploadActivity.this, "Failed", "Please try again", true);
            }
        });
    }

    /**
     * Builds a non-cancelable dialog; the OK button, which finishes the activity, is added only
     * when status is non-null. Any exception while building or showing the dialog is caught and
     * logged.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            alertDialog.setCancelable(false);
            if (status != null)
                // Setting OK Button
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ResignationUploadActivity.this.finish();
                    }
                });

            // Showing Alert Message
            alertDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        onBackPressed();
        // Every menu item is treated as Up and handled as a back press.
        return true;
    }
}
