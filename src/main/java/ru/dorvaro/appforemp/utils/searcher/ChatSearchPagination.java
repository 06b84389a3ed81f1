package ru.dorvaro.appforemp.utils.searcher;

/**
 * Chat history paging: pages of 50 messages whose offset the chat sets from the messages it holds.
 */
public class ChatSearchPagination extends SearchPagination {

    public ChatSearchPagination() {
        super(50);
    }

    public void setOffset(int offset) {
        // Overrides the computed start, and the next successful stopLoad still adds 50.
        start = offset;
    }
}
