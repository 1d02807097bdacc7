/*
 * Robolectric shadow that gives SoLoader.init an empty body, so code that sets up Fresco's native
 * loader runs on the host JVM without loading any library.
 */
package nl.dalranor.app.mall;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host JVM has no Android native library folder, so Fresco's native loader is not set up here.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    public static void init(Context context, int flags) {
    }
}
