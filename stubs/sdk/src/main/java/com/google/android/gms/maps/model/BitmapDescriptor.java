// Stand-in for BitmapDescriptor of Google Maps (play-services-maps is served only on androidx): a
// marker icon. Nothing renders it here, so it keeps no pixels (callers recycle the bitmap).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
