/*
 * Holds one bid entry as six Gson-mapped strings whose keys match BitformModel's first six,
 * without "is_housing_ending". Every value is text, and the setters replace fields in place
 * without checks.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedJodiModel {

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
    @SerializedName("digitsclose")
    @Expose
    String digitsclose;
    @SerializedName("points")
    @Expose
    String points;

    /**
     * The six String parameters are matched only by position, so swapping digits and digitsclose
     * compiles and silently stores each in the other's field. When Gson builds the object instead,
     * this constructor is not run and absent keys stay null.
     */
    public RedJodiModel(String bit_id, String date, String session, String digits, String digitsclose, String points) {
        this.bit_id = bit_id;
        this.date = date;
        this.session = session;
        this.digits = digits;
        this.digitsclose = digitsclose;
        this.points = points;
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
     * Returned as the received text, so any total over points needs parsing first.
     */
    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
