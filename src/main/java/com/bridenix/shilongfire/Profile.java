/*
 * Shows the signed-in user's profile, lets them edit and save their name and email, and steers
 * them towards adding or verifying a mobile number. onCreate wires the views, reads the stored
 * user id and starts apigetprofile. When that request succeeds it fills the fields and the shared
 * string fields, then calls showUpdateAlertIfNeed. That method reads the fetched mobile value and
 * the two intent flags to choose a prompt dialog and a click action. The edit link unlocks name
 * and email, and the save button validates them before apiprofileupdate posts them. Each request
 * shows the shared progress dialog, and every callback branch dismisses it.
 */
package com.bridenix.shilongfire;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profile extends BaseActivity {

    TextView tvwallet, tvname, tvVersion, edit, tvActionText;
    EditText edtphone1, edtname, edtemail;
    AppCompatButton btnnext, btnSupport;
    APPApi appApi;
    ProgressDialog pDialog;
    String userid;
    Pattern EMAIL_ADDRESS_PATTERN = Pattern
            .compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\." + "[A-Za-z]{2,6}");
    /**
     * The first five names are filled from the last profile entry in apigetprofile; emailv holds
     * the trimmed email taken at the last save tap. mobile stays null until a profile entry
     * arrives, and the update checks treat null as "no number".
     */
    String user_name,email,emailv,wallet_balance,mobile;
    RelativeLayout kbgamesbacklayout;
    ImageView backpagebtn;

    /**
     * Both flags come only from the launching intent and are never reassigned here.
     * showUpdateAlertIfNeed uses them to pick a prompt, and onBackPressed uses the force flag to
     * decide whether leaving is allowed.
     */
    private boolean isMobileVerified, isForceMobileRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // A missing extra reads as false, so a plain launch counts as unverified and not forced.
        isMobileVerified = getIntent().getBooleanExtra("isMobileVerified", false);
        isForceMobileRequired = getIntent().getBooleanExtra("isForceMobileRequired", false);

        edtname=findViewById(R.id.edtname);
        tvwallet=findViewById(R.id.tvwallet);
        tvVersion=findViewById(R.id.tvVersion);
        tvname=findViewById(R.id.tvname);
        btnnext=findViewById(R.id.btnnext);
        btnSupport=findViewById(R.id.btnSupport);
        backpagebtn=findViewById(R.id.backpagebtn);
        edtphone1=findViewById(R.id.edtphone1);
        edtemail=findViewById(R.id.edtemail);
        kbgamesbacklayout=findViewById(R.id.kbgamesbacklayout);
        edit=findViewById(R.id.edit);
        tvActionText=findViewById(R.id.tvActionText);

        // OR-ing the flag onto the current paint flags adds the underline while keeping the flags
        // already set.
        if(tvActionText!=null)
            tvActionText.setPaintFlags(tvActionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The fields start read-only. Only the edit link unlocks name and email, and a successful
        // save locks them again.
        edtname.setEnabled(false);
        edtemail.setEnabled(false);
        edtphone1.setEnabled(false);

        // The dialog is created and then dismissed so the screen starts without it. Each API
        // method shows it again before its request.
        pDialog = Utility.progressDialog(Profile.this);
        pDialog.dismiss();
        SharedPreferences prefs= getSharedPreferences("KBRKMGAmesPrefs", Context.MODE_PRIVATE);
        // If no id was ever stored this is null, and that null is sent as user_id in both
        // requests.
        userid =prefs.getString("userid",null);

        appApi= ApiClient.getClient();

        edtname.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtname, InputMethodManager.SHOW_IMPLICIT);

        // The checks run in order, and the first one that fails shows a red snackbar and stops.
        // apiprofileupdate runs only when the name, email and phone checks all pass, although the
        // request carries only name and email.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // The empty check below reads the untrimmed text, so an email of "   " passes it
                // and is then caught by the pattern check on this trimmed copy.
                emailv = edtemail.getText().toString().trim();
                if (edtname.getText().toString().isEmpty()){
                    Snackbar snackbar=Snackbar
                            .make(kbgamesbacklayout,"Please enter your name",Snackbar.LENGTH_LONG);
                    View snackBarView =snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
                else if (edtname.length()<3){
                    Snackbar snackbar=Snackbar
                            .make(kbgamesbacklayout,"Name must be of atleast 3 characters length",Snackbar.LENGTH_LONG);
                    View snackBarView =snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
                else if (edtemail.getText().toString().isEmpty()){
                    Snackbar snackbar=Snackbar
                            .make(kbgamesbacklayout,"Please enter your email",Snackbar.LENGTH_LONG);
                    View snackBarView =snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
                else if (!isValidEmail(emailv)){
                                Snackbar snackbar=Snackbar
                                        .make(kbgamesbacklayout,"Please enter a valid email address",Snackbar.LENGTH_LONG);
                                View snackBarView =snackbar.getView();
                                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                                snackbar.show();
                            }
                            else if(edtphone1.getText().toString().isEmpty()){
                                Snackbar snackbar = Snackbar
                                        .make(kbgamesbacklayout, R.string.errorPhone, Snackbar.LENGTH_LONG);
                                View snackBarView = snackbar.getView();
                                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                                snackbar.show();
                            }
                            else if(edtphone1.getText().length()<10 ){
                                Snackbar snackbar = Snackbar
                                        .make(kbgamesbacklayout, R.string.errorPhoneLength, Snackbar.LENGTH_LONG);
                                View snackBarView = snackbar.getView();
                                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                                snackbar.show();
                            }
                            else {
                                apiprofileupdate();
                            }

            }
        });
        btnSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatappcall();
            }
        });

        // Shows the save button and unlocks name and email. The phone field stays locked, and the
        // number changes through the dialogs opened from tvActionText.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnnext.setVisibility(View.VISIBLE);
                edtname.setEnabled(true);
                edtemail.setEnabled(true);
                edtphone1.setEnabled(false);
            }
        });

        // Going through onBackPressed means the force-mobile rule there applies to this button as
        // well.
        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // If the package lookup fails, the empty default stays and the label reads "Version: ".
        String currentVersion="";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //setting version in TextView
        tvVersion.setText("Version: "+currentVersion);

        // The fetch is started after every listener is attached, so the callbacks find the views
        // ready.
        apigetprofile();
    }

    public boolean isValidEmail(String email){
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    /**
     * When no view has focus, getCurrentFocus returns null and nothing is hidden.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * getPackageInfo serves only as an existence check for the chat app's package. If the package
     * is missing it throws NameNotFoundException, and a toast appears instead. Otherwise the send
     * link built with Home.whatappnumber is opened through a generic ACTION_VIEW intent.
     */
    public void whatappcall(){
        String url = "https://api.whatsapp.com/send?phone=" + Home.whatappnumber;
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
     * Posts app_key and user_id. On a "true" status it copies each profile entry into the fields
     * and views, then decides which mobile prompt to show. Any other outcome shows a red snackbar.
     */
    private void apigetprofile(){
        pDialog.show();

        final JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key",getString(R.string.app_key));
        internalObject.addProperty("user_id",userid);

        Call<JsonObject> call1 = appApi.apigetprofile(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    try {
                        // Gson turns the body back into text so org.json can parse it. A null body
                        // becomes the text "null", which is not an object, so it throws
                        // JSONException and lands in the catch block.
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        // Android's getString turns a JSON boolean into text, so both "true" and
                        // true satisfy this comparison.
                        if (jsob.getString("status").equals("true")) {
                            pDialog.dismiss();
                            JSONArray jsonArray = jsob.getJSONArray("profile");
                            // Each entry overwrites the same fields, so with several entries the
                            // last one wins. With an empty array nothing is set, mobile stays
                            // null, and showUpdateAlertIfNeed takes the "add number" path.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jobj = jsonArray.getJSONObject(j);
                                email = jobj.getString("email");
                                // mobile falls back to "" when absent. The other getString calls
                                // throw when their key is missing, which skips
                                // showUpdateAlertIfNeed through the catch block.
                                mobile = jobj.optString("mobile", "");
                                user_name = jobj.getString("user_name");
                                wallet_balance = jobj.getString("wallet_balance");

                                edtname.setText(user_name);
                                edtemail.setText(email);
                                edtphone1.setText(mobile);

                                // A server value of "0" means no number, so the phone field is
                                // shown empty.
                                if (!TextUtils.isEmpty(mobile) && mobile.equals("0")) {
                                    edtphone1.setText("");
                                }

                                tvname.setText(user_name);
                                tvwallet.setText(wallet_balance);
                            }
                            // This runs only on a successful status, so on any error tvActionText
                            // keeps no click listener and no prompt appears.
                            showUpdateAlertIfNeed();
                        } else {
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                            snackbar.show();
                        }
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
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

    /**
     * The click listener and the immediate prompt follow the same decision. With a real number
     * (not empty, not "0") that is unverified or forced, the user is asked to verify. With a real
     * number that is verified and not forced, the link is hidden. With an empty or "0" number, the
     * user is asked to add one.
     */
    private void showUpdateAlertIfNeed() {
        tvActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: mobile "9876543210", isMobileVerified false → the OTP dialog opens for
                // that number. Mobile "" → the change-number dialog opens, carrying both flags.
                if(!TextUtils.isEmpty(mobile) && !mobile.equals("0") && (!isMobileVerified || isForceMobileRequired)) {
                    FragmentManager fm = getSupportFragmentManager();
                    VerifyOTPDialogFragment dialogFragment = VerifyOTPDialogFragment.newInstance(mobile, "", "", true);
                    dialogFragment.show(fm, "VerifyOTPDialogFragment");
                }
                else{
                    FragmentManager fm = getSupportFragmentManager();
                    ChangeNumberDialogFragment dialogFragment = ChangeNumberDialogFragment.newInstance(mobile, isMobileVerified, isForceMobileRequired);
                    dialogFragment.show(fm, "ChangeNumberDialogFragment");
                }
            }
        });

        // A null mobile counts as empty here, so it reaches the "Mobile Number Required" branch.
        if(!TextUtils.isEmpty(mobile) && !mobile.equals("0")){
            if(isForceMobileRequired || !isMobileVerified) {
                FragmentManager fm = getSupportFragmentManager();
                NeedProfileUpdateDialogFragment dialogFragment = NeedProfileUpdateDialogFragment.newInstance("Mobile Verify Required",
                        "You need to verify your mobile number\nto use the app");
                dialogFragment.show(fm, "ChangeNumberDialogFragment");
                tvActionText.setText("Verify Mobile Number");
            }
            else if(!isForceMobileRequired && isMobileVerified) {
                tvActionText.setVisibility(View.GONE);
            }
        }
        else{
            FragmentManager fm = getSupportFragmentManager();
            NeedProfileUpdateDialogFragment dialogFragment = NeedProfileUpdateDialogFragment.newInstance("Mobile Number Required",
                    "You need to add and verify your mobile number\nto use the app");
            dialogFragment.show(fm, "ChangeNumberDialogFragment");
            tvActionText.setText("Add Mobile Number");
        }
    }

    /**
     * Sends the trimmed name and email with app_key and user_id. On a "true" status it stores the
     * name locally, shows the server message in green and returns the form to read-only.
     */
    private void apiprofileupdate(){
        pDialog.show();

        final JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key",getString(R.string.app_key));
        internalObject.addProperty("user_id",userid);
        internalObject.addProperty("user_name",edtname.getText().toString().trim());
        internalObject.addProperty("email",edtemail.getText().toString().trim());

        Call<JsonObject> call1 = appApi.apiprofileupdate(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        if (jsob.getString("status").equals("true")) {
                            pDialog.dismiss();

                            // The trimmed name is saved under "user_name" in the same preferences
                            // file that holds userid, and apply() writes it asynchronously.
                            SharedPreferences prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("user_name", edtname.getText().toString().trim());
                            editor.apply();

                            Snackbar snackbar=Snackbar
                                    .make(kbgamesbacklayout,jsob.getString("msg"), Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.green));
                            snackbar.show();

                            // The save button is hidden and all three fields are locked, as they
                            // are at startup, until edit is tapped again.
                            btnnext.setVisibility(View.GONE);
                            edtname.setEnabled(false);
                            edtemail.setEnabled(false);
                            edtphone1.setEnabled(false);


                        } else {
                            pDialog.dismiss();
                            Snackbar snackbar=Snackbar
                                    .make(kbgamesbacklayout,jsob.getString("msg"), Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                            snackbar.show();
                        }
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    pDialog.dismiss();
                    Snackbar snackbar=Snackbar
                            .make(kbgamesbacklayout,R.string.internalserver, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();

                } else {
                    pDialog.dismiss();
                    Snackbar snackbar=Snackbar
                            .make(kbgamesbacklayout,R.string.error404, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar=Snackbar
                        .make(kbgamesbacklayout,R.string.serverError, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the force flag is set, back shows a red snackbar instead of closing. Nothing here
        // clears the flag, so back stays blocked for the life of this activity.
        if(isForceMobileRequired){
            Snackbar snackbar=Snackbar
                    .make(kbgamesbacklayout,"You need to verify mobile number to use the app", Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.color_red));
            snackbar.show();
        }
        else
            super.onBackPressed();
    }
}
