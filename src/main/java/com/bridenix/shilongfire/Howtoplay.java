/*
 * Fetches how-to-play guidance from the server, shows it in a WebView, and opens an optional video
 * link. onCreate binds views, reads the stored user id and wires the back and video-row taps, then
 * calls apihowtoplay. apihowtoplay posts the app key and fills howtoplaycontent and video_link
 * from the reply. The video tap reads video_link, so it does nothing until a successful reply has
 * set it. Every reply path, success or error, dismisses the progress dialog, and errors are
 * reported in a snackbar.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Howtoplay extends BaseActivity
{
    APPApi appApi;
    ProgressDialog pDialog;
    WebView tvjobcontent1;
    ImageView backpagebtn;
    /**
     * Holds the HTML from the reply's content array and stays empty until a successful reply
     * arrives.
     */
    String howtoplaycontent="";
    /**
     * Stays empty if the reply has no content rows, and the video tap checks for that before
     * launching an intent.
     */
    String video_link = "";
    RelativeLayout rl;
    TextView tvlink;
    RelativeLayout kbgamesbacklayout;
    String userid;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtoplay);
        tvjobcontent1=findViewById(R.id.tvjobcontent1);
        tvlink=findViewById(R.id.tvlink);
        rl=findViewById(R.id.rl);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        // The dialog is created and dismissed at once, so it is visible only while apihowtoplay's
        // request is in flight.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        appApi = ApiClient.getClient();
        prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        // Null when no user id has been saved under this preferences file.
        userid = prefs.getString("userid",null);

        backpagebtn = findViewById(R.id.backpagebtn);
        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the initial empty string from reaching Uri.parse before the content has
                // loaded.
                if (video_link.isEmpty()) return;
                // ACTION_VIEW lets the system pick any app that handles the link's scheme.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(video_link)));
            }
        });


        apihowtoplay();
    }

    private void apihowtoplay()
    {
        // Shown before the request is enqueued, so each callback branch below must dismiss it.
        pDialog.show();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key",getString(R.string.app_key));
        Call<JsonObject> call = appApi.apihowtoplay(internalObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try
                    {
                        // Retrofit returns a Gson tree, so it is serialized again and parsed into
                        // org.json objects. Their getString and getJSONArray throw JSONException
                        // when a key is missing.
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        // status is compared as the string "true". Any other value is treated as a
                        // refusal carrying a msg field.
                        if (jsob.getString("status").equals("true")) {
                            pDialog.dismiss();

                            JSONArray jsonArray = jsob.getJSONArray("content");
                            // Each row overwrites both fields and reloads the WebView. With two
                            // rows, only the second row's HTML and link remain.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jobj = jsonArray.getJSONObject(j);
                                howtoplaycontent = jobj.getString("how_to_play_content");
                                video_link= jobj.getString("video_link");
                                // Renders the server's HTML markup directly as the page content.
                                tvjobcontent1.loadDataWithBaseURL(null,howtoplaycontent,"text/html", "utf-8",null);
                            }
                        }
                        else
                        {
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(kbgamesbacklayout,jsob.getString("msg"),Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                            snackbar.show();
                        }
                    }
                    catch (JSONException e)
                    {
                        // Reached when status, content or a row field is missing or has the wrong
                        // type.
                        pDialog.dismiss();
                        e.printStackTrace();
                        snackbar(kbgamesbacklayout, getString(R.string.error404), R.color.red_dark);
                    }
                }
                else
                {
                    // HTTP 500 gets the internal-server message, and every other non-2xx code
                    // shows the generic error404 text.
                    if (response.code() == 500)
                    {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(kbgamesbacklayout,R.string.internalserver,Snackbar.LENGTH_LONG);
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    }
                    else
                    {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(kbgamesbacklayout,R.string.error404,Snackbar.LENGTH_LONG);
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // Handles failures where no HTTP response exists, such as a network or conversion
                // error.
                Snackbar snackbar = Snackbar.make(kbgamesbacklayout,R.string.serverError,Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }

}
