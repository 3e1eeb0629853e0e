/*
 * Robolectric tests that launch MainActivity through the start helper with link and youtube
 * extras, then check each fragment: the web TV page loads the link with JavaScript, shows a
 * loading dialog while the page loads and requests an ad once it finishes; the YouTube player
 * loads the video after its bridge reports ready; full screen changes the requested orientation.
 */
package com.obdatia.livetvchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume and makes it visible before
     * returning.
     */
    private static ActivityController<MainActivity> start(String link, boolean youtube) {
        Intent intent = new Intent().putExtra("link", link).putExtra("youtube", youtube);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void webTvLoadsLinkAndShowsDialogThenAd() {
        String link = "https://tv.example/live";
        WebView web = start(link, false).get().findViewById(R.id.webview);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client's callbacks are called directly to simulate the page starting and finishing.
        client.onPageStarted(web, link, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Video Loading", shadowOf(dialog).getTitle());

        client.onPageFinished(web, link);
        assertFalse(dialog.isShowing());
        // StartAppAd.showAd logs each request under this tag, so one entry means one ad request.
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());

        // Recreating takes MainActivity's saved-state path, so the restored fragment must still
        // hold the loaded link.
        web = start(link, false).recreate().get().findViewById(R.id.webview);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void youtubeLoadsVideoWhenPlayerIsReady() {
        // The player is checked after recreation, so the fragment restored from saved state must
        // still set it up.
        MainActivity activity = start("liveVideoId", true).recreate().get();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper runs the work queued so far before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        YouTubePlayerView player = activity.findViewById(R.id.youtube_player_view);
        // The library's own view in the player view holds the WebView.
        WebView web = (WebView) ((ViewGroup) player.getChildAt(0)).getChildAt(0);
        YouTubePlayerBridge bridge =
                (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // These two calls run in the same order the iframe page would make them, and together they
        // mark the player ready.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        // The link extra is passed through as the video id, with a start time of 0.0 seconds.
        assertEquals("javascript:loadVideo('liveVideoId', 0.0)", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void fullScreenTurnsToLandscapeAndBackToPortrait() {
        MainActivity activity = start("liveVideoId", true).get();
        YouTubePlayerView player = activity.findViewById(R.id.youtube_player_view);
        player.enterFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        player.exitFullScreen();
        // Leaving full screen must request portrait explicitly, not just clear the landscape
        // request.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
