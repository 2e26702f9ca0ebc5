/*
 * Collects sign-up details, checks them locally, posts them to the sign-up check endpoint and,
 * when the server answers status "true", opens VerifyOTPDialogFragment for the entered mobile
 * number. onCreate pre-fills the form from intent extras when a non-empty "mobile" extra is
 * present, wires the register button and adds a show/hide toggle to the password field. The click
 * handler copies the field texts into the string fields sname, mobile and pass. The async response
 * callback later reads those same fields to build the OTP dialog, so they hold whatever was typed
 * at the last tap. Validation errors and server messages appear in a Snackbar on relative_layout.
 */
package com.bridenix.shilongfire;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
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

public class SignInActivity extends AppCompatActivity {
    Button next;
    EditText name, email, mobile_no, pin, password;
    TextView tvLogin;
    /**
     * Snapshot of the form text, refreshed on each register tap; mobile, sname and pass are read
     * again inside the network callback.
     */
    String sname, semail, mobile, spin,pass, otp;
    RelativeLayout relative_layout;
    /**
     * Replaced by a new instance on every mobileCheck call, and each result path dismisses the
     * instance current at that time.
     */
    GoogleProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_screen);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        mobile_no = findViewById(R.id.phone);
        // The pin field is bound to the confirm_password view; its text is read into spin, but the
        // request always sends an empty security_pin.
        pin = findViewById(R.id.confirm_password);
        next = findViewById(R.id.btn_register);
        relative_layout = findViewById(R.id.relative_layout);
        password = findViewById(R.id.password);

        tvLogin = findViewById(R.id.tvLogin);

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Extras are applied only when "mobile" is non-null and non-empty; otherwise the form
        // starts blank.
        mobile = getIntent().getStringExtra("mobile");
        if (mobile!=null && !mobile.equals("")){
            sname =getIntent().getStringExtra("name");
            semail =getIntent().getStringExtra("email");
            pass =getIntent().getStringExtra("password");
            spin =getIntent().getStringExtra("pin");

            name.setText(sname);
            email.setText(semail);
            pin.setText(spin);
            password.setText(pass);
            mobile_no.setText(mobile);
        }
        // Focuses the name field and asks for the soft keyboard; SHOW_IMPLICIT makes this a
        // request rather than a forced show.
        name.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                sname = name.getText().toString();
                semail = email.getText().toString();
                spin = pin.getText().toString();
                mobile = mobile_no.getText().toString();
                pass = password.getText().toString();
                // Checks run in order and stop at the first failure, so only one message shows.
                // Mobile needs at least 10 characters with no upper bound or digit check, e.g.
                // "98765" passes the empty check and gets "Not Valid"; email and pin are not
                // checked.
                if (sname.isEmpty()) {
                    barview("Enter Name");
                } else if (mobile.isEmpty()) {
                    barview("Enter Mobile no");
                } else if (mobile.length() < 10) {
                    barview("Not Valid");
                } else if (pass.isEmpty()) {
                    barview("Enter Password");
                } else {
                    // Clears any error markers left on all five fields before the request goes
                    // out.
                    name.setError(null);
                    email.setError(null);
                    mobile_no.setError(null);
                    password.setError(null);
                    pin.setError(null);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(relative_layout.getWindowToken(), 0);
                    final JsonObject jsonObject = new JsonObject();

                    jsonObject.addProperty("app_key", getString(R.string.app_key));
                    jsonObject.addProperty("name", sname);
                    // email and security_pin are sent as empty strings whatever the form holds;
                    // app_key comes from a string resource.
                    jsonObject.addProperty("email", "");
                    jsonObject.addProperty("mobile", mobile);
                    jsonObject.addProperty("password", pass);
                    jsonObject.addProperty("security_pin", "");
                    mobileCheck(jsonObject);
                }
            }


        });
        Drawable eyeClosed = getResources().getDrawable(R.drawable.ic_eye_closed);
        Drawable eyeOpen = getResources().getDrawable(R.drawable.ic_eye_open);
        // Resize icons as needed
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        // size is 20 dp in pixels, e.g. at density 2.75 it is (int) 55.0 = 55, so both icons are
        // 55x55; setCompoundDrawables draws with these bounds, so they must be set first.
        eyeClosed.setBounds(0, 0, size, size);
        eyeOpen.setBounds(0, 0, size, size);
        // Set default state
        password.setCompoundDrawables(null, null, eyeClosed, null);
        // Toggle visibility on icon tap
        password.setOnTouchListener((v, event) -> {
            // Only the finger-up event is examined. The tap counts as on the icon when its raw x
            // is at or beyond the view's right edge minus the icon width and right padding, e.g.
            // right 1000, icon 55, padding 20 gives 925.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int drawableRight = password.getCompoundDrawables()[2].getBounds().width();
                if (event.getRawX() >= (password.getRight() - drawableRight - password.getPaddingRight())) {
                    // Only the exact hidden-password type switches to visible; any other type,
                    // including the visible variant, switches back to hidden. Returning true
                    // consumes the up event so the EditText does not handle it.
                    if (password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        password.setCompoundDrawables(null, null, eyeOpen, null);
                    } else {
                        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        password.setCompoundDrawables(null, null, eyeClosed, null);
                    }
                    // Move cursor to the end of the text
                    password.setSelection(password.getText().length());
                    return true;
                }
            }
            // Touches left of the icon, and every non-up event, go to the EditText's normal
            // handling.
            return false;
        });
    }

    private void hideKeyboard() {
        // With nothing focused, a new detached View is used only so that getWindowToken has a
        // receiver.
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Long-duration Snackbar with a dark background, used for every validation and server message
     * on this screen.
     */
    public void barview(String message) {

        Snackbar snackbar = Snackbar.make(relative_layout, message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
        snackbar.show();
    }

    private void mobileCheck(JsonObject jsonObject) {
        // The dialog is shown before the connectivity check, so the offline branch must dismiss it
        // as well.
        setProgressDialog();
        if (NetworkCheck.isConnected(this)) {
            Call<JsonObject> call = ApiClient.getClient().signUpCheck(jsonObject);
            call.enqueue(new Callback<JsonObject>() {


                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    try {
                        // A null body becomes the text "null", which JSONObject rejects, so error
                        // responses end in the catch block, which shows error404. A status other
                        // than "true" or "false" shows nothing.
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        // On "true" the OTP dialog gets mobile, sname and pass as stored at tap
                        // time, plus false as the last argument.
                        if (jsob.getString("status").equals("true")) {

                            VerifyOTPDialogFragment dialogFragment = VerifyOTPDialogFragment.newInstance(mobile, sname, pass,false);
                            dialogFragment.show(getSupportFragmentManager(), "VerifyOTPDialogFragment");

                        }
                        else if (jsob.getString("status").equals("false")) {
                            barview(jsob.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        barview(getString(R.string.error404));
                    }
                }


                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    // Shows the exception's own message text, with no fixed fallback string.
                    barview(t.getMessage());
                }
            });
        } else {
            progressDialog.dismiss();
            barview("Network not connected. Try again...!");
        }
    }

    private void setProgressDialog() {
        // Each call makes a fresh dialog, so an earlier one still on screen is no longer
        // referenced here.
        progressDialog = new GoogleProgressDialog(this);
        progressDialog.show();
    }
}
