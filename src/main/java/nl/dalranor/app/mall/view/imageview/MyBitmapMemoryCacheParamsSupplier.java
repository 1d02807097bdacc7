package nl.dalranor.app.mall.view.imageview;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Fresco's decoded-bitmap cache sized from the app's memory class: a quarter of it, at most
 * MAX_CACHE_SIZE.
 */
public class MyBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private static final int MAX_CACHE_ENTRIES = 56;
    private static final int MAX_CACHE_SIZE = 32 * ByteConstants.MB;
    private final ActivityManager mActivityManager;

    public MyBitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.mActivityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        int maxCacheSize = Math.min(mActivityManager.getMemoryClass() * ByteConstants.MB / 4, MAX_CACHE_SIZE);
        return new MemoryCacheParams(maxCacheSize, MAX_CACHE_ENTRIES, maxCacheSize / 4, MAX_CACHE_ENTRIES / 4, maxCacheSize / 8);
    }
}
