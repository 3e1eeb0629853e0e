package com.obdatia.livetvchannel;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the channel whose link is the intent's "link" extra: as a YouTube video when its "youtube"
 * extra is true, else as a web page.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, intent.getBooleanExtra("youtube", false)
                        ? new youtubeplayerFragment(link) : new webtvFragment(link))
                .commit();
    }
}
