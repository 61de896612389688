/*
 * Builds the fixed Solr filter pcp_spec_flag:P; it holds no state, so every instance gives the
 * same fq value.
 */
package com.drarivo.hncom.service;

public class PcpParam implements SolrParam {

    public PcpParam() {
    }

    @Override
    public String toString() {
//        fq=pcp_spec_flag:P
        final StringBuilder builder = new StringBuilder();
        builder.append("pcp_spec_flag:P");
        return builder.toString();
    }
}
