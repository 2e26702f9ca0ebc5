/*
 * Lets the user view and save a mobile number for one of three wallet types chosen by the
 * "upi_type" intent extra. "1" and "2" select fixed titles, images and request keys, and any other
 * value takes the third. onCreate reads userid from the "KBRKMGAmesPrefs" preferences, sets up the
 * screen for the type and immediately calls apigetuserpaymentdetails, whose response fills the
 * number field from the matching key. The next button validates the field and calls
 * apiadduserupidetails, which sends the number under the key for the chosen type. Both calls share
 * the single progress dialog pDialog and show results in Snackbars on kbgamesbacklayout.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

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

public class UpiPayment extends BaseActivity {
    EditText edtphone1;
    APPApi appApi;
    ProgressDialog pDialog;
    RelativeLayout kbgamesbacklayout;
    AppCompatButton btnnext;
    ImageView backpagebtn;
    TextView tvtitle, tvtext;
    /**
     * Filled by apigetuserpaymentdetails from the server's payment details; only the wallet number
     * matching upi_type reaches the screen. phone_pay_number has no initializer and stays null
     * until a response sets it.
     */
    String userid = "", phone_pay_number, google_pay_number = "", upi_type = "", bank_detail_id = "", bank_name = "", branch_address = "", ac_holder_name = "", ac_number = "", ifsc_code = "", paytm_number = "";
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_payment);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        edtphone1 = findViewById(R.id.edtphone1);
        btnnext = findViewById(R.id.btnnext);
        tvtext = findViewById(R.id.tvtext);
        tvtitle = findViewById(R.id.tvtitle);
        backpagebtn = findViewById(R.id.backpagebtn);
        img = findViewById(R.id.img);
        appApi = ApiClient.getClient();
        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // userid is null when the key is absent, and Gson then sends it as a JSON null in both
        // requests.
        SharedPreferences preferences = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        userid = preferences.getString("userid", null);
        // Dismissed right away so it stays hidden until an API call shows it; both calls reuse
        // this one instance.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        // Callers must pass a "upi_type" extra, because a null value throws NullPointerException
        // at the first equals call. The same string later picks the request key and the response
        // field.
        upi_type = getIntent().getStringExtra("upi_type");
        if (upi_type.equals("1")) {
            tvtitle.setText("PayTM Upi");
            tvtext.setText("Please enter your PayTM number. This will use when you withdraw amount.");
            img.setImageResource(R.drawable.paytm);
        } else if (upi_type.equals("2")) {
            tvtitle.setText("Google Pay Upi");
            tvtext.setText("Please enter your Google Pay number. This will use when you withdraw amount.");
            img.setImageResource(R.drawable.googlepay);

        } else {
            tvtitle.setText("PhonePe Upi");
            tvtext.setText("Please enter your PhonePe number. This will use when you withdraw amount.");
            img.setImageResource(R.drawable.phonepe);
        }
        edtphone1.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(edtphone1, InputMethodManager.SHOW_IMPLICIT);

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Empty input shows errorPhone and fewer than 10 characters shows
                // errorPhoneLength; otherwise the trimmed text is sent. The length is measured
                // before trimming, so leading or trailing spaces count toward the 10.
                if (edtphone1.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.errorPhone, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else if (edtphone1.getText().length() < 10) {
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.errorPhoneLength, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    apiadduserupidetails(edtphone1.getText().toString().trim());

                }
            }
        });
        apigetuserpaymentdetails();

    }

    /**
     * Requires a focused view when called; getCurrentFocus() returning null would throw here,
     * because no fallback view is used.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Every branch sends all six keys. The number goes under paytm_no, google_pay_no or
     * phon_pay_no according to upi_type, and the other two are empty strings. For example,
     * upi_type "2" with "9876543210" yields google_pay_no "9876543210", paytm_no "" and
     * phon_pay_no "".
     */
    public void apiadduserupidetails(String mobile) {
        pDialog.show();
        JsonObject internalObject = new JsonObject();
        if (upi_type.equals("1")) {
            internalObject.addProperty("app_key", getString(R.string.app_key));
            internalObject.addProperty("user_id", userid);
            internalObject.addProperty("upi_type", upi_type);
            internalObject.addProperty("paytm_no", mobile);
            internalObject.addProperty("google_pay_no", "");
            internalObject.addProperty("phon_pay_no", "");
        } else if (upi_type.equals("2")) {
            internalObject.addProperty("app_key", getString(R.string.app_key));
            internalObject.addProperty("user_id", userid);
            internalObject.addProperty("upi_type", upi_type);
            internalObject.addProperty("paytm_no", "");
            internalObject.addProperty("google_pay_no", mobile);
            internalObject.addProperty("phon_pay_no", "");
        } else {
            internalObject.addProperty("app_key", getString(R.string.app_key));
            internalObject.addProperty("user_id", userid);
            internalObject.addProperty("upi_type", upi_type);
            internalObject.addProperty("paytm_no", "");
            internalObject.addProperty("google_pay_no", "");
            internalObject.addProperty("phon_pay_no", mobile);
        }
        Call<JsonObject> call1 = appApi.apiadduserupidetails(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Only a 2xx response is parsed. Gson turns the body back into text so org.json
                // can read status and msg; a missing key raises JSONException, which dismisses the
                // dialog and shows no message.
                if (response.isSuccessful()) {
                    try {
                        final JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        // Success shows the server's msg on green; any status other than "true"
                        // shows it on red.
                        if (jsob.getString("status").equals("true")) {
                            Snackbar snackbar = Snackbar.make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.green));
                            snackbar.show();
                        } else {
                            Snackbar snackbar = Snackbar.make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                            snackbar.show();
                        }
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Network or conversion failures all show the same serverError text whatever the
                // cause, then release the dialog.
                Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server for the stored payment details of userid and pre-fills the number field for
     * the current upi_type; onCreate calls it once.
     */
    public void apigetuserpaymentdetails() {
        pDialog.show();
        JsonObject internalObject = new JsonObject();

        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        Call<JsonObject> call1 = appApi.apigetuserpaymentdetails(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        if (jsob.getString("status").equals("true")) {
                            // Each element of payment_details overwrites the same fields and the
                            // field text, so with several entries the last one wins. With an empty
                            // array the field keeps its current text. getString throws if any of
                            // the nine keys is absent, which ends in the catch.
                            JSONArray mainjsonArray = jsob.getJSONArray("payment_details");
                            for (int j = 0; j < mainjsonArray.length(); j++) {
                                JSONObject jobject = mainjsonArray.getJSONObject(j);
                                bank_detail_id = jobject.getString("bank_detail_id");
                                bank_name = jobject.getString("bank_name");
                                paytm_number = jobject.getString("paytm_number");
                                google_pay_number = jobject.getString("google_pay_number");
                                phone_pay_number = jobject.getString("phone_pay_number");
                                branch_address = jobject.getString("branch_address");
                                ac_holder_name = jobject.getString("ac_holder_name");
                                ac_number = jobject.getString("ac_number");
                                ifsc_code = jobject.getString("ifsc_code");

                                if (upi_type.equals("1")) {
                                    edtphone1.setText(paytm_number);
                                } else if (upi_type.equals("2")) {
                                    edtphone1.setText(google_pay_number);
                                } else {
                                    edtphone1.setText(phone_pay_number);
                                }
                            }

                        } else {
                            Snackbar snackbar = Snackbar.make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                            snackbar.show();
                        }
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Same handling as the save call: a generic serverError Snackbar, then the dialog
                // is dismissed.
                Snackbar snackbar = Snackbar.make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }
}
