/*
 * Base class for the head and foot views of a PullRecyclerView, which each show four states in
 * onState.
 */
package pullRecyclerView;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Head (pull-to-refresh) or foot (load-more) view of a PullRecyclerView, told each state change.
 */
public abstract class BaseRefreshView extends LinearLayout {

    /**
     * Idle: set when the adapter is attached and after each round completes.
     */
    public static final int STATE_NORMAL = 0;
    /** The head is pulled, but not far enough to refresh on release. */
    public static final int STATE_PULL = 1;
    /** The head is pulled far enough to refresh on release. */
    public static final int STATE_RELEASE = 2;
    public static final int STATE_LOADING = 3;

    public BaseRefreshView(Context context) {
        super(context);
    }

    /**
     * Called on every move of a pull, so the same state can arrive many times in a row.
     */
    public abstract void onState(int state);
}
