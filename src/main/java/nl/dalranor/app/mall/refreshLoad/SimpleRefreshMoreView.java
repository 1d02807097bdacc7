/*
 * Load-more footer built in code: a spinner sized at half its 48 dp minimum height and a label,
 * with onState switching both between loading and idle.
 */
package nl.dalranor.app.mall.refreshLoad;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import nl.dalranor.app.mall.R;
import pullRecyclerView.BaseRefreshView;

/**
 * Load-more foot: a spinner and text while the next page loads.
 */
public class SimpleRefreshMoreView extends BaseRefreshView {

    private final ProgressBar mProgress;
    private final TextView mText;

    public SimpleRefreshMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(height / 2, height / 2));
        mText = new TextView(context);
        addView(mText);
        // Runs after both views are assigned, because onState uses them.
        onState(STATE_NORMAL);
    }

    @Override
    public void onState(int state) {
        boolean loading = state == STATE_LOADING;
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Any state other than STATE_LOADING, release included, shows the pull text and hides the
        // spinner.
        mText.setText(loading ? R.string.la_loading : R.string.pull_to_load);
    }
}
