package com.bridenix.shilongfire.utility;

import android.content.Context;
import android.provider.Settings;

/**
 * The values ApiClient sends as the device_id and authorization headers. Neither is ever null,
 * because OkHttp refuses a null header value.
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * The token stored at login, registration or password reset; empty when no member is logged in.
     */
    public static String getToken(Context context) {
        return context.getSharedPreferences("KBRKMGAmesPrefs", Context.MODE_PRIVATE).getString("token", "");
    }
}
