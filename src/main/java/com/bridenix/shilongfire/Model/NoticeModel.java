/*
 * Holds one notice's title, message, notice date and insert date as text. Each @SerializedName
 * ties a field to the JSON key of the same name, so Gson can fill the object as well as the
 * constructor can.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notice from api-get-notice.
 */
public class NoticeModel {
    @SerializedName("notice_title")
    @Expose
    String notice_title;
    @SerializedName("notice_msg")
    @Expose
    String notice_msg;
    @SerializedName("notice_date")
    @Expose
    String notice_date;
    @SerializedName("insert_date")
    @Expose
    String insert_date;

    /**
     * Takes the values in field order; nothing is parsed or checked.
     */
    public NoticeModel(String notice_title, String notice_msg, String notice_date, String insert_date) {
        this.notice_title = notice_title;
        this.notice_msg = notice_msg;
        this.notice_date = notice_date;
        this.insert_date = insert_date;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public String getNotice_msg() {
        return notice_msg;
    }

    public String getNotice_date() {
        return notice_date;
    }
}
