/*
 * Shows a user's bid or winning records for a date range picked with two date dialogs, fetched
 * with Retrofit and listed in a RecyclerView. onCreate reads the "screen", "title" and "comeFrom"
 * intent extras, puts today's date in both date fields and runs the first load. The Next button
 * and swipe-to-refresh repeat the same dispatch on "screen". apibidhistorydata and
 * apiwininghistorydata both write into the shared internalObject request body and the shared
 * bidHistoryModel list, then attach a new adapter over that list in their callbacks. Each finished
 * request stops the refresh spinner and the progress dialog, and errors show as red snackbars; a
 * custom bottom bar, shown only when opened from Home, routes to other screens or to WhatsApp.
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
import android.text.TextUtils;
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

import com.bridenix.shilongfire.Model.BidHistoryModel;
import com.bridenix.shilongfire.adapters.BitHistorystarAdapter;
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

public class BithistoryStar extends AppCompatActivity {
    RelativeLayout kbgamesbacklayout;
    ImageView tvdata;
    SwipeRefreshLayout swipeToRefresh;
    /**
     * Request body reused by both API methods; addProperty replaces the value stored under an
     * existing key, so each load overwrites the previous range instead of adding to it.
     */
    JsonObject internalObject = new JsonObject();
    APPApi appApi;
    String userid;
    ProgressDialog pDialog;
    SharedPreferences prefs;
    AppCompatButton btnnext;
    RecyclerView rvfundhistory;
    /**
     * Mode from the launching intent: "2" loads winning history, "3" only clears the list, and any
     * other value loads bid history.
     */
    String screen;
    /**
     * Backing list for every adapter this screen creates; it is cleared before each load and
     * filled in place by the response callbacks, so it alone decides which rows the RecyclerView
     * shows.
     */
    ArrayList<BidHistoryModel> bidHistoryModel = new ArrayList<>();
    /**
     * edtdob holds the start of the range and edtdob1 the end, both as dash-separated
     * year-month-day text that the pickers parse and the requests send unchanged.
     */
    TextView edtdob, edtdob1;
    Button btndatepicker, btndatepicker1;
    ImageView backpagebtn;
    /**
     * Scratch values written while parsing either date field; both pickers overwrite them, so they
     * only hold the last parsed date.
     */
    int year = 0;
    int month = 0;
    int day = 0;
    DatePicker datePicker, datePicker1;
    String title = "";
    TextView tvTitle;
    LinearLayout customBottomNav;
    public LinearLayout tabHome, tabBid, tabAdd, tabHistory, tabSupport;
    /**
     * A null value or anything other than "Home" leaves the bottom navigation hidden.
     */
    String comeFrom = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidhistory_star);
        tvdata = findViewById(R.id.tvdata);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        edtdob = findViewById(R.id.edtdob);
        backpagebtn = findViewById(R.id.backpagebtn);
        edtdob1 = findViewById(R.id.edtdob1);
        btnnext = findViewById(R.id.btnnext);
        swipeToRefresh = findViewById(R.id.swipeToRefresh);
        rvfundhistory = findViewById(R.id.rvfundhistory);
        tvTitle = findViewById(R.id.tvTitle);
        customBottomNav = findViewById(R.id.customBottomNav);

        tabHome = findViewById(R.id.tabHome);
        tabBid = findViewById(R.id.tabBid);
        tabAdd = findViewById(R.id.tabAdd);
        tabHistory = findViewById(R.id.tabHistory);
        tabSupport = findViewById(R.id.tabSupport);

        rvfundhistory.setHasFixedSize(true);
        rvfundhistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Every dispatch below calls equals on this extra without a null check, so callers must
        // always supply "screen".
        screen = getIntent().getStringExtra("screen");
        title = getIntent().getStringExtra("title");
        comeFrom = getIntent().getStringExtra("comeFrom");

        Date c = Calendar.getInstance().getTime();
        // This is the same dash-separated order the pickers split on, so the first load covers
        // only the current day until the user picks another range.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);
        edtdob.setText(formattedDate);
        edtdob1.setText(formattedDate);
        tvTitle.setText(title);

        // Handle bottom navigation visibility
        if (!TextUtils.isEmpty(comeFrom)) {
            if (comeFrom.equals("Home")) {
                customBottomNav.setVisibility(View.VISIBLE);
            } else {
                customBottomNav.setVisibility(View.GONE);
            }
        } else {
            customBottomNav.setVisibility(View.GONE);
        }

        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        edtdob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datepicker();
            }
        });
        edtdob1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datepicker1();
            }
        });
        // The dialog is built once and hidden straight away; each API method shows it and every
        // callback branch dismisses it.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        prefs = getSharedPreferences("KBRKMGAmesPrefs",
                Context.MODE_PRIVATE);
        // Null when no user id has been saved under this key; the value is put into user_id as it
        // is.
        userid = prefs.getString("userid", null);
        appApi = ApiClient.getClient();
        // Next reruns the initial dispatch with whatever dates the two fields now show; each API
        // method also clears the list again before its request.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(screen.equals("2")){
                    bidHistoryModel.clear();
                    apiwininghistorydata();
                }
                else if(screen.equals("3")){
                    bidHistoryModel.clear();
                }
                else{
                    bidHistoryModel.clear();
                    apibidhistorydata();
                }

            }
        });
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every path that finishes a request calls setRefreshing(false).
                swipeToRefresh.setRefreshing(true);
                if(screen.equals("2")){
                    bidHistoryModel.clear();
                    apiwininghistorydata();
                }
                else if(screen.equals("3")){
                    bidHistoryModel.clear();
                }
                else{
                    bidHistoryModel.clear();
                    apibidhistorydata();
                }
            }
        });

        // Initial load on creation, using the same three-way split as Next and refresh.
        if(screen.equals("2")){
            bidHistoryModel.clear();
            apiwininghistorydata();
        }
        else if(screen.equals("3")){
            bidHistoryModel.clear();
        }
        else{
            bidHistoryModel.clear();
            apibidhistorydata();
        }

        // Tab click listeners
        tabHome.setOnClickListener(v -> {
            Home.animateTab(v);
            // Home, Add and Bid start new activities with overridePendingTransition(0, 0), so the
            // switch shows no animation; this activity stays on the back stack.
            Intent intent = new Intent(this, Home.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        tabSupport.setOnClickListener(v -> {
            Home.animateTab(v);
            // Support goes through whatappcall, which checks for the WhatsApp app first.
            whatappcall();
        });
        tabAdd.setOnClickListener(v -> {
            Home.animateTab(v);
            Intent intent = new Intent(this, AddPointActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        tabHistory.setOnClickListener(v -> {
            Home.animateTab(v);
            // History only re-highlights its own tab, since this screen is already the history
            // view.
            selectTab(tabHistory);
        });
        tabBid.setOnClickListener(v -> {
            Home.animateTab(v);
            Intent intent = new Intent(this, AllBidHistoryActivity.class);
            // The Bid tab opens the all-bids screen in its "1" mode.
            intent.putExtra("screen", "1");
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
    }


    /**
     * Opens a dialog picker seeded from edtdob and writes the chosen day back into that field when
     * its button is pressed.
     */
    private void datepicker() {
        final Dialog listDialog = new Dialog(BithistoryStar.this);
        LayoutInflater li = (LayoutInflater) BithistoryStar.this.getSystemService(BithistoryStar.this.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.datepickerdailog, null, false);
        listDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        v.setBackground(getResources().getDrawable(R.drawable.roundalert));
        // requestWindowFeature has to run before setContentView at the end of this method, because
        // the framework rejects feature requests once content has been added.
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePicker = v.findViewById(R.id.datePicker1);
        btndatepicker = v.findViewById(R.id.btndatepicker);

        // Empty text seeds the picker with a fixed fallback date instead of parsing the field.
        if (edtdob.getText().toString().isEmpty()) {

            datePicker.updateDate(2004, 5, 22);
        } else {
            if (edtdob.getText().toString().equals("")) {
                datePicker.updateDate(2004, 5, 22);
            } else {
                String dob = edtdob.getText().toString();
                // Splits on dashes into year, month and day; DatePicker months count from 0, so a
                // month token of 03 is passed as 2. A token that is not a number, or fewer than
                // three tokens, throws from parseInt or nextToken.
                StringTokenizer tokens = new StringTokenizer(dob, "-");
                year = Integer.parseInt(tokens.nextToken());
                month = Integer.parseInt(tokens.nextToken());
                day = Integer.parseInt(tokens.nextToken());
                datePicker.updateDate(year, month - 1, day);
            }
        }

        // No day after the current moment can be chosen, so the start of the range cannot lie in
        // the future.
        datePicker.setMaxDate(System.currentTimeMillis());
        btndatepicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Adds 1 back to the 0-based month and pads nothing, so day 5 of month index 2 is
                // written as year-3-5; the parser above accepts both padded and unpadded text, and
                // the request sends this form unchanged.
                edtdob.setText(datePicker.getYear() + "-"
                        + (datePicker.getMonth() + 1) + "-"
                        + datePicker.getDayOfMonth());
                listDialog.dismiss();

            }
        });
        listDialog.setContentView(v);
        // Tapping outside the dialog or pressing back closes it and leaves the field as it was.
        listDialog.setCancelable(true);
        listDialog.show();
    }

    /**
     * Same flow as datepicker, but for the end field edtdob1; it uses the same dialog layout and
     * overwrites the same year, month and day fields.
     */
    private void datepicker1() {
        final Dialog listDialog = new Dialog(BithistoryStar.this);
        LayoutInflater li = (LayoutInflater) BithistoryStar.this.getSystemService(BithistoryStar.this.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.datepickerdailog, null, false);
        listDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        v.setBackground(getResources().getDrawable(R.drawable.roundalert));
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePicker1 = v.findViewById(R.id.datePicker1);
        btndatepicker1 = v.findViewById(R.id.btndatepicker);
        // Empty text seeds the picker with the same fixed fallback date used for the start field.
        if (edtdob1.getText().toString().isEmpty()) {

            datePicker1.updateDate(2004, 5, 22);
        } else {
            if (edtdob1.getText().toString().equals("")) {
                datePicker1.updateDate(2004, 5, 22);
            } else {
                String dob = edtdob1.getText().toString();
                StringTokenizer tokens = new StringTokenizer(dob, "-");
                // Same dash split and 0-based month shift as for the start field.
                year = Integer.parseInt(tokens.nextToken());
                month = Integer.parseInt(tokens.nextToken());
                day = Integer.parseInt(tokens.nextToken());
                datePicker1.updateDate(year, month - 1, day);
            }
        }

        // Also capped at the current moment, so neither end of the range can be in the future;
        // nothing checks that the end comes after the start.
        datePicker1.setMaxDate(System.currentTimeMillis());
        btndatepicker1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Written unpadded in the same form as the start field.
                edtdob1.setText(datePicker1.getYear() + "-"
                        + (datePicker1.getMonth() + 1) + "-"
                        + datePicker1.getDayOfMonth());
                listDialog.dismiss();

            }
        });
        listDialog.setContentView(v);
        listDialog.setCancelable(true);
        listDialog.show();
    }


    /**
     * Loads bid records for the edtdob to edtdob1 range with filter_type "1" and rebuilds the list
     * from the response.
     */
    private void apibidhistorydata() {
        pDialog.show();
        bidHistoryModel.clear();
        // Telling the current adapter about the cleared list right away keeps the RecyclerView
        // from pointing at removed rows while the request is in flight.
        if (rvfundhistory.getAdapter() != null) rvfundhistory.getAdapter().notifyDataSetChanged();
        // Keys set by an earlier call are overwritten here, so repeated loads send only the latest
        // dates.
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        internalObject.addProperty("bid_from", edtdob.getText().toString());
        internalObject.addProperty("bid_to", edtdob1.getText().toString());
        internalObject.addProperty("filter_type", "1");

        Call<JsonObject> call1 = appApi.apibidhistorydata(internalObject);
        // On Android, Retrofit runs enqueue off the main thread and delivers its callbacks on the
        // main thread, so the callbacks update views directly.
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // Turns the Gson body back into JSON text so the org.json getters can read
                        // it.
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        if (jsob.getString("status").equals("true")) {
                            swipeToRefresh.setRefreshing(false);
                            tvdata.setVisibility(View.GONE);
                            pDialog.dismiss();
                            // Each bid_data entry needs all nine fields read with getString, and
                            // only is_housing_ending falls back to empty. A missing field throws
                            // into the catch below, which keeps the entries already added but
                            // attaches no new adapter.
                            JSONArray jsonArray1 = jsob.getJSONArray("bid_data");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jobject = jsonArray1.getJSONObject(j);
                                bidHistoryModel.add(new BidHistoryModel(jobject.getString("game_name"), jobject.getString("pana"), jobject.getString("session"), jobject.getString("digits"), jobject.getString("closedigits"), jobject.getString("points"), jobject.getString("bid_tx_id"), jobject.getString("bid_date"),jobject.getString("game_type"),jobject.optString("is_housing_ending","")));
                            }
                            // Each successful load attaches a new adapter instead of notifying the
                            // old one.
                            BitHistorystarAdapter bidHistoryAdapter = new BitHistorystarAdapter(BithistoryStar.this, bidHistoryModel);
                            rvfundhistory.setAdapter(bidHistoryAdapter);

                        } else {
                            swipeToRefresh.setRefreshing(false);
                            // Any status other than "true" shows the empty-state view and attaches
                            // an adapter over the list, which is now empty, so old rows disappear.
                            tvdata.setVisibility(View.VISIBLE);
                            rvfundhistory.setAdapter(new BitHistorystarAdapter(BithistoryStar.this, bidHistoryModel));
                            pDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        // A parse failure only stops the spinners; no message is shown to the
                        // user.
                        swipeToRefresh.setRefreshing(false);
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                swipeToRefresh.setRefreshing(false);
                pDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
            }
        });

    }

    /**
     * Same flow as apibidhistorydata but calls the winning-history endpoint, naming the range
     * date_from and date_to and sending no filter_type.
     */
    private void apiwininghistorydata() {
        pDialog.show();
        bidHistoryModel.clear();
        if (rvfundhistory.getAdapter() != null) rvfundhistory.getAdapter().notifyDataSetChanged();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        internalObject.addProperty("date_from", edtdob.getText().toString());
        internalObject.addProperty("date_to", edtdob1.getText().toString());

        Call<JsonObject> call1 = appApi.apiwininghistorydata(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        if (jsob.getString("status").equals("true")) {
                            swipeToRefresh.setRefreshing(false);
                            tvdata.setVisibility(View.GONE);
                            JSONArray jsonArray1 = jsob.getJSONArray("bid_data");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jobject = jsonArray1.getJSONObject(j);
                                // Here game_type is optional and falls back to empty, unlike the
                                // bid-history parse; the other eight fields read with getString
                                // are required.
                                bidHistoryModel.add(new BidHistoryModel(jobject.getString("game_name"), jobject.getString("pana"), jobject.getString("session"), jobject.getString("digits"), jobject.getString("closedigits"), jobject.getString("points"), jobject.getString("bid_tx_id"), jobject.getString("bid_date"),jobject.optString("game_type",""),jobject.optString("is_housing_ending","")));
                            }
                            BitHistorystarAdapter bidHistoryAdapter = new BitHistorystarAdapter(BithistoryStar.this, bidHistoryModel);
                            rvfundhistory.setAdapter(bidHistoryAdapter);
                            bidHistoryAdapter.notifyDataSetChanged();
                            // This path closes the progress dialog only after the adapter is
                            // attached, while the bid-history path closes it before parsing.
                            pDialog.dismiss();

                        } else {
                            swipeToRefresh.setRefreshing(false);
                            // A status other than "true" shows the empty-state view over the
                            // emptied list, as in the bid-history path.
                            tvdata.setVisibility(View.VISIBLE);
                            rvfundhistory.setAdapter(new BitHistorystarAdapter(BithistoryStar.this, bidHistoryModel));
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
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    swipeToRefresh.setRefreshing(false);
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                swipeToRefresh.setRefreshing(false);
                pDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // Both branches end in the default back handling, which finishes this activity.
        if (screen.equals("3")) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds a WhatsApp send link for Home.whatappnumber and opens it only after confirming that
     * the com.whatsapp package is installed.
     */
    public void whatappcall() {
        String url = "https://api.whatsapp.com/send?phone=" + Home.whatappnumber;
        PackageManager pm = getPackageManager();

        try {
            // Throws if WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            // When the app is missing, only a short toast appears and no other way to open the
            // link is tried.
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }


    }

    /**
     * Dims every tab through resetTabs and then restores the given tab to full opacity, so exactly
     * one tab looks selected.
     */
    void selectTab(View tab) {
        resetTabs();
        tab.setAlpha(1f);
    }

    void resetTabs() {
        // All five tabs drop to 0.6 alpha, which is the unselected look that selectTab then lifts
        // for one tab.
        tabHome.setAlpha(0.6f);
        tabSupport.setAlpha(0.6f);
        tabAdd.setAlpha(0.6f);
        tabHistory.setAlpha(0.6f);
        tabBid.setAlpha(0.6f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always highlight history when this screen is resumed
        selectTab(tabHistory);
    }
}
