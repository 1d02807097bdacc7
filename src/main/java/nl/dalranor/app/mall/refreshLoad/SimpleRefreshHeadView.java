package nl.dalranor.app.mall.refreshLoad;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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
        int size = height / 2;
        addView(mProgress, new LayoutParams(size, size));
        mText = new TextView(context);
        addView(mText);
        onState(STATE_NORMAL);
    }

    @Override
    public void onState(int state) {
        mProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_RELEASE:
                mText.setText("松开刷新");
                break;
            case STATE_LOADING:
                mText.setText("正在刷新...");
                break;
            default:
                mText.setText("下拉刷新");
                break;
        }
    }
}
