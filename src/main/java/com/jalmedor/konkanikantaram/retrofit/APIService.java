/*
 * Declares the Retrofit HTTP endpoints for login, registration and video listings. A Retrofit
 * instance builds the implementation, and each method returns a Call that the caller must execute
 * or enqueue. Every request sends a Cache-Control: no-cache header.
 */
package com.jalmedor.konkanikantaram.retrofit;

import com.jalmedor.konkanikantaram.main.video2.DataVideo;
import com.jalmedor.konkanikantaram.main.video2.ResponeMoreVideo;
import com.jalmedor.konkanikantaram.main.video2.ResponseCategory;
import com.jalmedor.konkanikantaram.retrofit.response.ResponseLogin;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {
    /**
     * Sends the three values as a form-encoded body; register returns the same ResponseLogin type.
     */
    @FormUrlEncoded
    @POST("user/login")
    @Headers("Cache-Control: no-cache")
    Call<ResponseLogin> login(@Field("username") String username,
                              @Field("password") String password,
                              @Field("login_type") String loginType);

    @FormUrlEncoded
    @POST("user/dangky")
    @Headers("Cache-Control: no-cache")
    Call<ResponseLogin> register(@Field("name") String name,
                                 @Field("username") String username,
                                 @Field("password") String password);

    /**
     * Paging is fixed in the path to page 1 with 20 items and no parameters are taken, so other
     * pages cannot be requested through this method.
     */
    @GET("video/view-more?page=1&number_per_page=20")
    @Headers("Cache-Control: no-cache")
    Call<ResponseCategory> getListCategory();

    @GET("home/video-statistics")
    @Headers("Cache-Control: no-cache")
    Call<DataVideo> getListVideo();

    /**
     * Retrofit appends the id after the fixed query, e.g. id 7 gives
     * video/title-view-more?page=1&number_per_page=20&video_title_id=7.
     */
    @GET("video/title-view-more?page=1&number_per_page=20")
    @Headers("Cache-Control: no-cache")
    Call<ResponeMoreVideo> getVideo(@Query("video_title_id") String id);

    @GET("video/category")
    @Headers("Cache-Control: no-cache")
    Call<ResponeMoreVideo> getVideoCate(@Query("category_id") String id);

}
