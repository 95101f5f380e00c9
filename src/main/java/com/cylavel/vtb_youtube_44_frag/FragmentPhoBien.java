package com.cylavel.vtb_youtube_44_frag;

/** The "Phổ Biến" category page. */
public class FragmentPhoBien extends Fragment_DanhMuc {
    public FragmentPhoBien() {
        super("Phổ Biến");
    }
}
