/*
 * Lists a user's winning records for a date range picked in two date dialogs, loading them from
 * one of four server endpoints chosen by the "screen" intent extra. onCreate wires the views,
 * fills both date fields with today's date, reads the user id from shared preferences and runs the
 * first load. The next button and swipe-to-refresh re-run the same endpoint with whatever dates
 * are showing at that moment. Each loader clears the shared bidHistoryModel list and writes the
 * user id, app key and both dates into the shared internalObject body. On a true status it turns
 * every win_data row into a WinningHistoryModel and binds a new WinningHistoryAdapter. A bottom
 * bar of five tabs opens other screens, and selectTab dims every tab but the chosen one.
 */
package com.bridenix.shilongfire;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridenix.shilongfire.Model.WinningHistoryModel;
import com.bridenix.shilongfire.adapters.WinningHistoryAdapter;
import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Winhistorystar extends AppCompatActivity {

    /**
     * Start and end dates of the query. The loaders read their text directly, so whatever these
     * fields show is sent as date_from and date_to.
     */
    TextView edtdob,edtdob1;
    DatePicker datePicker,datePicker1;

    RelativeLayout kbgamesbacklayout;
    /**
     * screen comes from the launching intent and is compared with equals in onCreate and in both
     * listeners, so the activity expects the extra to be present.
     */
    String userid, screen;
    /**
     * tvdata is the no-data image. It is hidden when a load returns status true and shown
     * otherwise.
     */
    ImageView backpagebtn,tvdata;
    APPApi appApi;
    ProgressDialog pDialog;
    SharedPreferences prefs;
    AppCompatButton btnnext;
    Button btndatepicker, btndatepicker1;
    RecyclerView rvfundhistory;
    SwipeRefreshLayout swipeToRefresh;

    public LinearLayout tabHome, tabSupport, tabAdd, tabHistory, tabBid;
    LinearLayout customBottomNav ;

    /**
     * One request body reused by every load. Each loader sets the same four keys again, and Gson's
     * JsonObject replaces a property added under an existing name, so the latest dates and id are
     * what get sent.
     */
    JsonObject internalObject = new JsonObject();
    /**
     * Backing list handed to each new adapter. Every loader clears it before its call, so results
     * from an earlier range are never appended to.
     */
    ArrayList<WinningHistoryModel> bidHistoryModel = new ArrayList<>();
    /**
     * Scratch values shared by both date dialogs and overwritten each time either dialog parses
     * its field.
     */
    int year = 0, month = 0, day = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winhistorystar);
        edtdob = findViewById(R.id.edtdob);
        edtdob1 = findViewById(R.id.edtdob1);
        backpagebtn = findViewById(R.id.backpagebtn);
        btnnext = findViewById(R.id.btnnext);
        swipeToRefresh = findViewById(R.id.swipeToRefresh);
        rvfundhistory = findViewById(R.id.rvfundhistory);
        tvdata = findViewById(R.id.tvdata);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);

        customBottomNav = findViewById(R.id.customBottomNav);
        tabHome = findViewById(R.id.tabHome);
        tabBid = findViewById(R.id.tabBid);
        tabAdd = findViewById(R.id.tabAdd);
        tabHistory = findViewById(R.id.tabHistory);
        tabSupport = findViewById(R.id.tabSupport);
        // Highlights the bid tab first; onResume runs after onCreate and moves the highlight to
        // the history tab.
        selectTab(tabBid);
        rvfundhistory.setHasFixedSize(true);
        rvfundhistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        screen   = getIntent().getStringExtra("screen");

        // Screens 3, 5 and 77 hide the bottom navigation bar entirely.
        if(screen.equals("3") ||screen.equals("5") ||screen.equals("77") ){
            customBottomNav.setVisibility(View.GONE);
        }

        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



        // Today's date as yyyy-MM-dd; for 7 March 2024 this gives "2024-03-07" in both fields, so
        // the first load asks for a single-day range.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);

        edtdob.setText(formattedDate);
        edtdob1.setText(formattedDate);

        edtdob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datepicker();
            }
        });
        edtdob1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datepicker1();
            }
        });

        // Created once and dismissed at once, so it stays hidden until a loader calls show().
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        prefs = getSharedPreferences("KBRKMGAmesPrefs", Context.MODE_PRIVATE);
        // Null when no user id has been stored; the null is still sent as user_id.
        userid = prefs.getString("userid", null);
        appApi = ApiClient.getClient();

        // Re-runs the loader that matches screen, using the dates now shown. The dispatch mirrors
        // the one used for the first load below.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (screen.equals("3") || screen.equals("4")) {
                    bidHistoryModel.clear();
                    apiroulettewininghistorydata();
                }
                else if (screen.equals("2")) {
                    bidHistoryModel.clear();
                    apistarlinewininghistorydata();

                } else if(screen.equals("5")){
                    bidHistoryModel.clear();
                    apiJackpotWiningHistoryData();
                }
                else {
                    bidHistoryModel.clear();
                    apiwininghistorydata();
                }

            }
        });

        // Pull-to-refresh uses the same dispatch. Each loader's callbacks turn the spinner off on
        // every outcome, success or failure.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToRefresh.setRefreshing(true);
                if (screen.equals("3") || screen.equals("4")) {
                    bidHistoryModel.clear();
                    apiroulettewininghistorydata();

                }else if (screen.equals("2")) {
                    bidHistoryModel.clear();
                    apistarlinewininghistorydata();

                } else if(screen.equals("5")){
                    bidHistoryModel.clear();
                    apiJackpotWiningHistoryData();
                }
                else {
                    bidHistoryModel.clear();
                    apiwininghistorydata();
                }

            }
        });

        // Screens 3 and 4 load roulette wins, 2 starline, 5 jackpot, any other the main history
        if (screen.equals("3") || screen.equals("4")) {
            apiroulettewininghistorydata();
        }
        else if (screen.equals("2")) {
            apistarlinewininghistorydata();

        } else if(screen.equals("5")){
            apiJackpotWiningHistoryData();
        }
        else {
            apiwininghistorydata();
        }


        // The Home, Add and Bid tabs each open another activity with no transition animation.
        tabHome.setOnClickListener(v -> {
            Home.animateTab(v);
            Intent intent = new Intent(this, Home.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });

        tabSupport.setOnClickListener(v -> {
            Home.animateTab(v);
            whatappcall();
        });

        tabAdd.setOnClickListener(v -> {
            Home.animateTab(v);
            Intent intent = new Intent(this, AddPointActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });

        // The History tab only moves the highlight and starts nothing.
        tabHistory.setOnClickListener(v -> {
            Home.animateTab(v);
            selectTab(tabHistory);
         });

        tabBid.setOnClickListener(v -> {
            Home.animateTab(v);
            Intent intent = new Intent(this, AllBidHistoryActivity.class);
            // Opens the bid history with screen set to "1".
            intent.putExtra("screen", "1");
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this activity, so the history tab ends up highlighted even
        // though onCreate picked the bid tab.
        selectTab(tabHistory);
    }

    /**
     * Opens a WhatsApp chat with Home.whatappnumber through the public send URL.
     */
    public void whatappcall(){
        String url = "https://api.whatsapp.com/send?phone="+Home.whatappnumber ;
        try {
            PackageManager pm = getPackageManager();
            // Serves only as a presence check: getPackageInfo throws NameNotFoundException when
            // the package is absent. That skips the intent, and the toast below is shown instead.
            pm.getPackageInfo("com.whatsapp",    PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(Winhistorystar.this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog for the start date, preset from edtdob, and writes the chosen date back to
     * that field when the button is tapped.
     */
    private void datepicker() {

        final Dialog listDialog = new Dialog(Winhistorystar.this);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.datepickerdailog, null, false);
        listDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        v.setBackground(getResources().getDrawable(R.drawable.roundalert));
        // Window features must be requested before setContentView, which this method calls further
        // down.
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePicker = v.findViewById(R.id.datePicker1);
        btndatepicker = v.findViewById(R.id.btndatepicker);

        // Splits the text on "-" into year, month and day. For "2024-03-07" this gives 2024, 3 and
        // 7, and the picker is set to month 2 because DatePicker months start at 0. Text without
        // three numeric parts makes nextToken or parseInt throw.
        if (!edtdob.getText().toString().isEmpty() && !edtdob.getText().toString().equals("")) {
            String dob = edtdob.getText().toString().intern();
            StringTokenizer tokens = new StringTokenizer(dob, "-");
            year = Integer.parseInt(tokens.nextToken());
            month = Integer.parseInt(tokens.nextToken());
            day = Integer.parseInt(tokens.nextToken());
            datePicker.updateDate(year, month - 1, day);
        } else {
            datePicker.updateDate(2004, 05, 22);
        }

        // Dates after the current moment cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());

        btndatepicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds 1 back to the zero-based month. The parts are not zero-padded, so 7 March
                // 2024 is written as "2024-3-7", which the parse above can still read.
                edtdob.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                listDialog.dismiss();
            }
        });
        listDialog.setContentView(v);
        listDialog.setCancelable(true);
        listDialog.show();
    }

    /**
     * Same dialog for the end date, bound to edtdob1 and its own picker fields. It shares year,
     * month and day with the start-date dialog.
     */
    private void datepicker1() {

        final Dialog listDialog = new Dialog(Winhistorystar.this);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.datepickerdailog, null, false);
        listDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        v.setBackground(getResources().getDrawable(R.drawable.roundalert));
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePicker1 = v.findViewById(R.id.datePicker1);
        btndatepicker1 = v.findViewById(R.id.btndatepicker);

        // Uses the same parse as the start-date dialog, so the text must be in year-month-day
        // form.
        if (!edtdob1.getText().toString().isEmpty() && edtdob1.getText().toString() != "") {
            String dob = edtdob1.getText().toString().intern();
            StringTokenizer tokens = new StringTokenizer(dob, "-");
            year = Integer.parseInt(tokens.nextToken());
            month = Integer.parseInt(tokens.nextToken());
            day = Integer.parseInt(tokens.nextToken());
            datePicker1.updateDate(year, month - 1, day);
        } else {
            datePicker1.updateDate(2004, 05, 22);
        }

        datePicker1.setMaxDate(System.currentTimeMillis());

        btndatepicker1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the end date in the same unpadded year-month-day form as the start date.
                edtdob1.setText(datePicker1.getYear() + "-" + (datePicker1.getMonth() + 1) + "-" + datePicker1.getDayOfMonth());
                listDialog.dismiss();
            }
        });
        listDialog.setContentView(v);
        listDialog.setCancelable(true);
        listDialog.show();
    }


    /**
     * Loads the main winning history. Response handling works the same way in all four loaders. A
     * successful body is re-parsed as org.json, and status "true" maps each win_data row to a
     * WinningHistoryModel. HTTP 500 and other error codes show red snackbars with different texts,
     * and a transport failure shows the server-error snackbar.
     */
    private void apiwininghistorydata() {
        pDialog.show();
        // Clearing here as well as in the listeners keeps the list empty even when this runs
        // straight from onCreate.
        bidHistoryModel.clear();

        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        internalObject.addProperty("date_from", edtdob.getText().toString());
        internalObject.addProperty("date_to", edtdob1.getText().toString());
        // Retrofit delivers both callbacks on the main thread, so they can update the views
        // directly.
        Call<JsonObject> call1 = appApi.apiwininghistorydata(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // Serialises the Gson body and re-parses it so the org.json getters can be
                        // used. getString on status also yields "true" when the server sends a
                        // JSON boolean true.
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));

                        // Any other status value, including "false", takes the no-data branch.
                        if (jsob.getString("status").equals("true")) {

                            swipeToRefresh.setRefreshing(false);
                            tvdata.setVisibility(View.GONE);
                            pDialog.dismiss();
                            JSONArray jsonArray1 = jsob.getJSONArray("win_data");

                            // An empty win_data array leaves the list empty and binds an adapter
                            // with no rows, while the no-data image stays hidden.
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jobject = jsonArray1.getJSONObject(j);
                                // getString throws JSONException when any of the six keys is
                                // absent, which lands in the catch below.
                                bidHistoryModel.add(new WinningHistoryModel(jobject.getString("amount"), jobject.getString("transaction_type"), jobject.getString("transaction_note"),
                                         jobject.getString("amount_status"), jobject.getString("tx_request_number"),  jobject.getString("wining_date")));
                            }

                            // A new adapter is built over the refilled list on each successful
                            // load.
                            WinningHistoryAdapter bidHistoryAdapter = new WinningHistoryAdapter(Winhistorystar.this, bidHistoryModel);
                            rvfundhistory.setAdapter(bidHistoryAdapter);
                        } else {
                            swipeToRefresh.setRefreshing(false);
                            tvdata.setVisibility(View.VISIBLE);
                            // Binding an adapter over the emptied list removes rows left from a
                            // previous range while the no-data image is shown.
                            rvfundhistory.setAdapter(new WinningHistoryAdapter(Winhistorystar.this, bidHistoryModel));
                            pDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        swipeToRefresh.setRefreshing(false);
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    // The snackbar is anchored on the root layout and tinted dark red.
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            // Called when no HTTP response arrives or the body cannot be converted.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                swipeToRefresh.setRefreshing(false);
                Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
            }
        });
    }

    /**
     * Starline variant: it sends the same body to apistarlinewininghistorydata and handles a true
     * status, HTTP errors and failures the same way. On a false status it only shows the no-data
     * image and stops the indicators.
     */
    private void apistarlinewininghistorydata() {
        pDialog.show();
        bidHistoryModel.clear();

        internalObject.addProperty("date_from", edtdob.getText().toString());
        internalObject.addProperty("date_to", edtdob1.getText().toString());
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        Call<JsonObject> call1 = appApi.apistarlinewininghistorydata(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));

                        if (jsob.getString("status").equals("true")) {

                            swipeToRefresh.setRefreshing(false);
                            tvdata.setVisibility(View.GONE);
                            pDialog.dismiss();
                            JSONArray jsonArray1 = jsob.getJSONArray("win_data");

                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jobject = jsonArray1.getJSONObject(j);
                                bidHistoryModel.add(new WinningHistoryModel(jobject.getString("amount"), jobject.getString("transaction_type"), jobject.getString("transaction_note"),
                                        jobject.getString("amount_status"), jobject.getString("tx_request_number"),  jobject.getString("wining_date")));
                            }

                            WinningHistoryAdapter bidHistoryAdapter = new WinningHistoryAdapter(Winhistorystar.this, bidHistoryModel);
                            rvfundhistory.setAdapter(bidHistoryAdapter);
                        } else {
                            swipeToRefresh.setRefreshing(false);
                            tvdata.setVisibility(View.VISIBLE);
                            pDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        swipeToRefresh.setRefreshing(false);
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                swipeToRefresh.setRefreshing(false);
                Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
            }
        });
    }

    /**
     * Jackpot variant used for screen 5. It sends the same body to apijackpotwininghistorydata and
     * handles responses the same way as the starline loader.
     */
    private void apiJackpotWiningHistoryData() {
        pDialog.show();
        bidHistoryModel.clear();

        internalObject.addProperty("date_from", edtdob.getText().toString());
        internalObject.addProperty("date_to", edtdob1.getText().toString());
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        Call<JsonObject> call1 = appApi.apijackpotwininghistorydata(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));

                        if (jsob.getString("status").equals("true")) {

                            swipeToRefresh.setRefreshing(false);
                            tvdata.setVisibility(View.GONE);
                            pDialog.dismiss();
                            JSONArray jsonArray1 = jsob.getJSONArray("win_data");

                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jobject = jsonArray1.getJSONObject(j);
                                bidHistoryModel.add(new WinningHistoryModel(jobject.getString("amount"), jobject.getString("transaction_type"), jobject.getString("transaction_note"),
                                        jobject.getString("amount_status"), jobject.getString("tx_request_number"),  jobject.getString("wining_date")));
                            }

                            WinningHistoryAdapter bidHistoryAdapter = new WinningHistoryAdapter(Winhistorystar.this, bidHistoryModel);
                            rvfundhistory.setAdapter(bidHistoryAdapter);
                        } else {
                            swipeToRefresh.setRefreshing(false);
                            tvdata.setVisibility(View.VISIBLE);
                            pDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        swipeToRefresh.setRefreshing(false);
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                swipeToRefresh.setRefreshing(false);
                Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
            }
        });
    }

    /**
     * Roulette variant used for screens 3 and 4, sent to apiroulettewininghistorydata. The keys
     * are added in a different order, but the body and the response handling are the same.
     */
    private void apiroulettewininghistorydata() {
        pDialog.show();
        bidHistoryModel.clear();

        internalObject.addProperty("user_id", userid);
        internalObject.addProperty("date_from", edtdob.getText().toString());
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("date_to", edtdob1.getText().toString());
        Call<JsonObject> call1 = appApi.apiroulettewininghistorydata(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));

                        if (jsob.getString("status").equals("true")) {

                            swipeToRefresh.setRefreshing(false);
                            tvdata.setVisibility(View.GONE);
                            pDialog.dismiss();
                            JSONArray jsonArray1 = jsob.getJSONArray("win_data");

                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jobject = jsonArray1.getJSONObject(j);
                                bidHistoryModel.add(new WinningHistoryModel(jobject.getString("amount"), jobject.getString("transaction_type"), jobject.getString("transaction_note"),
                                        jobject.getString("amount_status"), jobject.getString("tx_request_number"),  jobject.getString("wining_date")));
                            }
                            WinningHistoryAdapter bidHistoryAdapter = new WinningHistoryAdapter(Winhistorystar.this, bidHistoryModel);
                            rvfundhistory.setAdapter(bidHistoryAdapter);
                        } else {
                            swipeToRefresh.setRefreshing(false);
                            tvdata.setVisibility(View.VISIBLE);
                            pDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        swipeToRefresh.setRefreshing(false);
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                swipeToRefresh.setRefreshing(false);
                Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
            }
        });
    }

    /**
     * Only defers to the default back behaviour; the back button in the header calls it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dims all five tabs to 60% opacity.
     */
    void resetTabs() {
        tabHome.setAlpha(0.6f);
        tabSupport.setAlpha(0.6f);
        tabAdd.setAlpha(0.6f);
        tabHistory.setAlpha(0.6f);
        tabBid.setAlpha(0.6f);
    }

    /**
     * Dims every tab, then restores full opacity on the given one, so exactly one tab looks
     * active.
     */
    void selectTab(View tab) {
        resetTabs();
        tab.setAlpha(1.0f);
    }
}
