package com.cylavel.vtb_youtube_44_frag;

/**
 * One video row from a search: its group, title, thumbnail URL and YouTube video id.
 */
public class App {
    private String Group;
    private String Title_video;
    private String Thumb_Video;
    public String Id_video;

    public App(String group, String title_video, String thumb_Video, String id_video) {
        Group = group;
        Title_video = title_video;
        Thumb_Video = thumb_Video;
        Id_video = id_video;
    }

    public String getTitle_video() {
        return Title_video;
    }

    public String getThumb_Video() {
        return Thumb_Video;
    }
}
