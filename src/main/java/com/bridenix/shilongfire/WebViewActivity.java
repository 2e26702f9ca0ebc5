/*
 * Shows one game's result chart by loading a page from the app's base URL into a WebView, with the
 * "id" intent extra passed as game_id. A back button closes the screen.
 */
package com.bridenix.shilongfire;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bridenix.shilongfire.utility.AppConstent;

public class WebViewActivity extends AppCompatActivity {

    RelativeLayout mainlay;
    TextView tvtitle;
    ImageView backpagebtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mainlay = findViewById(R.id.mainlay);
        tvtitle = findViewById(R.id.tvtitle);
        backpagebtn = findViewById(R.id.backpagebtn);

        WebView webView = findViewById(R.id.webView);

        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);

        String id = getIntent().getStringExtra("id");
        // A missing extra is joined as the text "null", giving a URL that ends in game_id=null.
        String url = AppConstent.baseUrl + "game-result-chart-details-gali-diswar?game_id=" + id;
        webView.loadUrl(url);

        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
