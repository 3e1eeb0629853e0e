/*
 * Plays a YouTube video whose id arrives through the argument Bundle under "link", using a
 * YouTubePlayerView from the android-youtube-player library. onCreateView shows a StartApp ad and
 * ties the player view to the fragment's lifecycle. It queues the video only once the player
 * reports it is ready. It also switches the hosting activity to landscape or portrait as the
 * player enters or leaves full screen.
 */
package com.obdatia.livetvchannel;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.startapp.sdk.adsbase.StartAppAd;

public class youtubeplayerFragment extends Fragment {
    String link;
    YouTubePlayerView youTubePlayerView;

    public youtubeplayerFragment() {
    }

    /**
     * Storing the string in the argument Bundle lets it survive when the system recreates the
     * fragment through the empty constructor.
     */
    public youtubeplayerFragment(String link) {
        setArguments(new Bundle());
        getArguments().putString("link", link);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        link = getArguments().getString("link");
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_youtubeplayer, container, false);
        StartAppAd.showAd(getActivity());
        youTubePlayerView = layout.findViewById(R.id.youtube_player_view);
        // Registering the view as a lifecycle observer lets the player follow the fragment's
        // lifecycle events without extra calls here.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // The string is passed as the video id, and 0 is the start position in seconds, so
                // playback begins at the start of the video.
                youTubePlayer.loadVideo(link, 0);
            }
        });

        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            // The cast assumes the fragment is hosted by an AppCompatActivity; with any other
            // host, both full-screen callbacks throw ClassCastException.
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                ((AppCompatActivity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                youTubePlayerView.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                ((AppCompatActivity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                youTubePlayerView.exitFullScreen();
            }
        });
        return layout;
    }
}
