/*
 * Creates an incident with POST, whose response body is read as a plain String, and later updates
 * it with PUT at incident/{id}.
 */
package com.jalmetix.zachranka.core.data.api;

import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncident;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.adapter.rxjava3.Result;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface NgSosService {

    @POST("incident")
    Single<Result<String>> postIncident(@Body NgSosIncident postImageData);

    /**
     * With no Result wrapper, failures of this call reach the Completable's onError.
     */
    @PUT("incident/{id}")
    Completable putIncident(@Body NgSosIncident postImageData, @Path("id") String incidentId);


}
