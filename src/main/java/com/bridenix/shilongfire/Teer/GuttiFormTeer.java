/*
 * Builds a grid of bid rows, lets the member pick an open round, and posts the rows that hold
 * points as a single bid. onCreate reads the round times from the intent, marks each round open or
 * closed and preselects one. It then calls the overridable layout() and setupBids(), so a subclass
 * can supply its own screen and rows. bids(), total() and the submit request all work on the
 * shared bitformModels list, whatever rows it holds. A successful submit stores the new balance in
 * Home.wallet_amt, clears every row and redraws through showBids().
 */
package com.bridenix.shilongfire.Teer;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.BaseActivity;
import com.bridenix.shilongfire.Home;
import com.bridenix.shilongfire.Model.BitformModel;
import com.bridenix.shilongfire.R;
import com.bridenix.shilongfire.Teer.adapter.GuttiAdapter;
import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bids points on the numbers 00 to 99 for one round of a game. Dashboard passes the title, the
 * game id and the FR and SR open and close times; a round takes bids until its close time, and
 * the first round still open is picked. Submitting sends every number that has points.
 */
public class GuttiFormTeer extends BaseActivity implements GuttiAdapter.OnPriceChaged {
    View kbgamesbacklayout;
    ImageView backpagebtn;
    TextView tvtitle, tvwallet, tvFRtime, tvSRtime, tvSrFrType, tvTotalAmt;
    LinearLayout lvFR, lvSR;
    RecyclerView rvGameList;
    AppCompatButton btnSubmit;
    APPApi appApi;
    ProgressDialog pDialog;
    /**
     * The four times arrive from the intent as text and are only displayed and passed to
     * Home.isTimeOver; a missing extra stays null.
     */
    String userid, gameid, title, frOpenTime, frCloseTime, srOpenTime, srCloseTime;
    /**
     * "FR" or "SR", the round the bids go to; empty when both rounds are closed.
     */
    String session = "";
    /**
     * Every bid row of the screen; the ones with points are the bids.
     */
    ArrayList<BitformModel> bitformModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        backpagebtn = findViewById(R.id.backpagebtn);
        tvtitle = findViewById(R.id.tvtitle);
        tvwallet = findViewById(R.id.tvwallet);
        lvFR = findViewById(R.id.lvFR);
        lvSR = findViewById(R.id.lvSR);
        tvFRtime = findViewById(R.id.tvFRtime);
        tvSRtime = findViewById(R.id.tvSRtime);
        tvSrFrType = findViewById(R.id.tvSrFrType);
        tvTotalAmt = findViewById(R.id.tvTotalAmt);
        rvGameList = findViewById(R.id.rvGameList);
        btnSubmit = findViewById(R.id.btnSubmit);

        appApi = ApiClient.getClient();
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        SharedPreferences prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        userid = prefs.getString("userid", null);

        title = getIntent().getStringExtra("title");
        gameid = getIntent().getStringExtra("gameid");
        frOpenTime = getIntent().getStringExtra("frOpenTime");
        frCloseTime = getIntent().getStringExtra("frCloseTime");
        srOpenTime = getIntent().getStringExtra("srOpenTime");
        srCloseTime = getIntent().getStringExtra("srCloseTime");
        tvtitle.setText(title);
        // Reads the balance from the static Home.wallet_amt, which this screen updates after a
        // successful bid and which Withdrawpoint reads in the same way.
        tvwallet.setText(Home.wallet_amt);

        // A round counts as open until its close time is over; the open time is only displayed.
        boolean frOpen = !Home.isTimeOver(frCloseTime, null);
        boolean srOpen = !Home.isTimeOver(srCloseTime, null);
        showRound(lvFR, tvFRtime, "FR", frOpenTime, frCloseTime, frOpen);
        showRound(lvSR, tvSRtime, "SR", srOpenTime, srCloseTime, srOpen);
        // FR is chosen when both rounds are open; with FR closed and SR open, SR is chosen; with
        // both closed, the session is empty and submit is refused.
        selectRound(frOpen ? "FR" : srOpen ? "SR" : "");

        // setupBids must run before updateTotal because total() reads the rows it adds; in a
        // subclass, this call reaches the override.
        setupBids();
        updateTotal();

        backpagebtn.setOnClickListener(view -> onBackPressed());
        btnSubmit.setOnClickListener(view -> {
            // The round is checked before the sum, so a closed form reports bettingclose even when
            // points have been entered.
            if (session.isEmpty()) {
                snackbar(kbgamesbacklayout, getString(R.string.bettingclose), R.color.red_dark);
            } else if (total() == 0) {
                snackbar(kbgamesbacklayout, "Please enter points", R.color.red_dark);
            } else {
                apisubmitbid();
            }
        });
    }

    /**
     * Subclasses override this to swap the screen; the replacement layout must still contain every
     * id looked up in onCreate.
     */
    protected int layout() {
        return R.layout.activity_gutti_form_teer;
    }

    /**
     * One row for each number from 00 to 99.
     */
    protected void setupBids() {
        for (int i = 0; i < 100; i++) {
            // Zero-padded, so 7 becomes "07" and every number has two digits; Locale.ENGLISH keeps
            // the digits ASCII whatever the device language.
            String digits = String.format(Locale.ENGLISH, "%02d", i);
            bitformModels.add(new BitformModel(digits, null, null, digits, null, "", ""));
        }
        rvGameList.setLayoutManager(new GridLayoutManager(this, 4));
        // Four numbers per grid line, so the 100 rows take 25 lines.
        rvGameList.setAdapter(new GuttiAdapter(this, bitformModels, "1"));
    }

    /**
     * Redraws the rows and the total after the points were changed from outside the rows.
     */
    protected void showBids() {
        // Uses whichever adapter setupBids attached, so it also works for a subclass's grids.
        rvGameList.getAdapter().notifyDataSetChanged();
        updateTotal();
    }

    private void showRound(LinearLayout layout, TextView tvTime, String round, String openTime, String closeTime, boolean open) {
        tvTime.setText(open ? round + " (" + openTime + ")\nBids close " + closeTime : round + "\nClosed");
        // A closed round is disabled, so tapping it cannot select it, and it is dimmed to 40%
        // opacity.
        layout.setEnabled(open);
        layout.setAlpha(open ? 1f : 0.4f);
        layout.setOnClickListener(view -> selectRound(round));
    }

    private void selectRound(String round) {
        session = round;
        lvFR.setSelected(round.equals("FR"));
        lvSR.setSelected(round.equals("SR"));
        tvSrFrType.setText(round.isEmpty() ? getString(R.string.bettingclose) : "Bidding on " + round);
    }

    protected ArrayList<BitformModel> bids() {
        ArrayList<BitformModel> bids = new ArrayList<>();
        for (BitformModel model : bitformModels) {
            // A row is a bid when its points text is neither null nor empty; cleared rows hold ""
            // and drop out.
            if (!TextUtils.isEmpty(model.getPoints())) {
                bids.add(model);
            }
        }
        return bids;
    }

    int total() {
        int total = 0;
        for (BitformModel model : bids()) {
            // Sums the points as int, so rows with 10 and 25 points give 35; each non-empty points
            // string must be a whole number or parseInt throws.
            total += Integer.parseInt(model.getPoints());
        }
        return total;
    }

    void updateTotal() {
        tvTotalAmt.setText("Total: " + total() + " Points");
    }

    @Override
    public void changeItemCount(int position, String bid, String s) {
        // The arguments are ignored because the total is recounted from every row.
        updateTotal();
    }

    private void apisubmitbid() {
        pDialog.show();
        ArrayList<BitformModel> bids = bids();
        // Each bid carries the chosen round as well as the top-level session field.
        for (BitformModel model : bids) {
            model.setSession(session);
        }
        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        internalObject.addProperty("game_id", gameid);
        internalObject.addProperty("session", session);
        internalObject.addProperty("total_bid_amount", String.valueOf(total()));
        // Gson serializes each chosen BitformModel with all of its fields, so the shape of
        // bid_data follows the model class.
        internalObject.add("bid_data", new Gson().toJsonTree(bids));

        Call<JsonObject> call = appApi.apisubmitbid(internalObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        if (jsob.getString("status").equals("true")) {
                            Home.wallet_amt = jsob.getString("wallet_amt");
                            tvwallet.setText(Home.wallet_amt);
                            // Points are cleared only on success; when status is not "true", they
                            // stay so the member can adjust them and resend.
                            for (BitformModel model : bitformModels) {
                                model.setPoints("");
                            }
                            showBids();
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
