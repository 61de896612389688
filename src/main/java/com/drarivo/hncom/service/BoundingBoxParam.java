/*
 * Builds a Solr range filter on the location field from the lower-left and upper-right corners of
 * a box, sent as an fq value through toString() when passed as a SolrParam.
 */
package com.drarivo.hncom.service;

public class BoundingBoxParam implements SolrParam{

    private String lowerLeftLat;
    private String lowerLeftLon;
    private String upperRightLat;
    private String upperRightLon;

    public BoundingBoxParam(String lowerLeftLat, String lowerLeftLon, String upperRightLat, String upperRightLon) {
        this.lowerLeftLat = lowerLeftLat;
        this.lowerLeftLon = lowerLeftLon;
        this.upperRightLat = upperRightLat;
        this.upperRightLon = upperRightLon;
    }

    @Override
    public String toString() {
//        fq=location:[38.94797235120333,-94.75037136528176%20TO%2039.00210267892691,-94.44614844367159]
        final StringBuilder builder = new StringBuilder();
        // Corners are appended exactly as given, with no parsing or checks; corners 1,2 and 3,4
        // give location:[1,2 TO 3,4].
        builder.append("location:[").append(lowerLeftLat).append(",").append(lowerLeftLon).append(" TO ").append(upperRightLat).append(",").append(upperRightLon).append("]");
        return builder.toString();
    }
}
