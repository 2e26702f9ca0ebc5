/*
 * Lets a user set a new password for the mobile number passed in the launching intent, without
 * asking for the old one. The click handler checks the fields in order, then hides the keyboard
 * and posts the number, app key, new password and device id to the changePassword endpoint. A
 * "true" reply saves the returned account fields in the KBRKMGAmesPrefs preferences and restarts
 * on Home as a new task. A "false" reply, a parse error, a network failure and no connection each
 * end in a snackbar on relative_layout.
 */
package com.bridenix.shilongfire;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.App;
import com.bridenix.shilongfire.utility.DeviceUtil;
import com.bridenix.shilongfire.utility.GoogleProgressDialog;
import com.bridenix.shilongfire.utility.NetworkCheck;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    EditText mobile_no,con_password_new,password_new;
    String mobile;
    Button change_password;
    GoogleProgressDialog progressDialog;
    RelativeLayout relative_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_screen);
        mobile_no=findViewById(R.id.mobile_no);
        password_new=findViewById(R.id.password_new);
        change_password=findViewById(R.id.change_password);
        con_password_new=findViewById(R.id.con_password_new);
        relative_layout=findViewById(R.id.relative_layout);
        // The number comes only from the "mobile" intent extra and the field is disabled, so the
        // user cannot change it. A missing extra leaves the field empty, and the first check below
        // then stops the request.
        mobile=getIntent().getStringExtra("mobile");
        mobile_no.setEnabled(false);
        mobile_no.setText(mobile);
        change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local hides the mobile field and is read back from the disabled EditText,
                // which holds the intent value.
                String mobile=mobile_no.getText().toString();
                String pass=password_new.getText().toString();
                String cpass=con_password_new.getText().toString();
                // Checks run in this order and only the first failure is shown. For example, an
                // empty password with a different confirmation reports only Enter Password. The
                // length check rejects fewer than 10 characters but lets longer numbers through.
                if (mobile.isEmpty())
                {
                    snakbarview("Enter Mobile no");
                }
                else if (mobile.length()<10)
                {
                    snakbarview("Enter Valid Mobile no.");
                }
                else if (pass.isEmpty())
                {
                    snakbarview("Enter Password");
                }
                else if (cpass.isEmpty())
                {
                    snakbarview("Enter Confirm Password");
                }
                else if (!cpass.equals(pass))
                {
                    snakbarview("Confirm Password not matched");
                }
                else {
                    // The device id is read through the application context from App, not through
                    // this activity.
                    String deviceId=DeviceUtil.getDeviceId(App.getContext());

                    // Hides the soft keyboard, using the root layout's window token, before the
                    // request is sent.
                    InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(relative_layout.getWindowToken(), 0);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("mobile", mobile);
                    jsonObject.addProperty("app_key", getString(R.string.app_key));
                    jsonObject.addProperty("new_pass",pass);
                    jsonObject.addProperty("device_id",deviceId);
                    changePassword(jsonObject);
                }
            }
        });
    }

    /**
     *
     * Api call for change password
     *
     */
    private void changePassword(JsonObject jsonObject) {
        // The dialog is shown before the connectivity check, so the callback branches and the
        // offline branch each dismiss it.
        setProgressDialog();
        if (NetworkCheck.isConnected(this)) {
            Call<JsonObject> call = ApiClient.getClient().changePassword(jsonObject);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    try {
                        // A null body becomes the text null, which JSONObject rejects, so that
                        // case reaches the catch and shows error404.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));

                        if (jsonObject.getString("status").equals("true")) {

                            Intent intent = new Intent(ChangePasswordActivity.this, Home.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // task, so Home starts in a fresh task and back cannot return here.
                            // The finish() call below closes this screen as well.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Every key except "token" uses getString. A missing field throws
                            // JSONException before apply(), so nothing is saved, no navigation
                            // happens and the catch shows error404. The "mobile" value is stored
                            // under both "mobile" and "mobileno", and "mobile_no" goes to
                            // "whatappnumber".
                            SharedPreferences.Editor editor = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE).edit();
                            editor.putString("whatappnumber", jsonObject.getString("mobile_no"));
                            editor.putString("mobile", jsonObject.getString("mobile"));
                            editor.putString("user_name", jsonObject.getString("user_name"));
                            editor.putString("email", jsonObject.getString("email"));
                            editor.putString("userid", jsonObject.getString("user_id"));
                            editor.putString("mobileno", jsonObject.getString("mobile"));
                            editor.putString("notification_status",jsonObject.getString("notification_status"));
                            editor.putString("security_pin",jsonObject.getString("security_pin"));
                            editor.putString("token",jsonObject.optString("token", ""));
                            editor.apply();
                            startActivity(intent);
                            finish();

                        } else if (jsonObject.getString("status").equals("false")) {

                            // Unlike the error toast in the number dialog, msg is required here.
                            // Without it, getString throws and the catch shows error404 instead.
                            snakbarview(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        snakbarview(getString(R.string.error404));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    // Network-level failures show the throwable's own message rather than a fixed
                    // text.
                    snakbarview(t.getMessage());
                }
            });
        } else {
            progressDialog.dismiss();
            snakbarview("Network not connected. Try again...!");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void setProgressDialog() {
        progressDialog = new GoogleProgressDialog(this);
        progressDialog.show();
    }


    /**
     * Validation errors, server replies and failures all use this helper, which shows a long
     * snackbar anchored to the root layout with the black_dark background.
     */
    public void snakbarview(String message) {
        Snackbar snackbar = Snackbar
                .make(relative_layout, message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
        snackbar.show();
    }
}
