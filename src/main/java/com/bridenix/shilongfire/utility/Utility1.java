package com.bridenix.shilongfire.utility;

import android.content.Context;
import android.content.Intent;

public class Utility1 {

    /**
     * Offers the text to the apps that can share plain text, through the system's share sheet.
     */
    public static void shareIntent(String text, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
