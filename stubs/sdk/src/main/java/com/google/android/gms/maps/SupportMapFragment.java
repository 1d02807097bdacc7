// Stand-in for SupportMapFragment of Google Maps (play-services-maps is served only on androidx,
// the app uses the support Fragment). It shows an empty area and hands its GoogleMap, which only
// records markers and camera moves, to getMapAsync.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment inflated from a <fragment> tag must create a view.
        return new FrameLayout(inflater.getContext());
    }

    /** The map is ready at once, so the callback runs before this returns. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // In Google Maps the callback runs on the main thread once the map has loaded, which may
        // be after getMapAsync returns.
        callback.onMapReady(map);
    }
}
