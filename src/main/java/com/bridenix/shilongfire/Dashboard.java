/*
 * Shows a screen titled from the launching intent and forwards that intent's values to the next
 * screens. onCreate copies four time strings plus title and gameid from the intent into fields.
 * Three rows then start other activities: GuttiFormTeer and HousingEndingFormTeer each receive all
 * six values, while ResultHistory receives only title and gameid. The values pass through
 * unchanged, so whatever the caller supplied, including null for a missing extra, reaches the
 * target screen.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridenix.shilongfire.Teer.GuttiFormTeer;
import com.bridenix.shilongfire.Teer.HousingEndingFormTeer;
import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.LocaleManager;
import com.bridenix.shilongfire.utility.Utility;

import java.util.Locale;

public class Dashboard extends BaseActivity {
    LinearLayout single_digit_card;
    LinearLayout jodi_digit_card;
    LinearLayout single_pana_card;
    LinearLayout full_sangam_card;
    LinearLayout half_sangam_card;
    LinearLayout sp_motor_card;
    LinearLayout dp_motor_card;
    LinearLayout jodi_bulk_card;
    LinearLayout jodi_family_card;
    LinearLayout pana_family_card;
    LinearLayout even_odd_card;
    LinearLayout double_pana;
    LinearLayout triple_pana;
    RelativeLayout kbgamesbacklayout;
    ImageView backpagebtn;
    APPApi appApi;
    ProgressDialog pDialog;
    TextView tvtitle;
    String title;
    Locale locale;
    String gameid;
    /**
     * Supplied by the caller and forwarded untouched; this screen never reads their contents
     * itself.
     */
    String frOpenTime,frCloseTime,srOpenTime,srCloseTime;

    /**
     * Rows that open GuttiFormTeer, HousingEndingFormTeer and ResultHistory in that order.
     */
    LinearLayout layoutPlayGuti,layoutHousingAndEnding,layoutOldResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        double_pana = findViewById(R.id.double_pana);
        triple_pana = findViewById(R.id.triple_pana);
        backpagebtn = findViewById(R.id.backpagebtn);
        tvtitle = findViewById(R.id.tvtitle);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        single_digit_card = findViewById(R.id.single_digit_card);
        jodi_digit_card = findViewById(R.id.jodi_digit_card);
        single_pana_card = findViewById(R.id.single_pana_card);
        half_sangam_card = findViewById(R.id.half_sangam_card);
        full_sangam_card = findViewById(R.id.full_sangam_card);
        sp_motor_card = findViewById(R.id.sp_motor_card);
        dp_motor_card = findViewById(R.id.dp_motor_card);
        jodi_bulk_card = findViewById(R.id.jodi_bulk_card);
        jodi_family_card = findViewById(R.id.jodi_family_card);
        even_odd_card = findViewById(R.id.even_odd_card);
        pana_family_card = findViewById(R.id.pana_family_card);
        layoutPlayGuti = findViewById(R.id.layoutPlayGuti);
        layoutHousingAndEnding = findViewById(R.id.layoutHousingAndEnding);
        layoutOldResult = findViewById(R.id.layoutOldResult);

        appApi = ApiClient.getClient();
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        Resources resources = getResources();
        locale = LocaleManager.getLocale(resources);

        // Plays R.anim.layoutanimation on the root's children when the root is first laid out.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layoutanimation);
        kbgamesbacklayout.setLayoutAnimation(animation);
        // getStringExtra returns null for any absent extra, and the listeners below forward that
        // null as is.
        frOpenTime =getIntent().getStringExtra("frOpenTime");
        frCloseTime =getIntent().getStringExtra("frCloseTime");
        srOpenTime =getIntent().getStringExtra("srOpenTime");
        srCloseTime =getIntent().getStringExtra("srCloseTime");

        title = getIntent().getStringExtra("title");
        gameid = getIntent().getStringExtra("gameid");
        // Read from the intent again rather than from title; both hold the same string.
        tvtitle.setText(getIntent().getStringExtra("title"));

        // Fields are set once in onCreate and never changed afterward, so every tap on these rows
        // sends the same values.
        layoutPlayGuti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mnIntent = new Intent(Dashboard.this, GuttiFormTeer.class);
                mnIntent.putExtra("frOpenTime", frOpenTime);
                mnIntent.putExtra("frCloseTime", frCloseTime);
                mnIntent.putExtra("srOpenTime", srOpenTime);
                mnIntent.putExtra("srCloseTime", srCloseTime);
                mnIntent.putExtra("title", title);
                mnIntent.putExtra("gameid", gameid);
                startActivity(mnIntent);
            }
        });

        layoutHousingAndEnding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mnIntent = new Intent(Dashboard.this, HousingEndingFormTeer.class);
                mnIntent.putExtra("frOpenTime", frOpenTime);
                mnIntent.putExtra("frCloseTime", frCloseTime);
                mnIntent.putExtra("srOpenTime", srOpenTime);
                mnIntent.putExtra("srCloseTime", srCloseTime);
                mnIntent.putExtra("title", title);
                mnIntent.putExtra("gameid", gameid);
                startActivity(mnIntent);
            }
        });

        // ResultHistory gets only title and gameid, not the time strings.
        layoutOldResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mnIntent = new Intent(Dashboard.this, ResultHistory.class);
                mnIntent.putExtra("title", title);
                mnIntent.putExtra("gameid", gameid);
                startActivity(mnIntent);
            }
        });

        // The back arrow behaves like the system back action.
        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

}
