/*
 * Shows the contact channels returned by the server and turns taps on them into outside actions.
 * onCreate binds the views, reads the stored user id, wires the tap targets and then calls
 * apigetcontactdetails, which posts the app key and user id through Retrofit. On a status of
 * "true" it stores phone numbers, emails and social links in fields and shows the numbers and
 * emails. Taps read those fields and hand them to callsend, whatappcall, emailsend or a view
 * intent, so they carry content only after a successful response. Request errors surface as red
 * snackbars.
 */
package com.bridenix.shilongfire;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactusActivity extends BaseActivity {
    /**
     * Root view that anchors every snackbar raised by the contact request.
     */
    LinearLayout kbgamesbacklayout;
    /**
     * Progress dialog shown while the contact request runs.
     */
    ProgressDialog pDialog;
    String userid;
    String username;
    String mobile;
    String email;
    /**
     * whatsapp_no, the email_ and mobile_ fields and the social link fields are filled by
     * apigetcontactdetails from JSON keys of the same names; they are null until a "true" status
     * arrives.
     */
    String whatsapp_no;
    String email_1;
    String email_2;
    String facebook;
    String mobile_1;
    String mobile_2;
    String google_plus;
    String youtube;
    String twitter;
    String instagram;
    String address;
    TextView tvmobile;
    TextView tvmobile2;
    ImageView backpagebtn;
    APPApi appApi;
    LinearLayout rlmobile1;
    RelativeLayout rlmobile2;
    ImageView imgyoutube;
    ImageView imginstagram;
    ImageView imgfacebook;
    ImageView imgtwitter;
    ImageView imggoogleplus;
    LinearLayout rlemail1;
    RelativeLayout rlemail2;

    TextView tvwhatappnuber, tvemail, tvemail2,tvsocil;
    LinearLayout rlwhatapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        tvmobile = findViewById(R.id.tvmobile);
        tvmobile2 = findViewById(R.id.tvmobile2);
        rlmobile1 = findViewById(R.id.rlmobile1);
        // rlmobile2 is bound to the view id rlmobile, and rlemail2 likewise to rlemail.
        rlmobile2 = findViewById(R.id.rlmobile);
        rlemail1 = findViewById(R.id.rlemail1);
        rlemail2 = findViewById(R.id.rlemail);
        imgyoutube = findViewById(R.id.imgyoutube);
        imginstagram = findViewById(R.id.imginstagram);
        imgfacebook = findViewById(R.id.imgfacebook);
        imgtwitter = findViewById(R.id.imgtwitter);
        imggoogleplus = findViewById(R.id.imggoogleplus);
        appApi = ApiClient.getClient();

        backpagebtn = findViewById(R.id.backpagebtn);
        tvwhatappnuber = findViewById(R.id.tvwhatappnuber);
        tvemail = findViewById(R.id.tvemail);
        tvemail2 = findViewById(R.id.tvemail2);
        rlwhatapp = findViewById(R.id.rlwhatapp);
        tvsocil=findViewById(R.id.tvsocil) ;
        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Created and hidden at once so apigetcontactdetails can show it; the response and failure
        // handlers hide it again.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        // userid is the only value read here that this screen sends on, and it is null if the key
        // was never saved.
        SharedPreferences prefs = getSharedPreferences("KBRKMGAmesPrefs",
                MODE_PRIVATE);
        userid = prefs.getString("userid", null);
        username = prefs.getString("user_name", null);
        mobile = prefs.getString("mobile", null);
        email = prefs.getString("email", null);


        // Every listener below reads its field at click time, not when it is set, so a tap uses
        // whatever the last successful response stored; a social link not yet stored opens nothing.
        imgyoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (youtube == null) return;
                Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
                openURL.setData(Uri.parse(youtube));
                startActivity(openURL);
            }
        });
        imgtwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twitter == null) return;
                Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
                openURL.setData(Uri.parse(twitter));
                startActivity(openURL);
            }
        });
        imginstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instagram == null) return;
                Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
                openURL.setData(Uri.parse(instagram));
                startActivity(openURL);
            }
        });
        imgfacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Facebook link through Chrome
                Uri uri = Uri.parse("googlechrome://navigate?url=" + facebook);
                Intent openURL = new Intent(android.content.Intent.ACTION_VIEW, uri);
                startActivity(openURL);
            }
        });
        imggoogleplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (google_plus == null) return;
                Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
                openURL.setData(Uri.parse(google_plus));
                startActivity(openURL);
            }
        });
        rlmobile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callsend(mobile_1);

            }
        });
        rlmobile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callsend(mobile_2);
            }
        });
        rlwhatapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatappcall(whatsapp_no);
            }
        });
        rlemail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailsend(email_1);
            }
        });
        rlemail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailsend(email_2);
            }
        });
        // Started after all listeners exist; Retrofit runs the callback on the main thread, where
        // it writes the fields those listeners read.
        apigetcontactdetails();

    }


    /**
     * Builds a send intent for a single recipient with the app name as subject and a fixed body,
     * and lets the user pick a mail app through a chooser. Once the chooser starts, this screen
     * finishes, so it is gone from the back stack. If no activity can take the chooser, a toast is
     * shown and the screen stays open.
     */
    public void emailsend(String email) {
        String[] TO = {email};
        String[] CC = {""};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            finish();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Looks WhatsApp up by package name before opening anything: getPackageInfo throws
     * NameNotFoundException when it is absent, which leads to the toast. When present, the number
     * becomes the phone query parameter of the send URL, so 12345 ends the URL with phone=12345,
     * and a view intent opens it.
     */
    public void whatappcall(String whatsapp_no) {
        String url = "https://api.whatsapp.com/send?phone=" + whatsapp_no;
        try {
            PackageManager pm = getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, which is why CALL_PHONE
     * is checked; the number is prefixed with tel:, so 12345 becomes tel:12345.
     */
    public void callsend(String mobilesend) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + mobilesend));
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Without the call permission nothing happens
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);



    }


    /**
     * Posts app_key and user_id as a JSON body and handles the reply asynchronously; every branch
     * of the callback dismisses the dialog shown here.
     */
    public void apigetcontactdetails() {
        pDialog.show();

        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        Call<JsonObject> call1 = appApi.apigetcontactdetails(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // Retrofit hands back a Gson JsonObject; it is written back to text and
                        // reparsed as an org.json object so getString can be used. A null body
                        // becomes the text null, which JSONObject rejects with JSONException,
                        // reaching the catch.
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        // Status is compared as text, so only a value reading exactly "true" takes
                        // this branch; anything else shows the server's msg.
                        if (jsob.getString("status").equals("true")) {
                            pDialog.dismiss();
                            // getString throws on a missing key and keys are read in this order,
                            // so a reply lacking google_plus leaves whatsapp_no through mobile_2
                            // already updated while the text views keep their old content and the
                            // catch shows the error404 text.
                            whatsapp_no = jsob.getString("whatsapp_no");
                            email_1 = jsob.getString("email_1");
                            email_2 = jsob.getString("email_2");
                            facebook = jsob.getString("facebook");
                            mobile_1 = jsob.getString("mobile_1");
                            mobile_2 = jsob.getString("mobile_2");
                            google_plus = jsob.getString("google_plus");
                            instagram = jsob.getString("instagram");
                            twitter = jsob.getString("twitter");
                            youtube = jsob.getString("youtube");
                            // Only numbers and emails are displayed; the social links are kept
                            // just for the icon taps.
                            tvmobile.setText(mobile_1);
                            tvmobile2.setText(mobile_2);
                            tvwhatappnuber.setText(whatsapp_no);
                            tvemail.setText(email_1);
                            tvemail2.setText(email_2);


                        } else {
                            pDialog.dismiss();
                            // If msg is also missing, getString throws and the catch shows the
                            // generic error404 text instead.
                            Snackbar snackbar = Snackbar
                                    .make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                            snackbar.show();
                        }
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                        snackbar(kbgamesbacklayout, getString(R.string.error404), R.color.red_dark);
                    }
                } else if (response.code() == 500) {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar = Snackbar
                        .make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();

            }
        });
    }
}
