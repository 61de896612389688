// Plain stand-in for the Google Maps Android API (play-services-maps), which no reachable
// registry serves: it keeps what the app gives it and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Plain stand-in for the Google Maps Android API (play-services-maps), which no registry reachable
 * from this build serves. A camera move: the bounds the camera is to show.
 */
public final class CameraUpdate {

    final LatLngBounds bounds;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
