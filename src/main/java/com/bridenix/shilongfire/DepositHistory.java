/*
 * Loads the member's wallet transactions once, when the screen is created, and lists them through
 * the inner adapter. onCreate binds the views and reads the stored user id.
 * apiwallettransactionhistory then posts app_key and user_id, copies each entry of
 * transaction_history into the shared transactionModel list, and only then attaches a fresh
 * TransactionAdapter, which reads that same list by position. Errors end in a red snackbar: the
 * server's msg when status is not "true", the HTTP code through httpError, or the generic server
 * error when the call itself fails.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.TransactionModel;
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
 * The wallet statement: every credit and debit of the member's points, in the server's order,
 * newest first. transaction_type is 1 for a credit and 2 for a debit.
 */
public class DepositHistory extends BaseActivity {
    View kbgamesbacklayout;
    ImageView backpagebtn;
    RecyclerView rvtransaction;
    TextView tvempty;
    APPApi appApi;
    ProgressDialog pDialog;
    String userid;
    /**
     * Filled by the response callback and read directly by the adapter; it is cleared at the start
     * of each load so a reload never appends to old rows.
     */
    ArrayList<TransactionModel> transactionModel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_history);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        backpagebtn = findViewById(R.id.backpagebtn);
        rvtransaction = findViewById(R.id.rvtransaction);
        tvempty = findViewById(R.id.tvempty);
        rvtransaction.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        pDialog = Utility.progressDialog(this);
        // Dismissed straight away so the dialog is visible only between a request's show() and its
        // callback.
        pDialog.dismiss();
        appApi = ApiClient.getClient();
        SharedPreferences prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        // Without a stored userid this stays null, and Gson then adds user_id to the request as
        // JSON null.
        userid = prefs.getString("userid", null);

        backpagebtn.setOnClickListener(view -> onBackPressed());
        apiwallettransactionhistory();
    }

    private void apiwallettransactionhistory() {
        pDialog.show();
        transactionModel.clear();
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        Call<JsonObject> call = appApi.apiwallettransactionhistory(internalObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // Retrofit hands over a Gson JsonObject, which is written back to text and
                        // reparsed so that org.json's getters can be used; a null body becomes the
                        // text "null", fails to parse as an object and lands in the catch.
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        if (jsob.getString("status").equals("true")) {
                            JSONArray jsonArray = jsob.getJSONArray("transaction_history");
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jobj = jsonArray.getJSONObject(j);
                                // Every field except transfer_note is required: a missing key
                                // throws JSONException, which stops the loop, leaves the adapter
                                // unattached and only logs the stack trace, so the member sees
                                // neither rows nor a message.
                                transactionModel.add(new TransactionModel(jobj.getString("transaction_id"),
                                        jobj.getString("amount"), jobj.getString("transaction_type"),
                                        jobj.getString("transaction_note"), jobj.optString("transfer_note", ""),
                                        jobj.getString("amount_status"), jobj.getString("insert_date"),
                                        jobj.getString("tx_request_number")));
                            }
                            // A new adapter is attached on each load, after the list is complete,
                            // so it never sees a half-filled list.
                            rvtransaction.setAdapter(new TransactionAdapter());
                            // The empty label appears only for a successful answer with zero
                            // entries; after any error it keeps its layout state.
                            tvempty.setVisibility(transactionModel.isEmpty() ? View.VISIBLE : View.GONE);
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

    /**
     * Statement rows: the signed amount, green for a credit and red for a debit, what it was for,
     * its transaction number and date.
     */
    class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactionlist, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            TransactionModel model = transactionModel.get(position);
            // Only "1" counts as a credit, and any other type, such as "2", is drawn as a debit.
            // For amount "50", type "1" gives "+ 50 Points" in green and type "2" gives "- 50
            // Points" in red.
            boolean credit = model.getTransaction_type().equals("1");
            holder.tvamount.setText((credit ? "+ " : "- ") + model.getAmount() + " Points");
            holder.tvamount.setTextColor(ContextCompat.getColor(DepositHistory.this, credit ? R.color.green : R.color.red_dark));
            holder.tvmsg.setText(model.getTransaction_note());
            holder.tvtxid.setText("Tx#-" + model.getTx_request_number());
            holder.tvdate.setText(model.getInsert_date());
        }

        @Override
        public int getItemCount() {
            return transactionModel.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvamount, tvmsg, tvtxid, tvdate;

            MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvamount = itemView.findViewById(R.id.tvamount);
                tvmsg = itemView.findViewById(R.id.tvmsg);
                tvtxid = itemView.findViewById(R.id.tvtxid);
                tvdate = itemView.findViewById(R.id.tvdate);
            }
        }
    }
}
