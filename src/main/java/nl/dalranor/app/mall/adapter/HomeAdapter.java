/*
 * FragmentPagerAdapter over a list of BaseLazyFragment. addFragment appends a batch and notifies,
 * and getItem hands back the stored instance for a position, so page order is the order in which
 * fragments were added.
 */
package nl.dalranor.app.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.base.BaseLazyFragment;

/**
 * Pages of MainActivity's tabs, one fragment each.
 */
public class HomeAdapter extends FragmentPagerAdapter {

    private final List<BaseLazyFragment> mFragments = new ArrayList<>();

    public HomeAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(List<BaseLazyFragment> fragments) {
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
