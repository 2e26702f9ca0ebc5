/*
 * Checks a one-time code and lets the user request a new one before moving on to
 * ChangePasswordActivity. The mobile number and expected code arrive as intent extras. The PIN
 * view's listener compares the entered value with the stored code and, on a match, opens the next
 * screen with the number and closes this one. A resend posts the number to the getOtp endpoint,
 * replaces the stored code with the returned one and locks the resend link for twenty seconds.
 */
package com.bridenix.shilongfire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.GoogleProgressDialog;
import com.bridenix.shilongfire.utility.NetworkCheck;
import com.goodiebag.pinview.Pinview;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterOtp extends AppCompatActivity {
    TextView resent_otp;
    Pinview otp_pin;
    String mobile;
    /**
     * Otp holds the expected code, first from the intent and later from each successful resend;
     * OtpVerify holds the last entered value.
     */
    String Otp,OtpVerify;
    RelativeLayout relative_layout;
    TextView mob_no;
    GoogleProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_screen);
        resent_otp=findViewById(R.id.resent_otp);
        otp_pin=findViewById(R.id.otp);
        mob_no=findViewById(R.id.mob_no);
        relative_layout=findViewById(R.id.relative_layout);
        final Intent intent=getIntent();
        // Both extras are read without checks, so the caller must supply mobile and otp, and
        // mobile needs at least ten characters for the masking below.
        mobile=intent.getExtras().getString("mobile");
        Otp=intent.getExtras().getString("otp");
        // Masked number: first two and last two of the last ten digits
        mob_no.setText(mobile.substring(mobile.length() - 10, mobile.length() - 8) +"-XXX-XXX-" + mobile.substring(mobile.length() - 2));
        otp_pin.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean b) {
                OtpVerify =otp_pin.getValue().toString();
                // Compared as strings, so leading zeros count and the whole value must match
                // exactly.
                if (Otp.equals(OtpVerify)){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden on both outcomes, using the layout's window token.
                    imm.hideSoftInputFromWindow(relative_layout.getWindowToken(), 0);
                    resent_otp.setVisibility(View.GONE);
                    Intent intent1 = new Intent(EnterOtp.this, ChangePasswordActivity.class);
                    intent1.putExtra("mobile", mobile);
                    startActivity(intent1);
                    // finish removes this screen, so going back from the next screen does not
                    // return to code entry.
                    finish();
                }
                else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(relative_layout.getWindowToken(), 0);
                    resent_otp.setVisibility(View.VISIBLE);
                    // Clearing the PIN allows a fresh attempt, and the resend link becomes visible
                    // so a new code can be requested.
                    otp_pin.setValue("");
                    barview("OTP Not Matched");

                }
            }
        });
        resent_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject jsonObject=new JsonObject();
                jsonObject.addProperty("app_key",getString(R.string.app_key));
                jsonObject.addProperty("mobile",mobile);
                rsendOtp(jsonObject);
            }
        });
    }
    private void rsendOtp(JsonObject jsonObject) {
        // A new dialog is created on each call and stored in the field, and every branch below
        // dismisses it.
        setProgressDialog();
        // When offline, no request is made; the dialog just shown is closed and a message appears.
        if (NetworkCheck.isConnected(this)) {
            Call<JsonObject> call = ApiClient.getClient().getOtp(jsonObject);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    JSONObject object = null;
                    try {
                        // HTTP errors are not checked separately. Their body is null, which Gson
                        // writes as the text null, which fails to parse and lands in the catch
                        // with the error404 message.
                        object = new JSONObject(new Gson().toJson(response.body()));
                        if (object.getString("status").equals("true")) {
                            // The new code replaces the old one, so only the latest code matches
                            // afterwards.
                            Otp=object.getString("otp");
                                // Twenty seconds in one-second ticks. Each tick shows the whole
                                // seconds left; for example, 15500 ms left shows "15 Second to
                                // Resend". The link stays disabled until onFinish.
                                new CountDownTimer(20000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        resent_otp.setEnabled(false);
                                        resent_otp.setText(millisUntilFinished / 1000 + " Second to Resend");
                                    }
                                    public void onFinish() {
                                        resent_otp.setEnabled(true);
                                        resent_otp.setText("RESEND OTP");
                                    }

                                }.start();
                        } else if (object.getString("status").equals("false")) {
                            resent_otp.setVisibility(View.VISIBLE);
                            barview(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        barview(getString(R.string.error404));
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    // Shows the throwable's own message text.
                    barview(t.getMessage());
                }
            });
        } else {
            progressDialog.dismiss();
            barview("Network not connected. Try again...!");
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void setProgressDialog() {
        progressDialog = new GoogleProgressDialog(EnterOtp.this);
        progressDialog.show();
    }
    /**
     * Shared message helper that anchors the snackbar on the root relative layout with a black
     * background.
     */
    public void barview(String message){
        Snackbar snackbar = Snackbar.make(relative_layout, message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
        snackbar.show();
    }
}
