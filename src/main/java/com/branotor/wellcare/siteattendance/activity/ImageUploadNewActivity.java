/*
 * Lets a user take four camera photos for one employee (an employee photo, both sides of an
 * Aadhaar card and a bank passbook) and upload them with a JSON description in one multipart
 * request. Each tile click stores a slot number in typeCode and opens the picker. The shared
 * result launcher then reads typeCode to choose which byte array and preview get the captured
 * image. Each capture is decoded to a Bitmap, re-encoded as JPEG and kept as bytes, and submit
 * only uploads once all four arrays are filled. The reply closes the progress dialog and shows
 * either a success dialog that finishes the activity or a failure alert.
 */
package com.branotor.wellcare.siteattendance.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.github.drjacky.imagepicker.ImagePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.fragment.ProgressDialogFragment;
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

public class ImageUploadNewActivity extends AppCompatActivity{
 /**
  * Most recently decoded capture; it is reset to null before each decode and only read inside the
  * result callback.
  */
 private Bitmap bitmap;

    /**
     * JPEG bytes for the employee photo, Aadhaar front, Aadhaar back and passbook, in that order.
     * Each stays null until a capture for its slot is encoded, and submit checks all four.
     */
    private byte[] bytes,bytesAadhaar,byteAadhaarBack,bytePassbook;
    private ImageView imgEmployee,imgAadhaar,imgAadhaarBack,imgBankPassbook;
    /**
     * Created by showProgress just before the upload and dismissed by both upload callbacks; it is
     * null until submit first passes its check.
     */
    ProgressDialogFragment progressDialog;
    /**
     * Slot the next capture fills: 1 employee, 2 Aadhaar front, 3 Aadhaar back, 4 passbook. Any
     * other value makes the result callback decode the image but store nothing.
     */
    private int typeCode;
    private AlertDialogManager alert = new AlertDialogManager();
    /**
     * Read from the "emp_ID" extra (0 when absent) and used both in the JSON model and in every
     * uploaded file name.
     */
    private Integer empId;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. One launcher handles every picker result, whichever
     * tile started it.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick returns without touching any slot, so earlier captures are
                // kept.
                if (result.getResultCode() == RESULT_OK) {
                    // The picker returns the captured image as a content Uri in the result
                    // intent's data.
                    Uri fileUri = result.getData().getData();
                    bitmap = null;
                    try{
                        // If decoding throws IOException, the callback logs it and returns,
                        // leaving the target slot unchanged.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                    }catch (IOException e){
                        e.printStackTrace();
                        return;
                    }

                    // Routing by typeCode: for example, after a tap on the bank tile typeCode is
                    // 4, so the bytes go to bytePassbook and the preview goes to imgBankPassbook.
                    if(typeCode == 1){
                        bytes = setBytes(bitmap);
                        // The preview is loaded by Picasso from the Uri, not from the decoded
                        // bitmap; the bitmap only feeds the upload bytes.
                        setImageUrl(imgEmployee,fileUri);
                    }else if(typeCode == 2){
                        bytesAadhaar = setBytes(bitmap);
                        setImageUrl(imgAadhaar,fileUri);
                    }
                    else if(typeCode == 3){
                        byteAadhaarBack = setBytes(bitmap);
                        setImageUrl(imgAadhaarBack,fileUri);
                    }
                    else if(typeCode == 4){
                        bytePassbook = setBytes(bitmap);
                        setImageUrl(imgBankPassbook,fileUri);
                    }

                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_upload);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final TextView txtLabel = findViewById(R.id.txt_label);
        final LinearLayout containerImage = findViewById(R.id.container_capture_image);
        final LinearLayout containerAadhaar = findViewById(R.id.container_capture_aadhaar);
        final LinearLayout containerBack = findViewById(R.id.container_capture_back);
        final LinearLayout containerBank = findViewById(R.id.container_capture_bank);
        imgEmployee = findViewById(R.id.img_employee_photo);
        imgAadhaar = findViewById(R.id.img_aadhaar_photo);
        imgAadhaarBack = findViewById(R.id.img_aadhaar_back_photo);
        imgBankPassbook = findViewById(R.id.img_bank_passbook);
        Button btnSubmit = findViewById(R.id.btn_submit);

        Intent intent=getIntent();
        // getExtras() is dereferenced directly, so the activity must be started with extras;
        // missing keys fall back to 0 and empty strings.
        empId  = intent.getExtras().getInt("emp_ID",0);
        Log.e("Data",""+empId);
        String empNo = intent.getExtras().getString("emp_NO", "");
        txtLabel.setText("Capture image and Aadhaar details for  "+intent.getExtras().getString("emp_NAME", "")+"("+ empNo +")");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upload starts only when all four captures are present; if any is missing,
                // the user only sees a toast and nothing is sent.
                if((bytes != null)&&(bytesAadhaar != null)&&(byteAadhaarBack != null)&&(bytePassbook != null) ) {
                   // showProgress must run before uploadImage because both upload callbacks
                   // dismiss progressDialog.
                   showProgress();
                    uploadImage(bytes,bytesAadhaar,byteAadhaarBack,bytePassbook);

                }else{
                    Toast.makeText(ImageUploadNewActivity.this,"Please capture Image",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each tile sets typeCode before launching so the shared launcher knows where the result
        // belongs.
        containerBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeCode = 4;
                launchCameraIntent();
            }
        });

        containerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeCode = 3;
                launchCameraIntent();
            }
        });

        containerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeCode = 1;
                launchCameraIntent();
            }
        });

        containerAadhaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeCode = 2;
                launchCameraIntent();
            }
        });
    }

    /**
     * Builds a Retrofit instance on every call from ApiClient's base URL with Gson conversion,
     * then sends the four images and the JSON description in one ImageUploadApi.uploadImage call.
     */
    private void uploadImage(byte[] imageEmployee, byte[] imageAadhaar, byte[] imageAadhaarBack,byte[] imagePassbook) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.getBaseUrl())

                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ImageUploadApi api = retrofit.create(ImageUploadApi.class);
        // create RequestBody instance from file

        Gson gson = new Gson();
        ImageUploadModel model = new ImageUploadModel();
        // File names embed empId: for empId 42 they are employee_42.jpg, aadhaar_front42.jpg,
        // aadhaar_back42.jpg and passbook42.jpg. The same names go into the model, so the JSON and
        // the file parts match.
        String imageNameEmployee = "employee_"+empId+".jpg";
        String imageNameAadhaar = "aadhaar_front"+empId+".jpg";
        String imageNameAadhaarBack = "aadhaar_back"+empId+".jpg";
        String imageNamePassbook = "passbook"+empId+".jpg";
        model.setEmployeeId(empId);
        model.setAadhaarImage(imageNameAadhaar);
        model.setEmployeeImage(imageNameEmployee);
        model.setAadhaarImageBack(imageNameAadhaarBack);
        model.setBankpassBookImage(imageNamePassbook);
        String json = gson.toJson(model);
        Log.e("json",json);
        // Each array is wrapped as an image/jpeg body; all four must be non-null here, which the
        // submit check ensures.
        RequestBody requestFileEmployee = RequestBody.create(MediaType.parse("image/jpeg"), imageEmployee);
        RequestBody requestFileAadhaar = RequestBody.create(MediaType.parse("image/jpeg"), imageAadhaar);
        RequestBody requestFileAadhaarBack = RequestBody.create(MediaType.parse("image/jpeg"), imageAadhaarBack);
        RequestBody requestFilePassbook = RequestBody.create(MediaType.parse("image/jpeg"), imagePassbook);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part bodyEmployee = MultipartBody.Part.createFormData("image", imageNameEmployee,  requestFileEmployee);
        // All four parts share the form field name "image" and are told apart by their file names.
        MultipartBody.Part bodyAadhaar = MultipartBody.Part.createFormData("image", imageNameAadhaar,  requestFileAadhaar);
        MultipartBody.Part bodyAadhaarBack = MultipartBody.Part.createFormData("image", imageNameAadhaarBack,  requestFileAadhaarBack);
        MultipartBody.Part bodyPassbook = MultipartBody.Part.createFormData("image", imageNamePassbook,  requestFilePassbook);

    // The Gson-serialized model is sent as its own request body typed multipart/form-data.
    RequestBody details = RequestBody.create(MediaType.parse("multipart/form-data"), json);

// finally, execute the request
        Call<ImageUploadModel> call = api.uploadImage( bodyEmployee,bodyAadhaar,bodyAadhaarBack,bodyPassbook,details);
        // enqueue runs the request asynchronously, and on Android Retrofit delivers onResponse and
        // onFailure on the main thread, so dialogs can be shown directly.
        call.enqueue(new Callback<ImageUploadModel>() {
            @Override
            public void onResponse(Call<ImageUploadModel> call,
                                   Response<ImageUploadModel> response) {
                // The dialog is dismissed first on every reply path, so the spinner never outlives
                // the request.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Success needs an HTTP 2xx code, a non-null body and a response status equal
                    // to Boolean.TRUE; a null status counts as failure.
                    if(response.body() != null && Boolean.TRUE.equals(response.body().getResponseStatus())){
                       // Uses this class's own dialog, whose OK button finishes the activity.
                       showAlertDialog(ImageUploadNewActivity.this,"Success","Employee details uploaded successfully",true);

                    }else{
                        alert.showAlertDialog(ImageUploadNewActivity.this, "Failed", "Please try again", true);
                    }

                } else {
                    alert.showAlertDialog(ImageUploadNewActivity.this, "Failed",
                            "Please try again",
                            true);
                    ResponseBody errorBody = response.errorBody();
                    Gson gson = new Gson();

                    // Reading and parsing the error body is wrapped so that I/O or parse errors
                    // are only logged.
                    try {
                        Response errorResponse = gson.fromJson(errorBody.string(), Response.class);
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageUploadModel> call, Throwable t) {
                // Network errors, and exceptions while building the request or converting the
                // reply, reach onFailure rather than onResponse.
                progressDialog.dismiss();
                alert.showAlertDialog(ImageUploadNewActivity.this, "Failed", "Please try again", true);
            }
        });
    }

    /**
     * Copies the stream into a byte array in reads of up to 1024 bytes until read returns -1; an
     * empty stream gives an empty array. The stream is not closed here.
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
    private void launchCameraIntent() {
        // Configures the picker for camera capture only, with cropping enabled; the result comes
        // back through launcher.
        Intent intent = ImagePicker.Companion.with(this)
                .crop()                        //Crop image(Optional), Check Customization for more option
                .cropOval()
                .cropFreeStyle()
                .cameraOnly()                  //Use camera only
                .createIntent();

        launcher.launch(intent);
    }
    /**
     * Picasso loads the Uri asynchronously, scaled to fit the ImageView, and shows the upload icon
     * while loading and if loading fails.
     */
    private void setImageUrl(ImageView imgItem, Uri uri) {
        Picasso.get()
                .load(uri)
                .placeholder(R.drawable.ic_upload)
                .error(R.drawable.ic_upload)
               .fit()
                .into(imgItem);


    }
    /**
     * Compresses the bitmap to JPEG at quality 50 and copies the result through an in-memory
     * stream via getBytes. If that copy throws, it returns null and the slot stays unset.
     */
    private byte[] setBytes(Bitmap selectedBitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        byte[] bytes = null;
        try {
            bytes = getBytes(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }
    private void showProgress(){
        // A new fragment is created on each submit and shown with an empty tag.
        progressDialog = new ProgressDialogFragment();
        progressDialog.show(getSupportFragmentManager(), "");
    }
    /**
     * Shows a Material dialog whose OK button dismisses it and finishes the activity. Both
     * branches of status do the same, so status does not change the outcome.
     */
    public void showAlertDialog(Context context, String title, String message, boolean status) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogMaterialTheme)

                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (status) {

                            dialog.dismiss();
                            finish();
                        }else{
                            dialog.dismiss();
                            finish();

                        }

                    }
                });

        materialAlertDialogBuilder.show();

    }
}
