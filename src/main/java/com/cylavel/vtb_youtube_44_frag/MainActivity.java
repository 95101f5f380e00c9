package com.cylavel.vtb_youtube_44_frag;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The launcher screen: FragmentDanhSach beside R.id.frameContent. It opens the database that
 * holds the watch history (VideoDaXem) and keeps the last search's results for Activity_TimKiem.
 */
public class MainActivity extends Activity {
    public static Database database;
    public static ArrayList<App> ArrayList_Youtube = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new Database(this, "youtube.sqlite", null, 1);
        // Column order matches the INSERT in Custom_Adapter_TimKiem: id, title, thumbnail, video id.
        database.QueryData("CREATE TABLE IF NOT EXISTS VideoDaXem(Id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " TieuDe VARCHAR(200), HinhAnh VARCHAR(300), IdVideo VARCHAR(50))");
        setContentView(R.layout.activity_main);
    }
}
