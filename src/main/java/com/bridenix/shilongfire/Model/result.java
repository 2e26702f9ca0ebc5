/*
 * Holds one game entry as ten private Gson-mapped strings, including a separate "open_time_sort"
 * key alongside "open_time". With no explicit constructor, the class gets Java's default
 * no-argument one, which Gson calls before filling fields. In ordinary code the setters are the
 * only way to populate an instance.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class result {
    /**
     * These fields are private, unlike the package-private fields of the other models, so even
     * classes in this package must go through the getters and setters.
     */
    @SerializedName("close_result")
    @Expose
    private String close_result;
    @SerializedName("close_time")
    @Expose
    private String close_time;
    @SerializedName("game_id")
    @Expose
    private String game_id;
    @SerializedName("game_name")
    @Expose
    private String game_name;
    @SerializedName("game_name_hindi")
    @Expose
    private String game_name_hindi;
    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("msg_status")
    @Expose
    private String msg_status;

    @SerializedName("open_result")
    @Expose
    private String open_result;

    @SerializedName("open_time")
    @Expose
    private String open_time;

    /**
     * Kept apart from open_time under its own key; nothing in the class derives one from the other
     * or sorts by it.
     */
    @SerializedName("open_time_sort")
    @Expose
    private String open_time_sort;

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

    /**
     * Returns the raw text, so ordering by it is string comparison unless the caller parses it.
     * For example, "10" sorts before "9" under String.compareTo.
     */
    public String getOpen_time_sort() {
        return open_time_sort;
    }

    public void setOpen_time_sort(String open_time_sort) {
        this.open_time_sort = open_time_sort;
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


}
