/*
 * Changes the password of the signed-in user, who must enter the old password and the new one
 * twice. In onCreate the user id is read from the KBRKMGAmesPrefs preferences and the API client
 * is fetched once, and the click handler and changePassword then reuse both. Once the local checks
 * pass, the request goes to apichangepassword. The server's msg is shown in a snackbar whether the
 * status is "true" or "false", and the screen stays open either way.
 */
package com.bridenix.shilongfire;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.GoogleProgressDialog;
import com.bridenix.shilongfire.utility.NetworkCheck;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePossword extends AppCompatActivity {



    EditText mobile_no;
    ShowHidePasswordEditText password_old,con_password_new,password_new;
    String mobile;
    APPApi appApi;
    ImageView backpagebtn;
    RelativeLayout change_password;
    GoogleProgressDialog progressDialog;
    SharedPreferences prefs;
    RelativeLayout relative_layout;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        mobile_no=findViewById(R.id.mobile_no);
        password_old=findViewById(R.id.password_old);
        relative_layout=findViewById(R.id.relative_layout);
        backpagebtn=findViewById(R.id.backpagebtn);
        change_password=findViewById(R.id.change_password);
        password_new=findViewById(R.id.password_new);
        con_password_new=findViewById(R.id.con_password_new);
        // Kept in a field so changePassword reuses this one client instead of fetching it for each
        // request.
        appApi = ApiClient.getClient();
        prefs = getSharedPreferences("KBRKMGAmesPrefs",MODE_PRIVATE);
        // Read once when the activity is created. If nothing is saved, the null id is still sent
        // as user_id.
        userid = prefs.getString("userid",null);

        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The number is only shown and the field is disabled. It is not part of the request, which
        // identifies the user by user_id.
        mobile=getIntent().getStringExtra("mobile");
        mobile_no.setText(mobile);
        mobile_no.setEnabled(false);

        change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String old=password_old.getText().toString();
               String pass=password_new.getText().toString();
               String cpass=con_password_new.getText().toString();
               // Checks run in order and stop at the first failure. For example, an empty old
               // password together with mismatched new ones reports only Enter Old password. No
               // length rule is applied to any password.
               if (old.isEmpty())
               {
                   snakbarview("Enter Old password");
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
                   InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
                   imm.hideSoftInputFromWindow(relative_layout.getWindowToken(), 0);
                   JsonObject jsonObject = new JsonObject();
                   jsonObject.addProperty( "app_key", getString(R.string.app_key));
                   jsonObject.addProperty("user_id",userid);
                   jsonObject.addProperty("old_pass",old);
                   jsonObject.addProperty("new_pass",pass);
                   changePassword(jsonObject);
               }
            }
        });
    }

    private void changePassword(JsonObject jsonObject) {
        // The dialog is shown before the connectivity check, so each path after it, including the
        // offline branch, dismisses it.
        setProgressDialog();
        if (NetworkCheck.isConnected(this)) {
            Call<JsonObject> call = appApi.apichangepassword(jsonObject);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    try {
                        // A null body serialises to the text null, which JSONObject rejects, so
                        // that case shows error404 through the catch.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));

                        // Both statuses show msg and leave the typed fields as they are. A reply
                        // without msg throws JSONException, and the catch then shows error404.
                        if (jsonObject.getString("status").equals("true")) {

                            snakbarview(jsonObject.getString("msg"));

                        } else if (jsonObject.getString("status").equals("false")) {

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



    /**
     * Creates a new dialog for each request and stores it in the field that the callbacks and the
     * offline branch dismiss.
     */
    private void setProgressDialog() {
        progressDialog = new GoogleProgressDialog(this);
        progressDialog.show();
    }


    /**
     * Every message on this screen goes through here as a long snackbar on the root layout with
     * the black_dark background.
     */
    public void snakbarview(String message) {
        Snackbar snackbar = Snackbar
                .make(relative_layout, message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
        snackbar.show();
    }
}
