/*
 * Declares the Retrofit endpoints of the member portal and provider search server, together with
 * the HTTP client, Gson and Retrofit instances that serve them. Interface fields are implicitly
 * static and final, so client, gson and retrofit are created once when the interface is first
 * initialized and shared by every caller, including OkHttpLoadingRunnable, which sends its own
 * requests through the same client. Each declared response type is parsed by the deserializer
 * registered for it in gson, and non-String query arguments such as the SolrParam types are sent
 * as the text of their toString().
 */
package com.drarivo.hncom.service;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.drarivo.hncom.GroupInfo;
import com.drarivo.hncom.PlanInfo;
import com.drarivo.hncom.ProviderInfo;
import com.drarivo.hncom.ProviderInfoList;
import com.drarivo.hncom.UserInfo;
import com.drarivo.hncom.model.BillPaySummary;
import com.drarivo.hncom.providersearch.model.PlanDisplayGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DrariVoService {
    /**
     * OkHttpLoadingRunnable.clearCookie casts this client's cookieJar() to WebViewCookieHandler,
     * so the jar the client ends up with must be of that type.
     */
    OkHttpClient client = new HNHttpClient().getOkHttpClient(new WebViewCookieHandler());

    /**
     * Registering by this generic type makes every ArrayList<GroupInfo> response use the Solr
     * facet parser; List<GroupInfo> responses, the medical groups JSON lookups' {"result":{id:name}},
     * use the result parser.
     */
    Type groupInfoArrayListType = new TypeToken<ArrayList<GroupInfo>>(){}.getType();
    /**
     * Gson matches an adapter registered under a parameterized type only against that exact type,
     * so this key must stay separate from the ArrayList one.
     */
    Type groupInfoListType = new TypeToken<List<GroupInfo>>(){}.getType();

    /**
     * An adapter registered under a plain class such as Pair.class also matches any
     * parameterization of it, so PairDeserializer handles the Pair responses below; element
     * adapters like the PlanInfo one are reused whenever a deserializer hands a list back to the
     * context.
     */
    Gson gson = new GsonBuilder()
            .registerTypeAdapter(ProviderInfoList.class, new ProviderInfoListDeserializer())
            .registerTypeAdapter(ProviderInfo.class, new ProviderInfoDeserializer())
            .registerTypeAdapter(UserInfo.class, new UserInfoDeserializer())
            .registerTypeAdapter(BillPaySummary.class, new BillPaySummaryDeserializer())
            .registerTypeAdapter(PlanInfo.class, new PlanInfoDeserializer())
            .registerTypeAdapter(PlanDisplayGroup.class, new PlanDisplayGroupDeserializer())
            .registerTypeAdapter(groupInfoArrayListType, new GroupInfoArrayListSolrDeserializer())
            .registerTypeAdapter(groupInfoListType, new GroupInfoArrayListDeserializer())
            .registerTypeAdapter(Pair.class, new PairDeserializer())
            .create();

    /**
     * Each endpoint path starts with a slash and resolves against the root of this base URL;
     * response bodies are parsed with the custom gson, and every call goes through the shared
     * client and its cookies.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://www.member-portal.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build();


    /**
     * Parsed by BillPaySummaryDeserializer, which returns an empty summary when billingInfoList is
     * missing.
     */
    @GET("/portal/member/protected/MyBillPayViewJSON.sdo")
    Call<BillPaySummary> billPaySummary();

    /**
     * No custom adapter applies to Map<String, Object>, so Gson's default handling builds the map,
     * with JSON numbers arriving as Double.
     */
    @GET("/portal/member/mobileTrackInfo.ndo")
    Call<Map<String, Object>> guestTrackInfo();

    /**
     * Declared as List<GroupInfo>, so GroupInfoArrayListDeserializer reads the result object; the
     * doubles are sent in their String.valueOf form.
     */
    @GET("/app/providerSearch/medicalGroupsJSON")
    Call<List<GroupInfo>> groupsByLatLng(@Query("planCode") String planCode,
                                         @Query("latitude") double lat,
                                         @Query("longitude") double lon);

    /**
     * Same endpoint and parser as groupsByLatLng, keyed by a free-text address instead of
     * coordinates.
     */
    @GET("/app/providerSearch/medicalGroupsJSON")
    Call<List<GroupInfo>> groupsByAddress(@Query("planCode") String planCode,
                                          @Query("address") String address);

    /**
     * Facet-only Solr query: rows=0 returns no documents, and the MEDICAL_GROUP_ID facet is parsed
     * by GroupInfoArrayListSolrDeserializer because the declared type is ArrayList<GroupInfo>. The
     * fixed geofilt distance d applies around the caller's pt point, and
     * ProductCodeParam.toString() adds one more fq value.
     */
    @GET("/app/providerSearch/solrProxy?d=48.2802&fq={!geofilt}&" +
            "fq=((DISPLAY_START_DATE:[*%20TO%202016-09-01T12:00:00Z-1DAY]%20AND%20-DISPLAY_END_DATE:[*%20TO%20*])%20OR%20(DISPLAY_START_DATE:[*%20TO%202016-09-01T12:00:00Z-1DAY]%20AND%20DISPLAY_END_DATE:[NOW%20TO%202017-01-01T12:00:00Z])%20OR%20DISPLAY_END_DATE:[NOW%20TO%202017-01-01T12:00:00Z]%20OR%20(-DISPLAY_START_DATE:%20[*%20TO%20*]%20AND%20-DISPLAY_END_DATE:%20[*%20TO%20*]))&" +
            "fq=-(PRV_TYPE:A%20AND%20-(SPECIALTY:%22Air%20Ambulance%22%20OR%20SPECIALTY:%22Inpatient%20Substance%20Abuse%20Facility%22%20OR%20SPECIALTY:%22Outpatient%20Substance%20Abuse%22%20OR%20SPECIALTY:%22Ambulance%22%20OR%20SPECIALTY:%22Anesthesia%22%20OR%20SPECIALTY:%22Audiology/Hearing%20Aid%22%20OR%20SPECIALTY:%22Breast%20Prosthesis%22%20OR%20SPECIALTY:%22Cardiac%20Monitors%22%20OR%20SPECIALTY:%22Community%20Based%20Adult%20Services%22%20OR%20SPECIALTY:%22Clinic%22%20OR%20SPECIALTY:%22Dialysis%20Facility%22%20OR%20SPECIALTY:%22Durable%20Medical%20Equipment%22%20OR%20SPECIALTY:%22Family%20Planning%22%20OR%20SPECIALTY:%22Home%20Health%22%20OR%20SPECIALTY:%22Home%20Infusion%22%20OR%20SPECIALTY:%22Home%20Respiratory%20Therapy%22%20OR%20SPECIALTY:%22Hospice%22%20OR%20SPECIALTY:%22Laboratory%22%20OR%20SPECIALTY:%22Lithotripsy%22%20OR%20SPECIALTY:%22Long%20Term%20Acute%20Care%22%20OR%20SPECIALTY:%22Long%20Term%20Custodial%20Care%22%20OR%20SPECIALTY:%22Mental%20Health%20(Used%20W/Other%20Service)%22%20OR%20SPECIALTY:%22Multi-Purpose%20Senior%20Services%20Program%22%20OR%20SPECIALTY:%22Outpatient%20Surgical%20Facilities%22%20OR%20SPECIALTY:%22Orthotics/Prosthetics%22%20OR%20SPECIALTY:%22Pathology%22%20OR%20SPECIALTY:%22Pet%20/%20Radiology%22%20OR%20SPECIALTY:%22Pharmacy%22%20OR%20SPECIALTY:%22Injectables%22%20OR%20SPECIALTY:%22Physical%20Therapy/Occupational%20Therapy%22%20OR%20SPECIALTY:%22Pediatric%20Subacute%20Care%20-%20Ltc%22%20OR%20SPECIALTY:%22Inpatient%20Psychiatric%20Facility%22%20OR%20SPECIALTY:%22Outpatient%20Psychiatric%20Facility%22%20OR%20SPECIALTY:%22Radiation%20Oncology%22%20OR%20SPECIALTY:%22Radiology/MRI%22%20OR%20SPECIALTY:%22Residential%20Care%20Fac%20The%20Elderly%20(RCFE)%22%20OR%20SPECIALTY:%22Inpatient%20Rehabilitation%20Facility%22%20OR%20SPECIALTY:%22Outpatient%20Rehabilitation%20Facility%22%20OR%20SPECIALTY:%22Sleep%20Study%22%20OR%20SPECIALTY:%22Skilled%20Nursing%20Facility%22%20OR%20SPECIALTY:%22Speech%20Therapy%22%20OR%20SPECIALTY:%22Urgent%20Care%22))&" +
            "fq=!SPEC_CODE:RTCL&start=0&rows=0&fq=-SPECIALTY:UNKNOWN&fq=-SPECIALTY:%22UNAVAILABLE%20FOR%20DATA%20ENTRY%22&facet.field=MEDICAL_GROUP_ID&facet.sort=index")
    Call<ArrayList<GroupInfo>> groupsByLatLngSolr(@Query("pt") String latLng,
                                                  @Query("fq") ProductCodeParam productCode);

    /**
     * Same facet query as groupsByLatLngSolr, but matched by the q value from ZipCodeParam instead
     * of a point, returning at most 300 facet values and dropping groups with a zero count.
     */
    @GET("/app/providerSearch/solrProxy?wt=json&facet=true&facet.field=MEDICAL_GROUP_ID&fq=((DISPLAY_START_DATE:[*%20TO%202016-09-01T00:00:00Z-1DAY]%20AND%20-DISPLAY_END_DATE:[*%20TO%20*])%20OR%20(DISPLAY_START_DATE:[*%20TO%202016-09-01T00:00:00Z-1DAY]%20AND%20DISPLAY_END_DATE:[NOW%20TO%202017-01-01T00:00:00Z])%20OR%20DISPLAY_END_DATE:[NOW%20TO%202017-01-01T00:00:00Z]%20OR%20(-DISPLAY_START_DATE:%20[*%20TO%20*]%20AND%20-DISPLAY_END_DATE:%20[*%20TO%20*]))&fq=-(PRV_TYPE:A%20AND%20-(SPECIALTY:%22Air%20Ambulance%22%20OR%20SPECIALTY:%22Inpatient%20Substance%20Abuse%20Facility%22%20OR%20SPECIALTY:%22Outpatient%20Substance%20Abuse%22%20OR%20SPECIALTY:%22Ambulance%22%20OR%20SPECIALTY:%22Anesthesia%22%20OR%20SPECIALTY:%22Audiology/Hearing%20Aid%22%20OR%20SPECIALTY:%22Breast%20Prosthesis%22%20OR%20SPECIALTY:%22Cardiac%20Monitors%22%20OR%20SPECIALTY:%22Community%20Based%20Adult%20Services%22%20OR%20SPECIALTY:%22Clinic%22%20OR%20SPECIALTY:%22Dialysis%20Facility%22%20OR%20SPECIALTY:%22Durable%20Medical%20Equipment%22%20OR%20SPECIALTY:%22Family%20Planning%22%20OR%20SPECIALTY:%22Home%20Health%22%20OR%20SPECIALTY:%22Home%20Infusion%22%20OR%20SPECIALTY:%22Home%20Respiratory%20Therapy%22%20OR%20SPECIALTY:%22Hospice%22%20OR%20SPECIALTY:%22Laboratory%22%20OR%20SPECIALTY:%22Lithotripsy%22%20OR%20SPECIALTY:%22Long%20Term%20Acute%20Care%22%20OR%20SPECIALTY:%22Long%20Term%20Custodial%20Care%22%20OR%20SPECIALTY:%22Mental%20Health%20(Used%20W/Other%20Service)%22%20OR%20SPECIALTY:%22Multi-Purpose%20Senior%20Services%20Program%22%20OR%20SPECIALTY:%22Outpatient%20Surgical%20Facilities%22%20OR%20SPECIALTY:%22Orthotics/Prosthetics%22%20OR%20SPECIALTY:%22Pathology%22%20OR%20SPECIALTY:%22Pet%20/%20Radiology%22%20OR%20SPECIALTY:%22Pharmacy%22%20OR%20SPECIALTY:%22Injectables%22%20OR%20SPECIALTY:%22Physical%20Therapy/Occupational%20Therapy%22%20OR%20SPECIALTY:%22Pediatric%20Subacute%20Care%20-%20Ltc%22%20OR%20SPECIALTY:%22Inpatient%20Psychiatric%20Facility%22%20OR%20SPECIALTY:%22Outpatient%20Psychiatric%20Facility%22%20OR%20SPECIALTY:%22Radiation%20Oncology%22%20OR%20SPECIALTY:%22Radiology/MRI%22%20OR%20SPECIALTY:%22Residential%20Care%20Fac%20The%20Elderly%20(RCFE)%22%20OR%20SPECIALTY:%22Inpatient%20Rehabilitation%20Facility%22%20OR%20SPECIALTY:%22Outpatient%20Rehabilitation%20Facility%22%20OR%20SPECIALTY:%22Sleep%20Study%22%20OR%20SPECIALTY:%22Skilled%20Nursing%20Facility%22%20OR%20SPECIALTY:%22Speech%20Therapy%22%20OR%20SPECIALTY:%22Urgent%20Care%22))&fq=!SPEC_CODE:RTCL&start=0&rows=0&fq=-SPECIALTY:UNKNOWN&fq=-SPECIALTY:%22UNAVAILABLE%20FOR%20DATA%20ENTRY%22&facet.limit=300&facet.sort=index&facet.mincount=1")
    Call<ArrayList<GroupInfo>> groupsByZipCode(@Query("q") ZipCodeParam queryString,
                                               @Query("fq") ProductCodeParam productCode);

    /**
     * PairDeserializer splits the body into the result array of plans and the displayGroups array;
     * planYearUI is fixed in the path.
     */
    @GET("/app/providerSearch/plansJSON?planYearUI=CURRENT")
    Call<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>> plansByAddress(
            @Query("address") String address);
    
    /**
     * Same plan lookup, keyed by coordinates instead of an address.
     */
    @GET("/app/providerSearch/plansJSON?planYearUI=CURRENT")
    Call<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>> plansByLatLng(@Query("latitude") double lat,
                                                                               @Query("longitude") double lon);

    /**
     * Paged search of up to 25 rows, with start as the row offset, so the third page uses
     * start=50. Each non-null SolrParam in fQParams becomes its own fq parameter beside the fixed
     * filters, and ProviderInfoListDeserializer parses the body.
     */
    @GET("/app/providerSearch/solrProxy?d=48.2802&fq={!geofilt}&rows=25&fq=-SPECIALTY:UNKNOWN&fq=-SPECIALTY:%22UNAVAILABLE%20FOR%20DATA%20ENTRY%22&fl=ORIG_PRV_TYPE,phy_gender,PRV_ID,PRV_FULL_NAME,score,SPECIALTY,PRV_TYPE,state,location,PHONE_NUM,phy_degree,MEDICAL_GROUP,product_code&facet.field=PRODUCT_EXT&facet.field=MEDICAL_GROUP_ID&facet.sort=index&group.format=simple&group.limit=1&group.sort=score%20asc,product_code%20asc")
    Call<ProviderInfoList> providerSearch(@Query("pt") String LatLngString,
                                          @Query("start") int start,
                                          @Query("sort") String sort,
                                          @Query("fq") SolrParam... fQParams);

    /**
     * Parsed by UserInfoDeserializer.
     */
    @GET("/portal/providerSearch/getUserDetails.action")
    Call<UserInfo> userInfo();
}
