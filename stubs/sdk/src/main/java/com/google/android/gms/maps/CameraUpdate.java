// Stand-in for CameraUpdate of Google Maps (play-services-maps is served only on androidx).
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
