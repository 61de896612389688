package com.drarivo.hncom.service;

/**
 * Renders a provider type filter as "PRV_TYPE:<value>".
 */
public class ProviderTypeParam implements SolrParam {
	private final String providerType;
	
	public ProviderTypeParam(String providerType) {
		this.providerType = providerType;
	}

	@Override
	public String toString(){
		return "PRV_TYPE:"+providerType;
	}

}
