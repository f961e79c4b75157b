/*
 * Collects four camera photos of an employee (portrait, Aadhaar front, Aadhaar back, bank
 * passbook) and uploads them with a JSON description in one multipart request. onCreate reads the
 * employee extras, asks for camera permission and wires each capture area to start the camera with
 * its own request code. onActivityResult matches the code, shows the thumbnail and stores its JPEG
 * bytes in one of four arrays. Submit needs all four arrays filled, then opens the shared progress
 * dialog and calls uploadImage. The Retrofit callback cancels that dialog and shows the outcome;
 * the success dialog closes the screen.
 */
package com.branotor.wellcare.siteattendance.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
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
import androidx.core.app.ActivityCompat;

import com.github.drjacky.imagepicker.ImagePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.api.ApiClient;
import com.branotor.wellcare.siteattendance.rest.model.ImageUploadModel;
import com.branotor.wellcare.siteattendance.rest.url.ImageUploadApi;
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

public class ImageUploadActivity extends AppCompatActivity {

    /**
     * Preview views, each filled only by the capture result whose request code matches it.
     */
    private ImageView imgEmployee,imgAadhaar,imgAadhaarBack,imgBankPassbook;
    /**
     * Read from the "emp_ID" extra with default 0; it goes into the JSON and into every uploaded
     * file name.
     */
    private Integer empId;
    /**
     * Each capture branch overwrites this, so it only means the latest decoded image while that
     * branch is running.
     */
    private Bitmap bitmap;
    private AlertDialogManager alert = new AlertDialogManager();
    /**
     * Request codes 1, 4, 5 and 6 each map to one preview and one byte array in onActivityResult;
     * they must stay distinct or two captures would land in the same slot.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_AADHAAR_CAPTURE = 4;
    static final int REQUEST_PASSBOOK_CAPTURE = 5;
    static final int REQUEST_AADHAAR_BACK = 6;
    /**
     * Used only for the permission request, not for camera results.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    /**
     * JPEG bytes per document, null until that capture succeeds; a retake replaces the array, and
     * submit requires all four to be non-null.
     */
    private byte[] bytes,bytesAadhaar,byteAadhaarBack,bytePassbook;

    /**
     * Created by the submit handler and cancelled by both upload callbacks, so uploadImage relies
     * on the handler setting it first.
     */
    ProgressDialog progressDialog;


    /**
     * Registered as a field initializer because Android requires result launchers to be registered
     * before the activity starts. On RESULT_OK it previews the returned URI in the employee view
     * and stores re-encoded bytes in the employee array.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
                if (result.getResultCode() == RESULT_OK) {
                    // Assumes the result carries an Intent with a content URI; a null Intent here
                    // would throw.
                    Uri fileUri = result.getData().getData();
                    Log.e("Data", result.getResultCode() + "");
                    setImageUrl(imgEmployee, fileUri);
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A decode failure stops here, so the preview may change while the
                        // employee bytes keep their previous value.
                        return;
                    }

                    // Replaces the employee array at JPEG quality 50, lower than the 70 used for
                    // camera captures.
                    setBytes(bitmap, 1);
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_upload);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView txtLabel = findViewById(R.id.txt_label);
        LinearLayout layoutImage = findViewById(R.id.container_capture_image);
        LinearLayout layoutAddhaar = findViewById(R.id.container_capture_aadhaar);
        LinearLayout layoutAadhaarBack = findViewById(R.id.container_capture_back);
        LinearLayout layoutBank = findViewById(R.id.container_capture_bank);


        imgEmployee = findViewById(R.id.img_employee_photo);
        imgAadhaar = findViewById(R.id.img_aadhaar_photo);
        imgAadhaarBack = findViewById(R.id.img_aadhaar_back_photo);
        imgBankPassbook = findViewById(R.id.img_bank_passbook);
        Button btnSubmit = findViewById(R.id.btn_submit);

        Intent intent = getIntent();
        // getExtras() must be non-null; missing keys fall back to 0 and the empty string.
        empId = intent.getExtras().getInt("emp_ID", 0);
        String empNo = intent.getExtras().getString("emp_NO", "");
        txtLabel.setText("Capture image and Aadhaar details for  " + intent.getExtras().getString("emp_NAME", "") + "(" + empNo + ")");

        // The camera permission is asked for once, when the screen opens without it.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Every capture tap re-checks the permission, so granting it later enables capture
            // without reopening the screen.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One missing capture blocks the whole upload and only shows a toast; no request
                // is sent.
                if (bytes!=null && bytesAadhaar!=null && byteAadhaarBack!=null && bytePassbook!=null){

                    // A new dialog per submit; the field is reassigned so the callbacks cancel the
                    // latest one.
                    progressDialog = new ProgressDialog(ImageUploadActivity.this);
                    progressDialog.setMessage("Uploading.Please wait...");
                    progressDialog.show();

                    uploadImage(bytes, bytesAadhaar, byteAadhaarBack, bytePassbook);
                } else{

                    Toast.makeText(ImageUploadActivity.this, "Please capture Image", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Each capture area follows the same pattern and differs only in the request code it
        // sends.
        layoutBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without camera permission the tap does nothing; it is asked for in onCreate.
                if (ActivityCompat.checkSelfPermission(ImageUploadActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns a small thumbnail Bitmap
                    // in the "data" extra, which onActivityResult reads.
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, 1);
                    startActivityForResult(takePictureIntent, REQUEST_PASSBOOK_CAPTURE);

                }
            }
        });

        layoutAadhaarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ActivityCompat.checkSelfPermission(ImageUploadActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, 1);
                    startActivityForResult(takePictureIntent, REQUEST_AADHAAR_BACK);

                }
            }
        });

        layoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ActivityCompat.checkSelfPermission(ImageUploadActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, 1);
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

                }
            }
        });

        layoutAddhaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ActivityCompat.checkSelfPermission(ImageUploadActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, 1);
                    startActivityForResult(takePictureIntent, REQUEST_AADHAAR_CAPTURE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both its code and RESULT_OK; a cancelled capture leaves that preview
        // and its byte array unchanged.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // On RESULT_OK the camera is expected to supply extras holding the "data" Bitmap; if
            // either were absent the following calls would throw.
            Bundle extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");


            imgEmployee.setImageBitmap(bitmap);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Quality 70 trades size for detail; the bytes are then copied through getBytes,
            // giving the same content as outputStream.toByteArray().
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            InputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());

            try {
                // ByteArrayInputStream reads never throw, so in practice this assignment always
                // happens.
                bytes = getBytes(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Same steps as the employee branch, filling the Aadhaar front preview and array.
        if (requestCode == REQUEST_AADHAAR_CAPTURE && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");
            imgAadhaar.setImageBitmap(bitmap);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            InputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());

            try {
                bytesAadhaar = getBytes(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Same steps, filling the passbook preview and array.
        if (requestCode == REQUEST_PASSBOOK_CAPTURE && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");
            imgBankPassbook.setImageBitmap(bitmap);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            InputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());

            try {
                bytePassbook = getBytes(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Same steps, filling the Aadhaar back preview and array.
        if (requestCode == REQUEST_AADHAAR_BACK && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");
            imgAadhaarBack.setImageBitmap(bitmap);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            InputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());

            try {
                byteAadhaarBack = getBytes(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Copies the stream to a byte array in 1024-byte chunks until read returns -1; for 2500 bytes
     * the reads return 1024, 1024, 452, then -1. An empty stream gives an empty array. The stream
     * is not closed here; the caller owns it.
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


    /**
     * Builds a new Retrofit service on each call against ApiClient's base URL, then sends the four
     * images and the JSON in a single asynchronous request.
     */
    private void uploadImage(byte[] image, byte[] aadhaarImage, byte[] aadhaarBack, byte[] passbook) {

        //Defining retrofit api service
        ImageUploadApi service = new Retrofit.Builder()
                .baseUrl(ApiClient.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ImageUploadApi.class);

        Gson gson = new Gson();

        ImageUploadModel imgObj = new ImageUploadModel();

        // Names for empId 42 are "employee_42.jpg", "aadhaar_front42.jpg", "aadhaar_back42.jpg"
        // and "passbook42.jpg"; only the first has an underscore before the id. The same strings
        // go into the JSON and the part file names, so they match each other.
        String employeeImage = "employee_" + empId + ".jpg";
        String aadhaarImg = "aadhaar_front" + empId + ".jpg";
        String aaadhaarBack = "aadhaar_back" + empId + ".jpg";
        String bankPassbook = "passbook" + empId + ".jpg";


        imgObj.setEmployeeId(empId);
        imgObj.setAadhaarImage(aadhaarImg);
        imgObj.setEmployeeImage(employeeImage);
        imgObj.setAadhaarImageBack(aaadhaarBack);
        imgObj.setBankpassBookImage(bankPassbook);

        // The model is serialized after all setters run, so the JSON carries the id and all four
        // names.
        String json = gson.toJson(imgObj);
        Log.e("json", json);


        // create RequestBody instances from the image bytes
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("image/jpeg"), image);

        RequestBody aadhaarRequestFile = RequestBody.create(
                MediaType.parse("image/jpeg"),
                aadhaarImage
        );

        RequestBody aadhaarBackRequestFile = RequestBody.create(
                MediaType.parse("image/jpeg"),
                aadhaarBack
        );

        RequestBody passbookRequestFile = RequestBody.create(
                MediaType.parse("image/jpeg"),
                passbook
        );


        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", employeeImage, requestFile);

        MultipartBody.Part body2 =
                MultipartBody.Part.createFormData("image", aadhaarImg, aadhaarRequestFile);

        MultipartBody.Part body3 =
                MultipartBody.Part.createFormData("image", aaadhaarBack, aadhaarBackRequestFile);

        MultipartBody.Part body4 =
                MultipartBody.Part.createFormData("image", bankPassbook, passbookRequestFile);

        // add another part within the multipart request
        RequestBody jsonBody =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), json);


        // Parts are passed in the parameter order of ImageUploadApi.uploadImage; swapping them
        // would mismatch the server's fields.
        Call<ImageUploadModel> resultCall = service.uploadImage(body, body2, body3, body4, jsonBody);

        // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
        // thread, so dialogs can be shown directly.
        resultCall.enqueue(new Callback<ImageUploadModel>() {
            @Override
            public void onResponse(Call<ImageUploadModel> call, Response<ImageUploadModel> response) {

                // The progress dialog is closed first, whatever the outcome.
                progressDialog.cancel();
                // isSuccessful covers HTTP 2xx only; the body check below decides what the user
                // sees.
                if (response.isSuccessful()) {
                    // The success dialog appears only when the server also reports a true status;
                    // a false or missing status is told as a failure.
                    if (response.body() != null && Boolean.TRUE.equals(response.body().getResponseStatus())) {
                        showAlertDialog(ImageUploadActivity.this, "Success", "Employee details uploaded successfully", true);
                    } else {
                        alert.showAlertDialog(ImageUploadActivity.this, "Failed", "Please try again", true);
                    }
                } else {

                    // Non-2xx replies show the failure dialog before the error body is read.
                    alert.showAlertDialog(ImageUploadActivity.this, "Failed", "Please try again", true);
                    ResponseBody errorBody = response.errorBody();
                    Gson gson = new Gson();
                    Response errorResponse = null;
                    try {
                        // Reading or parsing the error body can fail; the exception is caught and
                        // printed, so the dialog already shown stays up.
                        errorResponse = gson.fromJson(errorBody.string(), Response.class);
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageUploadModel> call, Throwable t) {
                progressDialog.cancel();
                // Reached on network or conversion errors, where no HTTP response exists.
                alert.showAlertDialog(ImageUploadActivity.this, "Failed", "Please try again", true);
            }
        });
    }


    /**
     * Only the success path uses this dialog; it cannot be dismissed by back or an outside touch,
     * and OK closes the activity with finish().
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {

        new MaterialAlertDialogBuilder(context, R.style.AlertDialogMaterialTheme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    private void launchCameraIntent(int code) {
        ImagePicker.Companion.with(this)
                .crop()                    //Crop image
                .cropOval()
                .cropFreeStyle()
                .galleryOnly()//User can only select image from Gallery
                .createIntent();
    }

    /**
     * Picasso loads the URI asynchronously, showing ic_upload while loading and on error; fit()
     * waits for the view to be measured before scaling.
     */
    private void setImageUrl(ImageView imgItem, Uri file) {
        Picasso.get().load(file)
                .placeholder(R.drawable.ic_upload)
                .error(R.drawable.ic_upload)
                .fit()
                .into(imgItem);
    }

    /**
     * Always writes the employee array, compressing at quality 50 and copying through getBytes;
     * the previous value is kept only if that copy throws.
     */
    private void setBytes(Bitmap bitmap, int position) {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
        InputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());

        try {
            bytes = getBytes(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
