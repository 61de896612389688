// Plain stand-in for the Google Maps Android API (play-services-maps), which no reachable
// registry serves: it keeps what the app gives it and draws nothing.
package com.google.android.gms.maps.model;

/**
 * Plain stand-in for the Google Maps Android API (play-services-maps), which no registry reachable
 * from this build serves. A marker icon: the drawable resource it comes from.
 */
public final class BitmapDescriptor {

    /**
     * The real class wraps an object from the maps service; this one keeps only the resource id.
     */
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
