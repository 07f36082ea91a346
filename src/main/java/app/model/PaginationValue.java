/*
 * Holds the three page numbers as primitive ints and supplies value equality, hashing and a
 * readable string for PageInfo. equals accepts any PageInfo and compares through its getters.
 * hashCode mixes the fields by repeated multiply-by-1000003 and XOR, with int overflow wrapping
 * silently.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

abstract class PaginationValue extends PageInfo {

    private final int page;
    private final int pageSize;
    private final int pageCount;

    PaginationValue(int page, int pageSize, int pageCount) {
        this.page = page;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
    }

    /**
     * These names match the keys PaginationTypeAdapter writes and reads.
     */
    @SerializedName("page")
    @Override public int getPage() {
        return page;
    }

    @SerializedName("page_count")
    @Override public int getPageCount() {
        return pageCount;
    }

    @SerializedName("page_size")
    @Override public int getPageSize() {
        return pageSize;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof check also makes a null argument return false.
        if (o instanceof PageInfo) {
            PageInfo that = (PageInfo) o;
            return (this.page == that.getPage())
                 && (this.pageSize == that.getPageSize())
                 && (this.pageCount == that.getPageCount());
        }
        return false;
    }

    @Override public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= page;
        h$ *= 1000003;
        h$ ^= pageSize;
        h$ *= 1000003;
        h$ ^= pageCount;
        return h$;
    }

    @Override public String toString() {
        return "Pagination{"
            + "page=" + page + ", "
            + "pageSize=" + pageSize + ", "
            + "pageCount=" + pageCount
            + "}";
    }

}
