package com.cylavel.vtb_youtube_44_frag.models;

import java.util.List;

/**
 * The body of a YouTube search answer: {"items": [...]}.
 */
public class SOAnswersResponse {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
