/*
 * Holds one transaction record as eight Gson-mapped strings: two identifiers, amount, type, two
 * notes, status and insert date. Amount and status stay as text, so any numeric or status
 * comparison happens outside this class. Setters overwrite fields with no checks.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionModel {
    @SerializedName("transaction_id")
    @Expose
    String transaction_id;
    @SerializedName("amount")
    @Expose
    String amount;
    @SerializedName("transaction_type")
    @Expose
    String transaction_type;
    /**
     * "transaction_note" and "transfer_note" are separate keys read into separate fields; neither
     * falls back to the other when one is missing.
     */
    @SerializedName("transaction_note")
    @Expose
    String transaction_note;
    @SerializedName("transfer_note")
    @Expose
    String transfer_note;
    @SerializedName("amount_status")
    @Expose
    String amount_status;
    @SerializedName("insert_date")
    @Expose
    String insert_date;
    /**
     * Kept apart from transaction_id under its own key; the class does not relate the two.
     */
    @SerializedName("tx_request_number")
    @Expose
    String tx_request_number;

    /**
     * The eight String parameters are bound by position. transaction_note and transfer_note sit
     * next to each other and swap silently if misordered. Gson-built instances skip this
     * constructor, leaving any key missing from the JSON as null.
     */
    public TransactionModel(String transaction_id, String amount, String transaction_type, String transaction_note, String transfer_note, String amount_status, String insert_date, String tx_request_number) {
        this.transaction_id = transaction_id;
        this.amount = amount;
        this.transaction_type = transaction_type;
        this.transaction_note = transaction_note;
        this.transfer_note = transfer_note;
        this.amount_status = amount_status;
        this.insert_date = insert_date;
        this.tx_request_number = tx_request_number;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    /**
     * Returned unparsed, so Double.parseDouble or similar is needed for arithmetic, and that call
     * throws on null or non-numeric text.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getTransaction_note() {
        return transaction_note;
    }

    public void setTransaction_note(String transaction_note) {
        this.transaction_note = transaction_note;
    }

    public String getTransfer_note() {
        return transfer_note;
    }

    public void setTransfer_note(String transfer_note) {
        this.transfer_note = transfer_note;
    }

    public String getAmount_status() {
        return amount_status;
    }

    public void setAmount_status(String amount_status) {
        this.amount_status = amount_status;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public String getTx_request_number() {
        return tx_request_number;
    }

    public void setTx_request_number(String tx_request_number) {
        this.tx_request_number = tx_request_number;
    }
}
