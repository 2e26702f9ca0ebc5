// Stand-in for Firebase: the push service and its per-project configuration can't be had.
package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app registry: the push service and the per-project configuration it
 * needs can't be had here, so there is nothing to set up.
 */
public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
