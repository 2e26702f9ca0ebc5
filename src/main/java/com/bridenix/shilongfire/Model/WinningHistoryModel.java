/*
 * Holds one win entry as six strings, kept exactly as the server sends them. @SerializedName binds
 * each field to the JSON key of the same spelling, wining_date included, so Gson can fill the
 * object as well as the constructor can. Amounts and dates stay text and are never parsed here.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One credited win from the winning history.
 */
public class WinningHistoryModel {
    @SerializedName("amount")
    @Expose
    String amount;
    @SerializedName("transaction_type")
    @Expose
    String transaction_type;
    @SerializedName("transaction_note")
    @Expose
    String transaction_note;
    @SerializedName("amount_status")
    @Expose
    String amount_status;
    @SerializedName("tx_request_number")
    @Expose
    String tx_request_number;
    @SerializedName("wining_date")
    @Expose
    String wining_date;

    /**
     * Arguments follow the field order, so a swapped pair of strings still compiles but lands in
     * the wrong fields.
     */
    public WinningHistoryModel(String amount, String transaction_type, String transaction_note, String amount_status, String tx_request_number, String wining_date) {
        this.amount = amount;
        this.transaction_type = transaction_type;
        this.transaction_note = transaction_note;
        this.amount_status = amount_status;
        this.tx_request_number = tx_request_number;
        this.wining_date = wining_date;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransaction_note() {
        return transaction_note;
    }

    public String getTx_request_number() {
        return tx_request_number;
    }

    public String getWining_date() {
        return wining_date;
    }
}
