/*
 * Holds one bid-history record as ten string fields, each bound by Gson to the JSON key in its
 * @SerializedName annotation, so a Java field can be renamed without changing the wire format.
 * Objects come either from Gson deserialization or from the all-argument constructor. Every value,
 * including points and bid_date, stays as text, with no parsing or checks.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BidHistoryModel {
    @SerializedName("game_name")
    @Expose
    String game_name;
    @SerializedName("pana")
    @Expose
    String pana;
    @SerializedName("session")
    @Expose
    String session;
    @SerializedName("digits")
    @Expose
    String digits;
    /**
     * The JSON key here is "closedigits", whereas BitformModel reads the similar value from
     * "digitsclose"; the two keys are not interchangeable when mapping a response.
     */
    @SerializedName("closedigits")
    @Expose
    String closedigits;
    @SerializedName("points")
    @Expose
    String points;
    @SerializedName("bid_tx_id")
    @Expose
    String bid_tx_id;
    @SerializedName("bid_date")
    @Expose
    String bid_date;
    @SerializedName("game_type")
    @Expose
    String game_type;
    @SerializedName("is_housing_ending")
    @Expose
    String is_housing_ending;

    /**
     * Arguments are assigned by position in the declared order. Because all ten are String,
     * swapping two of them still compiles, for example passing bid_date where points is expected.
     * With no no-argument constructor to call, Gson builds instances without running this
     * constructor, so keys missing from the JSON leave their fields null.
     */
    public BidHistoryModel(String game_name, String pana, String session, String digits, String closedigits, String points, String bid_tx_id, String bid_date, String game_type, String is_housing_ending) {
        this.game_name = game_name;
        this.pana = pana;
        this.session = session;
        this.digits = digits;
        this.closedigits = closedigits;
        this.points = points;
        this.bid_tx_id = bid_tx_id;
        this.bid_date = bid_date;
        this.game_type = game_type;
        this.is_housing_ending = is_housing_ending;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getPana() {
        return pana;
    }

    public void setPana(String pana) {
        this.pana = pana;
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

    public String getClosedigits() {
        return closedigits;
    }

    public void setClosedigits(String closedigits) {
        this.closedigits = closedigits;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getBid_tx_id() {
        return bid_tx_id;
    }

    public void setBid_tx_id(String bid_tx_id) {
        this.bid_tx_id = bid_tx_id;
    }

    public String getBid_date() {
        return bid_date;
    }

    public void setBid_date(String bid_date) {
        this.bid_date = bid_date;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getIs_housing_ending() {
        return is_housing_ending;
    }

    /**
     * Each setter stores the value as given, null included, with no validation.
     */
    public void setIs_housing_ending(String is_housing_ending) {
        this.is_housing_ending = is_housing_ending;
    }
}
