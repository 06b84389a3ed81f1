package ru.dorvaro.appforemp.utils.searcher;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Paging state of a list: the window (start, count) of the next request and whether a load may
 * start. Load types: 0 first load and 1 forced reload start again from the first page, 2 loads
 * the next page. Stop types: 1 page loaded (the next page follows it), 2 load failed (the same
 * page is asked again), 3 last page reached (no further page until a load from the first page).
 */
public class SearchPagination {

    public static final int LOAD_FIRST = 0;
    public static final int LOAD_REFRESH = 1;
    public static final int LOAD_NEXT = 2;

    public static final int STOP_LOADED = 1;
    public static final int STOP_FAILED = 2;
    public static final int STOP_LAST_PAGE = 3;

    public static final int DEFAULT_COUNT = 50;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LOAD_FIRST, LOAD_REFRESH, LOAD_NEXT})
    public @interface LoadType {
    }

    protected int start = 0;
    protected int count;
    private boolean loading = false;
    private boolean lastPage = false;

    public SearchPagination() {
        this(DEFAULT_COUNT);
    }

    public SearchPagination(int count) {
        this.count = count;
    }

    public int getStart() {
        return start;
    }

    public int getCount() {
        return count;
    }

    /**
     * False while a load runs and after the last page has been loaded.
     */
    public boolean isAvailable() {
        return !loading && !lastPage;
    }

    public void startLoad(@LoadType int loadType) {
        // startLoad itself does not check isAvailable.
        loading = true;
        if (loadType != LOAD_NEXT) {
            start = 0;
            lastPage = false;
        }
    }

    public void stopLoad(int stopType) {
        // Only a running load advances start, and not on failure. With start 0 and count 50, the
        // request after a loaded page starts at 50.
        if (loading && stopType != STOP_FAILED) {
            start += count;
        }
        loading = false;
        // The last page also advances start, and isAvailable stays false until a first or refresh
        // load clears the flag.
        if (stopType == STOP_LAST_PAGE) {
            lastPage = true;
        }
    }
}
