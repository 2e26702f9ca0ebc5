/*
 * Lets a user ask for points to be added to their wallet and then upload a payment slip for that
 * request. onCreate reads the user's details from shared preferences and starts two Retrofit
 * calls. One returns the admin's bank and UPI details; the other returns the deposit limits and
 * the last fund request id. Later clicks read the fields those responses fill. The submit button
 * checks the amount against min_amt..max_amt, reveals headerTwo on the first valid click, and on
 * the next valid click posts the request, keeps its id and opens a WhatsApp chat to the admin. The
 * upload dialog needs a picked image (count set in onActivityResult) and a stored fund_request_id
 * before apieditfundpayment sends the multipart upload, whose progress drives progressDoalog.
 */
package com.bridenix.shilongfire;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.AppConstent;
import com.bridenix.shilongfire.utility.ProgressRequestBody;
import com.bridenix.shilongfire.utility.Utility;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPointActivity extends AppCompatActivity implements ProgressRequestBody.UploadCallbacks {

    APPApi appApi;
    /**
     * Inclusive bounds for the requested amount, filled from the apilastfundrequestdetail
     * response. Until that response arrives both stay 0, so only an amount of 0 passes the submit
     * check.
     */
    int min_amt = 0, max_amt = 0;
    EditText edtpoint, edtpointNew;
    LinearLayout kbgamesbacklayout;
    ImageView backpagebtn;
    AppCompatButton btnsubmit;
    TextView tvrequestnumber, tvrequestamount, tvrequestday, tvrequeststatus, tvtitleamount, tvrequestview;
    RelativeLayout rl, rldetails;
    AppCompatButton btnupload;
    SharedPreferences prefs;
    String userid, mobile;
    ProgressDialog pDialog, progressDoalog;
    Dialog listDialog;
    /**
     * Image chosen through ImagePicker in onActivityResult; apieditfundpayment sends it as the
     * payment_slip part.
     */
    File file;
    ImageView imgquestion1;
    /**
     * fund_request_id is set by apilastfundrequestdetail and overwritten by a successful
     * apifundrequestadd. The upload dialog refuses to submit while it is null.
     */
    String insert_date, fund_request_id, request_amount, request_number;
    RadioButton rbgoogle, rbphonepe;

    String transactionId, email, userName;

    String ac_holder_name, account_number, ifsc_code, upi_payment_id, qrImage;

    // Used to identify the intent
    final int UPI_PAYMENT = 0;

    TextView tvNotes;

    String str;
    /**
     * "0" until a radio button is tapped; rbgoogle sets "1" and rbphonepe sets "2".
     */
    String paymentoption = "0";

    public LinearLayout headerOne, headerTwo;
    TextView tvUserName, tvPhoneNo, tvAvailableBal;

    public String whatappnumber;

    /**
     * False until the first valid submit click. That click only swaps the headers, and every later
     * valid click sends the fund request.
     */
    boolean isHeader1Show;

    TextView tvAddFundRules;

    ImageView ivQrImage;
    Button btnUpiID;

    public LinearLayout tabHome, tabBid, tabAdd, tabHistory;
    public LinearLayout tabSupport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpoint);
        edtpoint = findViewById(R.id.edtpoint);
        edtpointNew = findViewById(R.id.edtpointNew);
        kbgamesbacklayout = findViewById(R.id.kbgamesbacklayout);
        tvrequeststatus = findViewById(R.id.tvrequeststatus);
        tvtitleamount = findViewById(R.id.tvtitleamount);
        rl = findViewById(R.id.rl);
        backpagebtn = findViewById(R.id.backpagebtn);
        btnsubmit = findViewById(R.id.btnnext);
        tvrequestnumber = findViewById(R.id.tvrequestnumber);
        tvrequestamount = findViewById(R.id.tvrequestamount);
        tvrequestday = findViewById(R.id.tvrequestday);
        rldetails = findViewById(R.id.rldetails);
        btnupload = findViewById(R.id.btnupload);
        tvrequestview = findViewById(R.id.tvrequestview);
        rbphonepe = findViewById(R.id.rbphonepe);
        rbgoogle = findViewById(R.id.rbgoogle);
        tvNotes = findViewById(R.id.tvNotes);

        headerOne = findViewById(R.id.headerOne);
        headerTwo = findViewById(R.id.headerTwo);

        tvUserName = findViewById(R.id.tvUserName);
        tvPhoneNo = findViewById(R.id.tvPhoneNo);
        tvAvailableBal = findViewById(R.id.tvAvailableBal);

        tvAddFundRules = findViewById(R.id.tvAddFundRules);

        tabHome = findViewById(R.id.tabHome);
        tabBid = findViewById(R.id.tabBid);
        tabAdd = findViewById(R.id.tabAdd);
        tabHistory = findViewById(R.id.tabHistory);
        tabSupport = findViewById(R.id.tabSupport);

        ivQrImage = findViewById(R.id.ivQrImage);
        btnUpiID = findViewById(R.id.btnUpiID);

        // Upload progress dialog, separate from pDialog; the ProgressRequestBody callbacks below
        // configure, advance and dismiss it.
        progressDoalog = new ProgressDialog(this);
        progressDoalog.setCanceledOnTouchOutside(false);
        pDialog = Utility.progressDialog(this);
        // Dismissed so the screen starts without a spinner. Each API method shows it again, and
        // every branch of its callbacks dismisses it.
        this.pDialog.dismiss();
        appApi = ApiClient.getClient();
        // Everything read here comes from this preferences file. The 401 branches below clear the
        // whole file before sending the user to LoginActivity.
        prefs = getSharedPreferences("KBRKMGAmesPrefs", MODE_PRIVATE);
        userid = prefs.getString("userid", null);
        mobile = prefs.getString("mobile", null);
        userName = prefs.getString("user_name", null);
        email = prefs.getString("email", null);
        whatappnumber = prefs.getString("whatappnumber", null);

        tvUserName.setText("" + userName);
        tvPhoneNo.setText(mobile);
        // Balance comes from the static Home.wallet_amt and is not refreshed by any call in this
        // screen.
        tvAvailableBal.setText(Home.wallet_amt);

        selectTab(tabAdd);

        // Submit runs in two steps. An empty field shows a prompt. An amount outside the limits
        // shows them. A first valid amount switches headerOne to headerTwo and renames the button
        // "Send To Admin". A valid amount after that posts the request through apifundrequestadd.
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (edtpointNew.getText().toString().isEmpty()) {
                    pDialog.dismiss();
                    Snackbar snackbar1 = Snackbar
                            .make(kbgamesbacklayout, "Please enter your point", Snackbar.LENGTH_LONG);

                    View snackBarView1 = snackbar1.getView();
                    snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar1.show();

                } else if (Long.parseLong(edtpointNew.getText().toString()) >= min_amt && Long.parseLong(edtpointNew.getText().toString()) <= max_amt) {
                    hideKeyboard();

                    if(isHeader1Show) {
                        apifundrequestadd(edtpointNew.getText().toString());
                    } else {
                        // The entered amount is not sent here; the user must press the renamed
                        // button again, and the amount is checked once more on that click.
                        isHeader1Show = true;
                        headerTwo.setVisibility(View.VISIBLE);
                        headerOne.setVisibility(View.GONE);
                        btnsubmit.setText("Send To Admin");
                    }
                } else {
                    Log.e("checkEnterdAmt= ", edtpointNew.getText().toString());
                    Snackbar snackbar1 = Snackbar
                            .make(kbgamesbacklayout, "minimum point " + min_amt + " and Maximum point " + max_amt, Snackbar.LENGTH_LONG);

                    View snackBarView1 = snackbar1.getView();
                    snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar1.show();
                }
            }
        });

        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Shows the bank details stored by apiadminbankdetails. If that response has not arrived
        // yet, the three fields still hold null when the dialog opens.
        tvrequestview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(AddPointActivity.this);
                LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = li.inflate(R.layout.dialogbackdtails, null, false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                v.setBackground(getResources().getDrawable(R.drawable.roundalert));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(v);
                TextView tv = dialog.findViewById(R.id.tv);
                TextView tvifscode = dialog.findViewById(R.id.tvifscode);
                TextView tvaccountnumber = dialog.findViewById(R.id.tvaccountnumber);
                TextView tvacholdername = dialog.findViewById(R.id.tvacholdername);
                SpannableStringBuilder str = new SpannableStringBuilder("Your deposit request is pending and you need to deposit money in the given bank account. Do not forget to enter Request Number as Payment Reference while processing the deposit.\nAfter depositing money, upload a screenshot of transaction.");
                // Bold the payment reference sentence
                str.setSpan(new StyleSpan(Typeface.BOLD), 89, 177, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(str);
                tvacholdername.setText(ac_holder_name);
                tvaccountnumber.setText(account_number);
                tvifscode.setText(ifsc_code);

                dialog.show();
            }
        });

        // Each click builds a new dialog and stores it in listDialog, so that the submit handler
        // inside can dismiss it after starting the upload.
        btnupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listDialog = new Dialog(AddPointActivity.this);
                LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = li.inflate(R.layout.submitrecipt, null, false);
                listDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                v.setBackground(getResources().getDrawable(R.drawable.roundalert));
                listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                listDialog.setContentView(v);
                AppCompatButton btnsubmit = listDialog.findViewById(R.id.btnsubmit);

                // imgquestion1 is kept as a field because onActivityResult later puts the picked
                // bitmap into it.
                imgquestion1 = listDialog.findViewById(R.id.imgquestion);

                imgquestion1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        methodchoose = 2;
                        // Setting methodchoose to 2 makes onActivityResult treat the coming result
                        // as an image pick rather than a UPI reply. The picker crops the image,
                        // compresses it toward 1024 KB and caps it at 1080x1080.
                        ImagePicker.Companion.with(AddPointActivity.this).crop().compress(1024).maxResultSize(1080, 1080).start();
                    }
                });

                btnsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // count becomes 1 only after a successful pick in onActivityResult, so a
                        // dialog opened without picking is refused here.
                        if (count == 0) {
                            Snackbar snackbar1 = Snackbar
                                    .make(kbgamesbacklayout, "Please select image", Snackbar.LENGTH_LONG);

                            View snackBarView1 = snackbar1.getView();
                            snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                            snackbar1.show();
                        } else if (fund_request_id == null) {
                            // The member has no fund request yet, so the slip has nothing to go to.
                            Snackbar snackbar1 = Snackbar
                                    .make(kbgamesbacklayout, "Please send your request to the admin first", Snackbar.LENGTH_LONG);

                            View snackBarView1 = snackbar1.getView();
                            snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                            snackbar1.show();
                        } else {

                            // Both checks above must pass first: apieditfundpayment reads file and
                            // fund_request_id directly and builds request parts from them.
                            apieditfundpayment();
                            listDialog.dismiss();
                        }
                    }
                });

                listDialog.show();
            }
        });

        // Each radio button unchecks the other by hand and records its choice in paymentoption.
        rbgoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentoption = "1";
                rbgoogle.setChecked(true);
                rbphonepe.setChecked(false);
            }
        });

        rbphonepe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentoption = "2";
                rbgoogle.setChecked(false);
                rbphonepe.setChecked(true);
            }
        });

        // Both requests run at once and share pDialog, so whichever response comes back first
        // hides the spinner.
        apiadminbankdetails();
        apilastfundrequestdetail();

        // Home.animateTab plays the tap animation before the next screen starts, and each tab that
        // leaves this screen passes no flags.
        tabHome.setOnClickListener(v -> {
            Home.animateTab(v);
            Intent intent = new Intent(this, Home.class);
            startActivity(intent);
            overridePendingTransition(0, 0); // no animation
        });

        // Opens a WhatsApp chat to the stored admin number with the text "Hello".
        tabSupport.setOnClickListener(v -> {
            Home.animateTab(v);
            whatappcall("Hello");
        });

        tabAdd.setOnClickListener(v -> {
            Home.animateTab(v);
            selectTab(tabAdd);
        });

        tabHistory.setOnClickListener(v -> {
            Home.animateTab(v);
            Intent intent = new Intent(this, Winhistorystar.class);
            intent.putExtra("screen", "1");
            startActivity(intent);
            overridePendingTransition(0, 0); // no animation
        });

        tabBid.setOnClickListener(v -> {
            Home.animateTab(v);
            Intent intent = new Intent(this, AllBidHistoryActivity.class);
            intent.putExtra("screen", "1");
            startActivity(intent);
            overridePendingTransition(0, 0); // no animation
        });
    }

    /**
     * Re-highlights the Add tab when the user comes back to this screen from another one.
     */
    @Override
    public void onResume() {
        super.onResume();
        selectTab(tabAdd);
    }

    /**
     * Reports the stored transactionId to the server through apiaddmoneyviaupi, then shows a
     * toast.
     */
    private void onTransactionSuccess() {
        // Payment success
        apiaddmoneyviaupi(transactionId);
        toast("Success");

    }

    private void onTransactionSubmitted() {

        toast("Pending | Submitted");

    }

    private void onTransactionFailed() {
        //Payment failed
        toast("Failed");

    }

    /**
     * Builds an 11-digit number whose first digit is never 0, so the value always has exactly 11
     * digits.
     */
    public long generateID() {
        Random rnd = new Random();
        char[] digits = new char[11];
        // nextInt(9) yields 0..8, and adding '1' maps that to the characters '1'..'9'.
        digits[0] = (char) (rnd.nextInt(9) + '1');
        for (int i = 1; i < digits.length; i++) {
            digits[i] = (char) (rnd.nextInt(10) + '0');
        }
        // The result lies between 10000000000 and 99999999999. That is above the int maximum of
        // 2147483647, so it is parsed as a long.
        return Long.parseLong(new String(digits));
    }

    private void toast(String message) {
        Toast.makeText(AddPointActivity.this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Uses the currently focused view's window token; if nothing has focus, the keyboard is left
     * alone.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Chooses how onActivityResult reads its result: 1 means a UPI reply, and any other value
     * means an ImagePicker result.
     */
    int methodchoose = 0;
    /**
     * Holds the txnRef value, in lower case, taken from the last UPI response parsed by
     * upiPaymentDataOperation.
     */
    String txnref = "";
    String request_status = "";

    /**
     * The branch depends on methodchoose, not on requestCode. For UPI, the reply only counts when
     * requestCode equals UPI_PAYMENT.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (methodchoose == 1) {
            if (requestCode == UPI_PAYMENT) {
                // A result code of RESULT_OK or 11 is read as a reply with data. In every other
                // case the string "nothing" goes to the parser, which reports it as a
                // cancellation.
                if ((RESULT_OK == resultCode) || (resultCode == 11)) {
                    if (data != null) {
                        String trxt = data.getStringExtra("response");
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add(trxt);
                        upiPaymentDataOperation(dataList);
                    } else {
                        Toast.makeText(this, "bye", Toast.LENGTH_SHORT).show();
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add("nothing");
                        upiPaymentDataOperation(dataList);
                    }
                } else {
                    Toast.makeText(this, "hi", Toast.LENGTH_SHORT).show();
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList);
                }
            }
        } else {
            // ImagePicker reports success with RESULT_OK, and an error through its RESULT_ERROR
            // code and getError message. Any other result is shown as a cancellation.
            if (resultCode == RESULT_OK) {
                //Image Uri will not be null for RESULT_OK
                data.getData();
                // file feeds the upload, while the path is decoded into a bitmap only for the
                // preview.
                file = ImagePicker.Companion.getFile(data);
                String filePath = ImagePicker.Companion.getFilePath(data);

                Bitmap photoimage = BitmapFactory.decodeFile(new File(filePath).getAbsolutePath());

                imgquestion1.setImageBitmap(photoimage);
                // Marks that an image is ready, which unlocks the upload dialog's submit button.
                count = 1;
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(AddPointActivity.this, ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(AddPointActivity.this, "Task Cancelled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads a UPI reply made of &-separated key=value pairs and shows one toast: success,
     * cancelled or failed. Without a network connection it skips parsing and shows an offline
     * message.
     */
    private void upiPaymentDataOperation(ArrayList<String> data) {
        if (isConnectionAvailable(AddPointActivity.this)) {
            String str = data.get(0);
            // A missing response extra becomes "discard". That text has no '=', so it is reported
            // as a cancellation.
            if (str == null) str = "discard";
            String paymentCancel = "";
            String status = "";
            String[] response = str.split("&");
            // This exact all-empty reply is treated as a user cancel and skips the per-pair
            // parsing.
            if (str.equals("txnId=&responseCode=ZD&Status=FAILURE&txnRef=")) {
                Toast.makeText(this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
            } else {
                // Keys are compared case-insensitively. For example,
                // "txnId=a1&responseCode=00&Status=SUCCESS&txnRef=r9" yields status "success" and
                // txnref "r9", and shows "Transaction successful.".
                for (String s : response) {
                    String[] equalStr = s.split("=");
                    String[] txref = response[0].split("=");
                    // String.split drops trailing empty strings, so a pair like "txnRef=" splits
                    // into one element and lands in the cancel branch.
                    if (equalStr.length >= 2) {
                        String txnRefId = txref[1];
                        if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                            status = equalStr[1].toLowerCase();
                        }
                        if (equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                            txnref = equalStr[1].toLowerCase();
                        } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                            txnRefId = equalStr[1];
                        }
                    } else {
                        // Any pair without a value marks the reply as cancelled, but a "success"
                        // status found elsewhere in the reply still wins in the checks below.
                        paymentCancel = "Payment cancelled by user.";
                    }
                }
            }

            // Status is checked first, then the cancel marker. Everything else, including a reply
            // with no Status key, counts as a failure.
            if (status.equals("success")) {
                Toast.makeText(AddPointActivity.this, "Transaction successful.", Toast.LENGTH_SHORT).show();
            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(AddPointActivity.this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AddPointActivity.this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(AddPointActivity.this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when an active network exists and reports connected,
     * connecting-or-connected and available. A missing ConnectivityManager returns false.
     */
    public static boolean isConnectionAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected()
                    && netInfo.isConnectedOrConnecting()
                    && netInfo.isAvailable();
        }
        return false;
    }

    /**
     * Sends the amount from edtpoint, not edtpointNew, together with the given id as both txn_id
     * and txn_ref. Every response branch only dismisses pDialog or shows a snackbar; no state
     * changes.
     */
    private void apiaddmoneyviaupi(String txnre) {
        pDialog.dismiss();

        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        internalObject.addProperty("amount", edtpoint.getText().toString().trim());
        internalObject.addProperty("txn_id", txnre);
        internalObject.addProperty("txn_ref", txnre);


        Call<JsonObject> call1 = appApi.apiaddmoneyviaupi(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        String status = jsob.getString("status");
                        if (status.equals("true")) {
                            pDialog.dismiss();
                        } else {
                            pDialog.dismiss();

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
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar.show();
                } else {
                    pDialog.dismiss();
                    Snackbar snackbar1 = Snackbar
                            .make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);

                    View snackBarView1 = snackbar1.getView();
                    snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar1.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar = Snackbar
                        .make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);

                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });

    }

    /**
     * Fills the bank fields used by the details dialog, the notes and rules text, the QR image and
     * the UPI button. A missing key or empty array raises JSONException, which is caught and only
     * dismisses the spinner.
     */
    private void apiadminbankdetails() {
        pDialog.show();

        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));


        Call<JsonObject> call1 = appApi.apiadminbankdetails(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        String status = jsob.getString("status");
                        if (status.equals("true")) {
                            pDialog.dismiss();
                            JSONArray jsonArray = jsob.getJSONArray("bank_details");
                            JSONArray jsonArrayadd_fund_rules = jsob.getJSONArray("add_fund_rules");
                            JSONArray jsonArrayNotes = jsob.getJSONArray("notes");
                            // Only the first element of "notes" is shown, rendered as HTML.
                            String notes = jsonArrayNotes.getJSONObject(0).getString("note");
                            tvNotes.setText(Html.fromHtml(notes, Html.FROM_HTML_MODE_LEGACY));

                            JSONObject jsonObjectadd_fund_rules = jsonArrayadd_fund_rules.getJSONObject(0);
                            // A missing or empty add_fund_rules hides the rules view instead of
                            // showing blank space.
                            String addFundRules = jsonObjectadd_fund_rules.optString("add_fund_rules", "");
                            if(!TextUtils.isEmpty(addFundRules)) {
                                tvAddFundRules.setVisibility(View.VISIBLE);
                                tvAddFundRules.setText(Html.fromHtml(addFundRules, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                tvAddFundRules.setVisibility(View.GONE);
                            }

                            // Each entry overwrites the same fields, so with several bank_details
                            // entries the last one is what the dialog and QR show.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jobj = jsonArray.getJSONObject(j);
                                ac_holder_name = jobj.getString("ac_holder_name");
                                account_number = jobj.getString("account_number");
                                ifsc_code = jobj.getString("ifsc_code");
                                upi_payment_id = jobj.getString("upi_payment_id");
                                qrImage = jobj.optString("qr_image", "");
                            }
                            // The QR is loaded from AppConstent.imgUrl followed by qr_image. When
                            // qr_image is absent, the base URL alone is loaded.
                            Glide.with(AddPointActivity.this).load(AppConstent.imgUrl + qrImage).into(ivQrImage);

                            btnUpiID.setText("UPI ID: " + upi_payment_id);
                        } else {
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);

                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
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
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar.show();
                } else {
                    pDialog.dismiss();
                    Snackbar snackbar1 = Snackbar
                            .make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);

                    View snackBarView1 = snackbar1.getView();
                    snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar1.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar = Snackbar
                        .make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);

                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });

    }

    /**
     * Fetches the deposit limits for this user and the id of the last fund request. min_amt and
     * max_amt gate the amount check on submit.
     */
    private void apilastfundrequestdetail() {
        pDialog.show();

        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);


        Call<JsonObject> call1 = appApi.apilastfundrequestdetail(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        String status = jsob.getString("status");
                        // The limits are parsed before the status is checked, so they are updated
                        // even when the server answers with status other than "true".
                        min_amt = Integer.parseInt(jsob.getString("min_amt")); //minimum add amount
                        max_amt = Integer.parseInt(jsob.getString("max_amt")); //max add amount

                        if (status.equals("true")) {
                            // The member's last request, if any, is the one a slip is uploaded to.
                            fund_request_id = jsob.optString("fund_request_id", null);
                            pDialog.dismiss();
                        } else {
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);

                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                            snackbar.show();
                        }
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 401) {
                    pDialog.dismiss();
                    Toast.makeText(AddPointActivity.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.clear();
                    editor.apply();
                    Intent intent = new Intent(AddPointActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (response.code() == 500) {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);

                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar.show();
                } else {
                    pDialog.dismiss();
                    Snackbar snackbar1 = Snackbar
                            .make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);

                    View snackBarView1 = snackbar1.getView();
                    snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar1.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar1 = Snackbar
                        .make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);

                View snackBarView1 = snackbar1.getView();
                snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                snackbar1.show();
                pDialog.dismiss();

            }
        });

    }

    /**
     * Posts the amount as a new fund request. On success it keeps the returned id for the slip
     * upload, clears the field and opens a WhatsApp chat with the request details.
     */
    private void apifundrequestadd(final String requestamount) {
        pDialog.show();

        JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", getString(R.string.app_key));
        internalObject.addProperty("user_id", userid);
        internalObject.addProperty("request_amount", requestamount);

        Call<JsonObject> call1 = appApi.apifundrequestadd(internalObject);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        String status = jsob.getString("status");

                        if (status.equals("true")) {
                            pDialog.dismiss();
                            // Replaces any id from apilastfundrequestdetail, so the next slip
                            // upload attaches to this new request.
                            fund_request_id = jsob.getString("fund_request_id");
                            edtpointNew.getText().clear();

                            // For an amount of 500 the text reads "User Name = <name>,  Mobile No
                            // = <mobile>" followed by a newline and "Requested Amount = 500
                            // Points". whatappcall URL-encodes it.
                            whatappcall("User Name = " + userName + ", "
                                    + " Mobile No = " + mobile + "\n"
                                    + "Requested Amount = " + requestamount + " Points"
                            ); // send info to admin via whatsapp
                        } else {
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);

                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                            snackbar.show();
                        }
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 401) {
                    pDialog.dismiss();
                    Toast.makeText(AddPointActivity.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.clear();
                    editor.apply();
                    Intent intent = new Intent(AddPointActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (response.code() == 500) {
                    pDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(kbgamesbacklayout, R.string.internalserver, Snackbar.LENGTH_LONG);

                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar.show();
                } else {
                    pDialog.dismiss();
                    Snackbar snackbar1 = Snackbar
                            .make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);

                    View snackBarView1 = snackbar1.getView();
                    snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar1.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar1 = Snackbar
                        .make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);

                View snackBarView1 = snackbar1.getView();
                snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                snackbar1.show();
                pDialog.dismiss();

            }
        });

    }


    /**
     * Set to 1 by a successful image pick; the upload dialog needs it to be non-zero.
     */
    int count = 0;

    /**
     * The caller must ensure file and fund_request_id are set, as the dialog checks do. Three
     * multipart parts are sent: the slip, app_key and fund_request_id.
     */
    public void apieditfundpayment() {
        pDialog.show();
        // Wrapping the file lets the request body report upload progress back to this activity
        // through the UploadCallbacks methods below.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);


        // The form field name "payment_slip" and the file's own name are sent as the part's
        // disposition.
        MultipartBody.Part body = MultipartBody.Part.createFormData("payment_slip", file.getName(), fileBody);
        RequestBody appkey = RequestBody.create(MediaType.parse("text/plain"), getString(R.string.app_key));
        RequestBody fundrequestid = RequestBody.create(MediaType.parse("text/plain"), fund_request_id);


        Call<JsonObject> call1 = appApi.editfundpayment(body, appkey, fundrequestid);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Success and a status other than "true" show the server's msg alike. Neither
                // clears count or file, so reopening the dialog without a new pick still needs a
                // pick, since count stays 1 but the preview is new.
                if (response.isSuccessful()) {

                    try {
                        JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                        String status = jsob.getString("status");
                        if (status.equals("true")) {
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);

                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                            snackbar.show();

                        } else {
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(kbgamesbacklayout, jsob.getString("msg"), Snackbar.LENGTH_LONG);

                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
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
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar.show();
                } else {
                    pDialog.dismiss();
                    Snackbar snackbar1 = Snackbar
                            .make(kbgamesbacklayout, R.string.error404, Snackbar.LENGTH_LONG);

                    View snackBarView1 = snackbar1.getView();
                    snackBarView1.setBackgroundColor(getResources().getColor(R.color.black_dark));
                    snackbar1.show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(kbgamesbacklayout, R.string.serverError, Snackbar.LENGTH_LONG);

                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.black_dark));
                snackbar.show();
            }
        });

    }

    /**
     * percentage is passed straight to progressDoalog, which uploadStart set to horizontal style
     * with 0 progress.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        progressDoalog.setProgress(percentage);
    }

    @Override
    public void onError() {

    }

    /**
     * Fills the bar to 100 before dismissing it; pDialog is dismissed separately by the request
     * callback.
     */
    @Override
    public void onFinish() {
        progressDoalog.setProgress(100);
        progressDoalog.dismiss();
    }

    /**
     * Sets the style, message and 0 progress before showing the dialog, so updates from
     * onProgressUpdate draw as a horizontal bar.
     */
    @Override
    public void uploadStart() {
        progressDoalog.setMessage("Uploading....");
        progressDoalog.setProgress(0);
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDoalog.show();
        Toast.makeText(this, "Upload started", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a WhatsApp chat with whatappnumber through the api.whatsapp.com send URL, with msg as
     * the prefilled text.
     */
    public void whatappcall(String msg) {

        // Uri.encode turns spaces and the newline into percent escapes, so the text survives as
        // one query value.
        String encodedMessage = Uri.encode(msg);

        String url = "https://api.whatsapp.com/send?phone=" + whatappnumber + "&text=" + encodedMessage;

        try {
            PackageManager pm = getPackageManager();
            // Used only as an install check: getPackageInfo throws NameNotFoundException when the
            // package is absent, which leads to the toast instead of opening the URL.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(AddPointActivity.this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Dims all five tabs to 0.6 alpha; selectTab then restores full opacity on one of them.
     */
    void resetTabs() {
        tabHome.setAlpha(0.6f);
        tabSupport.setAlpha(0.6f);
        tabAdd.setAlpha(0.6f);
        tabHistory.setAlpha(0.6f);
        tabBid.setAlpha(0.6f);
    }

    /**
     * resetTabs must run first so that exactly the given tab ends up highlighted.
     */
    void selectTab(View tab) {
        resetTabs();
        tab.setAlpha(1.0f);
    }
}
