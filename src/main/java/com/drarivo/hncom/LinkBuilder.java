/*
 * Builds absolute URL strings for the portal's remote services by joining a fixed host, a path
 * constant and query parameters with a StringBuilder. The shared instance CURRENT holds the host,
 * and every builder except the geocode one starts from it. Most path constants end in '?' so the
 * first parameter follows with no separator, while paths without one are returned bare. Free-text
 * values such as user name, password, zip code and address pass through URLEncoder, other values
 * are appended as given, and two builders read Session.SESSION to choose parameters or path.
 */
package com.drarivo.hncom;

import java.net.URLEncoder;

/**
 * The builder to build URLs for calling the related remote web services.
 */
public class LinkBuilder {
    /**
     * A trailing '?' means the builder appends its first name=value pair straight after the path;
     * MY_PLAN_PATH, TRACK_PATH, FISERV_PATH and PRIVACY_POLICY have none, and their builders add
     * no query.
     */
    private static final String EULA_PATH = "/app/mobile/eula.jsp?";
    private static final String LOGIN_PATH = "/hnsecurity/prelogin/mobilepreloginswitch.sdo?";
    private static final String LOGOUT_PATH = "/hnsecurity/logout.do?";
    private static final String USER_INFO_PATH = "/portal/member/protected/mobileMemberInfo.sdo?";
    private static final String MY_PLAN_PATH = "/portal/member/protected/MyEligibilityViewJSON.sdo";
    /**
     * Already carries planYearUI=CURRENT and a trailing '&', so each plan list builder appends
     * just one more pair; zip code 90210 gives host +
     * '/app/providerSearch/plansJSON?planYearUI=CURRENT&address=90210'.
     */
    private static final String PLAN_LIST_PATH = "/app/providerSearch/plansJSON?planYearUI=CURRENT&";
    private static final String GROUP_LIST_PATH = "/app/providerSearch/medicalGroupsJSON?";
    private static final String PROVIDER_SEARCH_PATH = "/app/providerSearch/searchJSON?";
    private static final String PROVIDER_DETAIL_PATH = "/app/providerSearch/providerJSON?";
    private static final String MY_ID_PATH = "/portal/member/protected/mobileIdCard.sdo?";
    private static final String PROTECTED_CONTACT_US_PATH = "/portal/member/protected/mobileContactUs.sdo?";
    private static final String PUBLIC_CONTACT_US_PATH = "/portal/member/mobileContactUs.sdo?";
    private static final String TRACK_PATH = "/portal/member/protected/mobileTrackInfo.ndo";
    private static final String FISERV_PATH = "/portal/member/protected/fiserv/payBill.ndo";
    private static final String PRIVACY_POLICY = "/app/mobile/privacypolicy.jsp";

    private final String host;
    /**
     * The constructor is private, so this is the only instance and every link shares its host.
     */
    public static final LinkBuilder CURRENT = new LinkBuilder("https://www.member-portal.example");
    private LinkBuilder(String host) {
        this.host = host;
    }

    public String buildEulaLink(String haveVersion, boolean alwaysSend) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host).append(EULA_PATH);
        // Values go in unencoded, so buildEulaLink("2", true) gives host +
        // '/app/mobile/eula.jsp?haveVersion=2&alwaysSend=true', and a null version is written as
        // the text 'null'.
        builder.append("haveVersion=").append(haveVersion).append("&").
                append("alwaysSend=").append(alwaysSend);
        return builder.toString();
    }

    public String buildTrackLink() {
        return this.host + TRACK_PATH;
    }

    public String buildLoginLink(String user, String password) {
        StringBuilder builder = new StringBuilder();
        // The password is sent under both maskedPassword and PASSWORD and the trimmed user name
        // under both userName and USER, and the link ends with an empty region parameter;
        // user.trim() throws NullPointerException on a null user.
        builder.append(this.host).append(LOGIN_PATH);
        builder.append("maskedPassword=").append(URLEncoder.encode(password)).append("&");
        builder.append("userName=").append(URLEncoder.encode(user.trim())).append("&");
        builder.append("userType=member").append("&");
        builder.append("PASSWORD=").append(URLEncoder.encode(password)).append("&");
        builder.append("USER=").append(URLEncoder.encode(user.trim())).append("&");
        builder.append("region=");

        return builder.toString();
    }
    public String buildLogoutLink() {
        return this.host + LOGOUT_PATH;
    }
    public String buildUserInfoLink() {
        return this.host + USER_INFO_PATH;
    }

    public String buildPlanListLinkByLocation(double latitude, double longitude) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host).append(PLAN_LIST_PATH);
        // Doubles are written with Double.toString, so 34.05 and -118.25 give
        // 'latitude=34.05&longitude=-118.25'.
        builder.append("latitude=").append(latitude).append("&").
                append("longitude=").append(longitude);
        return builder.toString();
    }
    /**
     * Produces the same query shape as buildPlanListLinkByAddress; both send the value as the
     * address parameter.
     */
    public String buildPlanListLinkByZipCode(String zipCode) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host).append(PLAN_LIST_PATH);
        builder.append("address=").append(URLEncoder.encode(zipCode));
        return builder.toString();
    }
    public String buildPlanListLinkByAddress(String address) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host).append(PLAN_LIST_PATH);
        // URLEncoder uses form encoding, so '12 Main St, Reno' becomes '12+Main+St%2C+Reno'.
        builder.append("address=").append(URLEncoder.encode(address));
        return builder.toString();
    }

    public String buildGroupListLinkByLocation(String planCode, double latitude, double longitude) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host).append(GROUP_LIST_PATH);
        // planCode is appended without encoding and always comes first, ahead of the location or
        // address pair.
        builder.append("planCode=").append(planCode);
        builder.append("&").append("latitude=").append(latitude).append("&").
                append("longitude=").append(longitude);
        return builder.toString();
    }
    public String buildGroupListLinkByZipCode(String planCode, String zipCode) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host).append(GROUP_LIST_PATH);
        builder.append("planCode=").append(planCode);
        builder.append("&").append("address=").append(URLEncoder.encode(zipCode));
        return builder.toString();
    }
    public String buildGroupListLinkByAddress(String planCode, String address) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host).append(GROUP_LIST_PATH);
        builder.append("planCode=").append(planCode);
        builder.append("&").append("address=").append(URLEncoder.encode(address));
        return builder.toString();
    }

    public String buildProviderDetailLink(String providerId, String providerType, String region,
                                          String planCode, String medicalGroupId) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host).append(PROVIDER_DETAIL_PATH);
        // These four pairs are always present, each appended as given without encoding.
        builder.append("providerID=").append(providerId).append("&").
                append("providerType=").append(providerType).append("&").
                append("region=").append(region).append("&").
                append("planCode=").append(planCode);

        // When Session.SESSION reports an urgent provider search the medical group is left out
        // even if supplied; otherwise medGroupID is added only for a non-null, non-blank id, and
        // the untrimmed id is what gets appended.
        if (Session.SESSION.isProviderSearchUrgent()) {
            //do not need the ID of medical group
            //it only appends planCode parameter
        } else {
            if (medicalGroupId != null && medicalGroupId.trim().length() > 0) {
                builder.append("&").append("medGroupID=").append(medicalGroupId);
            }
        }

        return builder.toString();
    }

    public String buildMyPlanLink() {
        return this.host + MY_PLAN_PATH;
    }

    public String buildBenefitScheduleDocumentLink(String path) {
        StringBuilder builder = new StringBuilder();
        // The path is joined directly after the host, so it needs its own leading '/' to form a
        // valid URL.
        builder.append(this.host).append(path);
        return builder.toString();
    }

    public String buildMyIdLink() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host).append(MY_ID_PATH);
        return builder.toString();
    }

    public String buildContactUsLink(String region) {
        StringBuilder builder = new StringBuilder();

        String path;
        boolean useRegion;
        // A logged-in session uses the protected path with no query; otherwise the public path
        // always gets 'region=', with a value only when region is non-blank, so a null region
        // yields host + '/portal/member/mobileContactUs.sdo?region='.
        if (Session.SESSION.isLoggedIn()) {
            path = PROTECTED_CONTACT_US_PATH;
            useRegion = false;
        } else {
            path = PUBLIC_CONTACT_US_PATH;
            useRegion = true;
        }

        builder.append(this.host).append(path);
        if (useRegion) {
            builder.append("region=");
            if (region != null && region.trim().length() > 0) {
                builder.append(region);
            }
        }

        return builder.toString();
    }


    public String buildGeocodeLinkByZipCode(String zipCode) {
        StringBuilder builder = new StringBuilder();
        // Ignores the host and targets the public Google geocoding endpoint; ', USA' is added
        // before encoding, so 90210 becomes 'address=90210%2C+USA&sensor=false'.
        builder.append("http://maps.google.com/maps/api/geocode/json?");
        builder.append("address=").append(URLEncoder.encode(zipCode + ", USA"));
        builder.append("&sensor=false");
        return builder.toString();
    }

    public String buildPrivacyPolicyLink() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host).append(PRIVACY_POLICY);
        return builder.toString();
    }


    public String buildFiservLink() {
        final StringBuilder link = new StringBuilder();
        link.append(this.host).append(FISERV_PATH);
        return link.toString();
    }
}
