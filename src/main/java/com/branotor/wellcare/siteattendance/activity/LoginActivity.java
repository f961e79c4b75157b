/*
 * Logs a user in with an employee number and password. The button validates both fields, checks
 * connectivity, saves or clears the credentials in the "loginPrefs" preferences, shows a blocking
 * progress dialog and asks ApiController to verify. The reply arrives later as a LoginEvent on
 * EventBus, which this activity receives only while resumed, since it registers in onResume and
 * unregisters in onPause. A successful reply stores the user details as JSON and opens
 * LandingActivity; otherwise an "Invalid User" alert appears.
 */
package com.branotor.wellcare.siteattendance.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.rest.api.ApiController;
import com.branotor.wellcare.siteattendance.rest.event.LoginEvent;
import com.branotor.wellcare.siteattendance.utils.AlertDialogManager;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;
import com.branotor.wellcare.siteattendance.utils.ConnectionDetector;

import de.greenrobot.event.EventBus;

public class LoginActivity extends AppCompatActivity {
    private ConnectionDetector mConnectionDetector;
    private String empNo, password;
    private Button txtForgotPassword;
    private TextInputEditText edtEmpNo,edtPassword;
    private Button btnLogin;
    private ProgressDialog progressDialog;

    private ApiController apiController;
    private SharedPreferences loginPreferences;
    private CheckBox saveLoginCheckBox;
    private SharedPreferences.Editor loginPrefsEditor;
    /**
     * Boxed flag read from preferences in onCreate; when true, it prefills both fields and checks
     * the box.
     */
    private Boolean saveLogin;
    AlertDialogManager alert = new AlertDialogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        CommonUtils.setStatusBarColor(this);
        edtEmpNo = findViewById(R.id.input_username);
        edtPassword = findViewById(R.id.input_password);
        btnLogin = findViewById(R.id.btn_login);

        saveLoginCheckBox = (CheckBox)findViewById(R.id.saveLoginCheckBox);
        // Private preferences file holding the saveLogin, username and password keys.
        loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        saveLogin = loginPreferences.getBoolean("saveLogin", false);
        if (saveLogin == true) {
            edtEmpNo.setText(loginPreferences.getString("username", ""));
            edtPassword.setText(loginPreferences.getString("password", ""));
            saveLoginCheckBox.setChecked(true);
        }
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View parentLayout = findViewById(android.R.id.content);
                // Both fields are trimmed before the emptiness test, so input of only spaces is
                // rejected; the employee number is checked first.
                if (edtEmpNo.getText().toString().trim().equals("")) {
                    Snackbar.make(parentLayout, "Enter Employee No.", Snackbar.LENGTH_LONG)
                            .setAction("Action", null)
                            .show();
                } else if (edtPassword.getText().toString().trim().equals("")) {
                    Snackbar.make(parentLayout, "Enter your Password", Snackbar.LENGTH_LONG)
                            .setAction("Action", null)
                            .show();
                } else {
                    mConnectionDetector = new ConnectionDetector(LoginActivity.this);
                    if (!mConnectionDetector.isConnectingToInternet()) {
                        alert.showAlertDialog(LoginActivity.this,
                                "Internet Connection Error",
                                "Please connect to working Internet connection", false);
                    } else {
                        // The last two arguments make the dialog indeterminate and non-cancelable,
                        // so it stays until onEvent dismisses it.
                        progressDialog = ProgressDialog.show(LoginActivity.this,"Validating Data", "Please wait...", false, false);
                        apiController = new ApiController();
                        empNo = edtEmpNo.getText().toString().trim();
                        password = edtPassword.getText().toString().trim();
                        // A checked box saves the trimmed values with the flag; an unchecked box
                        // clears every key in the file, so the next launch starts with empty
                        // fields.
                        if (saveLoginCheckBox.isChecked()) {
                            loginPrefsEditor.putBoolean("saveLogin", true);
                            loginPrefsEditor.putString("username", empNo);
                            loginPrefsEditor.putString("password", password);
                            loginPrefsEditor.commit();
                        }else{
                            loginPrefsEditor.clear();
                            loginPrefsEditor.commit();
                        }
                        // No result is used here; onEvent handles the LoginEvent reply and
                        // dismisses the dialog.
                        apiController.verifyLoginDetails(empNo, password);




                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because registration lasts only from onResume to onPause, events posted while the screen
        // is paused are not delivered to it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus finds this handler by the onEvent name and its LoginEvent parameter, so renaming it
     * stops delivery; the annotation only silences the unused warning.
     */
    @SuppressWarnings("unused")
    public void onEvent(LoginEvent mServerReply) {
        // A screen made again while the request ran, as when the phone is turned, shows no dialog.
        if (progressDialog != null) progressDialog.dismiss();
        Gson gson = new Gson();
        // Success is decided by the response status flag inside the returned user details.
        if(mServerReply.getAppUserDetail().isResponseStatus())
        {
            // The whole detail object is saved as JSON under key_EMP_DETAILS before
            // LandingActivity starts, and finish takes the login screen off the back stack.
            CommonUtils.setPrefEmployee(this, gson.toJson(mServerReply.getAppUserDetail()), "key_EMP_DETAILS");
            Intent i = new Intent(this, LandingActivity.class);
            startActivity(i);
            finish();
        }else{
            alert.showAlertDialog(LoginActivity.this,
                    "Alert",
                    "Invalid User", true);
        }

    }
}
