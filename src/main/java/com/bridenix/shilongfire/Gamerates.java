/*
 * Shows game rate tables. On create it binds the views, reads the saved user and player ids, and
 * queues two Retrofit calls: a dashboard request whose result rows fill the RecyclerView through
 * GameRatesAdapter, and a rate request that writes fixed text views. Both callbacks run on the
 * main thread and share one progress dialog, so whichever finishes dismisses it. The starline rate
 * request fills the four star-digit views the same way. Failures show as red Snackbars for the
 * rate calls and as Toasts for the dashboard call.
 */
package com.bridenix.shilongfire;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.HomeModel;
import com.bridenix.shilongfire.adapters.GameRatesAdapter;
import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Gamerates extends BaseActivity {

    APPApi appApi;
    SharedPreferences prefs;
    String userid;
    /**
     * Today's date, formatted in onCreate before any request is queued, and stamped into every
     * HomeModel built from the dashboard result.
     */
    String currentDate = "";
    RecyclerView rvfundhistory;
    GameRatesAdapter gameRatesAdapter;
    ImageView backpagebtn;
    TextView tvdoublevalue, tvfullsangam, tvspmotor, tvjodivalue, tvtriplepana, tvhalfsangam, tvsinglepana,
            tvstardig1, tvstardig2, tvstardig3, tvstardig4, tvdpmotor, tvsinglevalue;
    RelativeLayout kbgamesbacklayout, rl2, rl7, rl6;
    /**
     * Backing list handed to GameRatesAdapter; apigetdashboarddata empties it before each request,
     * so rows are not repeated.
     */
    ArrayList<HomeModel> homeModel = new ArrayList<>();
    /**
     * Shared by every request method, so any callback may dismiss it while another request is
     * still pending.
     */
    ProgressDialog pDialog;
    /**
     * Read from preferences in onCreate and sent with the dashboard request.
     */
    String player_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamerates);
        backpagebtn = findViewById(R.id.backpagebtn);
        tvdoublevalue = findViewById(R.id.tvdoublevalue);
        tvfullsangam = findViewById(R.id.tvfullsangam);
        tvspmotor = findViewById(R.id.tvspmotor);
        tvjodivalue = findViewById(R.id.tvjodivalue);
        tvtriplepana = findViewById(R.id.tvtriplepana);
        tvhalfsangam = findViewById(R.id.tvhalfsangam);
        tvsinglepana = findViewById(R.id.tvsinglepana);
        tvstardig1 = findViewById(R.id.tvstardig1);
        tvstardig2 = findViewById(R.id.tvstardig2);
        tvstardig3 = findViewById(R.id.tvstardig3);
        tvstardig4 = findViewById(R.id.tvstardig4);
        rvfundhistory = findViewById(R.id.rvfundhistory);
        rl7 = findViewById(R.id.rl7);
        rl2 = findViewById(R.id.rl2);
        tvdpmotor = findViewById(R.id.tvdpmotor);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        tvsinglevalue = findViewById(R.id.tvsinglevalue);
        rl6 = findViewById(R.id.rl6);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);

        // The dialog is created and hidden at once so later show and dismiss calls always have an
        // instance to work on.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();

        appApi = ApiClient.getClient();
        // Both ids come from the "KBRKMGAmesPrefs" file and are null when never saved there.
        prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        userid = prefs.getString("userid", null);
        player_id = prefs.getString("player_id", null);

        String screen = getIntent().getStringExtra("screen");

        rvfundhistory.setHasFixedSize(true);
        rvfundhistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Calling equals on the extra requires the starting intent to carry "screen". With any
        // value, rl6 and rl7 end up hidden.
        if (screen.equals("1")) {
            rl6.setVisibility(View.GONE);
            rl7.setVisibility(View.GONE);
        } else {
            rl7.setVisibility(View.GONE);
            rl6.setVisibility(View.GONE);
        }

        backpagebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Day and month are two digits and the year is four, separated by slashes, in the device's
        // default locale.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        currentDate = sdf.format(new Date());

        // The request body is built here with the current player_id, so changes that
        // apigetdashboarddata later makes to the field do not reach this body.
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", this.getResources().getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        internalObject.addProperty("player_id", player_id);
        // Both calls are only queued here, so their responses may arrive in either order.
        apigetdashboarddata(internalObject);
        apigamerates();
    }

    /**
     * Shows the dialog, posts only the app key, and writes the main rate pairs into four text
     * views.
     */
    private void apigamerates() {
        pDialog.show();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", this.getResources().getString(R.string.app_key));
        Call<JsonObject> call1 = appApi.apigamerates(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // Converts the Gson tree to org.json so fields can be read with getString.
                        // A null body becomes the text "null", which fails to parse and lands in
                        // the catch below.
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        // The comparison is on text, so both a JSON string "true" and a boolean
                        // true pass. Any other status leaves the views unchanged.
                        if (jsob.getString("status").equals("true")) {
                            pDialog.dismiss();
                            if (jsob.getString("status").equals("true")) {
                                JSONArray jsonArray = jsob.getJSONArray("game_rates");
                                // Every entry overwrites the same four views, so only the last
                                // array entry stays visible.
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jobject = jsonArray.getJSONObject(j);

                                    // For an entry with jodi_digit_val_1 "10" and jodi_digit_val_2
                                    // "95", the view reads "10 - 95". The other three views follow
                                    // the same pattern with the sr, housing and ending keys.
                                    tvsinglevalue.setText(jobject.getString("jodi_digit_val_1") + " - " + jobject.getString("jodi_digit_val_2"));

                                    tvjodivalue.setText(jobject.getString("jodi_digit_val_sr_1") + " - " + jobject.getString("jodi_digit_val_sr_2"));

                                    tvsinglepana.setText(jobject.getString("jodi_digit_val_housing_1") + " - " + jobject.getString("jodi_digit_val_housing_2"));

                                    tvdoublevalue.setText(jobject.getString("jodi_digit_val_ending_1") + " - " + jobject.getString("jodi_digit_val_ending_2"));

                                }
                            } else {
                                Snackbar snackbar = Snackbar
                                        .make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);
                                View snackBarView = snackbar.getView();
                                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                                snackbar.show();
                            }
                        }
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }

                } else {
                    // Only status 500 gets the internal-server message. Every other unsuccessful
                    // code shows the error404 text.
                    if (response.code() == 500) {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);

                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    } else {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar = Snackbar
                        .make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);

                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }

    /**
     * Empties the row list, sends the prepared body, and on success rebuilds the adapter from the
     * "result" array.
     */
    private void apigetdashboarddata(JsonObject internalObject) {
        homeModel.clear();
        // Only the field is reset to an empty string. The body passed in was built earlier and
        // still holds the old value.
        if (prefs.getString("player_id", null) == null) {
            player_id = "";
        }
        Call<JsonObject> call1 = appApi.apigetdashboarddata(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        // A missing "result" array throws before any row is added, so the list
                        // stays empty and the error404 Toast appears.
                        JSONArray mainjsonArray = jsob.getJSONArray("result");
                        for (int j = 0; j < mainjsonArray.length(); j++) {
                            JSONObject jobject = mainjsonArray.getJSONObject(j);
                            // game_id, game_name, game_name_hindi, open_time, close_time, msg and
                            // msg_status are required and throw when absent. The remaining keys
                            // use optString, which gives "" for any absent key.
                            homeModel.add(new HomeModel(jobject.getString("game_id"), jobject.getString("game_name"), jobject.getString("game_name_hindi"),

                                    jobject.getString("open_time"), jobject.getString("close_time"), jobject.getString("msg"), jobject.getString("msg_status"),
                                    jobject.optString("open_result", ""), jobject.optString("close_result", ""), "", jobject.optString("open_result_time"),
                                    jobject.optString("close_result_time"), currentDate, jobject.optString("fr_val_1"), jobject.optString("fr_val_2"),
                                    jobject.optString("sr_val_1"), jobject.optString("sr_val_2"), "", ""));
                        }
                        // A new adapter is set on each success instead of notifying the old one,
                        // so the list is redrawn from homeModel.
                        gameRatesAdapter = new GameRatesAdapter(Gamerates.this, homeModel, "");
                        rvfundhistory.setAdapter(gameRatesAdapter);
                        pDialog.dismiss();
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(Gamerates.this, R.string.error404, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (response.code() == 500) {
                        pDialog.dismiss();
                        Toast.makeText(Gamerates.this, R.string.internalserver, Toast.LENGTH_SHORT).show();
                    } else {
                        pDialog.dismiss();
                        Toast.makeText(Gamerates.this, R.string.error404, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(Gamerates.this, R.string.serverError, Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
            }
        });
    }

    /**
     * Posts the app key for starline rates and writes four labelled lines, each holding a low–high
     * pair from the last array entry.
     */
    private void apistarlinegamerates() {
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", this.getResources().getString(R.string.app_key));
        Call<JsonObject> call1 = appApi.apistarlinegamerates(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        if (jsob.getString("status").equals("true")) {
                            if (jsob.getString("status").equals("true")) {
                                JSONArray jsonArray = jsob.getJSONArray("game_rates");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jobject = jsonArray.getJSONObject(j);

                                    //SINGLE DIGIT
                                    tvstardig1.setText("* Single Digit :-      " + jobject.getString("single_digit_val_1") + " - " + jobject.getString("single_digit_val_2"));

                                    //SINGLE PANNA
                                    tvstardig2.setText("* Single Panna :-   " + jobject.getString("single_pana_val_1") + " - " + jobject.getString("single_pana_val_2"));

                                    //DOUBLE PANA
                                    tvstardig3.setText("* Double Panna :- " + jobject.getString("double_pana_val_1") + " - " + jobject.getString("double_pana_val_2"));

                                    //TRIPPLE PANNA
                                    tvstardig4.setText("* Triple Panna :-     " + jobject.getString("tripple_pana_val_1") + " - " + jobject.getString("tripple_pana_val_2"));

                                }
                            } else {
                                Snackbar snackbar = Snackbar
                                        .make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);
                                View snackBarView = snackbar.getView();
                                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                                snackbar.show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // The HTTP error handling matches apigamerates: 500 gets the internal-server
                    // text and any other code gets error404.
                    if (response.code() == 500) {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);

                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    } else {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar = Snackbar
                        .make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);

                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }
}
