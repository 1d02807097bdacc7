package nl.dalranor.app.mall.base;

import android.content.Context;

import nl.dalranor.app.mall.view.activity.OrderStatActivity;
import nl.dalranor.app.mall.view.function.FunctionManager;

/**
 * Order tab page. When attached to OrderStatActivity it asks, by its tag, for the manager that
 * holds the named refresh callbacks of the order tabs.
 */
public abstract class OrderBaseFragment extends BaseLazyFragment {

    protected FunctionManager mFunctionManager;

    public void setmFunctionManager(FunctionManager functionManager) {
        this.mFunctionManager = functionManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrderStatActivity) {
            ((OrderStatActivity) context).setFunctionForFragment(getTag());
        }
    }
}
