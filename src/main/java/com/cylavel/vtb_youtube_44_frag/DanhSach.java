/*
 * Holds one list entry: a display title, a drawable resource id used as its thumbnail, and a
 * string id that Custom_Adapter_DanhSach maps to a fragment.
 */
package com.cylavel.vtb_youtube_44_frag;

public class DanhSach {
    private String Title_Video;
    /**
     * A resource id for setImageResource, not an image URL.
     */
    private int Thumbnail_Video;

    public DanhSach(String title_Video, int thumbnail_Video, String id_Video) {
        Title_Video = title_Video;
        Thumbnail_Video = thumbnail_Video;
        Id_Video = id_Video;
    }

    public String getTitle_Video() {
        return Title_Video;
    }

    public int getThumbnail_Video() {
        return Thumbnail_Video;
    }

    public void setThumbnail_Video(int thumbnail_Video) {
        Thumbnail_Video = thumbnail_Video;
    }

    public void setTitle_Video(String title_Video) {
        Title_Video = title_Video;
    }

    private String Id_Video;

    public String getId_Video() {
        return Id_Video;
    }

    public void setId_Video(String id_Video) {
        Id_Video = id_Video;
    }


}
