/*
 * Declares SOAP calls to an emergency endpoint: each posts an XML envelope with a SOAPAction
 * header naming the operation, and takes the full target URL per call through @Url instead of a
 * path under the base URL. Location updates and registrations both answer with a MessageResponse,
 * and the liveness check answers with a CheckResponse.
 */
package com.jalmetix.zachranka.core.data.api;

import com.jalmetix.zachranka.core.data.model.request.emergency.CheckEnvelope;
import com.jalmetix.zachranka.core.data.model.request.emergency.MessageEnvelope;
import com.jalmetix.zachranka.core.data.model.request.emergency.RegistrationEnvelope;
import com.jalmetix.zachranka.core.data.model.response.emergency.CheckResponse;
import com.jalmetix.zachranka.core.data.model.response.emergency.MessageResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.adapter.rxjava3.Result;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface EmergencyService {

    @Headers({"Content-type: text/xml; charset=utf-8", "SOAPAction: updateLocation"})
    @POST
    Single<Result<MessageResponse>> postMessage(@Body MessageEnvelope messageEnvelope,
                                                          @Url String url);

    @Headers({"Content-type: text/xml; charset=utf-8", "SOAPAction: registerUser"})
    @POST
    Single<Result<MessageResponse>> postRegistration(@Body RegistrationEnvelope registrationEnvelope,
                          @Url String url);

    /**
     * Like the others it is wrapped in Result, so an unreachable server shows up as a Result
     * error, not through onError.
     */
    @Headers({"Content-type: text/xml; charset=utf-8", "SOAPAction: isAlive"})
    @POST
    Single<Result<CheckResponse>> postCheck(@Body CheckEnvelope checkEnvelope,
            @Url String url);
}
