package com.mellavio.gitarindo.utils;

import com.mellavio.gitarindo.models.BerandaModel;
import com.mellavio.gitarindo.models.GlobalModel;
import com.mellavio.gitarindo.models.LastDateModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Calls to the game's server. getLastDate and getAllData are Retrofit 2 calls made through
 * Config.loadRetrofit(Constants.API_URL); addFile and saveCreator are Retrofit 1 calls made through a
 * RestAdapter on Constants.API_URL2, which has no trailing slash, so their paths start with "/".
 */
public interface RestInterface {

    /**
     * A relative path resolved against Constants.API_URL, which Retrofit 2 requires to end in "/".
     */
    @GET("last_date")
    Call<LastDateModel> getLastDate(@Query("key") String key);

    @GET("all_data")
    Call<BerandaModel> getAllData(@Query("key") String key);

    @Multipart
    @POST("/upload_file")
    void addFile(@Part("key") String key,
                 @Part("device_id") String deviceId,
                 @Part("file") TypedFile file,
                 Callback<GlobalModel> cb);

    /**
     * Field names such as judul and nama are the server's keys and must stay as they are.
     */
    @FormUrlEncoded
    @POST("/save_creator")
    void saveCreator(@Field("key") String key,
                     @Field("band") String band,
                     @Field("judul") String judul,
                     @Field("instagram") String instagram,
                     @Field("nama") String nama,
                     @Field("device_id") String deviceId,
                     @Field("chart_file") String chartFile,
                     @Field("music_file") String musicFile,
                     @Field("mode") String mode,
                     Callback<GlobalModel> cb);
}
