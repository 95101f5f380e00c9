/*
 * One Retrofit GET whose parameters become query-string entries.
 */
package com.cylavel.vtb_youtube_44_frag.interfaces;

import com.cylavel.vtb_youtube_44_frag.models.SOAnswersResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The YouTube Data API's search, relative to FragmentDanhSach.API_URL.
 */
public interface YoutubeAPI {
    /**
     * Fragment_DanhMuc sends part=snippet, type=video, maxResults=8 and the category title as q.
     */
    @GET("search")
    Call<SOAnswersResponse> getAnswers(@Query("key") String key, @Query("part") String part, @Query("q") String q,
                                       @Query("type") String type, @Query("maxResults") int maxResults);
}
