/*
 * Builds a full-screen WebView in code and loads the embed URL for the given video id with
 * autoplay requested.
 */
package com.cylavel.vtb_youtube_44_frag;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays the video whose id comes under "duongdan_noidung" in YouTube's embedded player.
 */
public class PlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The embedded player runs on JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets autoplay=1 start playback without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        setContentView(webView);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("duongdan_noidung") + "?autoplay=1");
    }
}
