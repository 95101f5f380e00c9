package com.cylavel.vtb_youtube_44_frag;

/** The "Hài Việt" category page. */
public class Fragment_HaiViet extends Fragment_DanhMuc {
    public Fragment_HaiViet() {
        super("Hài Việt");
    }
}
