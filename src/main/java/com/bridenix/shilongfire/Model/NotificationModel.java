/*
 * Holds one notification as two Gson-mapped strings, "msg" and "insert_date". The date is kept as
 * text and never parsed, so any ordering by it is left to the caller.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel {
    @SerializedName("msg")
    @Expose
    String msg;
    @SerializedName("insert_date")
    @Expose
    String insert_date;

    public NotificationModel(String msg, String insert_date) {
        this.msg = msg;
        this.insert_date = insert_date;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }
}
