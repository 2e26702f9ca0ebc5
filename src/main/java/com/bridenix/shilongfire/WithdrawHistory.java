/*
 * Lists the signed-in user's withdrawal requests. onCreate reads userid from the "KBRKMGAmesPrefs"
 * preferences, sets up a vertical list and starts one request. The callback turns each
 * withdrawdata entry into a WithdrawTransactionModel and binds the list through a new
 * WithdrawTransactionAdapter. A progress dialog covers the request, and every response path
 * dismisses it.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.WithdrawTransactionModel;
import com.bridenix.shilongfire.adapters.WithdrawTransactionAdapter;
import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawHistory extends AppCompatActivity {

    public ImageView icBack;
    public RecyclerView rvtransaction;
    APPApi appApi;
    SharedPreferences prefs;
    /**
     * Emptied at the start of each request, then filled in the server's order and handed to the
     * adapter.
     */
    ArrayList<WithdrawTransactionModel> withdrawTransactionModel = new ArrayList<>();
    ProgressDialog pDialog;
    String userid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_history);
        icBack = findViewById(R.id.icBack);
        rvtransaction = findViewById(R.id.rvtransaction);

        pDialog = Utility.progressDialog(WithdrawHistory.this);
        // Dismissed right after it is created, so it appears only when the request calls show.
        pDialog.dismiss();


        appApi = ApiClient.getClient();

        prefs = getSharedPreferences("KBRKMGAmesPrefs",
                Context.MODE_PRIVATE);
        // Null when the key was never written; the request still goes out with that user_id.
        userid = prefs.getString("userid", null);

        // Tells the RecyclerView that item changes do not alter its own size, so it need not
        // re-measure itself on each update.
        rvtransaction.setHasFixedSize(true);
        rvtransaction.setLayoutManager(new LinearLayoutManager(WithdrawHistory.this, LinearLayoutManager.VERTICAL, false));
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        apiuserwithdrawtransactionhistory();

    }

    /**
     * Shows the dialog, clears old rows and enqueues the request; Retrofit delivers the callbacks
     * on the main thread, so the views can be touched there.
     */
    private void apiuserwithdrawtransactionhistory() {
        pDialog.show();
        withdrawTransactionModel.clear();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        Call<JsonObject> call1 = appApi.apiuserwithdrawtransactionhistory(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        String status = jsob.getString("status");
                        String stime = jsob.optString("withdraw_open_time");
                        String etime = jsob.optString("withdraw_close_time");
                        // Any status other than "true" closes the dialog and leaves the list
                        // empty, with no message.
                        if (jsob.getString("status").equals("true")) {
                            pDialog.dismiss();
                            JSONArray jsonArray = jsob.getJSONArray("withdrawdata");
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jobj = jsonArray.getJSONObject(j);
                                // optString turns each missing field into an empty string, so an
                                // incomplete entry still becomes a row.
                                withdrawTransactionModel.add(new WithdrawTransactionModel(
                                        jobj.optString("request_amount"),
                                        jobj.optString("request_number"),
                                        jobj.optString("request_status"),
                                        jobj.optString("payment_method"),
                                        jobj.optString("bank_name"),
                                        jobj.optString("branch_address"),
                                        jobj.optString("ac_holder_name"),
                                        jobj.optString("ac_number"),
                                        jobj.optString("ifsc_code"),
                                        jobj.optString("paytm_number"),
                                        jobj.optString("google_pay_number"),
                                        jobj.optString("phone_pay_number"),
                                        jobj.optString("remark"),
                                        jobj.optString("payment_receipt"),
                                        jobj.optString("insert_date")));
                            }

                            // The adapter is set only after the loop. A JSONException partway
                            // through, for example a non-object entry, jumps to the catch and
                            // shows no rows at all.
                            WithdrawTransactionAdapter withdrawTransactionAdapter = new WithdrawTransactionAdapter(WithdrawHistory.this, withdrawTransactionModel);
                            rvtransaction.setAdapter(withdrawTransactionAdapter);

                        } else {
                            pDialog.dismiss();
                        }

                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    pDialog.dismiss();
                    Toast.makeText(WithdrawHistory.this, R.string.internalserver, Toast.LENGTH_SHORT).show();
                } else {
                    pDialog.dismiss();
                    Toast.makeText(WithdrawHistory.this, R.string.error404, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Network or conversion failures show the serverError text, then close the dialog.
                Toast.makeText(WithdrawHistory.this, R.string.serverError, Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
