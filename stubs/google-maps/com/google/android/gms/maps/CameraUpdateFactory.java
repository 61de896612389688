// Plain stand-in for the Google Maps Android API (play-services-maps), which no reachable
// registry serves: it keeps what the app gives it and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Plain stand-in for the Google Maps Android API (play-services-maps), which no registry reachable
 * from this build serves. Makes camera moves.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * A move that shows the given bounds; the view size and padding do not change what the
     * stand-in camera shows.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(bounds);
    }
}
