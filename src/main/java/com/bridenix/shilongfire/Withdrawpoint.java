/*
 * Each time the screen resumes, it fetches the member's payment details and turns the last entry
 * into spinner labels. It keeps methodCodes in step with those labels, so a spinner position maps
 * to a payment_method code. When nothing is usable, the spinner is empty and tvMsgBankDetails is
 * shown; tapping it opens BankDetail, and coming back resumes the screen and reloads the list.
 * Submit checks for points and a method, then posts request_amount and the code; a success writes
 * the new balance to the static Home.wallet_amt, the same value the bid forms display.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Withdraws points to one of the member's saved payment methods. The methods are read as
 * UpiPayment reads them; payment_method is sent as 1 for the bank account, 2 Paytm, 3 Google Pay
 * and 4 PhonePe. The server refuses an amount past the balance.
 */
public class Withdrawpoint extends BaseActivity {
    View kbgamesbacklayout;
    ImageView backpagebtn;
    TextView tvwallet, tvMsgBankDetails;
    Spinner paymentspin;
    EditText edtpoints;
    AppCompatButton btnsubmit;
    APPApi appApi;
    ProgressDialog pDialog;
    String userid;
    /**
     * The payment_method code of each spinner entry, in the same order.
     */
    ArrayList<String> methodCodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawfund);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        backpagebtn = findViewById(R.id.backpagebtn);
        tvwallet = findViewById(R.id.tvwallet);
        tvMsgBankDetails = findViewById(R.id.tvMsgBankDetails);
        paymentspin = findViewById(R.id.paymentspin);
        edtpoints = findViewById(R.id.edtpoints);
        btnsubmit = findViewById(R.id.btnsubmit);

        appApi = ApiClient.getClient();
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        SharedPreferences prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        userid = prefs.getString("userid", null);
        // Shows the balance held in Home.wallet_amt when the screen opens; only a successful
        // withdrawal from this screen refreshes it here.
        tvwallet.setText(Home.wallet_amt);

        backpagebtn.setOnClickListener(view -> onBackPressed());
        tvMsgBankDetails.setOnClickListener(view -> startActivity(new Intent(this, BankDetail.class)));
        btnsubmit.setOnClickListener(view -> {
            String points = edtpoints.getText().toString().trim();
            // The points text is sent as typed once trimmed; it is not parsed or range-checked on
            // this side.
            if (points.isEmpty()) {
                snackbar(kbgamesbacklayout, getString(R.string.EnterPointstoWithdraw), R.color.red_dark);
            } else if (methodCodes.isEmpty()) {
                snackbar(kbgamesbacklayout, tvMsgBankDetails.getText().toString(), R.color.red_dark);
            } else {
                // The selected position indexes methodCodes directly, which relies on the spinner
                // and the code list having the same length.
                apiuserwithdrawfundrequest(points, methodCodes.get(paymentspin.getSelectedItemPosition()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate picks up details added in BankDetail once the
        // member comes back.
        apigetuserpaymentdetails();
    }

    private void apigetuserpaymentdetails() {
        pDialog.show();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        appApi.apigetuserpaymentdetails(internalObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        ArrayList<String> methods = new ArrayList<>();
                        // methodCodes is cleared and a fresh label list is built before parsing,
                        // so a reload never leaves stale entries.
                        methodCodes.clear();
                        JSONArray jsonArray = jsob.optJSONArray("payment_details");
                        if (jsob.getString("status").equals("true") && jsonArray != null && jsonArray.length() > 0) {
                            // Only the last entry of payment_details is used when there are
                            // several.
                            JSONObject jobject = jsonArray.getJSONObject(jsonArray.length() - 1);
                            // Methods are added in a fixed order, and only where their number is
                            // non-empty. With just a bank account and a Google Pay number, the
                            // spinner has two entries and methodCodes is ["1", "3"], so picking
                            // the second entry sends payment_method "3".
                            addMethod(methods, "1", jobject.getString("ac_number"), "Bank: " + jobject.getString("bank_name") + " A/c ");
                            addMethod(methods, "2", jobject.getString("paytm_number"), "Paytm: ");
                            addMethod(methods, "3", jobject.getString("google_pay_number"), "Google Pay: ");
                            addMethod(methods, "4", jobject.getString("phone_pay_number"), "PhonePe: ");
                        }
                        // The adapter is replaced even when status is not "true" or the array is
                        // empty, which empties the spinner and shows the hint.
                        paymentspin.setAdapter(new ArrayAdapter<>(Withdrawpoint.this, android.R.layout.simple_spinner_dropdown_item, methods));
                        tvMsgBankDetails.setVisibility(methods.isEmpty() ? View.VISIBLE : View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    httpError(kbgamesbacklayout, response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                snackbar(kbgamesbacklayout, getString(R.string.serverError), R.color.red_dark);
            }
        });
    }

    private void addMethod(ArrayList<String> methods, String code, String number, String label) {
        // An empty or null number adds nothing, so a method without details can never be picked.
        if (!TextUtils.isEmpty(number)) {
            methods.add(label + number);
            methodCodes.add(code);
        }
    }

    private void apiuserwithdrawfundrequest(String points, String method) {
        pDialog.show();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        // Both values are sent as strings, for example "500" and "1".
        internalObject.addProperty("request_amount", points);
        internalObject.addProperty("payment_method", method);
        appApi.apiuserwithdrawfundrequest(internalObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        if (jsob.getString("status").equals("true")) {
                            Home.wallet_amt = jsob.getString("wallet_amt");
                            tvwallet.setText(Home.wallet_amt);
                            // The amount field is cleared only on success; a refused request keeps
                            // it for correction.
                            edtpoints.getText().clear();
                            snackbar(kbgamesbacklayout, jsob.getString("msg"), R.color.green);
                        } else {
                            snackbar(kbgamesbacklayout, jsob.getString("msg"), R.color.red_dark);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    httpError(kbgamesbacklayout, response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                snackbar(kbgamesbacklayout, getString(R.string.serverError), R.color.red_dark);
            }
        });
    }
}
