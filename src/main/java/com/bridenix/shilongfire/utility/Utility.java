package com.bridenix.shilongfire.utility;

import android.app.ProgressDialog;
import android.content.Context;

public class Utility {

    /**
     * A shown, non-cancelable "Loading..." dialog. Screens dismiss it at once and show it again
     * for each request.
     */
    public static ProgressDialog progressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
