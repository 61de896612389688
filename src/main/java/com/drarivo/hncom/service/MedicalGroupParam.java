package com.drarivo.hncom.service;

/**
 * Exact phrase filter on the medical group name.
 */
public class MedicalGroupParam implements SolrParam {

    private final String medicalGroup;

    public MedicalGroupParam(String medicalGroup) {
        this.medicalGroup = medicalGroup;
    }

    @Override
    public String toString() {
//        fq=MEDICAL_GROUP:"<medical group name>"
        final StringBuilder builder = new StringBuilder();

        // The name is wrapped in quotes, with quotes and backslashes inside it escaped.
        builder.append("MEDICAL_GROUP:\"").append(medicalGroup.replaceAll("[\\\\\"]", "\\\\$0")).append("\"");

        return builder.toString();
    }
}
