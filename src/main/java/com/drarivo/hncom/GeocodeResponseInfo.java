package com.drarivo.hncom;

/**
 * A geocoding answer: its status and, when the status is "OK", the first result's location.
 */
public class GeocodeResponseInfo {

    private String status;
    /**
     * Stays 0.0 until set; it only means something when the status is OK.
     */
    private double latitude;
    private double longitude;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * True only for status "OK"; a missing (null) status is not okay.
     */
    public boolean isStatusOkay() {
        return "OK".equals(status);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
