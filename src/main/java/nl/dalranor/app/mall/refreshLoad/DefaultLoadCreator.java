/*
 * Builds a centered TextView footer in getLoadView and swaps its string as the LoadViewCreator
 * callbacks report pull, load and stop.
 */
package nl.dalranor.app.mall.refreshLoad;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.LoadViewCreator;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.SutoRecyclerView;
import nl.dalranor.app.mall.R;

/**
 * Plain load-more footer: one line of text that follows the pull and the loading state.
 */
public class DefaultLoadCreator extends LoadViewCreator {

    /**
     * Set only by getLoadView. onPull and onLoading use it unchecked, so they need getLoadView to
     * have run; onStopLoad alone tolerates null.
     */
    private TextView mLoadTv;

    @Override
    public View getLoadView(Context context, ViewGroup parent) {
        mLoadTv = new TextView(context);
        mLoadTv.setGravity(Gravity.CENTER);
        // 12 dp in pixels, truncated: a density of 2.0 gives 24 px above and below the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mLoadTv.setPadding(0, padding, 0, padding);
        mLoadTv.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLoadTv.setText(R.string.pull_to_load);
        return mLoadTv;
    }

    @Override
    public void onPull(int currentDragHeight, int loadViewHeight, int currentState) {
        // Only the loosen-to-load state shows the release text; every other state during a drag
        // goes back to the pull text.
        if (currentState == SutoRecyclerView.LOAD_STATUS_LOOSEN_LOADING) {
            mLoadTv.setText(R.string.release_to_load);
        } else {
            mLoadTv.setText(R.string.pull_to_load);
        }
    }

    @Override
    public void onLoading() {
        mLoadTv.setText(R.string.la_loading);
    }

    @Override
    public void onStopLoad() {
        if (mLoadTv != null) {
            mLoadTv.setText(R.string.pull_to_load);
        }
    }
}
