/*
 * Refresh header that builds a spinner and a label in code and maps each BaseRefreshView state to
 * a label, showing the spinner only while loading.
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
 * Pull-to-refresh head: a text telling the state, with a spinner while refreshing.
 */
public class SimpleRefreshHeadView extends BaseRefreshView {

    private final ProgressBar mProgress;
    private final TextView mText;

    public SimpleRefreshHeadView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int height = (int) (60 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        mProgress = new ProgressBar(context);
        // The spinner is half the header's minimum height: 60 dp at density 3.0 gives 180 px, so
        // the spinner is a 90 px square.
        int size = height / 2;
        addView(mProgress, new LayoutParams(size, size));
        mText = new TextView(context);
        addView(mText);
        // Called last, once both views exist, because onState touches them; it sets the normal
        // label and hides the spinner.
        onState(STATE_NORMAL);
    }

    @Override
    public void onState(int state) {
        mProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_RELEASE:
                mText.setText(R.string.release_to_refresh);
                break;
            case STATE_LOADING:
                mText.setText(R.string.refreshing);
                break;
            default:
                mText.setText(R.string.pull_to_refresh);
                break;
        }
    }
}
