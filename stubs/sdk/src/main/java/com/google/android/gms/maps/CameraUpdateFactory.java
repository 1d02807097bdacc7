// Stand-in for CameraUpdateFactory of Google Maps (play-services-maps is served only on androidx).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Both arguments are ignored here; in Google Maps they set the camera target and zoom.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
