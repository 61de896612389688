// Plain stand-in for the Google Maps Android API (play-services-maps), which no reachable
// registry serves: it keeps what the app gives it and draws nothing.
package com.google.android.gms.maps.model;

/**
 * Plain stand-in for the Google Maps Android API (play-services-maps), which no registry reachable
 * from this build serves. A marker added to a map; it keeps its options' position. Markers are
 * distinct objects (identity equality).
 */
public final class Marker {

    private final LatLng position;

    public Marker(MarkerOptions options) {
        // Fixed here; a real marker can be moved.
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }
}
