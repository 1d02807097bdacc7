/*
 * Abstract page source that BannerView's inner pager adapter calls for the page count and each
 * page view.
 */
package lcw.nle.com.mall_library.carousel;

import android.view.View;

/**
 * Pages of a BannerView; convertView is a page view the carousel hands back for reuse, or null.
 */
public abstract class BannerAdapter {

    public abstract int getCount();

    public abstract View getView(int position, View convertView);
}
