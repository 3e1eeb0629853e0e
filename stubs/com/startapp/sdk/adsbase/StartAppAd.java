/*
 * Stand-in for the StartApp ad SDK, which no package registry here serves. It shows no ad: it logs
 * each request under the tag "StartAppAd", so that a run shows when the app asked for one.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd requested by " + context);
    }
}
