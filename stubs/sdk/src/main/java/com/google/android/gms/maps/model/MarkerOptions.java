// Stand-in for MarkerOptions of Google Maps (play-services-maps is served only on androidx).
package com.google.android.gms.maps.model;

/**
 * Each setter here ignores its argument; the Google Maps setters store it.
 */
public final class MarkerOptions {

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
