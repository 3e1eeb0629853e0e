/*
 * Stand-in for the StartApp ad SDK, which no registry here serves: it shows no ad and logs each
 * request under the tag "StartAppAd".
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd requested by " + context);
    }
}
