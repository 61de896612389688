package com.drarivo.hncom;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers as the device's geocoder would for the places of the portal stand-in's data that the
 * tests look up by name, and finds nothing for others. Robolectric's own geocoder shadow answers
 * only the listener form of getFromLocationName; the app calls the synchronous form.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    /**
     * A name must match a key exactly; any other spelling or spacing finds nothing.
     */
    private static final Map<String, double[]> PLACES = Map.of(
            "1200 W 7th St Los Angeles, CA", new double[] {34.0508, -118.2620},
            "1000 I St Sacramento, CA", new double[] {38.5804, -121.4922},
            "90026", new double[] {34.0766, -118.2646});

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        // maxResults is not used: at most one address comes back, and an unknown name gives an
        // empty list, never null.
        List<Address> found = new ArrayList<>();
        double[] place = PLACES.get(name);
        if (place != null) {
            Address address = new Address(Locale.US);
            address.setLatitude(place[0]);
            address.setLongitude(place[1]);
            found.add(address);
        }
        return found;
    }
}
