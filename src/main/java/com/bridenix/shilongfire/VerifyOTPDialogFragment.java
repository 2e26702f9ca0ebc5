/*
 * Shows a dialog that asks the server to text a one-time code to a mobile number, checks the code
 * the user types against the one the server returned, and then either registers a new account or
 * changes the stored account's mobile number. The values from newInstance fill the fields in
 * onCreate. onCreateView wires the verify button and posts sendOtpApi, whose success sets
 * isOtpSent and expectedOtp. The verify click reaches signUp or updateMobileNum only once both are
 * set, and those two reuse the progressDialog that sendOtpApi created. Both success paths write to
 * the "KBRKMGAmesPrefs" preferences and open Home with a cleared task.
 */
package com.bridenix.shilongfire;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.App;
import com.bridenix.shilongfire.utility.DeviceUtil;
import com.bridenix.shilongfire.utility.GoogleProgressDialog;
import com.bridenix.shilongfire.utility.NetworkCheck;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOTPDialogFragment extends DialogFragment {

    private static final String ARG_MOBILE = "mobile";
    private static final String ARG_NAME = "name";
    private static final String ARG_PASSWORD = "password";
    private static final String ARG_IS_PROFILE_UPDATE = "isFromProfileUpdate";


    /**
     * Copied from the arguments in onCreate. name and password are used only by signUp, while
     * mobile goes into every request.
     */
    private String mobile;
    private String name;
    private String password;
    /**
     * Set from the arguments: false sends a verified code to signUp, and true sends it to
     * updateMobileNum.
     */
    private Boolean isFromProfileUpdate = false;
    /**
     * Becomes true only when the send-otp response has status "true". Until then every entered
     * code is rejected, even one that matches expectedOtp.
     */
    private Boolean isOtpSent = false;

    private TextView tvOtpInfo;
    private EditText etMobileNumber;
    private EditText etOtpInput;
    private Button btnVerify;

    /**
     * Holds the server's code as decimal text. It is null until a successful send, so no input can
     * equal it before then.
     */
    private String expectedOtp;
    /**
     * Created and shown by setProgressDialog. signUp and updateMobileNum call show() on it without
     * creating one.
     */
    GoogleProgressDialog progressDialog;

    /**
     * Packs the values into the arguments Bundle rather than a constructor, so onCreate can read
     * them again when the system recreates the fragment.
     */
    public static VerifyOTPDialogFragment newInstance(String mobile, String name, String password, Boolean isFromProfileUpdate) {
        VerifyOTPDialogFragment fragment = new VerifyOTPDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        args.putString(ARG_NAME, name);
        args.putString(ARG_PASSWORD, password);
        args.putBoolean(ARG_IS_PROFILE_UPDATE, isFromProfileUpdate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mobile = getArguments().getString(ARG_MOBILE);
            name = getArguments().getString(ARG_NAME);
            password = getArguments().getString(ARG_PASSWORD);
            // getBoolean returns false when the key is absent, so a missing flag means the sign-up
            // path.
            isFromProfileUpdate = getArguments().getBoolean(ARG_IS_PROFILE_UPDATE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_otp, container, false);

        tvOtpInfo = view.findViewById(R.id.tvOtpInfo);
        etMobileNumber = view.findViewById(R.id.etMobileNumber);
        etOtpInput = view.findViewById(R.id.etOtpInput);
        btnVerify = view.findViewById(R.id.btnVerify);

        // With a null mobile the views keep their layout text, but the send request below is still
        // made.
        if (mobile != null) {
            etMobileNumber.setText(mobile);
            tvOtpInfo.setText("Please enter the OTP sent to mobile number: " + mobile);
        }

        btnVerify.setOnClickListener(v -> {
            // Trimmed so stray spaces around a typed or pasted code do not cause a mismatch.
            String enteredOtp = etOtpInput.getText().toString().trim();
            if (TextUtils.isEmpty(enteredOtp)) {
                Toast.makeText(getContext(), "Please enter OTP", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only an OTP that the API has sent, and that matches it, goes on
            if (!isOtpSent || !enteredOtp.equals(expectedOtp)) {
                // Example: if the server returned otp 4821, expectedOtp is "4821", and both "4821"
                // and "4821 " pass because of the trim above; "482" or any code entered before the
                // send succeeded lands here.
                Toast.makeText(getContext(), "OTP Not Matched", Toast.LENGTH_SHORT).show();
                // Clearing the field makes the user type the whole code again after a mismatch.
                etOtpInput.setText("");
                return;
            }

            if (!isFromProfileUpdate) {
                signUp();
            } else {
                updateMobileNum();
            }

        });

        // Posting defers the send until the view is attached. The isAdded check covers the dialog
        // being closed before the runnable runs, when getString would throw.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getContext() != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("app_key", getString(R.string.app_key));
                    jsonObject.addProperty("mobile", mobile);
                    sendOtpApi(jsonObject);
                }
            }
        });


        return view;
    }

    /**
     * Shows the progress dialog, then enqueues the request asynchronously. Every path, including
     * no network and failure, dismisses it.
     */
    private void sendOtpApi(JsonObject jsonObject) {
        setProgressDialog();

        // Without a connection no call is made and isOtpSent stays false. Within this class the
        // send runs only from the runnable posted in onCreateView.
        if (getContext() != null && NetworkCheck.isConnected(getContext())) {

            Call<JsonObject> sendOtpCall = ApiClient.getClient().sendOtpNewNumber(jsonObject);

            sendOtpCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // Callbacks can arrive after the dialog is closed; returning here avoids
                    // Toasts and state changes on a detached fragment.
                    if (getContext() == null || !isAdded()) return;

                    if (response.isSuccessful()) {
                        try {
                            // The Gson tree is re-serialized into an org.json object so getString
                            // and optInt can be used. A null body becomes the text "null", which
                            // throws JSONException and is only logged.
                            JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                            String status = jsob.getString("status");
                            if (status.equals("true")) {
                                isOtpSent = true;
                                // optInt reads a number or a numeric string and falls back to 0,
                                // so a missing otp makes expectedOtp "0". The value is turned back
                                // into decimal text for the string compare in the click handler.
                                expectedOtp = String.valueOf(jsob.optInt("otp", 0));
                            } else if (status.equals("false")) {
                                String msg = jsob.optString("msg", "Could not send otp");
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (response.code() == 401) {
                        try {
                            String errorBody = response.errorBody().string();
                            JSONObject errorObject = new JSONObject(errorBody);
                            errorObject.optString("msg", "Unauthorized User");
                            Toast.makeText(getContext(), "Unauthorized User", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "Unauthorized User", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (getContext() != null) {
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (getContext() != null) {
                Toast.makeText(getContext(), "Network not connected. Try again...!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Registers the account with an empty email and security_pin, tagged with the device id. It is
     * reached only after a successful send, so progressDialog already exists.
     */
    private void signUp() {
        String uniqueID = DeviceUtil.getDeviceId(App.getContext());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_key", getString(R.string.app_key));
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("email", "");
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("security_pin", "");
        jsonObject.addProperty("device_id", uniqueID);

        progressDialog.show();

        if (NetworkCheck.isConnected(requireActivity())) {
            Call<JsonObject> call = ApiClient.getClient().signUp(jsonObject);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    if (getContext() == null || !isAdded()) return;
                    try {
                        // There is no isSuccessful check here. An error response has a null body,
                        // which parses as "null", throws JSONException and shows the error404
                        // text.
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        String status = jsob.getString("status");
                        if (status.equals("true")) {
                            Toast.makeText(getContext(), "OTP Verified Successfully", Toast.LENGTH_SHORT).show();
                            // The dialog is dismissed before the preferences are written, and
                            // getActivity is then checked before the host activity is used.
                            dismiss();
                            if (getActivity() != null) {
                                Intent i = new Intent(requireActivity(), Home.class);
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                // Back from Home does not return to the sign-up screens; finish
                                // below also ends the host activity.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                SharedPreferences.Editor preferencesEditor = requireActivity().getSharedPreferences("KBRKMGAmesPrefs", Context.MODE_PRIVATE).edit();
                                // Each getString throws if its key is missing, which skips apply
                                // below. No partial profile is saved, and the catch shows the
                                // error text; only token is optional.
                                preferencesEditor.putString("whatappnumber", jsob.getString("mobile_no"));
                                preferencesEditor.putString("mobile", jsob.getString("mobile"));
                                preferencesEditor.putString("user_name", jsob.getString("user_name"));
                                preferencesEditor.putString("email", jsob.getString("email"));
                                preferencesEditor.putString("userid", jsob.getString("user_id"));
                                // mobile and mobileno both take the response's mobile, while
                                // whatappnumber comes from mobile_no.
                                preferencesEditor.putString("mobileno", jsob.getString("mobile"));
                                preferencesEditor.putString("notification_status", jsob.getString("notification_status"));
                                preferencesEditor.putString("security_pin", jsob.getString("security_pin"));
                                preferencesEditor.putString("token", jsob.optString("token", ""));
                                preferencesEditor.apply();
                                startActivity(i);
                                requireActivity().finish();
                            }

                        } else if (status.equals("false")) {
                            String msgValue = jsob.optString("msg", "Could not send otp");
                            Toast.makeText(getContext(), msgValue, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), R.string.error404, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    if (getContext() != null) {
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getContext(), "Network not connected. Try again...!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the verified number with the userid that signUp stores in the same preferences file.
     * If that key was never written, user_id is null.
     */
    private void updateMobileNum() {
        SharedPreferences prefs = requireActivity().getSharedPreferences("KBRKMGAmesPrefs", Context.MODE_PRIVATE);
        String user_id = prefs.getString("userid", null);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_key", getString(R.string.app_key));
        jsonObject.addProperty("user_id", user_id);
        jsonObject.addProperty("mobile", mobile);

        progressDialog.show();

        if (NetworkCheck.isConnected(requireActivity())) {
            Call<JsonObject> call = ApiClient.getClient().apiprofileupdate(jsonObject);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    if (getContext() == null || !isAdded()) return;
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        String status = jsob.getString("status");
                        // On "true" the new number is saved locally before leaving; on "false" the
                        // server's msg is shown and the dialog stays open.
                        if (status.equals("true")) {
                            Toast.makeText(getContext(), "Mobile Number Changed Successfully", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor preferencesEditor = requireActivity().getSharedPreferences("KBRKMGAmesPrefs", Context.MODE_PRIVATE).edit();
                            // Only the mobile key is updated, so mobileno and whatappnumber keep
                            // their earlier values.
                            preferencesEditor.putString("mobile", mobile);
                            preferencesEditor.apply();
                            dismiss();
                            if (requireActivity() != null) {
                                Intent i = new Intent(requireActivity(), Home.class);
                                // Home starts in a cleared task, which removes the screens below
                                // it; unlike signUp, there is no explicit finish here.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            }
                        } else if (status.equals("false")) {
                            String msgValue = jsob.optString("msg", "Could not send otp");
                            Toast.makeText(getContext(), msgValue, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), R.string.error404, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    if (getContext() != null) {
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getContext(), "Network not connected. Try again...!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Make dialog width nice wide, height wrap_content
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }

    /**
     * Replaces any earlier dialog with a new one and shows it. With no host activity,
     * progressDialog keeps its old value, possibly null, which the send callbacks check.
     */
    private void setProgressDialog() {
        if (getActivity() != null) {
            progressDialog = new GoogleProgressDialog(getActivity());
            progressDialog.show();
        }
    }
}
