/*
 * Drives the home screen and the screens reached from it against the stub backend. Most tests log
 * in the demo member, build Home and run the main looper until the backend's three games are
 * listed. They then tap rows, drawer items and dialogs, checking the intents started, the text
 * shown and the server's state. Server data is changed before Home is built, because Home reads it
 * while starting. Edits to the shared data object are undone in finally blocks, so the next test's
 * reload starts from the file's values.
 */
package com.bridenix.shilongfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridenix.shilongfire.utility.AppConstent;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

public class HomeJobsTest extends AppHarness {

    /**
     * Only the activity is needed here; shownHome keeps the controller for tests that drive the
     * lifecycle themselves.
     */
    private Home home() {
        return shownHome().get();
    }

    /** Home for the logged-in member, once its games are listed. */
    private ActivityController<Home> shownHome() {
        logIn("9876543210");
        ActivityController<Home> shown = Robolectric.buildActivity(Home.class).setup();
        // count answers -1 until the adapter is attached, so this waits both for the adapter and
        // for all three games to be bound.
        await(() -> count(shown.get(), R.id.rvfundhistory) == 3);
        return shown;
    }

    /**
     * The drawer's share, rate and logout items sit in its first header view, not in the
     * activity's own layout.
     */
    private View header(Home home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    @Test
    public void homeShowsWalletMarqueeGamesSliderAndNewNotices() {
        // A first-round result of 42 for game 1 is declared before Home loads, so the first row
        // shows 42 as its open result while its close result is still XX.
        server.declareResult("1", "FR", "42");
        ActivityController<Home> shown = shownHome();
        Home home = shown.get();
        assertEquals("1000", text(home, R.id.tvwallet));
        assertEquals(data.get("marquee").getAsString(), text(home, R.id.tvMarquee));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlsilder).getVisibility());
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) home.findViewById(R.id.banner_slider)).getAdapter().getItemCount());
        // The red dot shows while there are notices; noticesAreListedAndTheDotGoesOnceRead checks
        // that it goes once they are read.
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewRedDot).getVisibility());
        View open = row(home.findViewById(R.id.rvfundhistory), 0);
        assertEquals("Shillong Teer", text(open, R.id.tvtitle));
        assertEquals("42", text(open, R.id.tvOpenResult));
        assertEquals("XX", text(open, R.id.tvCloseResult));
        assertEquals("Play Now", text(open, R.id.tvOpen));
        assertEquals("Closed", text(row(home.findViewById(R.id.rvfundhistory), 2), R.id.tvOpen));
        androidx.viewpager2.widget.ViewPager2 slider = home.findViewById(R.id.banner_slider);
        // Once the activity is destroyed the slider must stop moving on its own: six seconds of
        // looper time leave the current page where it was.
        shown.pause().stop().destroy();
        int shownItem = slider.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(shownItem, slider.getCurrentItem());
    }

    @Test
    public void pullToRefreshReloadsTheDashboard() throws Exception {
        Home home = home();
        // The wallet is changed on the server only after Home has shown 1000, so the later 1500
        // can only come from a reload.
        server.member("9876543210").wallet = 1500;
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeToRefresh);
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, as a pull would call it; the test depends on that field's name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        await(() -> text(home, R.id.tvwallet).equals("1500"));
        // The spinner must also be stopped once the reload has answered.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void anUnknownTokenReturnsToLogin() {
        logIn("9876543210");
        // The token stored on the device no longer matches the server's, so Home's first
        // authenticated request is refused.
        server.member("9876543210").token = "another-session";
        Home home = open(Home.class);
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // Being sent back to login must also clear the stored member.
        assertFalse(prefs().contains("userid"));
    }

    @Test
    public void aNewerVersionAsksToUpdateAndDownloadsIt() {
        try {
            data.addProperty("version", "");
            server.load(data.deepCopy());
            home();
            // The server keeps version 1.1, while the shared data goes back to 1.0 in finally so
            // that later tests' reloads offer no update.
            data.addProperty("version", "1.1");
            server.load(data.deepCopy());
        } finally {
            data.addProperty("version", "1.0");
        }
        Home home = home();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Available", shadowOf(ask).getTitle().toString());
        // Accepting the update starts the download and opens the progress dialog that holds
        // tvInstallTitle.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvInstallTitle) != null);
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Home keeps the id of its enqueued download in downloadId, which is used here to find the
        // shadow request.
        ShadowDownloadManager.ShadowRequest download = shadowOf(shadowOf(downloads).getRequest(home.downloadId));
        assertEquals(AppConstent.baseUrl + "uploads/app/shilongfire.apk", download.getUri().toString());
        // Marking the request complete at 100 of 100 bytes is what Home's progress check sees on
        // the looper, and it turns the title to ready-to-install.
        download.setTotalSize(100);
        download.setBytesSoFar(100);
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> text(progress.findViewById(android.R.id.content), R.id.tvInstallTitle).equals("Application is ready to install"));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.btnInstallNow).getVisibility());
        // Even after the download, a tap on a game ends with an alert dialog showing.
        row(home.findViewById(R.id.rvfundhistory), 0).findViewById(R.id.card).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void theInfoPopupAsksAnUnverifiedMemberToVerify() {
        // Only the copy loaded into the server has the popup switched on; the shared data is
        // switched back in finally.
        data.getAsJsonObject("popup").addProperty("is_popup_view", "1");
        try {
            server.load(data.deepCopy());
        } finally {
            data.getAsJsonObject("popup").addProperty("is_popup_view", "0");
        }
        server.member("9876543210").mobileVerified = false;
        Home home = home();
        // Moves looper time 200 ms on so that the popup is up before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.llVerify).getVisibility());
        popup.findViewById(R.id.btnVerify).performClick();
        Intent profile = nextStarted(home);
        assertEquals(Profile.class.getName(), profile.getComponent().getClassName());
        // The default passed is true, so this passes only if the extra is actually sent as false.
        assertFalse(profile.getBooleanExtra("isMobileVerified", true));
    }

    @Test
    public void anOpenGameOpensItsMenu() {
        Home home = home();
        row(home.findViewById(R.id.rvfundhistory), 0).findViewById(R.id.card).performClick();
        Intent menu = nextStarted(home);
        // The first game's second-round close time reaches the menu as an extra, which the play
        // forms later compare with the clock.
        assertEquals("03:30 PM", menu.getStringExtra("frCloseTime"));
        Dashboard dashboard = open(Dashboard.class, menu);
        assertEquals("Shillong Teer", text(dashboard, R.id.tvtitle));
        click(dashboard, R.id.layoutPlayGuti);
        // The tile hands the game's id, 1, on to the form it starts.
        assertEquals("1", nextStarted(dashboard).getStringExtra("gameid"));
    }

    /**
     * Taps the row and checks that nothing was started; it then answers the message of the dialog
     * that explains the refusal.
     */
    private String refusal(Home home, int position) {
        row(home.findViewById(R.id.rvfundhistory), position).findViewById(R.id.card).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg)).getText().toString();
    }

    @Test
    public void anOffDayAClosedMarketAndMidnightAreRefused() {
        // Today's English day name is added to the off days, for example "Monday, Wednesday" on a
        // Wednesday, so game 1 is off today.
        server.games.get(0).offDays = "Monday, " + new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
        // Status "0" marks the second game's market as closed.
        server.games.get(1).status = "0";
        Home home = home();
        assertEquals("Game is close for today", refusal(home, 0));
        assertEquals("Game is close for today", refusal(home, 1));
        // At 00:10 local time, set by moving the default zone and restored after the test, the
        // third game is refused until 12:30 AM.
        setLocalTime(0, 10);
        assertEquals("Play After 12:30 AM", refusal(home, 2));
    }

    @Test
    public void theChartLinkLoadsTheGamesResults() throws Exception {
        // An SR result of 77 is declared for game 1, so the chart has to show it next to the 42
        // already in the data.
        server.declareResult("1", "SR", "77");
        Home home = home();
        row(home.findViewById(R.id.rvfundhistory), 0).findViewById(R.id.tvClose).performClick();
        WebViewActivity chart = open(WebViewActivity.class, nextStarted(home));
        String url = shadowOf((WebView) chart.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(AppConstent.baseUrl + "game-result-chart-details-gali-diswar?game_id=1", url);
        // The page is fetched from the server directly, since the shadow WebView records the URL
        // but renders nothing.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("<td>77</td>"));
            assertTrue(html.contains("<td>42</td>"));
        }
    }

    @Test
    public void noticesAreListedAndTheDotGoesOnceRead() {
        logIn("9876543210");
        // The controller is kept so that pause and resume can be driven after the notices have
        // been read.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        await(() -> home.findViewById(R.id.viewRedDot).getVisibility() == View.VISIBLE);
        click(home, R.id.imgnotificat);
        Notice notice = open(Notice.class, nextStarted(home));
        await(() -> count(notice, R.id.rvfundhistory) == 2);
        assertEquals("Welcome", text(row(notice.findViewById(R.id.rvfundhistory), 0), R.id.tvtitle));
        // Resuming Home makes it check the notices again, and now that they have been read the dot
        // goes.
        controller.pause().resume();
        await(() -> home.findViewById(R.id.viewRedDot).getVisibility() == View.GONE);
    }

    @Test
    public void gameRatesShowEachGameAndTheCommonRates() {
        logIn("9876543210");
        Gamerates rates = open(Gamerates.class, new Intent().putExtra("screen", "1"));
        // Both the game list and the common rates come from requests, so the wait covers both.
        await(() -> count(rates, R.id.rvfundhistory) == 3 && !text(rates, R.id.tvsinglepana).isEmpty());
        View juwai = row(rates.findViewById(R.id.rvfundhistory), 2);
        assertEquals("Juwai Teer", text(juwai, R.id.tvGameName));
        assertEquals("[FR = 1 KA 75]", text(juwai, R.id.tvGameRateFR));
        assertEquals("1 - 80", text(rates, R.id.tvsinglevalue));
        assertEquals("1 - 9", text(rates, R.id.tvsinglepana));
    }

    @Test
    public void howToPlayShowsTheTextAndOpensTheVideo() {
        Howtoplay howtoplay;
        // Home is opened and tapped while the server's lock is held; the null check after the
        // block shows this early tap started nothing.
        synchronized (server) {
            howtoplay = open(Howtoplay.class);
            click(howtoplay, R.id.rl);
        }
        assertNull(shadowOf(howtoplay).getNextStartedActivity());
        WebView content = howtoplay.findViewById(R.id.tvjobcontent1);
        await(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        // The how-to text is handed to the WebView through loadDataWithBaseURL, not loaded from a
        // URL.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Pick a game"));
        click(howtoplay, R.id.rl);
        Intent video = nextStarted(howtoplay);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://video.example/how-to-play", video.getDataString());
    }

    @Test
    public void contactDetailsOpenTheirApps() {
        logIn("9876543210");
        // With CALL_PHONE granted, the mobile row starts the call directly instead of asking for
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ContactusActivity contact;
        // The first tap is made while the server's lock is held and starts nothing, so the later
        // link comes from the loaded contact details.
        synchronized (server) {
            contact = open(ContactusActivity.class);
            click(contact, R.id.imgyoutube);
        }
        assertNull(shadowOf(contact).getNextStartedActivity());
        await(() -> text(contact, R.id.tvmobile).equals("9876500001"));
        assertEquals("support@shilongfire.example", text(contact, R.id.tvemail));
        click(contact, R.id.rlmobile1);
        assertEquals("tel:9876500001", nextStarted(contact).getDataString());
        click(contact, R.id.imgyoutube);
        assertEquals("https://youtube.example/shilongfire", nextStarted(contact).getDataString());
        click(contact, R.id.rlwhatapp);
        // Robolectric's package manager has no WhatsApp installed, so the app shows this toast
        // instead.
        assertEquals("Whatsapp app not installed in your phone", ShadowToast.getTextOfLatestToast());
        click(contact, R.id.rlemail1);
        // The mail intent comes wrapped in a chooser, so the real request is read from
        // EXTRA_INTENT.
        Intent mail = nextStarted(contact).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@shilongfire.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void enquiriesAreSentAndListedWithTheReply() {
        logIn("9876543210");
        EnquiryList list = open(EnquiryList.class);
        // The empty view shows because the member has no enquiries yet.
        await(() -> list.findViewById(R.id.tvempty).getVisibility() == View.VISIBLE);
        click(list, R.id.btnaddenquiry);
        Enquiry enquiry = open(Enquiry.class, nextStarted(list));
        assertEquals("Demo Member", text(enquiry, R.id.edtname));
        click(enquiry, R.id.btnnext);
        // An empty message is refused on the screen before any request is made.
        assertEquals("Please enter your enquiry message", snackbar(enquiry));
        type(enquiry, R.id.edtenquiry, "When is the result declared?");
        click(enquiry, R.id.btnnext);
        // Each snackbar() call reads the newest snackbar and lets it time out, and await repeats
        // it until the success text is the one read.
        await(() -> snackbar(enquiry).equals("Your enquiry has been submitted"));
        // The reply is made on the server after sending, so the fresh list has to show it under
        // the message.
        server.replyToEnquiry(server.enquiries.get(0).id, "Every day after each round.");
        EnquiryList again = open(EnquiryList.class);
        await(() -> count(again, R.id.rvenquirylist) == 1);
        View item = row(again.findViewById(R.id.rvenquirylist), 0);
        assertEquals("When is the result declared?", text(item, R.id.tvmessage));
        assertEquals("Reply: Every day after each round.", text(item, R.id.tvReply));
    }

    @Test
    public void drawerSharesRatesWhatsAppAndCalls() {
        Home home = home();
        header(home).findViewById(R.id.tvshare).performClick();
        // Sharing goes through a chooser whose wrapped intent carries the APK link as text.
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConstent.baseUrl + "uploads/app/shilongfire.apk", share.getStringExtra(Intent.EXTRA_TEXT));
        header(home).findViewById(R.id.tvratespp).performClick();
        assertEquals(AppConstent.baseUrl + "uploads/app/shilongfire.apk", nextStarted(home).getDataString());
        click(home, R.id.tabSupport);
        assertEquals("Whatsapp app not installed in your phone", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(home, R.id.lvmobile);
        Intent call = nextStarted(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number called is the whatappnumber that logIn stored, 919876500000.
        assertEquals("tel:919876500000", call.getDataString());
    }

    @Test
    public void logOutRemovesTheMemberAndReturnsToLogin() {
        Home home = home();
        header(home).findViewById(R.id.tvlogout).performClick();
        // Logout asks first, and only the positive button clears the member.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !prefs().contains("userid"));
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void thePushTokenFailureIsLoggedWithoutHarm() {
        Home home = home();
        // Three seconds of looper time let the push-token request fail under Robolectric, and the
        // app logs that under FCM_ERROR.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> !ShadowLog.getLogsForTag("FCM_ERROR").isEmpty());
        assertEquals("Message = SERVICE_NOT_AVAILABLE", ShadowLog.getLogsForTag("FCM_ERROR").get(0).msg);
        // The failed push token must not close Home or break its game list.
        assertFalse(home.isFinishing());
        assertNotNull(home.findViewById(R.id.rvfundhistory));
    }
}
