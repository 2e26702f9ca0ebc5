/*
 * Signs a user in with mobile number and password, then stores the returned profile and opens the
 * home screen. onCreate binds views, reads the device id, saves it under DEVICE_ID, and wires
 * links to the OTP and registration screens. The login button validates both fields, builds a JSON
 * body with the app key, mobile, password and device id, and passes it to callLoginApi.
 * callLoginApi checks connectivity, shows a progress dialog and enqueues the request. The reply's
 * status decides between saving the profile to KBRKMGAmesPrefs and showing the server's msg, and a
 * 401 opens showPopup with the error body's msg.
 */
package com.bridenix.shilongfire;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class LoginActivity extends AppCompatActivity
{
    Button login;
    EditText userName, password;
    RelativeLayout relative_layout;
    TextView forgot_password;
    GoogleProgressDialog progressDialog;
    TextView tvRegister, tvResendOtp;
    private boolean isOtpSent = false;
    private String enteredMobile = "";
    Button btnVerifyOtp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_screen);

        login = findViewById(R.id.btn_login);
        forgot_password = findViewById(R.id.textView_forgot);
        relative_layout = findViewById(R.id.relative_layout);
        tvRegister = findViewById(R.id.tvRegister);
        tvResendOtp = findViewById(R.id.tv_resend_otp);
        userName = findViewById(R.id.name);
        password = findViewById(R.id.password);
        btnVerifyOtp = findViewById(R.id.btn_verify_otp);


        // Asks the window to keep the soft keyboard hidden by default when it first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Read once and captured by the login listener, so every attempt from this screen sends
        // the same id.
        String deviceId = DeviceUtil.getDeviceId(App.getContext());
        Log.e("deviceIDxx", deviceId);

        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The forgot-password link opens the OTP screen rather than resetting anything
                // here.
                Intent intent = new Intent(LoginActivity.this, GetOtpActivity.class);
                startActivity(intent);
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(LoginActivity.this, SignInActivity.class);
                startActivity(intent);
                // Zero enter and exit animations make the switch to registration instant.
                overridePendingTransition(0, 0);
            }
        });

        userName.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(userName, InputMethodManager.SHOW_IMPLICIT);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                hideKeyboard();
                String uName = userName.getText().toString();
                String pass = password.getText().toString();
                // Checks run in order, so with both fields empty only the username prompt appears.
                // Neither field is trimmed, so a lone space counts as input.
                if (uName.isEmpty())
                {
                    snakbarview("Enter your username");
                }
                else
                if (pass.isEmpty())
                {
                    snakbarview("Enter your password");
                }
                else {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("app_key", getString(R.string.app_key));
                    jsonObject.addProperty("password", pass);
                    // The username field's text is sent under the mobile key.
                    jsonObject.addProperty("mobile", uName);
                    jsonObject.addProperty("device_id", deviceId);
                    callLoginApi(jsonObject);

                }
            }
        });

        Drawable eyeClosed = getResources().getDrawable(R.drawable.ic_eye_closed);
        Drawable eyeOpen = getResources().getDrawable(R.drawable.ic_eye_open);

        // Converts 20 dp to pixels; for example, density 2.0 gives 40, so both icons get 40 by 40
        // pixel bounds.
        int iconSize = (int) (20 * getResources().getDisplayMetrics().density);
        eyeClosed.setBounds(0, 0, iconSize, iconSize);
        eyeOpen.setBounds(0, 0, iconSize, iconSize);

        // Overwrites any earlier DEVICE_ID with the current value each time this screen is
        // created.
        SharedPreferences.Editor editor = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE).edit();
        editor.putString("DEVICE_ID", deviceId);
        editor.apply();
    }

    private void hideKeyboard()
    {
        // With nothing focused, a throwaway View stands in so getWindowToken can be called without
        // a null check.
        View view = getCurrentFocus();
        if (view == null)
        {
            view = new View(this);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Used for both validation prompts and server messages, always on a black background anchored
     * to the root layout.
     */
    public void snakbarview(String message)
    {
        Snackbar snackbar = Snackbar.make(relative_layout, message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();

        snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
        snackbar.show();
    }

    private void callLoginApi(JsonObject jsonObject)
    {
        // The dialog is shown before the connectivity check, so the offline branch below has to
        // dismiss it too.
        setProgressDialog();
        if (NetworkCheck.isConnected(LoginActivity.this))
        {
            Call<JsonObject> call = ApiClient.getClient().loginByUsername(jsonObject);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.isSuccessful())
                    {
                        // Dismissed before parsing, so a JSON error still leaves the screen
                        // usable.
                        progressDialog.dismiss();
                        try
                        {
                            JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                            // A status other than "true" or "false" falls through with no message
                            // shown.
                            if (object.getString("status").equals("true"))
                            {
                                // Every getString below throws if its key is missing. In that case
                                // nothing is applied, no navigation happens, and the catch shows
                                // the error text. Only token is optional and defaults to an empty
                                // string.
                                Intent intent = new Intent(LoginActivity.this, Home.class);
                                SharedPreferences.Editor editor = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE).edit();
                                // The reply's mobile_no is stored under whatappnumber, separately
                                // from the user's own mobile.
                                editor.putString("whatappnumber", object.getString("mobile_no"));
                                editor.putString("mobile", object.getString("mobile"));
                                editor.putString("user_name", object.getString("user_name"));
                                editor.putString("email", object.getString("email"));
                                editor.putString("userid", object.getString("user_id"));
                                // The same mobile value is saved under both mobile and mobileno.
                                editor.putString("mobileno", object.getString("mobile"));
                                editor.putString("notification_status", object.getString("notification_status"));
                                editor.putString("security_pin", object.getString("security_pin"));
                                String receivedToken = object.optString("token", "");
                                editor.putString("token", receivedToken);
                                editor.apply();
                                // Started after apply, which updates the in-memory preferences at
                                // once while the disk write is queued, so the next screen sees the
                                // new values.
                                startActivity(intent);
                            }
                            else if (object.getString("status").equals("false"))
                            {
                                snakbarview(object.getString("msg"));
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            snakbarview(getString(R.string.error404));
                        }
                    } else if (response.code() == 401)
                    {
                        progressDialog.dismiss();

                        try
                        {
                            // On an error reply the content is in errorBody, not body. A body that
                            // is not JSON lands in the catch, and only the toast appears.
                            String error = response.errorBody().string();
                            JSONObject object = new JSONObject(error);
                            // Falls back to Unauthorized User when the error body has no msg.
                            String msg = object.optString("msg", "Unauthorized User");

                            Toast.makeText(LoginActivity.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                            showPopup(LoginActivity.this, msg);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else
                    {
                        progressDialog.dismiss();
                        snakbarview(getString(R.string.error404));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    // Shows the throwable's own message, such as a timeout or a host lookup error.
                    snakbarview(t.getMessage());
                }
            });
        }
        else {
            progressDialog.dismiss();
            snakbarview("Network not connected. Try again...!");
        }
    }


    @Override
    public void onBackPressed() {
        // Goes through the dispatcher so any registered back callbacks run before the default
        // handling.
        super.getOnBackPressedDispatcher().onBackPressed();

    }

    private void setProgressDialog()
    {
        // A new dialog is made for each request and assigned to the shared field that every
        // callback dismisses.
        progressDialog = new GoogleProgressDialog(this);
        progressDialog.show();
    }

    public void showPopup(Context context, String msg)
    {
        final Dialog dialog = new Dialog(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the game-closed dialog layout, and its button only dismisses the popup.
        final View v = li.inflate(R.layout.dialog_game_close_for_today, null, false);

        // A transparent window lets the rounded drawable set on the view form the visible edge.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        v.setBackground(context.getResources().getDrawable(R.drawable.roundalertblack));

        // requestWindowFeature must come before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        Button btnAddBankDetails = dialog.findViewById(R.id.btnAddBankDetails);

        tvMsg.setText(msg);

        btnAddBankDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
