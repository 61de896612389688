/*
 * Solr filter term whose toString renders zip:<code>; for example, 97201 gives "zip:97201".
 */
package com.drarivo.hncom.service;

public class ZipCodeParam implements SolrParam {
	private final String zipCode;
	
	public ZipCodeParam(String zipCode) {
		this.zipCode = zipCode;
	}

	@Override
	public String toString() {
		return "zip:" + zipCode;
	}

}
