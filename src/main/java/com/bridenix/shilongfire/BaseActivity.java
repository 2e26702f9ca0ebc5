package com.bridenix.shilongfire;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Common parent of the app's screens. The screens draw their own headers, so the theme gives
 * them no action bar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shows the message for a long duration on the given background colour, anchored to the view.
     */
    protected void snackbar(View anchor, String msg, int color) {
        Snackbar snackbar = Snackbar.make(anchor, msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(color));
        snackbar.show();
    }

    /**
     * Tells of a failed answer in red: the internal-server message for a 500, error404 for any
     * other code.
     */
    protected void httpError(View anchor, int code) {
        snackbar(anchor, getString(code == 500 ? R.string.internalserver : R.string.error404), R.color.red_dark);
    }
}
