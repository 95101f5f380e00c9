package com.cylavel.vtb_youtube_44_frag;

/** The "Ngoại Ngữ" category page. */
public class Fragment_NgoaiNgu extends Fragment_DanhMuc {
    public Fragment_NgoaiNgu() {
        super("Ngoại Ngữ");
    }
}
