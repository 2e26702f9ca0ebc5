/*
 * Shows the signed-in user's past enquiries and their replies. The list is fetched with the stored
 * user id on creation and again on each resume, so returning from the Enquiry screen opened by the
 * add button reloads it. A successful response is copied item by item into enquiryList, which a
 * fresh EnquiryAdapter displays. An empty result, error status, parse failure, HTTP error or
 * transport failure hides the list and shows the empty-state text instead.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.EnquiryModel;
import com.bridenix.shilongfire.adapters.EnquiryAdapter;
import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnquiryList extends BaseActivity {

        View kbgamesbacklayout;
        ImageView backpagebtn;
        TextView tvempty;
        RecyclerView rvenquirylist;
        AppCompatButton btnaddenquiry;

        /**
         * Lives as long as the activity. It is cleared only when a response reports success, and
         * each adapter built from it shares this same list object.
         */
        ArrayList<EnquiryModel> enquiryList = new ArrayList<>();
        EnquiryAdapter enquiryAdapter;

        ProgressDialog pDialog;
        APPApi appApi;
        SharedPreferences prefs;
        String userid, username, mobile, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_list);
        // binding views
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        backpagebtn = findViewById(R.id.backpagebtn);
        rvenquirylist = findViewById(R.id.rvenquirylist);
        tvempty = findViewById(R.id.tvempty);
        btnaddenquiry = findViewById(R.id.btnaddenquiry);
        // Declares that the RecyclerView's own size does not depend on its rows, so item changes
        // need not trigger a full relayout.
        rvenquirylist.setHasFixedSize(true);
        rvenquirylist.setLayoutManager(new LinearLayoutManager(EnquiryList.this,RecyclerView.VERTICAL,false));
        // Built once and closed at once; every fetch reuses this instance with show() and
        // dismiss().
        pDialog = Utility.progressDialog(EnquiryList.this);
        pDialog.dismiss();
        appApi = ApiClient.getClient();

        prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        userid = prefs.getString("userid", null);
        username = prefs.getString("user_name", null);
        mobile = prefs.getString("mobile", null);
        email = prefs.getString("email", null);

        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnaddenquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnquiryList.this, Enquiry.class);
                startActivity(intent);
            }
        });


        apigetenquirylist();



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs each time the user comes back here, for example after sending an enquiry, so
        // the new entry appears.
        apigetenquirylist();

    }

    /**
     * Sends only app_key and user_id and rebuilds the visible list from the reply.
     */
    private void apigetenquirylist() {
        pDialog.show();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        Call<JsonObject> call = appApi.apigetenquirylist(internalObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Dismissed before any branch, so every response path closes the dialog.
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));

                        // Android's org.json accepts a boolean or the text "true" here; a missing
                        // or other value reads as false and takes the error branch.
                        if (jsob.optBoolean("status", false)) {

                            // Cleared only on success so rows from an earlier load do not repeat.
                            // On other outcomes the old rows stay in memory, but the list is
                            // hidden.
                            enquiryList.clear();

                            JSONArray jsonArray = jsob.optJSONArray("enquiry_data");

                            // A missing or non-array enquiry_data makes optJSONArray return null,
                            // which leads to the empty view, not an error.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobj = jsonArray.getJSONObject(i);

                                    // Each missing field becomes an empty string, so a record
                                    // holding only an enquiry text still produces a row.
                                    String name = jobj.optString("user_name", "");
                                    String mail = jobj.optString("email", "");
                                    String mob = jobj.optString("mobile", "");
                                    String msg = jobj.optString("enquiry", "");
                                    String date = jobj.optString("insert_date", "");
                                    String reply = jobj.optString("reply", "");
                                    enquiryList.add(new EnquiryModel(name, mail, mob, msg, date, reply));
                                }
                            }

                            // With success but no rows, the empty view keeps whatever text it
                            // already has, since only the error branch sets that text.
                            if (enquiryList.isEmpty()) {
                                rvenquirylist.setVisibility(View.GONE);
                                tvempty.setVisibility(View.VISIBLE);
                            } else {
                                rvenquirylist.setVisibility(View.VISIBLE);
                                tvempty.setVisibility(View.GONE);
                                // A new adapter is set on every successful load rather than
                                // notifying the old one of changes.
                                enquiryAdapter = new EnquiryAdapter(EnquiryList.this, enquiryList);
                                rvenquirylist.setAdapter(enquiryAdapter);
                            }

                        } else {
                            rvenquirylist.setVisibility(View.GONE);
                            tvempty.setVisibility(View.VISIBLE);
                            // The server's msg replaces the empty-state text, falling back to the
                            // fixed phrase when msg is absent.
                            String msg = jsob.optString("msg", "No enquiry records found");
                            tvempty.setText(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        rvenquirylist.setVisibility(View.GONE);
                        tvempty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Non-2xx codes are not told apart; each one shows the serverError snackbar.
                    rvenquirylist.setVisibility(View.GONE);
                    tvempty.setVisibility(View.VISIBLE);
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                rvenquirylist.setVisibility(View.GONE);
                tvempty.setVisibility(View.VISIBLE);
                Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
            }
        });
    }

}
