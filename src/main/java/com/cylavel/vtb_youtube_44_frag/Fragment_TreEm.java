package com.cylavel.vtb_youtube_44_frag;

/** The "Trẻ Em" category page. */
public class Fragment_TreEm extends Fragment_DanhMuc {
    public Fragment_TreEm() {
        super("Trẻ Em");
    }
}
