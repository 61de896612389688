/*
 * Solr filter term whose toString renders product_code:<code>; for example, code X1 gives
 * "product_code:X1".
 */
package com.drarivo.hncom.service;

public class ProductCodeParam implements SolrParam {

	private final String productCode;
	
	public ProductCodeParam(String productCode) {
		this.productCode = productCode;
	}
	
	@Override
	public String toString(){
		return "product_code:"+productCode;
	}

}
