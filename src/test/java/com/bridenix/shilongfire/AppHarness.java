package com.bridenix.shilongfire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridenix.shilongfire.utility.AppConstent;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the replacement backend on loopback: one server for the
 * sandbox, reloaded from stubs/server/data.json before each test, and the local clock set to
 * noon so that the data's rounds are open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    static StubServer server;
    static JsonObject data;
    private TimeZone zone;

    @Before
    public void startBackend() throws Exception {
        zone = TimeZone.getDefault();
        setLocalTime(12, 0);
        if (server == null) {
            data = StubServer.readData("stubs/server/data.json");
            server = new StubServer(data.deepCopy());
            AppConstent.baseUrl = "http://127.0.0.1:" + server.start(0) + "/";
            AppConstent.imgUrl = AppConstent.baseUrl + "uploads/file/slider_image/";
        } else {
            server.load(data.deepCopy());
        }
    }

    @After
    public void restoreClock() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local clock read about hour:minute today, by the default time zone. */
    static void setLocalTime(int hour, int minute) {
        long utcMinute = System.currentTimeMillis() / 60000 % 1440;
        long offset = ((hour * 60 + minute - utcMinute) % 1440 + 1440) % 1440;
        if (offset > 720) {
            offset -= 1440;
        }
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    /** Stores the member as login does, with a token the server knows. */
    static StubServer.Member logIn(String mobile) {
        StubServer.Member member = server.member(mobile);
        member.token = "token-" + member.id;
        prefs().edit().putString("userid", member.id).putString("token", member.token)
                .putString("user_name", member.name).putString("mobile", member.mobile)
                .putString("email", member.email).putString("whatappnumber", "919876500000").apply();
        return member;
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("KBRKMGAmesPrefs", Context.MODE_PRIVATE);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a snackbar on the screen and answers its text. */
    static String snackbar(Activity activity) {
        await(() -> !snackbars(activity).isEmpty());
        List<TextView> shown = snackbars(activity);
        return shown.get(shown.size() - 1).getText().toString();
    }

    static List<TextView> snackbars(Activity activity) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return intent;
    }
}
