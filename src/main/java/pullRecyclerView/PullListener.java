/*
 * Callbacks a PullRecyclerView makes when a refresh or load-more round starts.
 */
package pullRecyclerView;

/**
 * Callbacks of a PullRecyclerView; a list that does not use pull-to-refresh may leave onRefresh
 * out.
 */
public interface PullListener {

    default void onRefresh() {
    }

    void onLoadMore();
}
