/*
 * Reports whether Wi-Fi or mobile data is currently connected, using the per-type
 * ConnectivityManager lookups.
 */
package com.bridenix.shilongfire.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheck {

    public static boolean isConnected(Context context){
        ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only these two types are checked, so this returns false when only another network type,
        // such as Ethernet, is up.
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mMobileNewtork = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Either network type may be absent on the device
        return (mWifi != null && mWifi.isConnected())
                || (mMobileNewtork != null && mMobileNewtork.isConnected());
    }
}
