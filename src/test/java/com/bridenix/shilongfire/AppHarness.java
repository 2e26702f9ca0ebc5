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

import java.time.Duration;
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
        forgetSnackbars();
        zone = TimeZone.getDefault();
        setLocalTime(12, 0);
        if (server == null) {
            retrofitAsOnAndroid();
            data = StubServer.readData("stubs/server/data.json");
            server = new StubServer(data.deepCopy());
            AppConstent.baseUrl = "http://127.0.0.1:" + server.start(0) + "/";
            AppConstent.imgUrl = AppConstent.baseUrl + "uploads/file/slider_image/";
        } else {
            server.load(data.deepCopy());
        }
    }

    /**
     * The snackbar queue is one object for the process, which Robolectric keeps from test to test:
     * a snackbar still showing on the last test's screen would hold back every later one.
     */
    static void forgetSnackbars() throws ReflectiveOperationException {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /**
     * Retrofit picks its platform once, by the VM's name: on Android its callbacks arrive on the
     * main looper. Robolectric runs on a JVM, so Retrofit is told the VM's Android name while it
     * looks, before the app first uses ApiClient.
     */
    static void retrofitAsOnAndroid() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHarness.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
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

    /**
     * Runs the main looper, its clock moving as the real one does, until the condition holds: the
     * app's callbacks arrive there, and a snackbar's animations run on that clock.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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

    /**
     * Waits for a snackbar on the screen, answers its text, and lets it time out as it does for
     * its reader. The snackbar queue holds a waiting snackbar only weakly, so one shown while
     * another still stands may be collected and never appear.
     */
    static String snackbar(Activity activity) {
        await(() -> !snackbars(activity).isEmpty());
        List<TextView> shown = snackbars(activity);
        String text = shown.get(shown.size() - 1).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return text;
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

    /**
     * Focuses the field, as a tap does, and types the text. Robolectric answers the activity's
     * current focus from its own record, which is set here too.
     */
    static void type(Activity activity, int id, String text) {
        activity.findViewById(id).requestFocus();
        shadowOf(activity).setCurrentFocus(activity.findViewById(id));
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Row position of a list, made and bound by the list's own adapter as the list would. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int count(Activity activity, int listId) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return intent;
    }
}
