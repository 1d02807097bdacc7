// Stand-in for BitmapDescriptorFactory of Google Maps (play-services-maps is served only on
// androidx).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * The bitmap is ignored here; Google Maps keeps it as the icon.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
