/*
 * Lists past results for one game, identified by the gameid and title passed in the intent.
 * onCreate sets up the list and calls apiGetMarketGameResult, which posts the game id and turns
 * each returned entry into a ResultsModel of date, FR digit and SR digit. The list is then handed
 * to a new ResultAdapter. Two helpers reduce a number string to digits of its digit sum.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.ResultsModel;
import com.bridenix.shilongfire.adapters.ResultAdapter;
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

public class ResultHistory extends AppCompatActivity {

    APPApi appApi;
    ProgressDialog pDialog;
    SharedPreferences prefs;
    String userid;

    public RecyclerView rvResults;

    /**
     * Cleared at the start of every fetch and passed as-is to the adapter, so the adapter works on
     * this same list instance.
     */
    ArrayList<ResultsModel> resultsModel = new ArrayList<>();

    public ImageView icBack;
    TextView tvtitle;
    String gameId, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_history);

        icBack=findViewById(R.id.icBack);
        rvResults=findViewById(R.id.rvResults);
        tvtitle=findViewById(R.id.tvtitle);
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        appApi= ApiClient.getClient();
        prefs= getSharedPreferences("KBRKMGAmesPrefs", Context.MODE_PRIVATE);
        userid =prefs.getString("userid",null);

        gameId = getIntent().getStringExtra("gameid");
        title = getIntent().getStringExtra("title");

        // Marks the RecyclerView's own size as independent of item changes, and the vertical
        // non-reversed manager stacks rows top to bottom.
        rvResults.setHasFixedSize(true);
        rvResults.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        tvtitle.setText(title);

        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        apiGetMarketGameResult();
    }

    /**
     * Only a "true" status replaces the adapter. A false status, an HTTP error or a failure leaves
     * no new adapter, and only the HTTP and network cases show a toast.
     */
    private void apiGetMarketGameResult(){
        pDialog.show();
        resultsModel.clear();
        final JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key",getString(R.string.app_key));
        internalObject.addProperty("game_id",gameId);

        Call<JsonObject> call1 = appApi.apiGetMarketGameResult(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){

                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        if (jsob.getString("status").equals("true")){
                            pDialog.dismiss();
                            JSONArray jsonArray = jsob.getJSONArray("result");
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jobj = jsonArray.getJSONObject(j);

                                // SR and FR must be objects, or a JSONException aborts the whole
                                // loop and no adapter is set. Their digit keys are optional and
                                // default to "".
                                JSONObject jsobjSR = jobj.getJSONObject("SR");
                                JSONObject jsobjFR = jobj.getJSONObject("FR");

                                String srDigit = jsobjSR.optString("digit", "");
                                String frDigit = jsobjFR.optString("digit", "");



                                // The constructor receives the date first, then the FR digit, then
                                // the SR digit.
                                resultsModel.add(new ResultsModel(jobj.getString("result_date"),
                                        frDigit,
                                        srDigit));

                            }
                            ResultAdapter resultAdapter = new ResultAdapter(ResultHistory.this,resultsModel);
                            rvResults.setAdapter(resultAdapter);

                        }else {
                            pDialog.dismiss();
                        }

                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }

                }else if (response.code()==500){
                    pDialog.dismiss();
                    Toast.makeText(ResultHistory.this, R.string.internalserver, Toast.LENGTH_SHORT).show();

                }else {
                    pDialog.dismiss();
                    Toast.makeText(ResultHistory.this, R.string.error404, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ResultHistory.this, R.string.serverError, Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Non-digit characters are skipped. Example: "4-5-6" sums to 15, which returns 1. A sum of 9
     * returns 9, a sum of 108 returns 10, and null or "" returns 0.
     */
    public int getFirstDigitAddition(String number) {
        int sum = 0;
        if (number == null || number.isEmpty()) return 0;

        for (char ch : number.toCharArray()) {
            if (Character.isDigit(ch)) {
                sum += (ch - '0');
            }
        }
        return sum >= 10 ? sum / 10 : sum; // Sum without its last digit when it has more than one
    }

    /**
     * Sums the digits the same way and keeps the ones place. For example, "456" sums to 15 and
     * returns 5, "0" returns 0, and null or "" returns 0.
     */
    public int getLastDigitAddition(String number) {
        int sum = 0;
        if (number == null || number.isEmpty()) return 0;

        for (char ch : number.toCharArray()) {
            if (Character.isDigit(ch)) {
                sum += (ch - '0');
            }
        }
        return sum % 10; // Last digit of the total sum
    }


}
