/*
 * Displays the fragment_shuo layout and does nothing else, since its bar setup, view binding and
 * data loading are all empty.
 */
package nl.dalranor.app.mall.view.fragment;

import android.view.View;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;

public class ShuoFragment extends BaseFragment {

    @Override
    protected void initBar() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shuo;
    }
}
