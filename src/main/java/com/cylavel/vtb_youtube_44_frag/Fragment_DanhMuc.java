package com.cylavel.vtb_youtube_44_frag;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavel.vtb_youtube_44_frag.models.Item;
import com.cylavel.vtb_youtube_44_frag.models.SOAnswersResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A category page: searches the YouTube API with the category's title and lists the videos
 * through Custom_Adapter_TimKiem, so that picking one records it and plays it. Each category
 * class only names its query.
 */
public class Fragment_DanhMuc extends Fragment {
    private final String query;
    private final ArrayList<App> videos = new ArrayList<>();

    public Fragment_DanhMuc(String query) {
        this.query = query;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new Custom_Adapter_TimKiem(getActivity(), videos));
        FragmentDanhSach.youtubeAPI().getAnswers(FragmentDanhSach.API_KEY, "snippet", query, "video", 8)
                .enqueue(new Callback<SOAnswersResponse>() {
            @Override
            public void onResponse(Call<SOAnswersResponse> call, Response<SOAnswersResponse> response) {
                // An HTTP error, such as a key that isn't valid or a spent quota, comes with no body.
                if (response.body() == null) {
                    Toast.makeText(recyclerView.getContext(), "Lỗi mạng: không thể tải video.", Toast.LENGTH_SHORT).show();
                    return;
                }
                videos.clear();
                for (Item item : response.body().getItems()) {
                    videos.add(new App(query, item.getSnippet().getTitle(),
                            item.getSnippet().getThumbnails().getHigh().getUrl(), item.getId().getVideoId()));
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<SOAnswersResponse> call, Throwable t) {
                Toast.makeText(recyclerView.getContext(), "Lỗi mạng: không thể tải video.", Toast.LENGTH_SHORT).show();
            }
        });
        return recyclerView;
    }
}
