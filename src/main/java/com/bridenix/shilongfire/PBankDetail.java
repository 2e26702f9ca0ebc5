/*
 * On creation, fetches the member's saved payment details and copies the bank fields into five
 * inputs. The save button checks four of those inputs and posts all five, trimmed, together with
 * app_key and user_id. Both requests share one progress dialog, which is shown before each call
 * and dismissed first thing in either callback. HTTP errors go through httpError, and calls that
 * fail outright show the generic server error.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's bank account for withdrawals: shows the saved one, as UpiPayment reads the payment
 * details, and saves a new one.
 */
public class PBankDetail extends BaseActivity {
    View kbgamesbacklayout;
    ImageView backpagebtn;
    /**
     * The inputs for bank name, branch address, account holder, account number and IFSC code; all
     * but the branch address must be non-empty before a save.
     */
    EditText edtbankname, edtaddress1, edtacholdername, edtnumber, edtcode;
    AppCompatButton btnnext;
    APPApi appApi;
    ProgressDialog pDialog;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        backpagebtn = findViewById(R.id.backpagebtn);
        edtbankname = findViewById(R.id.edtbankname);
        edtaddress1 = findViewById(R.id.edtaddress1);
        edtacholdername = findViewById(R.id.edtacholdername);
        edtnumber = findViewById(R.id.edtnumber);
        edtcode = findViewById(R.id.edtcode);
        btnnext = findViewById(R.id.btnnext);

        appApi = ApiClient.getClient();
        pDialog = Utility.progressDialog(this);
        // Dismissed straight away so the dialog is visible only while one of the two requests is
        // running.
        pDialog.dismiss();
        SharedPreferences prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        userid = prefs.getString("userid", null);

        backpagebtn.setOnClickListener(view -> onBackPressed());
        btnnext.setOnClickListener(view -> {
            // The checks run in this order and stop at the first empty field, so with every field
            // blank only the holder-name message appears; whitespace-only input counts as empty.
            if (edtacholdername.getText().toString().trim().isEmpty()) {
                snackbar(kbgamesbacklayout, getString(R.string.Enteryouraccountholdername), R.color.red_dark);
            } else if (edtnumber.getText().toString().trim().isEmpty()) {
                snackbar(kbgamesbacklayout, getString(R.string.Enteryouraccountnumber), R.color.red_dark);
            } else if (edtcode.getText().toString().trim().isEmpty()) {
                snackbar(kbgamesbacklayout, getString(R.string.Enteryourifsccode), R.color.red_dark);
            } else if (edtbankname.getText().toString().trim().isEmpty()) {
                snackbar(kbgamesbacklayout, getString(R.string.Enteryourbankname), R.color.red_dark);
            } else {
                apiadduserbankdetails();
            }
        });
        // The saved details load only on create, so a save does not reload the form; the form
        // already shows what was sent.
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
                        // When status is not "true", the form stays blank and no message is shown.
                        if (jsob.getString("status").equals("true")) {
                            JSONArray jsonArray = jsob.getJSONArray("payment_details");
                            // Each entry overwrites the same five fields, so when there are
                            // several entries the last one stays on screen.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jobject = jsonArray.getJSONObject(j);
                                // A missing key throws before the later fields are set: if
                                // ifsc_code is absent, the first four fields are filled, the code
                                // field stays empty and only a stack trace is logged.
                                edtbankname.setText(jobject.getString("bank_name"));
                                edtaddress1.setText(jobject.getString("branch_address"));
                                edtacholdername.setText(jobject.getString("ac_holder_name"));
                                edtnumber.setText(jobject.getString("ac_number"));
                                edtcode.setText(jobject.getString("ifsc_code"));
                            }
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

    private void apiadduserbankdetails() {
        pDialog.show();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        // Values are trimmed before sending, so an account number typed as " 1234 " is sent as
        // "1234" while the field keeps its spaces.
        internalObject.addProperty("bank_name", edtbankname.getText().toString().trim());
        internalObject.addProperty("branch_address", edtaddress1.getText().toString().trim());
        internalObject.addProperty("ac_holder_name", edtacholdername.getText().toString().trim());
        internalObject.addProperty("ac_number", edtnumber.getText().toString().trim());
        internalObject.addProperty("ifsc_code", edtcode.getText().toString().trim());
        appApi.apiadduserbankdetails(internalObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        // The server's msg is shown in either case, green when status is "true"
                        // and red otherwise; a missing msg or status key ends in the catch and
                        // shows nothing.
                        snackbar(kbgamesbacklayout, jsob.getString("msg"), jsob.getString("status").equals("true") ? R.color.green : R.color.red_dark);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    httpError(kbgamesbacklayout, response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A call that gets no answer at all, such as one lost to a network failure, shows
                // the generic server error.
                pDialog.dismiss();
                snackbar(kbgamesbacklayout, getString(R.string.serverError), R.color.red_dark);
            }
        });
    }
}
