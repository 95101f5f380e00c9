/*
 * Nested holders shaped like one search item, which Fragment_DanhMuc reads through a getter chain
 * down to the high thumbnail URL.
 */
package com.cylavel.vtb_youtube_44_frag.models;

/**
 * One search result: {"id": {"videoId"}, "snippet": {"title", "thumbnails": {"high": {"url"}}}}.
 */
public class Item {
    /**
     * Private with getters only, so the response converter fills these from matching JSON keys,
     * and a key missing from the answer leaves its field null.
     */
    private Id id;
    private Snippet snippet;

    public Id getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public static class Id {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public static class Snippet {
        private String title;
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    /**
     * Only the high size is mapped.
     */
    public static class Thumbnails {
        private Thumbnail high;

        public Thumbnail getHigh() {
            return high;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
