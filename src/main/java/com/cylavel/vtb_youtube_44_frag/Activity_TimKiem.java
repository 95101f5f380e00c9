/*
 * Shows the results in a vertical RecyclerView built in code, with no layout file.
 */
package com.cylavel.vtb_youtube_44_frag;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The search results screen: lists MainActivity.ArrayList_Youtube.
 */
public class Activity_TimKiem extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The static list must already hold the search results when this screen is created;
        // MainActivityTest fills it by searching first.
        recyclerView.setAdapter(new Custom_Adapter_TimKiem(this, MainActivity.ArrayList_Youtube));
        setContentView(recyclerView);
    }
}
