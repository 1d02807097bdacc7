// Stand-in for OnMapReadyCallback of Google Maps (play-services-maps is served only on androidx).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
