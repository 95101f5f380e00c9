/*
 * Shows eight fixed entries in a ListView and fills frameContent with FragmentPhoBien when the
 * view is created. A tap on an entry swaps frameContent by list position. A search button opens a
 * dialog; its text plus any checked tags becomes a YouTube Data API search query. The results are
 * copied into the shared MainActivity.ArrayList_Youtube, and Activity_TimKiem is started when
 * there is at least one. Requests go through a Retrofit client built by youtubeAPI() on each call.
 */
package com.cylavel.vtb_youtube_44_frag;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.cylavel.vtb_youtube_44_frag.interfaces.YoutubeAPI;
import com.cylavel.vtb_youtube_44_frag.models.Item;
import com.cylavel.vtb_youtube_44_frag.models.SOAnswersResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragmentDanhSach extends  Fragment{
    ListView lst_DanhSach;
    ArrayList<DanhSach> arrayDanhSach;
    DanhSach_Adapter adapter;
    ImageButton btn_TimKiem;
    /**
     * Sent as the key argument of every search request; it is public static so other classes can
     * read it.
     */
    public static String API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Retrofit requires a base URL ending in "/", and relative endpoint paths resolve against it.
     */
    public static String API_URL = "https://www.googleapis.com/youtube/v3/";
    private List<Item> videos;
    /**
     * The snippet part carries the title and thumbnails read in onResponse.
     */
    private String part = "snippet";
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_danhsach,container,false);
        lst_DanhSach = v.findViewById(R.id.list_DanhSach);
        btn_TimKiem = v.findViewById(R.id.button_TimKiem);
        // A new list on each onCreateView keeps entries from doubling when the view is rebuilt.
        arrayDanhSach = new ArrayList<>();
        btn_TimKiem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTimKiem();
            }
        });

        AddArrayDanhSach();

        adapter = new DanhSach_Adapter(getActivity(),R.layout.row_danhsach,arrayDanhSach);
        lst_DanhSach.setAdapter(adapter);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentPhoBien fragmentPhoBien = new FragmentPhoBien();
        // add rather than replace, since at this point frameContent is expected to have nothing to
        // remove.
        fragmentTransaction.add(R.id.frameContent,fragmentPhoBien);
        fragmentTransaction.commit();





        lst_DanhSach.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Starts as FragmentPhoBien, so the default branch shows a toast and still shows
                // that page.
                Fragment fragment = new FragmentPhoBien();

                // Position i is the entry AddArrayDanhSach added i-th; position 3 is the entry
                // with id "4" and opens Fragment_TheThao.
                switch (position){
                    case 0:
                        fragment = new FragmentPhoBien();
                        break;
                    case 1:
                        fragment = new Fragment_Karaoke();
                        break;
                    case 2:
                        fragment = new Fragment_PhimHay();
                        break;
                    case 3:
                        fragment = new Fragment_TheThao();
                        break;
                    case 4:
                        fragment = new Fragment_AmNhac();
                        break;
                    case 5:
                        fragment = new Fragment_HaiViet();
                        break;
                    case 6:
                        fragment = new Fragment_TreEm();
                        break;
                    case 7:
                        fragment = new Fragment_NgoaiNgu();
                        break;
                    default:
                        Toast.makeText(getActivity(), "Có lỗi xảy ra", Toast.LENGTH_SHORT).show();
                        break;
                }
                fragmentTransaction.replace(R.id.frameContent,fragment);
                fragmentTransaction.commit();
            }
        });
        return v;
    }
    public void AddFragment(View view){



    }

    /**
     * Insertion order fixes both position and id: index i gets id i+1, and the switches here and
     * in Custom_Adapter_DanhSach rely on that pairing.
     */
    private void AddArrayDanhSach(){
        arrayDanhSach.add(new DanhSach("Phổ Biến",R.drawable.phobien,"1"));
        arrayDanhSach.add(new DanhSach("Karaoke", R.drawable.karaoke,"2"));
        arrayDanhSach.add(new DanhSach("Phim Hay", R.drawable.phimhay,"3"));
        arrayDanhSach.add(new DanhSach("Thể Thao", R.drawable.thethao,"4"));
        arrayDanhSach.add(new DanhSach("Âm Nhạc", R.drawable.ic_baseline_headset_24,"5"));
        arrayDanhSach.add(new DanhSach("Hài Việt", R.drawable.ic_baseline_tag_faces_24,"6"));
        arrayDanhSach.add(new DanhSach("Trẻ Em",R.drawable.treem,"7"));
        arrayDanhSach.add(new DanhSach("Ngoại Ngữ",R.drawable.ngoaingu,"8"));
    }

    public void DialogTimKiem(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_timkiem);
        final EditText sv = dialog.findViewById(R.id.simpleSearchView);
        final Button btn = dialog.findViewById(R.id.timkiem_Dialog);
        final CheckBox chbKaraoke = dialog.findViewById(R.id.checkboxKaraoke);
        final CheckBox chbRemix = dialog.findViewById(R.id.checkboxRemix);
        final CheckBox chbToneNam = dialog.findViewById(R.id.checkboxToneNam);
        final CheckBox chbToneNu = dialog.findViewById(R.id.checkboxNu);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Tags are appended in fixed order with a leading space: "hello" with Karaoke and
               // Tone Nữ checked gives "hello karaoke tone Nữ". Empty text with Remix checked
               // gives " remix".
               String chuoiTimKiem = sv.getText().toString();
               if(chbKaraoke.isChecked()){
                   chuoiTimKiem = chuoiTimKiem + " karaoke";
               }
                if(chbRemix.isChecked()){
                    chuoiTimKiem = chuoiTimKiem + " remix";
                }
                if(chbToneNam.isChecked()){
                    chuoiTimKiem = chuoiTimKiem + " tone Nam";
                }
                if(chbToneNu.isChecked()){
                    chuoiTimKiem = chuoiTimKiem + " tone Nữ";
                }
                Log.d("SSS",chuoiTimKiem);
                youtubeAPICall(chuoiTimKiem);
                // The dialog closes right after the request is queued; results arrive later in the
                // callback, with no progress shown.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void youtubeAPICall(String query){
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the toasts and startActivity below run
        // there directly.
        Call<SOAnswersResponse> call = youtubeAPI().getAnswers(API_KEY,part,query,"video",8);
        call.enqueue(new Callback<SOAnswersResponse>() {
            @Override
            public void onResponse(Call<SOAnswersResponse> call, Response<SOAnswersResponse> response) {
                // An HTTP error, such as a key that isn't valid or a spent quota, comes with no body.
                if(response.body() == null){
                    Toast.makeText(getActivity(),"Lỗi mạng: không thể tải video.",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Replaces the field each time, so videos holds only the latest response's items.
                videos = response.body().getItems();
                // Each search's results replace those of the one before.
                MainActivity.ArrayList_Youtube.clear();

                // Each item becomes App("GROUP", title, high-resolution thumbnail URL, video id),
                // keeping the order of the response.
                for(int s =0;s<videos.size();s++)
                {
                    Log.d("AAA",videos.get(s).getSnippet().getTitle());
                    Log.d("AAA",videos.get(s).getSnippet().getThumbnails().getHigh().getUrl());
                    Log.d("AAA",videos.get(s).getId().getVideoId());
                    Log.d("AAA","------------------------------");

                    MainActivity.ArrayList_Youtube.add(new App("GROUP",videos.get(s).getSnippet().getTitle(),
                            videos.get(s).getSnippet().getThumbnails().getHigh().getUrl(),
                            videos.get(s).getId().getVideoId()));
                }
                // An empty result starts nothing, and the shared list is left cleared.
                if(videos.size() > 0)
                {
                    Intent intent = new Intent(getActivity(),Activity_TimKiem.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<SOAnswersResponse> call, Throwable t) {
                // Called for transport errors such as no connection, or when the response cannot
                // be converted.
                Toast.makeText(getActivity(),"Lỗi mạng: không thể tải video.",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The search API at API_URL, for youtubeAPICall and the category pages.
     */
    static YoutubeAPI youtubeAPI(){
        // A new client is built on every call; the Gson converter maps the JSON body onto
        // SOAnswersResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(YoutubeAPI.class);
    }
}
