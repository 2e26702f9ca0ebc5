/*
 * Shows a dialog where the user adds or edits a mobile number and sends it to the checkMobile
 * endpoint. The number must be non-empty and exactly 10 characters, and it is sent with the app
 * key and the stored user id. Starting values travel in the arguments bundle built by newInstance,
 * and onCreate reads them before the view is built. A "true" status opens VerifyOTPDialogFragment
 * with the typed number, while other outcomes only show a toast. The mobile field is shared by the
 * prefill, the click handler and the network callback.
 */
package com.bridenix.shilongfire;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.GoogleProgressDialog;
import com.bridenix.shilongfire.utility.NetworkCheck;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeNumberDialogFragment extends DialogFragment {

    private static final String ARG_MOBILE = "mobile";
    private static final String ARG_IS_MOB_VERIFIED = "isMobileVerified";
    private static final String ARG_IS_FORCE_REQUIRED = "isForceMobileRequired";

    private String mobile;
    private boolean isMobileVerified;
    private boolean isForceMobileRequired;

    private EditText etMobileNumber;
    private Button btnConfirm;
    GoogleProgressDialog progressDialog;

    public ChangeNumberDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this instead of the constructor. The values go into the arguments bundle, which the
     * framework restores when it recreates the fragment through the empty constructor, so onCreate
     * can read them again.
     */
    public static ChangeNumberDialogFragment newInstance(String mobile, boolean isMobileVerified, boolean isForceMobileRequired) {
        ChangeNumberDialogFragment fragment = new ChangeNumberDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        args.putBoolean(ARG_IS_MOB_VERIFIED, isMobileVerified);
        args.putBoolean(ARG_IS_FORCE_REQUIRED, isForceMobileRequired);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mobile stays null and both flags stay false, so onCreateView shows
        // the add-number title with an empty field.
        if (getArguments() != null) {
            mobile = getArguments().getString(ARG_MOBILE);
            isMobileVerified = getArguments().getBoolean(ARG_IS_MOB_VERIFIED, false);
            isForceMobileRequired = getArguments().getBoolean(ARG_IS_FORCE_REQUIRED, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_change_number, container, false);

        etMobileNumber = view.findViewById(R.id.etMobileNumber);
        // A stored "0" counts as no number, just like null or empty. For example, mobile "0"
        // leaves the field blank and changes the title to Add Mobile Number.
        if (!TextUtils.isEmpty(mobile) && !mobile.equals("0")) {
            etMobileNumber.setText(mobile);
        } else {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Add Mobile Number");
        }

        btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the mobile field with the trimmed input, so the success callback
                // passes this typed value, not the original argument, to the OTP dialog.
                mobile = etMobileNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(getContext(), "Please enter mobile", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the trimmed length is checked, not whether each character is a digit.
                // Inputs of 9 or 11 characters are rejected, and any 10 characters pass.
                if (mobile.length() != 10) {
                    Toast.makeText(getContext(), "Please enter 10-digit mobile number", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reads the id saved under "userid" in the app's preference file, and it is null
                // when nothing was saved there.
                String userid = requireActivity().getSharedPreferences("KBRKMGAmesPrefs", Context.MODE_PRIVATE)
                        .getString("userid", null);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("app_key", getString(R.string.app_key));
                jsonObject.addProperty("mobile", mobile);
                jsonObject.addProperty("user_id", userid);
                checkMobileNum(jsonObject);
            }
        });

        return view;
    }

    /**
     * Api call for check mobile no
     *
     * @param jsonObject contains mobile data
     */
    private void checkMobileNum(JsonObject jsonObject) {
        // The progress dialog is shown before the connectivity check, so every branch below,
        // including the offline one, has to dismiss it.
        setProgressDialog();
        if (NetworkCheck.isConnected(requireActivity())) {
            Call<JsonObject> call = ApiClient.getClient().checkMobile(jsonObject);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    try {
                        // Converts the Gson body to org.json so getString and optString can be
                        // used. An empty body serialises to the text null, which JSONObject
                        // rejects, so that case ends in the catch with error404.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));

                        // Only the exact strings "true" and "false" are handled. Any other status
                        // closes the progress dialog and shows nothing.
                        if (jsonObject.getString("status").equals("true")) {
                            VerifyOTPDialogFragment dialogFragment = VerifyOTPDialogFragment.newInstance(mobile, "", "", true);
                            dialogFragment.show(getParentFragmentManager(), "VerifyOTPDialogFragment");
                        } else if (jsonObject.getString("status").equals("false")) {
                            // Uses a default text when the reply has no msg field.
                            Toast.makeText(getContext(), jsonObject.optString("msg", "Could not send otp"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), R.string.error404, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(
                    getContext(),
                    "Network not connected. Try again...!",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    private void setProgressDialog() {
        if (getActivity() != null) {
            progressDialog = new GoogleProgressDialog(getActivity());
            progressDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog and its window exist. The window is then stretched to full
        // width, with its height fitted to the content, and the null checks skip this when no
        // dialog is shown.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }
}
