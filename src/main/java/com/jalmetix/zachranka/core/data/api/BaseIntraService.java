/*
 * Declares the Retrofit endpoints of the intra backend, relative to the base URL the Retrofit
 * instance is built with: user sync, emergency message creation, four paginated list reads and a
 * multipart AED point upload. Every call returns a Single of Retrofit's Result, so transport
 * failures arrive as a Result carrying the error rather than through onError, and callers must
 * check which one they got.
 */
package com.jalmetix.zachranka.core.data.api;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.data.model.request.intra.IntraEmergencyMessage;
import com.jalmetix.zachranka.core.data.model.request.intra.User;
import com.jalmetix.zachranka.core.data.model.response.EmptyResponse;
import com.jalmetix.zachranka.core.data.model.response.intra.IntraEmergencyMessageResponse;
import com.jalmetix.zachranka.core.data.model.response.intra.IntraListResponse;

import io.reactivex.rxjava3.core.Single;

import app.areas.IntraUser;
import app.areas.LocalNotification;
import app.areas.Region;

import app.model2.Place;

import okhttp3.MultipartBody;

import retrofit2.adapter.rxjava3.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface BaseIntraService {

    @POST("user/sync")
    Single<Result<IntraUser>> postUser(@Body User body);

    @POST("message/create")
    Single<Result<IntraEmergencyMessageResponse>> postIntraEmergencyMessage(@Body IntraEmergencyMessage body);

    /**
     * The list endpoints share the page and page_size query parameters; Retrofit leaves out a
     * query parameter whose Integer is null, so passing null lets the server apply its own
     * default.
     */
    @GET("notification/list")
    Single<Result<IntraListResponse<LocalNotification>>> getNotifications(@Query("page") Integer page,
                                                                     @Query("page_size") Integer pageSize);

    @GET("poi/list")
    Single<Result<IntraListResponse<Place>>> getPoi(@Query("page") Integer page,
                                               @Query("page_size") Integer pageSize);

    @GET("area/list")
    Single<Result<IntraListResponse<Area>>> getAreas(@Query("page") Integer page,
                                                @Query("page_size") Integer pageSize);

    @GET("info/list")
    Single<Result<IntraListResponse<Region>>> getInfo(@Query("page") Integer page,
                                                       @Query("page_size") Integer pageSize);

    /**
     * Sends two form parts, the point data and the image, and each Part must already carry its own
     * name and body.
     */
    @Multipart
    @POST("poi/create/aed")
    Single<Result<EmptyResponse>> postPoi(@Part MultipartBody.Part points,
                                            @Part MultipartBody.Part image);
}
