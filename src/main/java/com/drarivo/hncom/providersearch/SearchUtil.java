/*
 * Turns a SearchCriteria into inputs for a provider search: a list of Solr query parameters and a
 * "lat,lng" location string. getSolrParams adds product code and provider type every time, and
 * adds medical group, zip code, keyword and PCP parameters only when the criteria call for them.
 * getLatLngAsString chooses a location source by location type. For address and zip code it
 * geocodes through latLngFromLocationName, which returns an empty string when nothing resolves.
 */
package com.drarivo.hncom.providersearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.drarivo.hncom.providersearch.model.SearchCriteria;
import com.drarivo.hncom.service.KeywordParam;
import com.drarivo.hncom.service.MedicalGroupParam;
import com.drarivo.hncom.service.PcpParam;
import com.drarivo.hncom.service.ProductCodeParam;
import com.drarivo.hncom.service.ProviderTypeParam;
import com.drarivo.hncom.service.SolrParam;
import com.drarivo.hncom.service.ZipCodeParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SearchUtil {

  /**
   * The medical group is added only for medical-group plans with a non-empty name.
   */
  public static ArrayList<SolrParam> getSolrParams(SearchCriteria searchCriteria) {
    ArrayList<SolrParam> searchCriteriaList = new ArrayList<>();
    searchCriteriaList.add(new ProductCodeParam(searchCriteria.productCode()));

    if (searchCriteria.isMedicalGroupPlan() && searchCriteria.medicalGroupName() != null && !searchCriteria.medicalGroupName().isEmpty()) {
      searchCriteriaList.add(new MedicalGroupParam(searchCriteria.medicalGroupName()));
    }

    if (searchCriteria.locationType().getValue() == 2) {
      searchCriteriaList.add(new ZipCodeParam(searchCriteria.zipCode()));
    }

    searchCriteriaList.add(new ProviderTypeParam(searchCriteria.providerType().getValue()));

    if (searchCriteria.keyword() != null && !searchCriteria.keyword().isEmpty()) {
      // Splits on single spaces, so "heart clinic" adds two KeywordParams.
      String[] words = searchCriteria.keyword().split(" ");
      for (String word: words) {
        searchCriteriaList.add(new KeywordParam(word));
      }
    }

    if(searchCriteria.isPcp()) {
      searchCriteriaList.add(new PcpParam());
    }

    return searchCriteriaList;
  }

  public static String latLngFromLocationName(String locationName, Context context) {
    Geocoder coder = new Geocoder(context);
    List<Address> address;
    String location = "";

    try {
      // Asks for at most one match and uses only the first.
      address = coder.getFromLocationName(locationName, 1);

      if (address == null || address.size() == 0) {
        // retry without the leading number of the location name
        locationName = locationName.replaceFirst("\\d+\\s", "");
        address = coder.getFromLocationName(locationName, 1);
      }

      if (address != null && !address.isEmpty()) {
        // Joins the doubles with a comma, e.g. "34.05,-118.24".
        location = address.get(0).getLatitude() + "," + address.get(0).getLongitude();
      }
    } catch (IOException e) {
      // On a geocoder I/O failure the empty string is returned.
      e.printStackTrace();
    }

    return location;
  }

  public static String getLatLngAsString(SearchCriteria searchCriteria, Context context) {
    String latLng = "";

    // The current location is passed through without geocoding; any other location type yields "".
    switch (searchCriteria.locationType()) {
      case CURRENT_LOCATION:
        latLng = searchCriteria.currentLocation();
        break;
      case ADDRESS:
        latLng = latLngFromLocationName(searchCriteria.address(), context);
        break;
      case ZIPCODE:
        latLng = latLngFromLocationName(searchCriteria.zipCode(), context);
        break;
    }

    return latLng;
  }

}
