/*
 * Holds one result row as three Gson-mapped strings: "result_date", "frNumber" and "srNumber". The
 * last two keys are camelCase, unlike the first, and must keep that exact casing to match the
 * JSON.
 */
package com.bridenix.shilongfire.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultsModel {
    @SerializedName("result_date")
    @Expose
    String result_date;
    @SerializedName("frNumber")
    @Expose
    String frNumber;
    @SerializedName("srNumber")
    @Expose
    String srNumber;

    /**
     * Parameters are positional, with frNumber before srNumber; because both are String, the two
     * can be swapped without a compile error.
     */
    public ResultsModel(String result_date, String frNumber, String srNumber) {
        this.result_date = result_date;
        this.frNumber = frNumber;
        this.srNumber = srNumber;
    }

    public String getResult_date() {
        return result_date;
    }

    public void setResult_date(String result_date) {
        this.result_date = result_date;
    }

    public String getFrNumber() {
        return frNumber;
    }

    public void setFrNumber(String frNumber) {
        this.frNumber = frNumber;
    }

    public String getSrNumber() {
        return srNumber;
    }

    public void setSrNumber(String srNumber) {
        this.srNumber = srNumber;
    }
}
