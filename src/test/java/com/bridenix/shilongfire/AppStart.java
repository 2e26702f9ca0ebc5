/*
 * Starts the stub backend on loopback and points the app's base and image URLs at it. It then
 * resolves the launcher activity from the manifest, builds it under Robolectric and prints the
 * visible text of its window. main runs the one test through JUnitCore, so the same check can be
 * launched as a plain program whose exit code tells whether it passed.
 */
package com.bridenix.shilongfire;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridenix.shilongfire.utility.AppConstent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start: the replacement backend on loopback, then the app's launcher activity, found through
 * the manifest's MAIN/LAUNCHER entry, under Robolectric; prints what that screen shows.
 * mvn -q test-compile exec:exec (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // JUnitCore honours the class's RobolectricTestRunner annotation, so the Android sandbox
        // is set up even when started from main.
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits 0 only when every test passed, so a calling script can tell success from failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // This has to run before any app code builds its ApiClient, since Retrofit picks its
        // platform only once, when its Platform class loads.
        AppHarness.retrofitAsOnAndroid();
        // start(0) answers the port it bound, which goes straight into the base URL below.
        StubServer server = new StubServer(StubServer.readData("stubs/server/data.json"));
        AppConstent.baseUrl = "http://127.0.0.1:" + server.start(0) + "/";
        AppConstent.imgUrl = AppConstent.baseUrl + "uploads/file/slider_image/";
        System.out.println("Backend: " + AppConstent.baseUrl + " (member 9876543210, password demo1234)");

        // setPackage keeps resolution to this app's own MAIN/LAUNCHER entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        System.out.println("Launcher activity: " + info.activityInfo.name);
        // setup() takes the activity through create, start and resume, so what is printed is the
        // first screen a user would see.
        Activity screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    /** The visible texts, and the hints of empty fields in brackets, top to bottom. */
    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, because its
        // children cannot be seen either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Non-empty text is printed as shown; an empty EditText falls back to its hint, so
            // blank input fields still show up in the output.
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
