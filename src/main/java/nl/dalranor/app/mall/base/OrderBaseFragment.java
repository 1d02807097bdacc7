/*
 * Order tab base; setmFunctionManager has an empty body, so the manager is dropped unless a
 * subclass overrides it.
 */
package nl.dalranor.app.mall.base;

import nl.dalranor.app.mall.view.function.FunctionManager;

/**
 * Order tab page, the type OrderStatActivity.setFunctionForFragment hands the callback manager to.
 */
public abstract class OrderBaseFragment extends BaseLazyFragment {

    public void setmFunctionManager(FunctionManager functionManager) {
    }
}
