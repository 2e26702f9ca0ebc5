/*
 * Runs the app's home screen: it wires the side drawer, header shortcuts and bottom tabs to other
 * screens, and loads the dashboard from the server on every resume and on pull-to-refresh. Each
 * dashboard response rebuilds the slider images, the game list adapter, the wallet text, the
 * marquee and the notification red dot, stores the raw response, and then runs the version check.
 * The version check either blocks play behind an in-app APK update (DownloadManager download,
 * polling thread, install intent) or schedules a server-supplied HTML popup in a WebView. Static
 * fields keep the contact number, app link, wallet amount and verification flags for the whole
 * process. apigetdashboarddata must finish before checkVersion reads backendVersion and
 * dashboardJSONObj, and downloadApk must set downloadId before trackProgress or the install button
 * query it.
 */
package com.bridenix.shilongfire;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bridenix.shilongfire.Model.HomeModel;
import com.bridenix.shilongfire.Teer.adapter.HomeGalibhaiAdapter;
import com.bridenix.shilongfire.adapters.SliderAdapter;
import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.App;
import com.bridenix.shilongfire.utility.AppConstent;
import com.bridenix.shilongfire.utility.Utility;
import com.bridenix.shilongfire.utility.Utility1;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also receives the game list adapter's card and chart taps, so the list items route back into the
 * market checks in onItemClickCard.
 */
public class Home extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, HomeGalibhaiAdapter.OnItemClickListener {
    DrawerLayout drawerLayout;
    /**
     * Armed by the first back press and cleared by a delayed task 3 seconds later; a second press
     * while it is true closes the app.
     */
    boolean exit = false;
    TextView tvwallet;
    ImageView imgnotificat;
    ImageView menuhome;
    LinearLayout lvAddMoney, lvWithdraw, lvHistory, lvJackpot, lvWithdrawHistory;
    TextView tvMarquee;
    TextView tvnotices, tvrates, tvshare, tvchangepssword, tvlogout, tvmyprofile;
    LinearLayout lvequiery, lvprofile, lvwallet, lvbankdetails, lvpaytm, lvgooglepay, lvcontactus, lvwinning, lvwhatapp,lvmobile,lvstarline,lvbtn;
    ConstraintLayout rlwallet;
    RecyclerView rvfundhistory;
    ImageView imgNotices, imgRates, imgHistory, imgPlay;
    TextView tvplay, tvratespp, tvbidhistory;
    TextView tvtextbank, tvtextwallet;
    View navHeader1;
    NavigationView navView1;
    /**
     * Filled from the "mobile_no" field of each dashboard response and saved to preferences; the
     * WhatsApp link and the phone call both use this one number.
     */
    public static String whatappnumber = "";
    /**
     * Relative path from the dashboard's "app_link"; it is appended to AppConstent.baseUrl for
     * sharing, the rate link and the update download, and it also supplies the downloaded file
     * name.
     */
    public static String appLink = "";
    public static String rvstatus = "";
    /**
     * Static so onResume can show the last known balance at once, before the new dashboard call
     * returns.
     */
    public static String wallet_amt = "";
    /**
     * Set to this activity in onCreate; the static animateTab, the chart tap and the install
     * button all read it, so they depend on onCreate having run first.
     */
    public static Context context;
    APPApi appApi;
    SwipeRefreshLayout swipeToRefresh;
    SharedPreferences prefs;
    String userid, mobile, user_name;
    public LinearLayout tabHome, tabBid, tabAdd, tabHistory, tabSupport;

    ArrayList<String> imagelist;
    ProgressBar progressBar;
    ProgressDialog pDialog;
    HomeGalibhaiAdapter homeGalibhaiAdapter;
    LinearLayout lvwithdrawfunds, lvtransferpoints;
    LinearLayout lvwalletsattement, lvaddmoney, lvphonepe;
    RelativeLayout rlline, rlsilder, rlline1;
    public String marqueeText = "";
    public static String app_link = "";
    public static String share_msg = "";
    /**
     * True when the server's notice count is larger than the stored count; it decides whether the
     * red dot over the notification icon is visible.
     */
    boolean isNotification;
    /**
     * Reset to false in onCreate and set again by checkVersion from the dashboard's
     * "mobile_verify" value; the profile screen and the info popup receive it.
     */
    public static boolean isMobileVerified = false;
    ImageView imgglobal;
    /**
     * Set only by checkVersion when the installed version is older than the backend one; while
     * true, every game card tap shows the update dialog again instead of opening the game.
     */
    private boolean isNeedToUpdateApp;
    String existingVersion = "";
    String currentVersion;
    private Dialog dialogInfo;
    public static String transfer_point_status;

    ViewPager2 slider;
    private Handler sliderHandler = new Handler(Looper.getMainLooper());
    private Runnable sliderRunnable;
    /**
     * Stays "" until a dashboard response arrives; compareVersions treats an empty version as all
     * zeros, so the update prompt cannot fire before that.
     */
    private String backendVersion = "";  // store backend version
    ArrayList<HomeModel> homeModel = new ArrayList<>();
    String player_id;
    View viewRedDot;
    /**
     * Read from the "notification_count" preference; the red dot shows when it is below
     * notificationCountOld, the server's notice count. Example: stored 3, server 5, dot shown.
     */
    int notificationCount = 0;
    int notificationCountOld = 0;
    String currentDate = "";
    /**
     * The last full dashboard response, kept so checkVersion can read the popup and verification
     * fields after the list is built.
     */
    private JSONObject dashboardJSONObj;

    /**
     * Guard used only by showInfoDialogOnHome; set after show and cleared by that dialog's dismiss
     * listener or by a failed build.
     */
    private boolean isInfoDialogShowing = false;
    TextView tvProgress;
    TextView tvInstallTitle;
    Button btnInstallNow;

    Dialog progressDialog;
    /**
     * Id returned by DownloadManager.enqueue; the progress thread, the install button and
     * installApk all look up the same download by it.
     */
    long downloadId;

    /**
     * Carries the delayed info popup; onPause and onDestroy empty it so the popup cannot appear
     * after the screen is left.
     */
    private final Handler popupHandler = new Handler(Looper.getMainLooper());
    private Runnable popupRunnable;
    public boolean isForceMobileRequired = false;
    /**
     * Set when a dashboard request is enqueued and cleared on every response or failure path, so a
     * swipe refresh during an onResume load is dropped instead of sending a second request.
     */
    private boolean isDashboardAPICalling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Firebase is set up before super.onCreate; a failure is only logged and the screen still
        // opens.
        try {
            FirebaseApp.initializeApp(this);
            Log.d("FIREBASE", "Firebase initialized");
            try {
                // The installed versionName becomes "apk_version" in every dashboard request;
                // because it sits inside the Firebase try, an exception thrown earlier in that
                // block leaves it as "".
                existingVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Log.e("FIREBASE", "Firebase init failed", e);
        }

        // super.onCreate runs here, after Firebase, and everything below depends on the layout set
        // next.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Both flags start false on every create and are only set again by checkVersion after a
        // dashboard load, so the profile screen sees false until then.
        isMobileVerified = false;
        isForceMobileRequired = false;
        context = Home.this;
        navView1 = findViewById(R.id.nav_view);
        // Most drawer entries are views inside the navigation header, not menu items, which is why
        // onNavigationItemSelected only closes the drawer.
        navHeader1 = navView1.getHeaderView(0);
        lvphonepe = navHeader1.findViewById(R.id.lvphonepe);
        lvaddmoney = navHeader1.findViewById(R.id.lvaddmoney);
        lvwithdrawfunds = navHeader1.findViewById(R.id.lvwithdrawfunds);
        lvwalletsattement = navHeader1.findViewById(R.id.lvwalletsattement);
        lvtransferpoints = navHeader1.findViewById(R.id.lvtransferpoints);
        lvwinning = navHeader1.findViewById(R.id.lvwinning);

        tvtextbank = navHeader1.findViewById(R.id.tvtextbank);
        tvtextwallet = navHeader1.findViewById(R.id.tvtextwallet);
        rlline = navHeader1.findViewById(R.id.rlline);
        rlline1 = navHeader1.findViewById(R.id.rlline1);
        rlsilder = findViewById(R.id.rlsilder);

        drawerLayout = findViewById(R.id.drawer_layout);
        tvwallet = findViewById(R.id.tvwallet);
        lvAddMoney = findViewById(R.id.lvAddMoney);
        lvWithdraw = findViewById(R.id.lvWithdraw);
        menuhome = findViewById(R.id.menuhome);
        imgnotificat = findViewById(R.id.imgnotificat);
        tvchangepssword = navHeader1.findViewById(R.id.tvchangepssword);
        tvplay = navHeader1.findViewById(R.id.tvplay);
        tvnotices = navHeader1.findViewById(R.id.tvnotices);
        tvrates = navHeader1.findViewById(R.id.tvrates);
        tvratespp = navHeader1.findViewById(R.id.tvratespp);
        tvshare = navHeader1.findViewById(R.id.tvshare);
        tvmyprofile = navHeader1.findViewById(R.id.tvprofile);
        tvbidhistory = navHeader1.findViewById(R.id.tvHistory);
        lvcontactus = navHeader1.findViewById(R.id.lvcontactus);
        lvmobile =findViewById(R.id.lvmobile);
        swipeToRefresh = findViewById(R.id.swipeToRefresh);
        lvwhatapp = findViewById(R.id.lvwhatapp);
        rlwallet = findViewById(R.id.rlwallet);
        lvbtn = findViewById(R.id.lvbtn);
        lvstarline = findViewById(R.id.lvstarline);
        tvlogout = navHeader1.findViewById(R.id.tvlogout);
        lvequiery = navHeader1.findViewById(R.id.lvequiery);

        imgNotices = navHeader1.findViewById(R.id.imgNotices);
        imgRates = navHeader1.findViewById(R.id.imgRates);
        imgHistory = navHeader1.findViewById(R.id.imgHistory);
        imgPlay = navHeader1.findViewById(R.id.imgPlay);

        lvprofile = navHeader1.findViewById(R.id.lvprofile);
        lvwallet = navHeader1.findViewById(R.id.lvwallet);
        lvbankdetails = navHeader1.findViewById(R.id.lvbankdetails);
        lvpaytm = navHeader1.findViewById(R.id.lvpaytm);
        lvgooglepay = navHeader1.findViewById(R.id.lvgooglepay);
        rvfundhistory = findViewById(R.id.rvfundhistory);

        lvJackpot = findViewById(R.id.lvJackpot);
        lvHistory = findViewById(R.id.lvHistory);
        tvMarquee = findViewById(R.id.tvMarquee);
        lvWithdrawHistory = navHeader1.findViewById(R.id.lvWithdrawHistory);
        tabHome = findViewById(R.id.tabHome);
        tabBid = findViewById(R.id.tabBid);
        tabAdd = findViewById(R.id.tabAdd);
        tabHistory = findViewById(R.id.tabHistory);
        tabSupport = findViewById(R.id.tabSupport);
        viewRedDot = findViewById(R.id.viewRedDot);
        // A TextView only scrolls as a marquee while it is selected, so this is needed for
        // tvMarquee to move.
        tvMarquee.setSelected(true);
        // After a 3 second delay the FCM token is requested and only logged; the result is not
        // stored or sent anywhere here.
        new Handler().postDelayed(() -> {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            String token = task.getResult();
                            Log.d("FCM_HOMEXX", "FCM Token = " + token);
                        } else {
                            Exception e = task.getException();
                            Log.e("FCM_ERROR", "Message = " + (e != null ? e.getMessage() : "null"));
                            Log.e("FCM_ERROR", "Full = ", e);
                        }
                    });
        }, 3000);

        // Today's date in dd/MM/yyyy, taken once per create and passed into every HomeModel built
        // from dashboard rows.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        currentDate = sdf.format(new Date());
        Log.d("DATE", currentDate);



        // Shows the Home tab as active on launch: resetTabs dims all five tabs to 0.6 alpha, then
        // this one goes back to full alpha.
        selectTab(tabHome);

        // The menu icon toggles the drawer, opening it when closed and closing it when open.
        menuhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isOpen()) {
                    drawerLayout.close();
                } else {
                    drawerLayout.open();
                }
            }
        });
        lvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Home.this, AllBidHistoryActivity.class);
                startActivity(intent);
            }
        });
        lvWithdrawHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Home.this, WithdrawHistory.class);
                startActivity(intent);
            }
        });
        imgnotificat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, Notice.class);
                startActivity(intent);
            }
        });
        lvaddmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, AddPointActivity.class);
                startActivity(intent);
            }
        });
        lvAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, AddPointActivity.class);
                startActivity(intent);
            }
        });

        lvwithdrawfunds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, Withdrawpoint.class);
                startActivity(intent);

            }
        });
        lvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, Withdrawpoint.class);
                startActivity(intent);

            }
        });


        lvwalletsattement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, DepositHistory.class);
                startActivity(intent);
            }
        });
        // Tapping the wallet card opens the add-points screen with a fade transition.
        rlwallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, AddPointActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        // BithistoryStar is shared by two drawer entries; "screen" 2 with a title shows winnings,
        // while lvwallet below passes "screen" 1 with no title.
        lvwinning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, BithistoryStar.class);
                intent.putExtra("screen", "2");
                intent.putExtra("title", "Winning History");
                startActivity(intent);

            }
        });
        lvwallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, BithistoryStar.class);
                intent.putExtra("screen", "1");
                startActivity(intent);

            }
        });
        lvbankdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, BankDetail.class);
                startActivity(intent);
            }
        });
        // Logout asks for confirmation; "yes" removes only the user id, player id, profile picture
        // and pin keys, so other stored values stay, unlike the 401 path in apigetdashboarddata
        // which clears every preference.
        tvlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                builder1.setMessage(R.string.logoutdailog);
                builder1.setCancelable(true);

                builder1.setPositiveButton(
                        R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                SharedPreferences.Editor editor = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE).edit();
                                editor.remove("userid");
                                editor.remove("player_id");
                                editor.remove("profile_pic");
                                editor.remove("pinenter");
                                editor.apply();
                                Intent intent = new Intent(Home.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        });

                builder1.setNegativeButton(
                        R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();

                // An AlertDialog's buttons only exist after show(), so the negative button is
                // styled here, after alert11.show().
                Button nbutton = alert11.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(Color.parseColor("#88000000"));
            }
        });


        lvprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Profile receives the verification flags as extras; both come from the latest
                // checkVersion run and are false until a dashboard load completes.
                Intent intent = new Intent(Home.this, Profile.class).putExtra("isMobileVerified", isMobileVerified).putExtra("isForceMobileRequired", isForceMobileRequired);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        tvshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text is built from AppConstent.baseUrl plus appLink, so before the
                // first dashboard response it holds only the base URL.
                Utility1.shareIntent(AppConstent.baseUrl + appLink, Home.this);
            }
        });
        tvratespp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(AppConstent.baseUrl + appLink));
                startActivity(i);
            }
        });
        lvcontactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, ContactusActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        tvrates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Home.this, Gamerates.class);
                intent.putExtra("screen", "1");
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        tvchangepssword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, ChangePossword.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        lvequiery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, EnquiryList.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        tvplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, Howtoplay.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        tvnotices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, Notice.class);
                startActivity(intent);
            }
        });
        tabHome.setOnClickListener(v -> {
            animateTab(v);
            selectTab(tabHome);
        });
        // The Support tab uses the same WhatsApp chat as the lvwhatapp button.
        tabSupport.setOnClickListener(v -> {
            animateTab(v);
            whatappcall();
        });
        // Bottom tabs other than Home open a new screen with no transition; Home only highlights
        // itself.
        tabAdd.setOnClickListener(v -> {
            animateTab(v);
            Intent intent = new Intent(this, AddPointActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });

        tabHistory.setOnClickListener(v -> {
            animateTab(v);

            Intent intent = new Intent(this, Winhistorystar.class);
            intent.putExtra("screen", "1");
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        tabBid.setOnClickListener(v -> {
            animateTab(v);

            Intent intent = new Intent(this, AllBidHistoryActivity.class);
            intent.putExtra("screen", "1");
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        // The progress dialog is created once here and dismissed right away, so it stays hidden
        // until onResume shows it for the dashboard call.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        // "KBRKMGAmesPrefs" is the one preference file this class reads and writes: login ids,
        // notification counters, contact number and wallet amount.
        prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        userid = prefs.getString("userid", null);
        user_name = prefs.getString("user_name", null);
        mobile = prefs.getString("mobile", null);
        whatappnumber = prefs.getString("whatappnumber", null);
        // One Retrofit API instance serves the dashboard, slider and notice calls.
        appApi = ApiClient.getClient();

        rvfundhistory.setHasFixedSize(true);
        rvfundhistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        slider = findViewById(R.id.banner_slider);

        // currentVersion is read here, but checkVersion reads versionName again into its own local
        // variable.
        try {
            currentVersion = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        lvwhatapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.this.whatappcall();
            }
        });

        lvmobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneNumber();
            }
        });
        // The "pinenter" key is removed on every create, as logout also does.
        SharedPreferences sharedpreferences = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove("pinenter");
        editor.apply();

        drawerLayout.setBackground(ContextCompat.getDrawable(this, R.color.white));
        imagelist = new ArrayList<>();
        player_id = prefs.getString("player_id", null);
        // If no player id is stored yet, an empty one is saved, so later reads in onResume and in
        // the dashboard call find a value rather than null.
        String prefs_fcm_token = prefs.getString("player_id", null);
        if (prefs_fcm_token == null) {
            player_id = "";
            SharedPreferences.Editor editor1 = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE).edit();
            editor1.putString("player_id", player_id);
            editor1.apply();
        }
        // Pull-to-refresh sends the same request as onResume. If a load is already running,
        // apigetdashboarddata returns at once; the running call still stops the spinner when it
        // finishes.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToRefresh.setRefreshing(true);
                JsonObject internalObject = new JsonObject();
                internalObject.addProperty("apk_version", existingVersion);
                internalObject.addProperty("app_key", getString(R.string.app_key));
                internalObject.addProperty("user_id", userid);
                internalObject.addProperty("player_id", player_id);

                apigetdashboarddata(internalObject);
                // The pull-to-refresh spinner is the only indicator here, so the blocking progress
                // dialog is closed right after the call is started.
                pDialog.dismiss();
            }
        });
        navView1.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 is the one callPhoneNumber uses; once permission is granted the call is started
        // again, and a denial does nothing.
        if (requestCode == 101) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                callPhoneNumber();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached static balance straight away; the dashboard call below replaces it.
        tvwallet.setText(wallet_amt);
        selectTab(tabHome);


        if (prefs != null) {
            notificationCount = Integer.parseInt(prefs.getString("notification_count", "0"));
            notificationCountOld = Integer.parseInt(prefs.getString("notification_count_old", "0"));

            // When the "notification_red_dot_validation" preference is set, the dot is recomputed
            // once from the two stored counters and the flag is cleared, so the check runs only
            // once per set. Example: count 3, old 5, dot shown.
            if (prefs.getBoolean("notification_red_dot_validation", false)) {
                if (notificationCount < notificationCountOld) {
                    isNotification = true;
                } else {
                    isNotification = false;
                }

                if (isNotification) {
                    viewRedDot.setVisibility(View.VISIBLE);
                } else {
                    viewRedDot.setVisibility(View.GONE);
                }
                SharedPreferences.Editor editor1 = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE).edit();
                editor1.putBoolean("notification_red_dot_validation", false);
                editor1.apply();
            }

            // The user and player ids are read again because another screen may have changed them
            // since onCreate.
            userid = prefs.getString("userid", null);
            player_id = prefs.getString("player_id", "");
        }
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("apk_version", existingVersion);
        internalObject.addProperty("user_id", userid);
        // A null player id is sent as "" so the JSON property is always a string.
        internalObject.addProperty("player_id", player_id != null ? player_id : "");

        // The blocking dialog is shown only while the activity is alive; every response path of
        // apigetdashboarddata dismisses it.
        if (pDialog != null && !isFinishing()) {
            pDialog.show();
        }


        apigetdashboarddata(internalObject);

    }

    /**
     * The installed-package check throws NameNotFoundException when WhatsApp is missing, which
     * turns into a toast instead of opening the chat link.
     */
    public void whatappcall() {
        String url = "https://api.whatsapp.com/send?phone=" + whatappnumber;
        final PackageManager pm = Home.this.getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(Home.this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * ACTION_CALL needs CALL_PHONE; without it, permission is requested with code 101 and the
     * method returns, and onRequestPermissionsResult calls it again on grant. The number dialled
     * is the WhatsApp contact number.
     */
    public void callPhoneNumber() {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 101);
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + whatappnumber));
            startActivity(callIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches slider images on their own, separate from the slider data the dashboard response
     * also carries; the images are shown only when "status" is the string "true".
     */
    private void apigetsliderimages(Home view) {
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));

        // The list is emptied before the request, so the slider adapter, which was given this same
        // list, sees no images until the response fills it again.
        imagelist.clear();
        Call<JsonObject> call1 = appApi.apigetsliderimages(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {

                        JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                        String status = object.getString("status");
                        // The array is read before status is checked, so a response without
                        // "sliderdata" throws JSONException and changes nothing.
                        JSONArray jsonArray1 = object.getJSONArray("sliderdata");

                        if (status.equals("true")) {
                            // An empty array hides the whole slider block; otherwise each
                            // "slider_image" value is added and setupViews restarts the
                            // auto-scroll.
                            if (jsonArray1.length() == 0) {
                                rlsilder.setVisibility(View.GONE);
                            } else {
                                for (int jrrayindex = 0; jrrayindex < jsonArray1.length(); jrrayindex++) {
                                    JSONObject jobj = jsonArray1.getJSONObject(jrrayindex);
                                    imagelist.add(jobj.getString("slider_image"));
                                }
                                setupViews();
                                rlsilder.setVisibility(View.VISIBLE);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(drawerLayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(drawerLayout, R.string.error404, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar = Snackbar.make(drawerLayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }

    /**
     * Loads the whole home screen in one call and applies it in a fixed order: slider,
     * notification dot, contact and wallet values saved to preferences, game list, and then
     * checkVersion. A JSONException partway through leaves the later steps undone.
     */
    private void apigetdashboarddata(JsonObject internalObject) {

        // Only one dashboard request runs at a time; a second call, such as a swipe during the
        // onResume load, is dropped and its request object discarded.
        if (isDashboardAPICalling) {
            return;  // Already running, don't call again
        }

        isDashboardAPICalling = true;
        // The game rows are cleared before the request, so the list is rebuilt from scratch on
        // each response.
        homeModel.clear();
        if (prefs.getString("player_id", null) == null) {
            player_id = "";
        }
        Call<JsonObject> call1 = appApi.apigetdashboarddata(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The busy flag and the progress dialog are reset before parsing, so a later
                // JSONException still leaves the screen able to reload.
                if (response.isSuccessful()) {
                    isDashboardAPICalling = false;
                    pDialog.dismiss();
                    try {
                        long startTime = System.currentTimeMillis();


                        // The Gson tree is turned into a string and parsed again with org.json;
                        // the time taken is logged.
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));

                        long endTime = System.currentTimeMillis();
                        Log.e("PARSE_TIME", (endTime - startTime) + " ms");

                        imagelist.clear();
                        JSONArray jsonArray1 = jsob.getJSONArray("sliderdata");
                        if (jsonArray1.length() == 0) {
                            rlsilder.setVisibility(View.GONE);
                        } else {
                            for (int jrrayindex = 0; jrrayindex < jsonArray1.length(); jrrayindex++) {
                                JSONObject jobj = jsonArray1.getJSONObject(jrrayindex);
                                imagelist.add(jobj.getString("slider_image"));
                            }
                            setupViews();

                            rlsilder.setVisibility(View.VISIBLE);
                        }


                        // The red dot compares the locally stored "notification_count" with the
                        // number of notices returned. The server count is saved as
                        // "notification_count_old", but only when editor.apply() runs after the
                        // wallet fields, so a parse failure in between does not save it.
                        notificationCount = Integer.parseInt(prefs.getString("notification_count", "0"));
                        JSONArray jsonArray = jsob.getJSONArray("notices");
                        Log.e("NotificationCountxxx", jsonArray.length() + "");
                        notificationCountOld = jsonArray.length();

                        SharedPreferences.Editor editor = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE).edit();
                        editor.putString("notification_count_old", notificationCountOld + "");

                        if (jsonArray != null) {
                            if (notificationCount < notificationCountOld) {
                                isNotification = true;
                            } else {
                                isNotification = false;
                            }
                        }

                        if (isNotification) {
                            viewRedDot.setVisibility(View.VISIBLE);
                        } else {
                            viewRedDot.setVisibility(View.GONE);
                        }
                        // These fields are read with getString, so any missing one throws and
                        // skips the wallet, the list and the version check; only "share_msg" is
                        // optional.
                        appLink = jsob.getString("app_link");
                        backendVersion = jsob.getString("user_current_version");  // store backend version
                        whatappnumber = jsob.getString("mobile_no");
                        wallet_amt = jsob.getString("wallet_amt");
                        marqueeText = jsob.getString("MRQMessage");
                        share_msg = jsob.optString("share_msg", "");

                        tvwallet.setText(wallet_amt);
                        tvMarquee.setText(marqueeText);
                        swipeToRefresh.setRefreshing(false);
                        editor.putString("whatappnumber", whatappnumber);
                        editor.putString("walletAmt", wallet_amt);
                        editor.apply();

                        // Every row needs an "FR" object with "open_number" and an "SR" object
                        // with "close_number". One row missing them aborts the loop and leaves the
                        // list partly filled and not shown.
                        JSONArray mainjsonArray = jsob.getJSONArray("result");
                        for (int jrrayindex = 0; jrrayindex < mainjsonArray.length(); jrrayindex++) {
                            JSONObject jobject = mainjsonArray.getJSONObject(jrrayindex);

                            JSONObject jsFR = jobject.getJSONObject("FR");
                            String frResult = jsFR.getString("open_number");

                            JSONObject jsSR = jobject.getJSONObject("SR");
                            String srResult = jsSR.getString("close_number");

                            homeModel.add(new HomeModel(
                                    jobject.getString("game_id"),
                                    jobject.getString("game_name"),
                                    jobject.getString("game_name_hindi"),
                                    jobject.getString("open_time"),
                                    jobject.getString("close_time"),
                                    jobject.getString("msg"),
                                    jobject.getString("msg_status"),
                                    frResult,
                                    srResult,
                                    jobject.optString("web_chart_url"),
                                    jobject.optString("open_result_time"),
                                    jobject.optString("close_result_time"), currentDate, "", "", "", "",
                                    jobject.optString("market_off_day", ""),
                                    jobject.optString("market_status", "")
                            ));
                        }

                        long uiStartTime = System.currentTimeMillis();
                        // A new adapter is built from the refilled list on each load, with
                        // rvstatus passed through as it stands, and the build time is logged.
                        homeGalibhaiAdapter = new HomeGalibhaiAdapter(Home.this, homeModel, rvstatus);
                        rvfundhistory.setAdapter(homeGalibhaiAdapter);
                        long uiEndTime = System.currentTimeMillis();

                        Log.e("UI_TIME", (uiEndTime - uiStartTime) + " ms");
                        // The response is stored before checkVersion because checkVersion reads
                        // the popup and verification fields from it.
                        dashboardJSONObj = jsob;
                        checkVersion();

                    } catch (JSONException e) {
                        // On a parse failure only the spinner and the dialog are reset; the
                        // earlier views keep whatever was already applied.
                        swipeToRefresh.setRefreshing(false);
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    isDashboardAPICalling = false;
                    swipeToRefresh.setRefreshing(false);
                    // A 401 clears every stored preference and starts login as a new task with the
                    // old one cleared, so back cannot return to Home.
                    if (response.code() == 401) {


                        pDialog.dismiss();
                        Toast.makeText(Home.this, "Unauthorized User", Toast.LENGTH_SHORT).show();

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.clear();
                        editor.apply();

                        Intent intent1 = new Intent(Home.this, LoginActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
                        finish();

                    } else if (response.code() == 500) {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(drawerLayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    } else {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(drawerLayout, R.string.error404, Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure resets the busy flag and the spinner, so a later resume or
                // swipe can retry.
                isDashboardAPICalling = false;
                swipeToRefresh.setRefreshing(false);
                Snackbar snackbar = Snackbar.make(drawerLayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Returning false leaves the tapped menu item unselected; the drawer's real actions are
        // the header views wired in onCreate.
        drawerLayout.closeDrawer(Gravity.START);
        return false;
    }

    @Override
    public void onBackPressed() {
        // Two back presses within 3 seconds call finishAffinity, which closes every activity in
        // this task; a single press only shows the toast and arms the flag.
        if (exit) {
            finishAffinity();
        } else {
            Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exit = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);
        }
    }

    @Override
    public void onItemClickChart(HomeModel model, int position) {
        // The chart screen gets only the game id and builds its own view of it.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("id", model.getGame_id());
        startActivity(intent);


    }

    @Override
    public void onItemClickCard(HomeModel item, int position) {
        // While an update is required no game opens, and each tap shows the update dialog again.
        if (isNeedToUpdateApp) {
            checkVersion();
            return;
        }

        String frOpenTime = item.getOpen_time();
        String frCloseTime = item.getClose_time();
        String srOpenTime = item.getOpen_result_time();
        String srCloseTime = item.getClose_result_time();
        String title = item.getGame_name();
        String gameid = item.getGame_id();
        String marketCloseDay = item.getMarket_off_day();
        String marketStatus = item.getMarket_status();
        isMarketOnCoolingdown(item.getOpen_time(), item.getOpen_result_time());
        // From 00:00 to 00:30 local time every card shows the "Play After 12:30 AM" dialog,
        // whatever the market's times.
        if (isMarketOnCoolingdown(item.getOpen_time(), item.getOpen_result_time())) {
            showDialogCloseday(this, "Play After 12:30 AM");
            return;
        }
        // A market is closed when today's English weekday name is in its off-day list or when
        // "market_status" is "0". A null status from the model would throw here.
        if (checkMarketCloseDay(marketCloseDay) || marketStatus.equals("0")) {
            showDialogCloseday(this, "Game is close for today");
            return;
        }



        // The open-phase times come from open_time and close_time and the close-phase times from
        // the result times; Dashboard receives all four with the title and id.
        Intent intent = new Intent(this, Dashboard.class);
        intent.putExtra("frOpenTime", frOpenTime);
        intent.putExtra("frCloseTime", frCloseTime);
        intent.putExtra("srOpenTime", srOpenTime);
        intent.putExtra("srCloseTime", srCloseTime);
        intent.putExtra("title", title);
        intent.putExtra("gameid", gameid);
        startActivity(intent);


    }


    /**
     * Only alpha marks the active tab: resetTabs dims all five to 0.6, then the chosen tab goes
     * back to 1.
     */
    void selectTab(View tab) {
        resetTabs();

        tab.setAlpha(1f);      // highlight
        tab.setSelected(true);
    }

    /**
     * Static and dependent on the static context set in onCreate to load the bounce animation.
     */
    public static void animateTab(View tab) {
        Animation bounce = AnimationUtils.loadAnimation(context, R.anim.bounce);
        tab.startAnimation(bounce);
    }

    void resetTabs() {
        tabHome.setAlpha(0.6f);
        tabSupport.setAlpha(0.6f);
        tabAdd.setAlpha(0.6f);
        tabHistory.setAlpha(0.6f);
        tabBid.setAlpha(0.6f);
    }

    /**
     * Loads only the notice list and reruns the red dot comparison: a stored count below the
     * number of notices shows the dot, and the server count is saved as "notification_count_old".
     */
    private void apigetnotice() {
        pDialog.show();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        Call<JsonObject> call1 = appApi.apigetnotice(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {

                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        String status = jsob.getString("status");
                        if (status.equals("true")) {

                            pDialog.dismiss();
                            notificationCount = Integer.parseInt(prefs.getString("notification_count", "0"));
                            JSONArray jsonArray = jsob.getJSONArray("notices");
                            Log.e("NotificationCountxxx", jsonArray.length() + "");
                            notificationCountOld = jsonArray.length();

                            SharedPreferences.Editor editor = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE).edit();
                            editor.putString("notification_count_old", notificationCountOld + "");
                            editor.apply();


                            if (jsonArray != null) {
                                if (notificationCount < notificationCountOld) {
                                    isNotification = true;
                                } else {
                                    isNotification = false;
                                }
                            }

                            if (isNotification) {
                                viewRedDot.setVisibility(View.VISIBLE);
                            } else {
                                viewRedDot.setVisibility(View.GONE);
                            }

                        } else {
                            pDialog.dismiss();
                        }

                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {

                    // Every non-success code, including 500, only closes the dialog, with no
                    // message to the user.
                    switch (response.code()) {

                        case 500:
                            pDialog.dismiss();
                            break;
                        default:
                            pDialog.dismiss();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Off days come as a comma-separated list of weekday names, compared trimmed and
     * case-insensitively with today's name. Example: "Sunday, Monday" on a Monday gives true. Null
     * or empty means no off day.
     */
    private boolean checkMarketCloseDay(String marketOffDay) {
        Calendar calendar = Calendar.getInstance();

        // Get current day (e.g. "Sunday")
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String today = sdf.format(calendar.getTime());

        if (marketOffDay == null || marketOffDay.isEmpty()) {
            return false; // No off day, market open
        }

        String[] offDays = marketOffDay.split(",");

        for (String day : offDays) {
            if (today.equalsIgnoreCase(day.trim())) {
                return true; // Today is OFF
            }
        }

        return false; // Today is NOT a holiday
    }

    /**
     * Shows a one-button dialog with the given message; the window background is made transparent
     * so the rounded drawable on the inflated view is the visible shape.
     */
    public void showDialogCloseday(Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.dialog_game_close_for_today, null, false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        v.setBackground(context.getResources().getDrawable(R.drawable.roundalertblack));
        // requestWindowFeature has to run before setContentView, otherwise the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);


        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        // The button's id comes from a bank-details layout, but here it only closes this dialog.
        Button btnAddBankDetails = dialog.findViewById(R.id.btnAddBankDetails);

        tvMsg.setText(msg);

        btnAddBankDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });


        dialog.show();


    }

    /**
     * Rebuilds the slider from imagelist and starts one auto-advance loop.
     */
    private void setupViews() {
        // Stop a previous auto-scroll loop before starting a new one
        if (sliderRunnable != null) {
            // Without removing the old runnable, each dashboard load would add another loop and
            // the slider would advance several times every 5 seconds.
            sliderHandler.removeCallbacks(sliderRunnable);
        }
        slider = findViewById(R.id.banner_slider);
        slider.setAdapter(new SliderAdapter(imagelist));
        sliderRunnable = new Runnable() {
            @Override
            public void run() {
                if (imagelist == null || imagelist.size() == 0) return;

                int current = slider.getCurrentItem();
                // Every 5000 ms the slider moves one page forward and wraps to the first page at
                // the end. Example: 3 images, current index 2, next index 0.
                if (current == imagelist.size() - 1) {
                    slider.setCurrentItem(0, true);
                } else {
                    slider.setCurrentItem(current + 1, true);
                }

                sliderHandler.postDelayed(this, 5000);
            }
        };
        sliderHandler.postDelayed(sliderRunnable, 5000);

    }

    /**
     * Runs after each dashboard load. An older installed version raises the blocking update
     * dialog; otherwise the verification flags and the popup schedule are taken from
     * dashboardJSONObj.
     */
    private void checkVersion() {
        String currentVersion = "";

        try {
            currentVersion = getPackageManager()
                    .getPackageInfo(getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("AppVersionxx ", currentVersion + " Backend ver = " + backendVersion);

        if (compareVersions(currentVersion, backendVersion) < 0) {
            Log.d("VERSION", "Update required");
            showUpdateDialog();
            isNeedToUpdateApp = true;

        } else {
            try {

                // Both popup settings are first-element arrays; a missing or empty array throws,
                // the catch swallows it, and the flag updates and the popup are skipped together.
                JSONArray jsAddMobilePopupMsg = dashboardJSONObj.getJSONArray("add_mobile_popup_msg");
                JSONObject jsObjAddMobilePopupMsg = jsAddMobilePopupMsg.getJSONObject(0);

                JSONArray jsis_popup_view = dashboardJSONObj.getJSONArray("is_popup_view");
                JSONObject jsObjis_popup_view = jsis_popup_view.getJSONObject(0);


                String add_mobile_popup_msg = jsObjAddMobilePopupMsg.optString("add_mobile_popup_msg", "");
                String isShowPopupView = jsObjis_popup_view.optString("is_popup_view", "");

                Log.d("VERSION", "Same version or newer version");
                // Only the exact string "1" counts as verified or as a forced profile update; a
                // missing field counts as false.
                if (dashboardJSONObj.optString("mobile_verify", "").equals("1")) {
                    isMobileVerified = true;

                } else {
                    isMobileVerified = false;
                }
                if (dashboardJSONObj.optString("force_profile_update", "").equals("1")) {
                    isForceMobileRequired = true;

                } else {
                    isForceMobileRequired = false;
                }
                if (isShowPopupView.equals("1")) {
                    // The popup is scheduled only when the server asks for it and App reports it
                    // was not yet shown; earlier pending posts are cleared first so one resume
                    // queues at most one popup.
                    if (!App.getInstance().isMobilePopupShown()) {

                        popupHandler.removeCallbacksAndMessages(null);
                        popupRunnable = () -> {

                            // The 100 ms delay can outlive the activity, so the dialog is only
                            // built while it is still alive.
                            if (!isFinishing() && !isDestroyed()) {
                                showInfoDialog(add_mobile_popup_msg);
                            }

                        };
                        popupHandler.postDelayed(popupRunnable, 100);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares dot-separated versions part by part as integers; missing or non-numeric parts count
     * as 0. Example: "1.2" against "1.10" gives -1 because 2 < 10; "1.2" against "1.2.0" gives 0.
     */
    private int compareVersions(String v1, String v2) {

        String[] arr1 = v1.split("\\.");
        String[] arr2 = v2.split("\\.");

        int length = Math.max(arr1.length, arr2.length);

        for (int i = 0; i < length; i++) {

            int num1 = i < arr1.length && arr1[i].matches("\\d+") ? Integer.parseInt(arr1[i]) : 0;
            int num2 = i < arr2.length && arr2[i].matches("\\d+") ? Integer.parseInt(arr2[i]) : 0;

            if (num1 < num2) return -1;
            if (num1 > num2) return 1;
        }

        return 0;
    }

    /**
     * The update dialog cannot be cancelled and has only one button. Its order matters:
     * showDownloadDialog creates the views trackProgress updates, and downloadApk sets downloadId
     * before polling starts.
     */
    private void showUpdateDialog() {

        new AlertDialog.Builder(this)
                .setTitle("Update Available")
                .setMessage("A new version of the app is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> {
                    showDownloadDialog();
                    downloadApk(this, AppConstent.baseUrl + appLink);
                    trackProgress();
                })
                .show();
    }

    /**
     * Enqueues the APK download into the public Downloads folder with a visible notification and
     * keeps its id for the tracking and install steps.
     */
    public void downloadApk(Context context, String url) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("Downloading Update");
        request.setDescription("Please wait...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName(appLink));

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);

    }

    /**
     * Keeps the link path as the file name only when its canonical form stays under the Downloads
     * folder; otherwise only the last path segment is used. Example: "apk/app.apk" stays as is,
     * while "../app.apk" becomes "app.apk". An IOException also falls back to the last segment.
     */
    private String downloadFileName(String name) {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = new File(base, name).getCanonicalPath();
            if (targetPath.startsWith(basePath + File.separator)) {
                return name;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new File(name).getName();
    }

    /**
     * Opens the finished download as an APK install. DownloadManager's content URI is passed with
     * a read grant so the installer can open it; a null URI means the file is not available yet.
     */
    public void installApk(Context context) {

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = manager.getUriForDownloadedFile(downloadId);

        if (uri == null) {
            Toast.makeText(context, "Download not ready", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Builds the download dialog and saves its views in fields, so trackProgress can update them
     * later from the UI thread.
     */
    public void showDownloadDialog() {

        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_download);

        progressBar = progressDialog.findViewById(R.id.progressBar);
        tvProgress = progressDialog.findViewById(R.id.tvProgress);
        tvInstallTitle = progressDialog.findViewById(R.id.tvInstallTitle);
        btnInstallNow = progressDialog.findViewById(R.id.btnInstallNow);

        // Initial UI values
        progressBar.setMax(100);
        progressBar.setProgress(0);
        tvProgress.setText("0%");

        btnInstallNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Install is allowed only when DownloadManager reports the stored id as
                // STATUS_SUCCESSFUL; any other status shows a toast and leaves the dialog open.
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);

                Cursor cursor = manager.query(query);

                if (cursor.moveToFirst()) {

                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                    if (status == DownloadManager.STATUS_SUCCESSFUL) {

                        progressDialog.dismiss();
                        installApk(context);

                    } else {
                        Toast.makeText(context, "Download not completed yet", Toast.LENGTH_SHORT).show();
                    }

                }
                cursor.close();
            }
        });


        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Polls the download every 500 ms on a background thread, reading byte counts as ints, and
     * leaves the loop only on success. Example: 2,500,000 of 10,000,000 bytes gives 25%.
     */
    public void trackProgressOld() {

        new Thread(() -> {

            boolean downloading = true;

            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

            while (downloading) {

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);

                Cursor cursor = manager.query(query);

                if (cursor != null && cursor.moveToFirst()) {

                    int bytesDownloaded = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                    int bytesTotal = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    if (bytesTotal > 0) {

                        // Multiplying by 100L gives long arithmetic, so the product does not
                        // overflow int before the division.
                        int progress = (int) ((bytesDownloaded * 100L) / bytesTotal);

                        runOnUiThread(() -> {
                            progressBar.setProgress(progress);
                            tvProgress.setText(progress + "%");
                            Log.e("checkProgressxx", progress + "%");
                        });
                    }

                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        downloading = false;

                        runOnUiThread(() -> {
                            tvInstallTitle.setText("Application is ready to install");
                            progressBar.setVisibility(View.GONE);
                            btnInstallNow.setVisibility(View.VISIBLE);
                        });
                    }
                }

                if (cursor != null) {
                    cursor.close();
                }

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }).start();
    }

    /**
     * Polls the stored download every 500 ms on a worker thread and sends each view update through
     * runOnUiThread. The loop ends on success, on failure, when the row no longer exists, or on
     * interrupt.
     */
    public void trackProgress() {
        new Thread(() -> {
            boolean downloading = true;
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

            while (downloading) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = manager.query(query);

                if (cursor != null && cursor.moveToFirst()) {
                    long bytesDownloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long bytesTotal = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));

                    if (bytesTotal > 0) {
                        // Example: 5,242,880 of 20,971,520 bytes gives 25% and shows "25%  (5.0 MB
                        // / 20.0 MB)". The total must be above zero, since DownloadManager can
                        // report an unknown size before the download starts.
                        int progress = (int) ((bytesDownloaded * 100L) / bytesTotal);
                        double downloadedMB = bytesDownloaded / (1024.0 * 1024.0);
                        double totalMB = bytesTotal / (1024.0 * 1024.0);

                        runOnUiThread(() -> {
                            if (progressBar != null)
                                progressBar.setProgress(progress);
                            if (tvProgress != null) {
                                tvProgress.setText(String.format(
                                        Locale.getDefault(),
                                        "%d%%  (%.1f MB / %.1f MB)",
                                        progress,
                                        downloadedMB,
                                        totalMB
                                ));
                            }
                        });
                    }

                    // Success hides the bar and shows the install button. The button queries the
                    // status again rather than trusting this update.
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        downloading = false;
                        runOnUiThread(() -> {
                            if (progressBar != null) {
                                progressBar.setProgress(100);
                                progressBar.setVisibility(View.GONE);
                            }
                            if (tvProgress != null) {
                                tvProgress.setText("Download Complete");
                            }
                            if (tvInstallTitle != null) {
                                tvInstallTitle.setText("Application is ready to install");
                            }
                            if (btnInstallNow != null) {
                                btnInstallNow.setVisibility(View.VISIBLE);
                            }
                        });
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                        runOnUiThread(() -> {
                            if (tvInstallTitle != null)
                                tvInstallTitle.setText("Download failed");
                            if (tvProgress != null)
                                tvProgress.setText("Download failed. Please try again.");
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                        });
                    }
                } else {
                    // The download was cancelled or removed
                    downloading = false;
                }

                if (cursor != null)
                    cursor.close();

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // The interrupt flag is set again before leaving the loop, so code that checks
                    // it later still sees the interrupt.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }).start();
    }

    /**
     * The return value depends only on the current clock: true from 00:00 inclusive to 00:30
     * exclusive local time, false at any other time.
     */
    public static boolean isMarketOnCoolingdown(String open_time, String open_result_time) {

        Log.e("CollingTimexx ", open_time + " <=> " + open_result_time);
        Calendar now = Calendar.getInstance();

        // Today 12:00 AM
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);

        // Today 12:30 AM
        Calendar cutoff = (Calendar) startOfDay.clone();
        cutoff.add(Calendar.MINUTE, 30);

        // Block from 12:00 AM up to 12:30 AM (today only)
        if (now.compareTo(startOfDay) >= 0 && now.compareTo(cutoff) < 0) {
            return true;
        }

        isTimeOver(open_time, null);
        isTimeOver(open_result_time, open_time);
        return false;
    }

    /**
     * Tells whether an "hh:mm a" time, moved onto today's date, has already passed. With a base
     * time, a target at or before the base counts as tomorrow. Example: target 01:00 AM, base
     * 11:00 PM, so at 11:30 PM the target is tomorrow and the result is false.
     */
    public static boolean isTimeOver(String timeMarket, String open_result_time) {

        if (timeMarket == null || timeMarket.isEmpty()) return false;

        try {
            // The AM/PM text is parsed with the device locale, so a marker the locale does not
            // recognize makes parse throw and the method return false.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            Date now = new Date();

            Date targetDate = sdf.parse(timeMarket);

            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(targetDate);

            Calendar nowCal = Calendar.getInstance();

            targetCal.set(Calendar.YEAR, nowCal.get(Calendar.YEAR));
            targetCal.set(Calendar.MONTH, nowCal.get(Calendar.MONTH));
            targetCal.set(Calendar.DAY_OF_MONTH, nowCal.get(Calendar.DAY_OF_MONTH));

            if (open_result_time != null && !open_result_time.isEmpty()) {
                Date baseDate = sdf.parse(open_result_time);
                Calendar baseCal = Calendar.getInstance();
                baseCal.setTime(baseDate);
                baseCal.set(Calendar.YEAR, nowCal.get(Calendar.YEAR));
                baseCal.set(Calendar.MONTH, nowCal.get(Calendar.MONTH));
                baseCal.set(Calendar.DAY_OF_MONTH, nowCal.get(Calendar.DAY_OF_MONTH));

                // Target not after the base time means it falls on the next day
                if (!targetCal.after(baseCal)) {
                    targetCal.add(Calendar.DAY_OF_MONTH, 1);
                }
            }

            return nowCal.getTime().after(targetCal.getTime());

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the server's popup HTML in a WebView dialog. When the user is unverified or forced, a
     * verify row leads to Profile; a forced update also removes every way to close the dialog
     * except that button.
     */
    private void showInfoDialog(String rawHtmlContent) {
        String htmlContent = cleanPopupHtml(rawHtmlContent);
        if (htmlContent.isEmpty()) {
            htmlContent = rawHtmlContent;
        }
        Dialog dialog = new Dialog(this);
        dialogInfo = dialog;
        dialog.setContentView(R.layout.dialog_info);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
        }

        WebView webView = dialog.findViewById(R.id.webView);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);

        LinearLayout llVerify = dialog.findViewById(R.id.llVerify);
        Button btnVerify = dialog.findViewById(R.id.btnVerify);

        if (!isMobileVerified || isForceMobileRequired) {
            llVerify.setVisibility(View.VISIBLE);
        }
        if (isForceMobileRequired) {
            dialog.setCancelable(false);
            ivClose.setVisibility(View.GONE);
        }
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(Home.this, Profile.class).putExtra("isMobileVerified", isMobileVerified)
                        .putExtra("isForceMobileRequired", isForceMobileRequired);
                if (isForceMobileRequired) {
                    // For a forced update Profile starts a new task and the old one is cleared, so
                    // the user cannot go back to Home without finishing it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                startActivity(intent);

            }
        });

// WebView Settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setHorizontalScrollBarEnabled(false);
        // The page reaches WebAppInterface as "Android"; cleanPopupHtml turns the "I Understand"
        // button into a call to Android.closePopup().
        webView.addJavascriptInterface(new WebAppInterface(dialog), "Android");

        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After load, the page height is read through JavaScript. The value comes back as
                // a JSON string, so quotes are stripped before parsing.
                view.evaluateJavascript(
                        "(function() { return Math.max(document.body.scrollHeight, document.documentElement.scrollHeight); })();",
                        value -> {
                            try {
                                // Skip if the activity is already finishing or destroyed
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                int heightPx = 0;
                                if (value != null) {
                                    heightPx = Integer.parseInt(value.replace("\"", ""));
                                }

                                float density = getResources().getDisplayMetrics().density;
                                // The CSS height is scaled by display density and kept between 60
                                // and 500 times density, with scrolling only at the cap. Example:
                                // density 2, page 700 gives 1400 and is capped at 1000 with a
                                // scrollbar; page 20 gives 40 and is raised to 120.
                                int heightDp = (int) (heightPx * density);
                                int maxHeightDp = (int) (500 * density);
                                int minHeightDp = (int) (60 * density);

                                ViewGroup.LayoutParams params = webView.getLayoutParams();

                                if (heightDp > maxHeightDp) {
                                    params.height = maxHeightDp;
                                    webView.setVerticalScrollBarEnabled(true);
                                } else {
                                    params.height = Math.max(heightDp, minHeightDp);
                                    webView.setVerticalScrollBarEnabled(false);
                                }

                                webView.setLayoutParams(params);

                                // The window is set back to full width and wrapped height so the
                                // dialog grows or shrinks to the new WebView height.
                                if (dialog.isShowing() && dialog.getWindow() != null) {
                                    dialog.getWindow().setLayout(
                                            WindowManager.LayoutParams.MATCH_PARENT,
                                            WindowManager.LayoutParams.WRAP_CONTENT
                                    );
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
            }
        });

// Load HTML
        webView.loadDataWithBaseURL(
                null,
                htmlContent,
                "text/html",
                "UTF-8",
                null
        );

// Close Button
        ivClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The layout is set again after show(), once the dialog window exists at its final size,
        // so it takes the full width.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
        }
    }

    /**
     * A second popup path that builds its WebView in code. It exits when the activity is dying,
     * when its flag is set, or when the stored dialog is still showing; a stale stored dialog is
     * dismissed and cleared first.
     */
    private void showInfoDialogOnHome(String htmlContent) {
        if (isFinishing() || isDestroyed()) {
            return;  // Activity doesn't exist anymore
        }
        if (isInfoDialogShowing) return;
        if (dialogInfo != null) {
            try {
                if (dialogInfo.isShowing()) {
                    return;
                }
                dialogInfo.dismiss();
            } catch (Exception ignored) {
            }
            dialogInfo = null;
        }

        try {
            htmlContent = cleanPopupHtml(htmlContent);

            dialogInfo = new Dialog(this);
            dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);

            WebView webView = new WebView(this);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);

            // Interface for WebView to close dialog
            webView.addJavascriptInterface(new WebAppInterface(dialogInfo), "Android");

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });

            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            Dialog dialog = dialogInfo;
            dialogInfo.setContentView(webView);
            // On dismiss the flag is cleared, and the field only if it still points to this
            // dialog, so a newer popup is not lost. The WebView is then blanked and destroyed to
            // free it.
            dialogInfo.setOnDismissListener(d -> {
                isInfoDialogShowing = false;
                if (dialogInfo == dialog) dialogInfo = null;
                try {
                    webView.stopLoading();
                    webView.loadUrl("about:blank");
                    webView.clearHistory();
                    webView.removeAllViews();
                    webView.destroy();
                } catch (Exception ignored) {
                }
            });
            dialogInfo.show();
            isInfoDialogShowing = true;

            Window window = dialogInfo.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // The dialog is centred at 90% of the screen width. Example: 1080 px becomes 972
                // px.
                int widthPx = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
                params.width = widthPx;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }

        } catch (Exception e) {
            e.printStackTrace();
            isInfoDialogShowing = false;
            if (dialogInfo != null) {
                try {
                    dialogInfo.dismiss();
                } catch (Exception ignored) {
                }
                dialogInfo = null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (popupHandler != null) {
            // Pending popup posts are dropped when the screen pauses; the next resume reloads the
            // dashboard, and checkVersion can schedule the popup again.
            popupHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        if (popupHandler != null) {
            popupHandler.removeCallbacksAndMessages(null);
        }
        // Stops the slider's 5 second loop, which would otherwise keep running on the main looper
        // after the activity is gone.
        sliderHandler.removeCallbacksAndMessages(null);
        if (dialogInfo != null) {
            try {
                if (dialogInfo.isShowing()) {
                    dialogInfo.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogInfo = null;
        }
        super.onDestroy();
    }

    // Cleans up the popup HTML received from the server
    private String cleanPopupHtml(String html) {
        // Null becomes "". Any other input is cleaned and wrapped in a full HTML page with a UTF-8
        // charset and a device-width viewport.
        if (html == null) return "";

        // The order matters: escaped slashes become plain ones first, after which the generic "<\
        // /" and "</ " fixes repair broken closing tags. Each replacement is a literal text match,
        // not a pattern.
        String cleaned = html
                // URLs / slashes fix
                .replace("\\/", "/")  // runs first so escaped slashes are cleaned before the tag fixes

                // tags fix
                .replace("<\\ /", "</")
                .replace("</ ", "</")
                .replace("<\\ /h2>", "</h2>")
                .replace("<\\ /p>", "</p>")
                .replace("<\\ /strong>", "</strong>")
                .replace("<\\ /li>", "</li>")
                .replace("<\\ /ul>", "</ul>")
                .replace("<\\ /div>", "</div>")

                // unicode fix
                .replace("\\u20b9", "\u20b9")

                // make the "I Understand" button close the popup
                .replace(
                        "> I Understand </button>",
                        " onclick=\"Android.closePopup()\">I Understand</button>"
                );

        // Basic HTML wrapper for the WebView
        return "<!DOCTYPE html><html><head>"
                + "<meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "</head><body style=\"margin:0; padding:0;\">"
                + cleaned
                + "</body></html>";
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A popup left open while the screen is stopped is dismissed and forgotten; if dismiss
        // throws, the reference stays.
        if (dialogInfo != null) {
            try {
                dialogInfo.dismiss();
                dialogInfo = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private class WebAppInterface {
        private final Dialog dialog;

        WebAppInterface(Dialog dialog) {
            this.dialog = dialog;
        }

        @JavascriptInterface
        public void closePopup() {
            // JavaScript bridge calls arrive on a WebView background thread, so the dismiss is
            // posted to the UI thread.
            runOnUiThread(() -> {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            });
        }
    }


}
