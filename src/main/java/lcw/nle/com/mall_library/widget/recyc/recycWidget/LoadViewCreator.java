/*
 * Supplies a view plus callbacks for its pull, loading and stopped states. LoadRefreshRecyclerView
 * calls getLoadView to make its refresh header.
 */
package lcw.nle.com.mall_library.widget.recyc.recycWidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the load-more footer of a SutoRecyclerView and shows its states.
 */
public abstract class LoadViewCreator {

    public abstract View getLoadView(Context context, ViewGroup parent);

    public abstract void onPull(int currentDragHeight, int loadViewHeight, int currentState);

    public abstract void onLoading();

    public abstract void onStopLoad();
}
