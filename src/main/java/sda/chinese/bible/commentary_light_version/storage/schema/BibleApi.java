/*
 * Declares the JSON-over-POST endpoints of the bible-cms API for Retrofit and builds one shared
 * Retrofit client for them. The base URLs come from GeoUtils calls made when the interface is
 * first initialized, and the client is built from BASE_API_URL, so every endpoint path resolves
 * under that prefix. If those calls throw, initializing the interface fails. Each method returns a
 * Call that sends nothing until it is executed or enqueued. The Gson converter turns the body into
 * JSON and parses the reply.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import sda.chinese.bible.commentary_light_version.storage.pojo.BibleBookResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.CheckBookUpdateResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.CheckUpdateResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.RawResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.ScriptureResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.AppDownloadRate;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.BibleBook;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.CheckBookUpdate;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.CheckUpdate;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.ViewCount;
import sda.chinese.bible.commentary_light_version.util.GeoUtils;

public interface BibleApi {

    /**
     * Kept without a trailing slash, unlike BASE_API_URL. Retrofit needs that slash so that
     * relative paths such as checkUpdate resolve under the api prefix instead of replacing its
     * last segment.
     */
    String BASE_URL_NO_SLASH = "https://www.reader-service.example";
    String BASE_URL = GeoUtils.getGeoResourceUrl();
    String BASE_API_URL = GeoUtils.getGeoUrl() + "bible-cms/api/";

    /**
     * Retrofit instance declarations
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    @Headers("Content-Type: application/json")
    @POST("checkUpdate")
    Call<CheckUpdateResponse> checkUpdate(@Body CheckUpdate body);

    @Headers("Content-Type: application/json")
    @POST("getBibleBook")
    Call<BibleBookResponse> getBibleBook(@Body BibleBook body);

    /**
     * Sends the integer list as a JSON array and expects a JSON array of scripture entries in
     * reply.
     */
    @Headers("Content-Type: application/json")
    @POST("getScripture")
    Call<List<ScriptureResponse>> getScripture(@Body List<Integer> ver);

    @Headers("Content-Type: application/json")
    @POST("checkBookUpdate")
    Call<CheckBookUpdateResponse> checkBookUpdate(@Body CheckBookUpdate body);

    @Headers("Content-Type: application/json")
    @POST("addViewCount")
    Call<RawResponse> addViewCount(@Body ViewCount body);

    @Headers("Content-Type: application/json")
    @POST("addAppDownloadRate")
    Call<RawResponse> addAppDownloadRate(@Body AppDownloadRate body);
}
