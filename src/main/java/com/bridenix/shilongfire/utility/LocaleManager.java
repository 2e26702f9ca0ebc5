package com.bridenix.shilongfire.utility;

import android.content.res.Resources;

import java.util.Locale;

public class LocaleManager {

    /**
     * The first locale of the resources' configuration.
     */
    public static Locale getLocale(Resources resources) {
        return resources.getConfiguration().getLocales().get(0);
    }
}
