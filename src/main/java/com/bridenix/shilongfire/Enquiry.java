/*
 * Lets a signed-in user send an enquiry. The screen fills the name and mobile fields from stored
 * preferences and locks them, and the send button posts a JSON body through the API client once
 * the enquiry field has text. The response is read as a status string plus a message and shown in
 * a green or red snackbar. One shared progress dialog is shown for the request and dismissed on
 * every outcome.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Enquiry extends BaseActivity {
    LinearLayout kbgamesbacklayout;
    ProgressDialog pDialog;
    APPApi appApi;
    SharedPreferences prefs;
    String userid, username, mobile, email;
    ImageView backpagebtn;
    EditText edtname,edtmobile,edtemail,edtenquiry;
    AppCompatButton btnnext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry);

        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);

        edtmobile = findViewById(R.id.edtmobile);
        edtemail = findViewById(R.id.edtemail);
        backpagebtn = findViewById(R.id.backpagebtn);
        edtname = findViewById(R.id.edtname);
        edtenquiry = findViewById(R.id.edtenquiry);
        btnnext = findViewById(R.id.btnnext);



        // The dialog is built once and closed at once so apisubmitcontactus can reuse this same
        // instance with show() and dismiss() for each request.
        pDialog = Utility.progressDialog(Enquiry.this);
        pDialog.dismiss();
        appApi = ApiClient.getClient();

        // A missing key yields null, which setText shows as empty text.
        prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        userid = prefs.getString("userid", null);
        username = prefs.getString("user_name", null);
        mobile = prefs.getString("mobile", null);
        email = prefs.getString("email", null);
        edtname.setText(username);
        edtmobile.setText(mobile);
        // Name and mobile are display-only here; the request body takes them from the stored
        // values, not from these fields.
        edtname.setEnabled(false);
        edtmobile.setEnabled(false);
        btnnext.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the enquiry text is required; the email field may be left empty and is then
                // sent as an empty string.
                if (!edtenquiry.getText().toString().isEmpty()) {
                    apisubmitcontactus();
                }else{
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout , "Please enter your enquiry message", Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }
        });
        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



    }
    /**
     * Posts app_key, the stored user id, name and mobile, and the trimmed email and enquiry
     * fields. The call runs asynchronously and Retrofit delivers the callbacks on the main thread,
     * which is why they can touch views directly.
     */
    private void apisubmitcontactus() {
        pDialog.show();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        internalObject.addProperty("user_name", username);
        internalObject.addProperty("mobile", mobile);
        internalObject.addProperty("email", edtemail.getText().toString().trim());
        internalObject.addProperty("enquiry", edtenquiry.getText().toString().trim());
        Call<JsonObject> call = appApi.apisubmitcontactus(internalObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    JSONObject jsob = null;
                    try {
                        // The Gson tree is turned back into text so org.json can read it.
                        // getString coerces values, so a boolean true status and a string "true"
                        // both match "true" below.
                        jsob = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        if (jsob.getString("status").equals("true")) {
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(kbgamesbacklayout , jsob.getString("msg"), Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.green));
                            snackbar.show();
                            // Only the enquiry text is cleared after success, so the locked name
                            // and mobile and the typed email stay for another message.
                            edtenquiry.getText().clear();
                        } else {
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(kbgamesbacklayout , jsob.getString("msg"), Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                            snackbar.show();
                        }
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }

                }else if((response.code() == 500)) {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout , R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }else{
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout ,  R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar = Snackbar
                        .make(kbgamesbacklayout , R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }
}
