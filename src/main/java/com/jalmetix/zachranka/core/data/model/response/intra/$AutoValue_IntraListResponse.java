/*
 * Immutable value holder for one page of items of type T, with a count and pagination data. It
 * rejects null items or pagination and defines equality, hashing and a text form over the three
 * fields.
 */
package com.jalmetix.zachranka.core.data.model.response.intra;

import java.util.List;

import app.model.PageInfo;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_IntraListResponse<T> extends IntraListResponse<T> {

  private final List<T> items;

  private final int itemsCount;

  private final PageInfo pagination;

  $AutoValue_IntraListResponse(
      List<T> items,
      int itemsCount,
      PageInfo pagination) {
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
    // itemsCount is a primitive, so it needs no null check. It is stored as given and not compared
    // with items.size().
    this.itemsCount = itemsCount;
    if (pagination == null) {
      throw new NullPointerException("Null pagination");
    }
    this.pagination = pagination;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The type argument is not compared, so lists of different T with equal contents and metadata
    // are equal.
    if (o instanceof IntraListResponse) {
      IntraListResponse<?> that = (IntraListResponse<?>) o;
      return (this.items.equals(that.items()))
           && (this.itemsCount == that.itemsCount())
           && (this.pagination.equals(that.pagination()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-and-XOR mixing. With an empty items list (hash 1), 1 * 1000003 =
    // 1000003, and XOR 1 gives 1000002. itemsCount is later XORed in as its raw int value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= items.hashCode();
    h$ *= 1000003;
    h$ ^= itemsCount;
    h$ *= 1000003;
    h$ ^= pagination.hashCode();
    return h$;
  }

  @SerializedName("items")
  @Override public List<T> items() {
    return items;
  }

  @SerializedName("items_count")
  @Override public int itemsCount() {
    return itemsCount;
  }

  @SerializedName("pagination")
  @Override public PageInfo pagination() {
    return pagination;
  }

  @Override
  public String toString() {
    return "IntraListResponse{"
         + "items=" + items + ", "
         + "itemsCount=" + itemsCount + ", "
         + "pagination=" + pagination
        + "}";
  }

}
