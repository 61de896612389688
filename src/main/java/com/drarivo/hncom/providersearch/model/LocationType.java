/*
 * Enumerates three location kinds, each pairing an integer code with a display label returned as
 * its track name.
 */
package com.drarivo.hncom.providersearch.model;

public enum LocationType {
    CURRENT_LOCATION (1, "Current Location"),
    ADDRESS (3, "My Address"),
    /**
     * Codes do not follow declaration order: ZIPCODE is 2.
     */
    ZIPCODE (2, "Zip");

    private String trackName;
    private int value;

    LocationType(int value, String trackName) {
        this.value = value;
        this.trackName = trackName;
    }

    public int getValue() {
        return value;
    }

    public String getTrackName() {return trackName;}
}
