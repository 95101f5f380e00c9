package com.cylavel.vtb_youtube_44_frag;

/** The "Phim Hay" category page. */
public class Fragment_PhimHay extends Fragment_DanhMuc {
    public Fragment_PhimHay() {
        super("Phim Hay");
    }
}
