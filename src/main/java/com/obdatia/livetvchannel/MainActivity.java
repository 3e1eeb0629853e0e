/*
 * Fills the content area with one fragment built from the intent's "link": a YouTube player when
 * the "youtube" extra is true, otherwise a web TV page.
 */
package com.obdatia.livetvchannel;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state the fragment manager restores the existing fragment, so replacing it
        // again is skipped.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, intent.getBooleanExtra("youtube", false)
                        ? new youtubeplayerFragment(link) : new webtvFragment(link))
                .commit();
    }
}
