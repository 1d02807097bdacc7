/*
 * Inserts an inflated title bar above an activity's content view. The Builder collects the title,
 * the right-hand text and its listener. builder() hands the Builder to the private constructor,
 * which attaches the bar at once. So the content view must already be set, and every builder()
 * call adds another bar. The bar is either put first in a vertical LinearLayout root, or the root
 * is moved into a new vertical wrapper below it.
 */
package lcw.nle.com.mall_library.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

/**
 * Title bar put on top of an activity's content: a back arrow that finishes the activity, the
 * title, and an optional right-hand text with its click listener.
 */
public class DefaultNavigationBar {

    private final Builder mParams;
    private View mNavigationView;

    private DefaultNavigationBar(Builder params) {
        this.mParams = params;
        attach();
    }

    private void attach() {
        Context context = mParams.mContext;
        // Casting the context to Activity means a non-activity context throws here. Child 0 of the
        // content frame is the layout given to setContentView, or null if none was set.
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        // Inflating against content without attaching gives the bar layout params from that
        // parent.
        mNavigationView = LayoutInflater.from(context).inflate(R.layout.navigation_bar_default, content, false);

        ((TextView) mNavigationView.findViewById(R.id.nav_title)).setText(mParams.mTitle);
        TextView right = (TextView) mNavigationView.findViewById(R.id.nav_right_text);
        // Without right text the view keeps the visibility from the layout and gets no listener.
        if (mParams.mRightText != null) {
            right.setText(mParams.mRightText);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(mParams.mRightClickListener);
        }
        mNavigationView.findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mParams.mContext).finish();
            }
        });

        // The bar goes first in a vertical root; any other root is put below the bar in a new
        // vertical LinearLayout.
        if (root instanceof LinearLayout && ((LinearLayout) root).getOrientation() == LinearLayout.VERTICAL) {
            ((LinearLayout) root).addView(mNavigationView, 0);
            return;
        }
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(mNavigationView);
        if (root != null) {
            content.removeView(root);
            // Height 0 with weight 1 lets the old root fill whatever height the bar leaves.
            wrapper.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mRightText;
        private View.OnClickListener mRightClickListener;

        /**
         * context is the activity whose content view is already set.
         */
        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.mRightText = rightText;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener listener) {
            this.mRightClickListener = listener;
            return this;
        }

        public DefaultNavigationBar builder() {
            return new DefaultNavigationBar(this);
        }
    }
}
