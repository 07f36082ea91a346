/*
 * A response with no payload, created either directly or by the Gson adapter, that always reports
 * success.
 */
package com.jalmetix.zachranka.core.data.model.response;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EmptyResponse implements NetworkResponse {

  public static EmptyResponse create() {
    return new AutoValue_EmptyResponse();
  }

  public static TypeAdapter<EmptyResponse> typeAdapter(final Gson gson) {
    return new AutoValue_EmptyResponse.GsonTypeAdapter(gson);
  }

  /**
   * There is no content to inspect, so every instance counts as OK.
   */
  @Override
  public boolean isResponseOk() {
    return true;
  }
}
