/*
 * Immutable paged list of items of any type T, with a total count and page info. It always reports
 * itself ok, and its JSON form is handled by the adapter from typeAdapter.
 */
package com.jalmetix.zachranka.core.data.model.response.intra;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.jalmetix.zachranka.core.data.model.response.NetworkResponse;

import java.lang.reflect.Type;
import java.util.List;

import app.model.PageInfo;

@AutoValue
public abstract class IntraListResponse<T> implements NetworkResponse {
  @Override
  public boolean isResponseOk() {
    return true;
  }

  /**
   * itemsCount is stored separately and is not checked against items.size().
   */
  public static <T> IntraListResponse<T> create(List<T> items, int itemsCount,
      PageInfo pagination) {
    return new AutoValue_IntraListResponse<>(items, itemsCount, pagination);
  }

  @SerializedName("items") public abstract List<T> items();

  @SerializedName("items_count") public abstract int itemsCount();

  @SerializedName("pagination") public abstract PageInfo pagination();

  /**
   * T is erased at runtime, so the caller passes the actual type arguments, and typeArguments[0]
   * becomes the element type of items.
   */
  public static <T> TypeAdapter<IntraListResponse<T>> typeAdapter(Gson gson,
      Type[] typeArguments) {
    return new AutoValue_IntraListResponse.GsonTypeAdapter<>(gson, typeArguments);
  }
}
