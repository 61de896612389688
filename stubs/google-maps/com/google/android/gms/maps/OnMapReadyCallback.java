// Plain stand-in for the Google Maps Android API (play-services-maps), which no reachable
// registry serves: it keeps what the app gives it and draws nothing.
package com.google.android.gms.maps;

/**
 * Plain stand-in for the Google Maps Android API (play-services-maps), which no registry reachable
 * from this build serves. Told when the map of a SupportMapFragment is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
