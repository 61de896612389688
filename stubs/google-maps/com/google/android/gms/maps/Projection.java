// Plain stand-in for the Google Maps Android API (play-services-maps), which no reachable
// registry serves: it keeps what the app gives it and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Plain stand-in for the Google Maps Android API (play-services-maps), which no registry reachable
 * from this build serves. The visible region of the camera at the time the projection was taken.
 */
public class Projection {

    private final VisibleRegion visibleRegion;

    Projection(LatLngBounds bounds) {
        visibleRegion = new VisibleRegion(bounds);
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
