/*
 * A borderless dialog whose whole content is an indeterminate ProgressBar, built in the
 * constructor. The caller shows and dismisses it.
 */
package com.bridenix.shilongfire.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner on a clear background, shown while a request runs.
 */
public class GoogleProgressDialog extends Dialog {

    public GoogleProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android refuses a window feature requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Back and outside taps do not close it, so only the caller's dismiss() removes it.
        setCancelable(false);
        // getWindow() is checked before use so a missing window is skipped instead of
        // dereferenced.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
