package com.cylavel.vtb_youtube_44_frag;

/** The "Âm Nhạc" category page. */
public class Fragment_AmNhac extends Fragment_DanhMuc {
    public Fragment_AmNhac() {
        super("Âm Nhạc");
    }
}
