// Stand-in for UMImage of the Umeng share SDK (not served by Maven Central): an image by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
