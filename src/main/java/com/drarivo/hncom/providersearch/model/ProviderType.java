/*
 * Enumerates three provider kinds, each pairing a one-letter code string with a display label
 * returned as its track name.
 */
package com.drarivo.hncom.providersearch.model;

public enum ProviderType {
    DOCTOR ("I", "Doctors"),
    HOSPITAL ("H", "Hospitals"),
    URGENTCARE ("U", "Urgent Care");

    private String trackName;
    private String value;

    ProviderType(String value, String trackName) {
        this.value = value;
        this.trackName = trackName;
    }

    public String getValue() {
        return value;
    }

    public String getTrackName() {return trackName;}
}
