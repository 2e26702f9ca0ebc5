/*
 * Shows a history menu and a shared bottom tab bar, and each tap starts another screen through an
 * Intent. The three cards open history lists, passing a "screen" code and a "title" as extras; two
 * of the cards start the same BithistoryStar activity and differ only in those extras. The tab bar
 * dims every tab and lights the bid tab whenever the screen resumes, so the highlight resets after
 * returning from elsewhere. The support tab opens a chat link to the number held in Home, but only
 * if the messaging app's package is installed.
 */
package com.bridenix.shilongfire;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

public class AllBidHistoryActivity extends BaseActivity {
    public ImageView backpagebtn;
    public LinearLayout tabHome, tabBid, tabAdd, tabSupport, customBottomNav, tabHistory;
    public CardView cvBidHistory, cvWiningHistory, cvResultHistory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_bid_history);

        tabHome = findViewById(R.id.tabHome);
        tabBid = findViewById(R.id.tabBid);
        tabAdd = findViewById(R.id.tabAdd);
        customBottomNav = findViewById(R.id.customBottomNav);
        backpagebtn = findViewById(R.id.backpagebtn);
        tabHistory = findViewById(R.id.tabHistory);
        tabSupport = findViewById(R.id.tabSupport);

        cvBidHistory = findViewById(R.id.cvBidHistory);
        cvWiningHistory = findViewById(R.id.cvWiningHistory);
        cvResultHistory = findViewById(R.id.cvResultHistory);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        cvBidHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AllBidHistoryActivity.this, BithistoryStar.class);
                // BithistoryStar is started from this card and the result card, and only the
                // "screen" and "title" extras ("1" here, "3" there) set the two starts apart.
                intent.putExtra("screen", "1");
                intent.putExtra("title", "Bid History");
                startActivity(intent);
                // Passing 0, 0 turns off the open animation so the switch looks instant; the
                // winning-history card below omits this call and so keeps the default transition.
                overridePendingTransition(0, 0);
            }
        });


        cvWiningHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AllBidHistoryActivity.this, Winhistorystar.class);
                // Winhistorystar is also started by the history tab, with screen "1" and no title
                // extra, so its two entry points send different extras.
                intent.putExtra("screen", "77");
                intent.putExtra("title", "Wining History");
                startActivity(intent);

            }
        });

        cvResultHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AllBidHistoryActivity.this, BithistoryStar.class);
                intent.putExtra("screen", "3");
                intent.putExtra("title", "Result History");
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });


        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        tabHome.setOnClickListener(v -> {
            Home.animateTab(v);

            // No intent flags are set, so every tab tap starts its target the plain way while this
            // activity stays open beneath it.
            Intent intent = new Intent(this, Home.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });

        tabSupport.setOnClickListener(v -> {
            Home.animateTab(v);
            whatappcall();
        });

        tabAdd.setOnClickListener(v -> {
            Home.animateTab(v);
            Intent intent = new Intent(this, AddPointActivity.class);

            startActivity(intent);
            overridePendingTransition(0, 0);
        });

        tabHistory.setOnClickListener(v -> {
            Home.animateTab(v);

            Intent intent = new Intent(this, Winhistorystar.class);
            intent.putExtra("screen", "1");
            startActivity(intent);
            overridePendingTransition(0, 0);
        });

        tabBid.setOnClickListener(v -> {
            Home.animateTab(v);
            // The bid tab belongs to this screen, so tapping it only re-highlights it instead of
            // starting anything.
            selectTab(tabBid);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-lighting the bid tab on every resume restores the highlight however the user left;
        // the other tab handlers never call selectTab.
        selectTab(tabBid);
    }

    /**
     * Dims all five tabs to half opacity; customBottomNav itself is left untouched.
     */
    void resetTabs() {
        tabHome.setAlpha(0.5f);
        tabSupport.setAlpha(0.5f);
        tabAdd.setAlpha(0.5f);
        tabHistory.setAlpha(0.5f);
        tabBid.setAlpha(0.5f);
    }

    /**
     * Resets first and then raises the given view to full opacity, so when one of the five tabs is
     * passed, that tab alone looks active.
     */
    void selectTab(View tab) {
        resetTabs();
        tab.setAlpha(1.0f);
    }


    public void whatappcall() {
        // The phone number is appended as is from the static field in Home.
        String url = "https://api.whatsapp.com/send?phone=" + Home.whatappnumber;
        try {
            PackageManager pm = getPackageManager();
            // Used only as an installed check: getPackageInfo throws NameNotFoundException when
            // the package is absent, which skips to the toast without starting anything; the
            // returned info is discarded.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            // The intent names no package, so the system picks whichever installed app handles the
            // link.
            Intent i = new Intent(Intent.ACTION_VIEW);

            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
