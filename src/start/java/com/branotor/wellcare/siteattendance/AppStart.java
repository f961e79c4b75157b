/*
 * The app's start here, where Robolectric is its host: starts the web API stand-in (stubs/api),
 * points the base-URL setting at it, starts the launcher activity that the manifest names as a
 * phone would, and writes a PNG of its screen to target/start.png.
 */
package com.branotor.wellcare.siteattendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.branotor.wellcare.siteattendance.rest.api.ApiClient;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import standin.AttendanceApiStandIn;

/**
 * Holds the main method and the Robolectric test class that main runs through JUnitCore.
 */
public final class AppStart {

    public static void main(String[] args) throws Exception {
        // Port 0 asks for any free port, and url() reports the port chosen, so the server is
        // started before its URL is read.
        AttendanceApiStandIn standIn = AttendanceApiStandIn.start(0, Paths.get("stubs/api/seed.json"));
        // Set before the run starts so ApiClient, which reads this property, sends the app's calls
        // to the local server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, standIn.url());
        // Runs the Phone test as one JUnit run inside Robolectric; failures are collected in the
        // result rather than thrown here.
        Result result = new JUnitCore().run(Phone.class);
        // The server is stopped before exit whether or not the run succeeded.
        standIn.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the run had no failures, so a calling script can tell
        // whether the launcher screen started and rendered.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes drawing into the Bitmap produce real pixels, so the PNG shows
     * what the screen draws.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone {

        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // Registers Picasso's content provider under the authority it expects, so Picasso can
            // be used by the launched screen.
            Robolectric.setupContentProvider(PicassoProvider.class, context.getPackageName() + ".com.squareup.picasso");
            // The package manager returns the launcher intent that the manifest declares; its
            // component gives the activity class, which is loaded and checked to be an Activity.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() moves the activity through create, start and resume to visible, so the decor
            // view is laid out and has a size before the bitmap is made from it.
            View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target directory must already exist; the stream is closed by try-with-resources
            // once the PNG is written.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + launcher.getSimpleName() + "; its screen is in target/start.png");
        }
    }
}
