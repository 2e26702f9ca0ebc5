/*
 * Shows the payment-detail choices and starts the matching screen for the tapped row. The bank row
 * opens PBankDetail with no extras, while the other three rows all open UpiPayment and differ only
 * in the "upi_type" extra, "1", "2" or "3". The API client and progress dialog are prepared in
 * onCreate, but no request is made here.
 */
package com.bridenix.shilongfire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridenix.shilongfire.utility.APPApi;
import com.bridenix.shilongfire.utility.ApiClient;
import com.bridenix.shilongfire.utility.Utility;

public class BankDetail extends BaseActivity {
    APPApi appApi;
    ProgressDialog pDialog;
    ImageView backpagebtn;
    LinearLayout llBankDetails, llPaytm,llPhonePe,llGooglePay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);

        backpagebtn = findViewById(R.id.backpagebtn);
        llBankDetails = findViewById(R.id.llBankDetails);
        llPaytm = findViewById(R.id.llPaytm);
        llPhonePe = findViewById(R.id.llPhonePe);
        llGooglePay = findViewById(R.id.llGooglePay);

        appApi = ApiClient.getClient();
        // The dialog is built and then dismissed at once, so no spinner is visible when the screen
        // opens.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();

        backpagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        llBankDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BankDetail.this, PBankDetail.class);
                startActivity(intent);
            }
        });

        llPaytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BankDetail.this, UpiPayment.class);
                // This row and the two below start the same activity, so the "upi_type" value is
                // the only thing telling the started screen which row was tapped.
                intent.putExtra("upi_type","1");
                startActivity(intent);
            }
        });

        llGooglePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BankDetail.this, UpiPayment.class);
                // llGooglePay sends "2" and llPhonePe sends "3", while the fields are declared as
                // llPaytm, llPhonePe, llGooglePay, so match values by listener, not by declaration
                // order.
                intent.putExtra("upi_type","2");
                startActivity(intent);
            }
        });
        llPhonePe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BankDetail.this, UpiPayment.class);
                intent.putExtra("upi_type","3");
                startActivity(intent);
            }
        });

    }
}
