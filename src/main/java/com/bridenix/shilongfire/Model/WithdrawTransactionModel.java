/*
 * Holds one withdrawal request as fifteen Gson-mapped strings: amount, number, status, payment
 * method, five bank-account fields, three phone-number fields, a remark, a receipt field and the
 * insert date. The class keeps every field regardless of payment_method. Fields that do not apply
 * to the chosen method hold whatever the JSON sends, and null when the key is absent. Nothing is
 * validated or parsed.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawTransactionModel {
    @SerializedName("request_amount")
    @Expose
    String request_amount;
    @SerializedName("request_number")
    @Expose
    String request_number;
    @SerializedName("request_status")
    @Expose
    String request_status;
    /**
     * No check ties this value to the other fields, so a record can name one method and still
     * carry details for another.
     */
    @SerializedName("payment_method")
    @Expose
    String payment_method;
    /**
     * The five bank fields form one group, but nothing here requires them to be filled together.
     */
    @SerializedName("bank_name")
    @Expose
    String bank_name;
    @SerializedName("branch_address")
    @Expose
    String branch_address;
    @SerializedName("ac_holder_name")
    @Expose
    String ac_holder_name;
    /**
     * As a String, any leading zeros are kept exactly as sent; a numeric field would lose them.
     */
    @SerializedName("ac_number")
    @Expose
    String ac_number;
    @SerializedName("ifsc_code")
    @Expose
    String ifsc_code;
    /**
     * paytm_number, google_pay_number and phone_pay_number map to three separate keys and are read
     * independently of one another and of payment_method.
     */
    @SerializedName("paytm_number")
    @Expose
    String paytm_number;
    @SerializedName("google_pay_number")
    @Expose
    String google_pay_number;
    @SerializedName("phone_pay_number")
    @Expose
    String phone_pay_number;
    @SerializedName("remark")
    @Expose
    String remark;
    /**
     * Stored as whatever string the JSON holds; the class neither fetches nor checks what it
     * refers to.
     */
    @SerializedName("payment_receipt")
    @Expose
    String payment_receipt;
    @SerializedName("insert_date")
    @Expose
    String insert_date;

    /**
     * The fifteen String parameters are bound by position in field order. With this many
     * same-typed arguments, swapping ac_number and ifsc_code compiles and stores each in the
     * other's field. Gson-built instances bypass this constructor, so absent keys stay null.
     */
    public WithdrawTransactionModel(String request_amount, String request_number, String request_status, String payment_method, String bank_name, String branch_address, String ac_holder_name, String ac_number, String ifsc_code, String paytm_number, String google_pay_number, String phone_pay_number, String remark, String payment_receipt, String insert_date) {
        this.request_amount = request_amount;
        this.request_number = request_number;
        this.request_status = request_status;
        this.payment_method = payment_method;
        this.bank_name = bank_name;
        this.branch_address = branch_address;
        this.ac_holder_name = ac_holder_name;
        this.ac_number = ac_number;
        this.ifsc_code = ifsc_code;
        this.paytm_number = paytm_number;
        this.google_pay_number = google_pay_number;
        this.phone_pay_number = phone_pay_number;
        this.remark = remark;
        this.payment_receipt = payment_receipt;
        this.insert_date = insert_date;
    }

    public String getRequest_amount() {
        return request_amount;
    }

    public void setRequest_amount(String request_amount) {
        this.request_amount = request_amount;
    }

    public String getRequest_number() {
        return request_number;
    }

    public void setRequest_number(String request_number) {
        this.request_number = request_number;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBranch_address() {
        return branch_address;
    }

    public void setBranch_address(String branch_address) {
        this.branch_address = branch_address;
    }

    public String getAc_holder_name() {
        return ac_holder_name;
    }

    public void setAc_holder_name(String ac_holder_name) {
        this.ac_holder_name = ac_holder_name;
    }

    public String getAc_number() {
        return ac_number;
    }

    public void setAc_number(String ac_number) {
        this.ac_number = ac_number;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public String getPaytm_number() {
        return paytm_number;
    }

    public void setPaytm_number(String paytm_number) {
        this.paytm_number = paytm_number;
    }

    public String getGoogle_pay_number() {
        return google_pay_number;
    }

    public void setGoogle_pay_number(String google_pay_number) {
        this.google_pay_number = google_pay_number;
    }

    public String getPhone_pay_number() {
        return phone_pay_number;
    }

    public void setPhone_pay_number(String phone_pay_number) {
        this.phone_pay_number = phone_pay_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayment_receipt() {
        return payment_receipt;
    }

    public void setPayment_receipt(String payment_receipt) {
        this.payment_receipt = payment_receipt;
    }

    public String getInsert_date() {
        return insert_date;
    }

    /**
     * Like every setter here, it replaces the field with the given value, null included, and
     * leaves the other fields untouched.
     */
    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }
}
