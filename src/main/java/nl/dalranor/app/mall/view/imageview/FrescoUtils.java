package nl.dalranor.app.mall.view.imageview;

import android.content.ComponentCallbacks2;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Frees Fresco's memory caches when the system runs low on memory.
 */
public class FrescoUtils {

    public static void clearAllMemoryCaches() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * Clears the memory caches at TRIM_MEMORY_RUNNING_LOW and every higher level.
     */
    public static void TrimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            clearAllMemoryCaches();
        }
    }
}
