package com.bridenix.shilongfire.Model;

/**
 * One enquiry from api-get-user-enquiry, with the admin's reply, empty until there is one. The
 * expanded flag is the list's own state: whether the full message is shown.
 */
public class EnquiryModel {
    String name;
    String email;
    String mobile;
    String message;
    String date;
    String reply;
    boolean expanded;

    public EnquiryModel(String name, String email, String mobile, String message, String date, String reply) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.message = message;
        this.date = date;
        this.reply = reply;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getReply() {
        return reply;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
