/*
 * Empty marker interface whose implementations express a Solr field:value term through toString.
 */
package com.drarivo.hncom.service;

public interface SolrParam {
}
