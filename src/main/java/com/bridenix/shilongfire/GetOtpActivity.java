/*
 * Requests a one-time code for a mobile number. The button handler checks the entered number,
 * hides the keyboard and builds a body with the app key and mobile, which getOtp posts after a
 * connectivity check. On a "true" status it opens EnterOtp with the returned code and number and
 * closes itself. Error text goes to the Snackbar helper, and the two text links lead to the login
 * and sign-in screens.
 */
package com.bridenix.shilongfire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bridenix.shilongfire.utility.ApiClient;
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

public class GetOtpActivity extends AppCompatActivity {
    EditText usermobile;
    TextView textView_reg;
    RelativeLayout relative_layout;
    Button get_otp;
    /**
     * Starts as the "mobile" intent extra, then is replaced by the typed text on each button
     * press. That typed value is forwarded to EnterOtp.
     */
    String mobile;
    /**
     * Holds the code from the last "true" response; it is passed on as the "otp" extra.
     */
    String Otp;
    /**
     * A fresh dialog is created for each request and dismissed on every path out of getOtp.
     */
    GoogleProgressDialog progressDialog;
    TextView textView_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_otp_screen);
        usermobile = findViewById(R.id.usermobile);
        textView_reg = findViewById(R.id.textView_reg);
        relative_layout = findViewById(R.id.relative_layout);
        get_otp = findViewById(R.id.btn_requestpassword);
        textView_login = findViewById(R.id.textView_login);

        mobile = getIntent().getStringExtra("mobile");

        textView_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GetOtpActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        textView_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GetOtpActivity.this, SignInActivity.class);
                startActivity(intent);
                finish();
            }
        });

        get_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile = usermobile.getText().toString();

                // Only emptiness and a minimum length are checked, so "98765" shows "Not Valid"
                // while an 11-character entry is accepted.
                if (mobile.isEmpty()) {
                    snakbarview("Enter Mobile no");
                } else if (mobile.length() < 10) {
                    snakbarview("Not Valid");
                } else {
                    usermobile.setError(null);
                    // Hides the soft keyboard before the request so the Snackbar and progress
                    // dialog are not covered.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(relative_layout.getWindowToken(), 0);

                    JsonObject jsonObject ;
                    jsonObject = new JsonObject();

                    jsonObject.addProperty("app_key", getString(R.string.app_key));
                    jsonObject.addProperty("mobile", mobile);

                    getOtp(jsonObject);
                }
            }
        });
    }

    /**
     * The dialog is shown first, so every branch below must dismiss it.
     */
    private void getOtp(JsonObject jsonObject) {
        setProgressDialog();

        if (NetworkCheck.isConnected(GetOtpActivity.this)) {
            Call<JsonObject> call = ApiClient.getClient().getOtp(jsonObject);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    try {
                        // The response code is never checked. An error reply has a null body,
                        // which becomes the text "null", fails to parse, and shows the error404
                        // text.
                        JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                        if (object.getString("status").equals("true")) {
                            Otp = object.getString("otp");
                            Intent intent = new Intent(GetOtpActivity.this, EnterOtp.class);
                            intent.putExtra("otp", Otp);
                            intent.putExtra("mobile", mobile);
                            startActivity(intent);
                            finish();
                        } else if (object.getString("status").equals("false")) {
                            snakbarview(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        snakbarview(getString(R.string.error404));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    // Shows the throwable's own message, so the wording depends on the network
                    // library.
                    snakbarview(t.getMessage());
                }
            });
        } else {
            progressDialog.dismiss();
            snakbarview("Network not connected. Try again...!");
        }
    }

    private void setProgressDialog() {
        progressDialog = new GoogleProgressDialog(GetOtpActivity.this);
        progressDialog.show();
    }

    /**
     * Shows a long Snackbar on a black_dark background, anchored to the root relative layout.
     */
    public void snakbarview(String message) {
        Snackbar snackbar = Snackbar.make(relative_layout, message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
        snackbar.show();
    }
}
