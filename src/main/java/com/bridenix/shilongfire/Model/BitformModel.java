/*
 * Carries one bid entry as seven strings mapped to JSON keys through Gson annotations; it repeats
 * RedJodiModel's six keys and adds "is_housing_ending". Instances are built either by Gson or by
 * the constructor, and the setters overwrite fields in place without checks.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BitformModel {
    @SerializedName("bit_id")
    @Expose
    String bit_id;
    @SerializedName("date")
    @Expose
    String date;
    @SerializedName("session")
    @Expose
    String session;
    @SerializedName("digits")
    @Expose
    String digits;
    /**
     * Reads the "digitsclose" key, not the "closedigits" key used by BidHistoryModel.
     */
    @SerializedName("digitsclose")
    @Expose
    String digitsclose;
    @SerializedName("points")
    @Expose
    String points;
    @SerializedName("is_housing_ending")
    @Expose
    String is_housing_ending;

    /**
     * The seven String parameters are matched only by position, so argument order must follow this
     * signature exactly; a swapped pair still compiles.
     */
    public BitformModel(String bit_id, String date, String session, String digits, String digitsclose, String points, String is_housing_ending) {
        this.bit_id = bit_id;
        this.date = date;
        this.session = session;
        this.digits = digits;
        this.digitsclose = digitsclose;
        this.points = points;
        this.is_housing_ending = is_housing_ending;
    }

    public String getBit_id() {
        return bit_id;
    }

    public void setBit_id(String bit_id) {
        this.bit_id = bit_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getDigits() {
        return digits;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public String getDigitsclose() {
        return digitsclose;
    }

    public void setDigitsclose(String digitsclose) {
        this.digitsclose = digitsclose;
    }

    /**
     * Returns the raw text, so any arithmetic on points needs parsing by the caller, and parsing
     * throws for null or non-numeric values.
     */
    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getIs_housing_ending() {
        return is_housing_ending;
    }

    public void setIs_housing_ending(String is_housing_ending) {
        this.is_housing_ending = is_housing_ending;
    }
}
