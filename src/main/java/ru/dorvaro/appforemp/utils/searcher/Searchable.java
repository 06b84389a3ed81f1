package ru.dorvaro.appforemp.utils.searcher;

/**
 * A search filter that pages its results through a SearchPagination.
 */
public interface Searchable {

    int getPropertiesCount();

    void clearProperties();

    void notifySearchPaginationChanged();

    void setSearchPagination(SearchPagination searchPagination);
}
