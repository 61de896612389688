/*
 * Builds a Solr prefix filter on PRV_FULL_NAME_SORT from a last name and an optional first name,
 * both lowercased.
 */
package com.drarivo.hncom.service;

public class DoctorNameParam implements SolrParam {

    private final String firstName;
    private final String lastName;

    public DoctorNameParam(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public String toString() {
//        fq=PRV_FULL_NAME_SORT:lastname*firstname*
        final StringBuilder builder = new StringBuilder();
        builder.append("PRV_FULL_NAME_SORT:").append(lastName.toLowerCase()).append("*");
        // lastName must be non-null, but a null or empty first name is just left out: Doe and Jane
        // give PRV_FULL_NAME_SORT:doe*jane*, Doe alone gives PRV_FULL_NAME_SORT:doe*.
        if(firstName != null && !"".equals(firstName)) {
            builder.append(firstName.toLowerCase()).append("*");
        }
        return builder.toString();
    }
}
