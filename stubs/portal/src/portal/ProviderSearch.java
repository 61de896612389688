/*
 * Stands in for the provider search of the member portal, which can't be had: answers solrProxy
 * (a Solr-like search with filters, distance, sorting, paging and the medical group facet),
 * plansJSON and providerJSON from the plans, places, medical groups and providers of
 * stubs/portal/data.json.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provider search answers of the member portal stand-in. Filters the data does not model (display
 * dates, SPEC_CODE, excluded specialties) are ignored.
 */
final class ProviderSearch {
    private static final Pattern ZIP = Pattern.compile("\\s*(\\d{5})\\s*");

    private ProviderSearch() {
    }

    /** A provider that passed every filter, with the plan and medical groups it matched on. */
    private static final class Match {
        final JsonObject provider;
        final String productCode;
        final List<JsonObject> groups;
        final double distance;

        Match(JsonObject provider, String productCode, List<JsonObject> groups, double distance) {
            this.provider = provider;
            this.productCode = productCode;
            this.groups = groups;
            this.distance = distance;
        }

        String name() {
            return provider.get("name").getAsString().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * solrProxy: filters by each fq (and q=zip:), keeps those within d km of pt for {!geofilt},
     * sorts, pages with start and rows, and counts the MEDICAL_GROUP_ID facet over all matches.
     * rows=0 answers the facet alone, otherwise the grouped answer with ngroups = all matches.
     */
    static JsonObject solr(JsonObject data, Map<String, List<String>> params) {
        List<String> filters = new ArrayList<>(params.getOrDefault("fq", List.of()));
        String q = first(params, "q", "");
        if (q.startsWith("zip:")) {
            filters.add(q);
        }
        String pt = first(params, "pt", "").trim();
        double[] point = pt.isEmpty() ? null : latLng(pt);
        double radius = Double.parseDouble(first(params, "d", "Infinity"));
        List<Match> matches = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("providers")) {
            Match match = match(data, element.getAsJsonObject(), filters, point, radius);
            if (match != null) {
                matches.add(match);
            }
        }
        // Only geodist() and the provider name act as sort keys here: any other sort field falls
        // back to name order, whereas Solr orders by the field it is given.
        String sort = first(params, "sort", point == null ? "PRV_FULL_NAME_SORT asc" : "geodist() asc").trim();
        Comparator<Match> byName = Comparator.comparing(Match::name)
                .thenComparing(match -> match.provider.get("id").getAsString());
        Comparator<Match> order = sort.startsWith("geodist()")
                ? Comparator.<Match>comparingDouble(match -> match.distance).thenComparing(byName) : byName;
        matches.sort(sort.endsWith(" desc") ? order.reversed() : order);

        int start = Integer.parseInt(first(params, "start", "0"));
        int rows = Integer.parseInt(first(params, "rows", "10"));
        JsonArray docs = new JsonArray();
        for (int i = Math.max(start, 0); i < Math.min(start + rows, matches.size()); i++) {
            docs.add(doc(data, matches.get(i)));
        }
        // Facet entries come out in id|name key order whatever facet.sort asks for, and only
        // groups with at least one match appear; Solr by default orders field facet values by
        // count and, with facet.mincount left at 0, also lists values that have no matches.
        Map<String, Integer> facet = new TreeMap<>();
        for (Match match : matches) {
            for (JsonObject group : match.groups) {
                facet.merge(group.get("id").getAsString() + "|" + group.get("name").getAsString(), 1, Integer::sum);
            }
        }
        JsonArray groupCounts = new JsonArray();
        facet.forEach((group, count) -> {
            groupCounts.add(group);
            groupCounts.add(count);
        });

        JsonObject echo = new JsonObject();
        params.forEach((name, values) -> {
            JsonArray list = new JsonArray();
            values.forEach(list::add);
            echo.add(name, values.size() == 1 && !name.equals("fq") ? list.get(0) : list);
        });
        JsonObject header = new JsonObject();
        header.addProperty("status", 0);
        header.add("params", echo);
        JsonObject answer = new JsonObject();
        answer.add("responseHeader", header);
        JsonObject docList = new JsonObject();
        docList.addProperty("numFound", matches.size());
        docList.addProperty("start", start);
        docList.add("docs", docs);
        if (rows == 0) {
            answer.add("response", docList);
        } else {
            JsonObject grouped = new JsonObject();
            grouped.addProperty("matches", matches.size());
            grouped.addProperty("ngroups", matches.size());
            grouped.add("doclist", docList);
            JsonObject groupedBy = new JsonObject();
            groupedBy.add("PRV_ID_TYPE", grouped);
            answer.add("grouped", groupedBy);
        }
        JsonObject fields = new JsonObject();
        if (params.getOrDefault("facet.field", List.of()).contains("MEDICAL_GROUP_ID")) {
            fields.add("MEDICAL_GROUP_ID", groupCounts);
        }
        JsonObject facets = new JsonObject();
        facets.add("facet_fields", fields);
        answer.add("facet_counts", facets);
        return answer;
    }

    /** The provider as a match of the filters, or null if one of them rules it out. */
    private static Match match(JsonObject data, JsonObject provider, List<String> filters, double[] point, double radius) {
        double lat = provider.get("lat").getAsDouble();
        double lng = provider.get("lng").getAsDouble();
        double distance = point == null ? Double.NaN : distanceKm(point[0], point[1], lat, lng);
        List<String> plans = strings(provider.getAsJsonArray("plans"));
        String productCode = null;
        List<JsonObject> groups = new ArrayList<>();
        for (String id : strings(provider.getAsJsonArray("groups"))) {
            groups.add(find(data.getAsJsonArray("medicalGroups"), "id", id));
        }
        for (String filter : filters) {
            int colon = filter.indexOf(':');
            String field = colon < 0 ? filter : filter.substring(0, colon);
            String value = colon < 0 ? "" : filter.substring(colon + 1);
            boolean pass;
            switch (field) {
                case "{!geofilt}":
                    pass = point == null || distance <= radius;
                    break;
                case "product_code":
                    productCode = value;
                    pass = plans.contains(value);
                    break;
                case "MEDICAL_GROUP":
                    // A quoted phrase; Solr's backslash escapes are undone.
                    String name = value.replaceAll("^\"|\"$", "").replaceAll("\\\\(.)", "$1");
                    groups.removeIf(group -> !group.get("name").getAsString().equalsIgnoreCase(name));
                    pass = !groups.isEmpty();
                    break;
                case "zip":
                    pass = provider.get("zip").getAsString().equals(value);
                    break;
                case "PRV_TYPE":
                    pass = provider.get("type").getAsString().equals(value);
                    break;
                case "SEARCH_TEXT":
                    // *word*; Solr's backslash escapes are undone.
                    pass = searchText(provider, groups).contains(value.replaceAll("^\\*|\\*$", "").replaceAll("\\\\(.)", "$1").toLowerCase(Locale.ROOT));
                    break;
                case "pcp_spec_flag":
                    pass = !"P".equals(value) || provider.get("pcp").getAsBoolean();
                    break;
                case "location":
                    String[] corners = value.replaceAll("[\\[\\]]", "").split(" TO ");
                    double[] low = latLng(corners[0]);
                    double[] high = latLng(corners[1]);
                    pass = lat >= low[0] && lat <= high[0] && lng >= low[1] && lng <= high[1];
                    break;
                default:
                    pass = true;
                    break;
            }
            if (!pass) {
                return null;
            }
        }
        return new Match(provider, productCode != null ? productCode : plans.get(0), groups, distance);
    }

    /** Name, specialties, languages and medical groups, lower case, for SEARCH_TEXT. */
    private static String searchText(JsonObject provider, List<JsonObject> groups) {
        StringBuilder text = new StringBuilder(provider.get("name").getAsString());
        strings(provider.getAsJsonArray("specialties")).forEach(word -> text.append(' ').append(word));
        strings(provider.getAsJsonArray("languages")).forEach(word -> text.append(' ').append(word));
        groups.forEach(group -> text.append(' ').append(group.get("name").getAsString()));
        return text.toString().toLowerCase(Locale.ROOT);
    }

    /** One search result document in the fields the app asks for (fl). */
    private static JsonObject doc(JsonObject data, Match match) {
        JsonObject provider = match.provider;
        // fl is not read: every document gets this fixed set of fields, plus the optional ones the
        // provider has, whereas Solr returns only the fields that fl names.
        JsonObject doc = new JsonObject();
        doc.add("PRV_ID", provider.get("id"));
        doc.add("PRV_TYPE", provider.get("type"));
        if (provider.has("origType")) {
            doc.add("ORIG_PRV_TYPE", provider.get("origType"));
        }
        doc.add("PRV_FULL_NAME", provider.get("name"));
        if (provider.has("degree")) {
            doc.add("phy_degree", provider.get("degree"));
            doc.add("phy_gender", provider.get("gender"));
        }
        doc.add("SPECIALTY", provider.getAsJsonArray("specialties").get(0));
        doc.add("PHONE_NUM", provider.get("phone"));
        doc.addProperty("location", provider.get("lat").getAsString() + "," + provider.get("lng").getAsString());
        doc.add("state", place(data, provider).get("state"));
        doc.addProperty("product_code", match.productCode);
        if (!match.groups.isEmpty()) {
            doc.add("MEDICAL_GROUP", match.groups.get(0).get("name"));
        }
        return doc;
    }

    /**
     * plansJSON: the plans serving latitude/longitude (inside one of the plan's areas) or the
     * address (a zip code, else the city names of the places it mentions), with the display
     * groups of those plans.
     */
    static JsonObject plans(JsonObject data, Map<String, List<String>> params) {
        String latitude = first(params, "latitude", null);
        String longitude = first(params, "longitude", null);
        String address = first(params, "address", "");
        Set<String> zips = new TreeSet<>();
        Matcher zip = ZIP.matcher(address);
        if (zip.matches()) {
            zips.add(zip.group(1));
        } else if (!address.isBlank()) {
            for (JsonElement element : data.getAsJsonArray("places")) {
                JsonObject place = element.getAsJsonObject();
                if (address.toLowerCase(Locale.ROOT).contains(place.get("city").getAsString().toLowerCase(Locale.ROOT))) {
                    zips.add(place.get("zip").getAsString());
                }
            }
        }
        JsonArray result = new JsonArray();
        Set<Integer> groupIds = new TreeSet<>();
        for (JsonElement element : data.getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            boolean serves = false;
            if (latitude != null && longitude != null) {
                double lat = Double.parseDouble(latitude);
                double lng = Double.parseDouble(longitude);
                for (JsonElement area : plan.getAsJsonArray("areas")) {
                    JsonObject box = area.getAsJsonObject();
                    serves |= lat >= box.get("minLat").getAsDouble() && lat <= box.get("maxLat").getAsDouble()
                            && lng >= box.get("minLng").getAsDouble() && lng <= box.get("maxLng").getAsDouble();
                }
            } else {
                serves = strings(plan.getAsJsonArray("zips")).stream().anyMatch(zips::contains);
            }
            if (serves) {
                JsonObject answer = new JsonObject();
                for (String key : new String[] {"productCode", "productDescription", "medicalGroupPlan", "tier"}) {
                    answer.add(key, plan.get(key));
                }
                answer.addProperty("displayGroupId", plan.get("displayGroupId").getAsString());
                if (plan.get("tier").getAsBoolean()) {
                    answer.add("tierList", plan.get("tierList"));
                }
                result.add(answer);
                groupIds.add(plan.get("displayGroupId").getAsInt());
            }
        }
        JsonArray displayGroups = new JsonArray();
        for (int id : groupIds) {
            displayGroups.add(find(data.getAsJsonArray("displayGroups"), "displayGroupId", String.valueOf(id)));
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.add("displayGroups", displayGroups);
        return answer;
    }

    /**
     * providerJSON: {"provider":[detail]} for the provider of that id and type (urgent care goes by
     * its original type), its medical groups led by medGroupID; an empty list if there is none.
     */
    static JsonObject provider(JsonObject data, Map<String, List<String>> params) {
        JsonObject provider = find(data.getAsJsonArray("providers"), "id", first(params, "providerID", ""));
        String type = first(params, "providerType", "");
        JsonArray list = new JsonArray();
        if (provider != null && type.equals(provider.has("origType") ? provider.get("origType").getAsString()
                : provider.get("type").getAsString())) {
            list.add(detail(data, provider, type, first(params, "planCode", ""), first(params, "medGroupID", "")));
        }
        JsonObject answer = new JsonObject();
        answer.add("provider", list);
        return answer;
    }

    private static JsonObject detail(JsonObject data, JsonObject provider, String type, String planCode, String groupId) {
        List<String> planCodes = strings(provider.getAsJsonArray("plans"));
        List<String> planNames = new ArrayList<>();
        for (String code : planCodes) {
            planNames.add(find(data.getAsJsonArray("plans"), "productCode", code).get("productDescription").getAsString());
        }
        String plans = String.join(", ", planNames);
        List<String> groupIds = strings(provider.getAsJsonArray("groups"));
        if (groupIds.remove(groupId)) {
            groupIds.add(0, groupId);
        }
        JsonArray groups = new JsonArray();
        for (String id : groupIds) {
            JsonObject group = new JsonObject();
            group.add("entityName", find(data.getAsJsonArray("medicalGroups"), "id", id).get("name"));
            group.addProperty("providerId", id);
            groups.add(group);
        }
        JsonObject place = place(data, provider);
        String name = provider.get("name").getAsString();
        if (provider.has("degree")) {
            String[] lastFirst = name.split(",");
            name = lastFirst[1].trim() + " " + lastFirst[0].trim() + ", " + provider.get("degree").getAsString();
        }
        JsonObject address = new JsonObject();
        address.addProperty("addressForDisplay", provider.get("street").getAsString() + "<br/>" + place.get("city").getAsString()
                + ", " + place.get("state").getAsString() + " " + provider.get("zip").getAsString());
        address.add("latitude", provider.get("lat"));
        address.add("longitude", provider.get("lng"));
        address.add("phoneNumbersForDisplay", provider.get("phone"));
        address.addProperty("planListForDisplay", plans);
        address.add("officeHoursForDisplay", provider.get("hours"));
        address.add("acceptingNewMembers", provider.get("accepting"));
        address.add("affiliatedMedicalGroups", groups);
        JsonArray addresses = new JsonArray();
        addresses.add(address);

        JsonObject detail = new JsonObject();
        detail.add("providerId", provider.get("id"));
        detail.addProperty("entityName", name);
        detail.addProperty("providerType", type);
        detail.addProperty("planListForDisplay", plans);
        detail.addProperty("gender", provider.has("gender") ? provider.get("gender").getAsString() : "");
        detail.addProperty("specialitiesText", String.join(", ", strings(provider.getAsJsonArray("specialties"))));
        detail.add("specialties", provider.get("specialties"));
        detail.add("pcp", provider.get("pcp"));
        detail.addProperty("enrollmentCode", provider.has("enrollmentCode") ? provider.get("enrollmentCode").getAsString() : "");
        detail.addProperty("medicalGroup", groups.size() == 0 ? "" : groups.get(0).getAsJsonObject().get("entityName").getAsString());
        detail.add("affiliatedMedGroups", groups);
        detail.add("languages", provider.get("languages"));
        detail.addProperty("boardCertificationsExplanationText", provider.has("board") ? provider.get("board").getAsString() : "");
        detail.add("region", place.get("state"));
        detail.addProperty("planCodeString", planCodes.contains(planCode) ? planCode : String.join(",", planCodes));
        detail.add("addresses", addresses);
        return detail;
    }

    /** The first object of the array whose key has that value (as a string), or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject place(JsonObject data, JsonObject provider) {
        return find(data.getAsJsonArray("places"), "zip", provider.get("zip").getAsString());
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(element -> list.add(element.getAsString()));
        return list;
    }

    private static String first(Map<String, List<String>> params, String name, String missing) {
        List<String> values = params.get(name);
        return values == null ? missing : values.get(0);
    }

    private static double[] latLng(String text) {
        String[] parts = text.split(",");
        return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** Great-circle (haversine) distance in km. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }
}
