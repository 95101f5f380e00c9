package com.cylavel.vtb_youtube_44_frag;

/** The "Karaoke" category page. */
public class Fragment_Karaoke extends Fragment_DanhMuc {
    public Fragment_Karaoke() {
        super("Karaoke");
    }
}
