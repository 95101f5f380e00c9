package com.cylavel.vtb_youtube_44_frag;

/** The "Thể Thao" category page. */
public class Fragment_TheThao extends Fragment_DanhMuc {
    public Fragment_TheThao() {
        super("Thể Thao");
    }
}
