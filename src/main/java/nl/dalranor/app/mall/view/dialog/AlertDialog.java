package nl.dalranor.app.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import nl.dalranor.app.mall.R;

/**
 * The package's dialog: a frameless dialog around a content view, sized, placed and animated as
 * its Builder says.
 */
public class AlertDialog extends Dialog {

    private AlertDialog(Context context, DialogViewHelper viewHelper) {
        super(context, R.style.WidgetDialog);
        setContentView(viewHelper.getContentView());
    }

    public static class Builder {
        private final Context mContext;
        private final DialogViewHelper mViewHelper = new DialogViewHelper();
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mFromBottom;
        private int mAnimation;
        private boolean mCancelable = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setContentView(View view) {
            mViewHelper.setContentView(view);
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.mWidth = width;
            this.mHeight = height;
            return this;
        }

        public Builder fullWidth() {
            this.mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder formBottom(boolean fromBottom) {
            this.mFromBottom = fromBottom;
            return this;
        }

        public Builder addDefaultAnimation() {
            this.mAnimation = R.style.WidgetDialogAnimation;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext, mViewHelper);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            Window window = dialog.getWindow();
            window.setLayout(mWidth, mHeight);
            if (mFromBottom) {
                window.setGravity(Gravity.BOTTOM);
            }
            if (mAnimation != 0) {
                window.setWindowAnimations(mAnimation);
            }
            return dialog;
        }
    }
}
