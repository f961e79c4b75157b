package com.branotor.wellcare.siteattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.branotor.wellcare.siteattendance.activity.LandingActivity;
import com.branotor.wellcare.siteattendance.activity.LoginActivity;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends StandInTestBase {

    @Test
    public void theSeedUserLogsInAndLandsWithTheirSites() throws Exception {
        LandingActivity landing = logIn();
        assertTrue(CommonUtils.getPreference(landing, "key_EMP_DETAILS").contains("Green Valley Tech Park"));
        assertTrue(shows(landing, "City Care Hospital"));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        TextView number = login.findViewById(R.id.input_username);
        TextView password = login.findViewById(R.id.input_password);

        number.setText("  ");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shows(login, "Enter Employee No."));

        number.setText(USER);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shows(login, "Enter your Password"));

        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "Invalid User".equals(dialogMessage()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withoutAConnectionTheAlertShows() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        ((TextView) login.findViewById(R.id.input_username)).setText(USER);
        ((TextView) login.findViewById(R.id.input_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "Please connect to working Internet connection".equals(dialogMessage()));
    }

    @Test
    public void rememberMeFillsBothFieldsAtTheNextStart() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        ((TextView) login.findViewById(R.id.input_username)).setText(USER);
        ((TextView) login.findViewById(R.id.input_password)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.saveLoginCheckBox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);

        LoginActivity next = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(USER, ((TextView) next.findViewById(R.id.input_username)).getText().toString());
        assertEquals(PASSWORD, ((TextView) next.findViewById(R.id.input_password)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.saveLoginCheckBox)).isChecked());
    }

    @Test
    public void aReplyThatComesAfterThePhoneIsTurnedStillLands() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The stand-in answers under its own lock: holding it keeps the reply back until the
        // screen has been made again.
        synchronized (standIn) {
            ((TextView) controller.get().findViewById(R.id.input_username)).setText(USER);
            ((TextView) controller.get().findViewById(R.id.input_password)).setText(PASSWORD);
            controller.get().findViewById(R.id.btn_login).performClick();
            controller.recreate();
        }
        waitFor(controller.get()::isFinishing);
        assertEquals(LandingActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
