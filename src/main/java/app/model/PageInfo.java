/*
 * Pagination metadata read from the JSON keys page, page_count and page_size, with Gson
 * serialisation handled by the AutoValuePagination adapter that typeAdapter returns.
 */
package app.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PageInfo {

    @SerializedName("page")
    public abstract int getPage();

    @SerializedName("page_count")
    public abstract int getPageCount();

    @SerializedName("page_size")
    public abstract int getPageSize();

    public static TypeAdapter<PageInfo> typeAdapter(Gson gson) {
        return new AutoValuePagination.PaginationTypeAdapter(gson);
    }
}
