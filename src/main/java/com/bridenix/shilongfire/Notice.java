/*
 * Lists server notices in a vertical RecyclerView and offers a button that opens a chat with a
 * number the server returns. onCreate sets up the list and progress dialog, reads the stored user
 * id and calls apigetnotice, then wires the chat and back buttons. apigetnotice posts the app key,
 * appends one NoticeModel per notice and saves mobile_no for whatappcall. It also records the
 * notice count and a red-dot flag in KBRKMGAmesPrefs and attaches a NoticeAdapter. whatappcall
 * builds a send link from mobile_no and opens it only if the com.whatsapp package is installed.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.NoticeModel;
import com.bridenix.shilongfire.adapters.NoticeAdapter;
import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

public class Notice extends BaseActivity
{
    APPApi appApi;
    ProgressDialog pDialog;
    FloatingActionButton fabwhatapp;
    ImageView backpagebtn;
    RecyclerView rvfundhistory;
    RelativeLayout kbgamesbacklayout;
    /**
     * Filled only by apigetnotice and handed to the adapter. Entries are appended and never
     * removed.
     */
    ArrayList<NoticeModel> noticeModel = new ArrayList<>();
    SharedPreferences prefs;

    /**
     * mobile_no stays null until a successful notice reply sets it, and whatappcall reads it.
     */
    String userid,mobile_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        backpagebtn = findViewById(R.id.backpagebtn);
        fabwhatapp = findViewById(R.id.fabwhatapp);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        rvfundhistory = findViewById(R.id.rvfundhistory);
        // A fixed size lets the list skip measuring itself again when item contents change.
        rvfundhistory.setHasFixedSize(true);
        rvfundhistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        appApi = ApiClient.getClient();
        prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        userid = prefs.getString("userid",null);

        // The request is asynchronous, so the click listeners set below are in place before any
        // reply is handled.
        apigetnotice();

        fabwhatapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whatappcall();

            }
        });

        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    public void whatappcall(){

        // The phone number is appended as-is to the link's phone parameter.
        String url = "https://api.whatsapp.com/send?phone="+ mobile_no;
        try {
            PackageManager pm = getPackageManager();
            // Serves only as an installed check: a missing package throws NameNotFoundException,
            // and a toast replaces the launch.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void apigetnotice(){
        // The editor is opened before the request but applied only on a "true" status, so failures
        // leave the stored count unchanged.
        SharedPreferences.Editor editor = getSharedPreferences("KBRKMGAmesPrefs",MODE_PRIVATE).edit();
        pDialog.show();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key",getString(R.string.app_key));
        Call<JsonObject> call1 = appApi.apigetnotice(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try
                    {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        if (jsob.getString("status").equals("true")) {
                            pDialog.dismiss();

                            JSONArray jsonArray = jsob.getJSONArray("notices");
                            // Read before the loop, so a missing mobile_no aborts parsing and no
                            // notices are shown.
                            mobile_no= jsob.getString("mobile_no");

                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jobj = jsonArray.getJSONObject(j);
                                // Constructor order is title, message, notice date, then insert
                                // date. A missing key throws and skips the remaining rows and the
                                // adapter.
                                noticeModel.add(new NoticeModel(
                                        jobj.getString("notice_title"),
                                        jobj.getString("notice_msg"),
                                        jobj.getString("notice_date"),
                                        jobj.getString("insert_date")
                                ));
                            }

                            // The count equals the number of notices in this reply; for example, 3
                            // notices store the string "3".
                            String notificationCount = jsonArray.length() + "";
                            editor.putString("notification_count", notificationCount);
                            // Set to true on every successful load, whatever the count.
                            editor.putBoolean("notification_red_dot_validation", true);
                            editor.apply();

                            // A new adapter is attached on each success, built over the same
                            // shared list.
                            NoticeAdapter noticeAdapter =new NoticeAdapter(Notice.this,noticeModel);
                            rvfundhistory.setAdapter(noticeAdapter);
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
                        // A parse failure only dismisses the dialog and logs the trace, and no
                        // message is shown.
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                }
                else
                {
                    // 500 shows the internal-server text, and every other non-2xx code shows
                    // error404.
                    switch (response.code())
                    {
                        case 500:
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(kbgamesbacklayout,R.string.internalserver,Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                            snackbar.show();
                            break;
                        default:
                            pDialog.dismiss();
                            Snackbar snackbar1 = Snackbar.make(kbgamesbacklayout,R.string.error404,Snackbar.LENGTH_LONG);
                            View snackBarView1 = snackbar1.getView();
                            snackBarView1.setBackgroundColor(getResources().getColor(R.color.red_dark));
                            snackbar1.show();
                            break;
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // Covers failures with no HTTP response, such as lost connectivity.
                Snackbar snackbar = Snackbar.make(kbgamesbacklayout,R.string.serverError,Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }

}
