// Stand-in for GoogleMap of Google Maps (play-services-maps is served only on androidx). No map is
// rendered: markers and camera moves go nowhere.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Draws nothing in this stub; in Google Maps, markers and camera moves change the rendered map.
 */
public final class GoogleMap {

    GoogleMap() {
    }

    public void addMarker(MarkerOptions options) {
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void clear() {
    }
}
