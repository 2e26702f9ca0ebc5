/*
 * Holds one game record of nineteen string fields, each mapped by Gson to the JSON key in its
 * @SerializedName. The fields cover identifiers, names, open and close times, results, a chart
 * URL, message text and status, and market fields. Values stay as text, and nothing here parses
 * times or compares results; that work falls to whoever reads the getters. When Gson fills an
 * instance, any key absent from the response leaves its field null, because no no-argument
 * constructor exists and this class's constructor is not run.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeModel {
    @SerializedName("game_id")
    @Expose
    String game_id;
    @SerializedName("game_name")
    @Expose
    String game_name;
    @SerializedName("game_name_hindi")
    @Expose
    String game_name_hindi;
    @SerializedName("open_time")
    @Expose
    String open_time;
    @SerializedName("close_time")
    @Expose
    String close_time;
    @SerializedName("msg")
    @Expose
    String msg;
    @SerializedName("msg_status")
    @Expose
    String msg_status;
    @SerializedName("open_result")
    @Expose
    String open_result;
    @SerializedName("close_result")
    @Expose
    String close_result;
    /**
     * Stored exactly as received; nothing checks that it is a well-formed URL.
     */
    @SerializedName("web_chart_url")
    @Expose
    String web_chart_url;
    /**
     * Declared before open_result_time, while the constructor takes open_result_time first. The
     * assignments match by name, so only the parameter order matters to callers.
     */
    @SerializedName("close_result_time")
    @Expose
    String close_result_time;
    @SerializedName("open_result_time")
    @Expose
    String open_result_time;
    /**
     * Unlike the snake_case keys around it, this JSON key is camelCase "currentDate". The
     * annotation must match it letter for letter, because Gson key matching is case-sensitive.
     */
    @SerializedName("currentDate")
    @Expose
    String currentDate;
    /**
     * These four keys are read as independent strings; the class keeps no link between the fr_ and
     * sr_ pairs beyond their names.
     */
    @SerializedName("fr_val_1")
    @Expose
    String fr_val_1;
    @SerializedName("fr_val_2")
    @Expose
    String fr_val_2;
    @SerializedName("sr_val_1")
    @Expose
    String sr_val_1;
    @SerializedName("sr_val_2")
    @Expose
    String sr_val_2;
    @SerializedName("market_off_day")
    @Expose
    String market_off_day;
    @SerializedName("market_status")
    @Expose
    String market_status;

    /**
     * The nineteen String parameters are bound by position only. Here open_result_time comes
     * before close_result_time, the reverse of the field order, so a call written from the field
     * list swaps the two times without a compile error. Example: a field-order call passing close
     * "10:00" and then open "9:00" stores open_result_time = "10:00" and close_result_time =
     * "9:00".
     */
    public HomeModel(String game_id, String game_name, String game_name_hindi, String open_time, String close_time, String msg, String msg_status, String open_result, String close_result, String web_chart_url, String open_result_time, String close_result_time, String currentDate, String fr_val_1, String fr_val_2, String sr_val_1, String sr_val_2, String market_off_day, String market_status) {
        this.game_id = game_id;
        this.game_name = game_name;
        this.game_name_hindi = game_name_hindi;
        this.open_time = open_time;
        this.close_time = close_time;
        this.msg = msg;
        this.msg_status = msg_status;
        this.open_result = open_result;
        this.close_result = close_result;
        this.web_chart_url = web_chart_url;
        // Each assignment pairs a parameter with the field of the same name, so the reordered
        // signature does not cross the two values here.
        this.close_result_time = close_result_time;
        this.open_result_time = open_result_time;
        this.currentDate = currentDate;
        this.fr_val_1 = fr_val_1;
        this.fr_val_2 = fr_val_2;
        this.sr_val_1 = sr_val_1;
        this.sr_val_2 = sr_val_2;
        this.market_off_day = market_off_day;
        this.market_status = market_status;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_name_hindi() {
        return game_name_hindi;
    }

    public void setGame_name_hindi(String game_name_hindi) {
        this.game_name_hindi = game_name_hindi;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_status() {
        return msg_status;
    }

    public void setMsg_status(String msg_status) {
        this.msg_status = msg_status;
    }

    public String getOpen_result() {
        return open_result;
    }

    public void setOpen_result(String open_result) {
        this.open_result = open_result;
    }

    public String getClose_result() {
        return close_result;
    }

    public void setClose_result(String close_result) {
        this.close_result = close_result;
    }

    public String getWeb_chart_url() {
        return web_chart_url;
    }

    public void setWeb_chart_url(String web_chart_url) {
        this.web_chart_url = web_chart_url;
    }

    public String getClose_result_time() {
        return close_result_time;
    }

    public void setClose_result_time(String close_result_time) {
        this.close_result_time = close_result_time;
    }

    public String getOpen_result_time() {
        return open_result_time;
    }

    public void setOpen_result_time(String open_result_time) {
        this.open_result_time = open_result_time;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getFr_val_1() {
        return fr_val_1;
    }

    public void setFr_val_1(String fr_val_1) {
        this.fr_val_1 = fr_val_1;
    }

    public String getFr_val_2() {
        return fr_val_2;
    }

    public void setFr_val_2(String fr_val_2) {
        this.fr_val_2 = fr_val_2;
    }

    public String getSr_val_1() {
        return sr_val_1;
    }

    public void setSr_val_1(String sr_val_1) {
        this.sr_val_1 = sr_val_1;
    }

    public String getSr_val_2() {
        return sr_val_2;
    }

    public void setSr_val_2(String sr_val_2) {
        this.sr_val_2 = sr_val_2;
    }

    public String getMarket_off_day() {
        return market_off_day;
    }

    public void setMarket_off_day(String market_off_day) {
        this.market_off_day = market_off_day;
    }

    /**
     * Returns the stored text unchanged; the class itself never derives it from market_off_day or
     * the times.
     */
    public String getMarket_status() {
        return market_status;
    }

    public void setMarket_status(String market_status) {
        this.market_status = market_status;
    }
}
