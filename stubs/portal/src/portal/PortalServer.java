/*
 * Stands in for the member portal at https://www.member-portal.example, which can't be had. A small
 * HTTPS server on 127.0.0.1:443 that answers every call the app makes, computed from
 * stubs/portal/data.json: this class runs the server, checks logins and session cookies and
 * answers the public and member paths; ProviderSearch answers the provider search paths.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Member portal stand-in. Requests are read as HTTP/1.1 straight from a TLS server socket, one per
 * connection, each on a pool thread: the JDK's com.sun.net.httpserver refuses request lines
 * holding '{' (the app sends fq={!geofilt} unencoded), so it can't serve the provider search.
 * Paths are relative to the project root, the working directory of Maven's test JVM.
 */
public final class PortalServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();
    private static final String COOKIE = "PORTALSESSION";
    private static final long SESSION_MILLIS = 30 * 60 * 1000L;
    private static final String PROTECTED = "/portal/member/protected/";

    /** Session id -> session. Kept across stop()/start(), as a portal outage would keep them. */
    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();
    private static JsonObject data;
    private static ServerSocket serverSocket;
    private static ExecutorService workers;
    /** While set, every call is answered 503 Service Unavailable, as while the portal is down for maintenance. */
    public static volatile boolean maintenance;

    private PortalServer() {
    }

    /** Starts the server once per JVM; later calls do nothing while it runs. */
    public static synchronized void start() {
        if (serverSocket != null) {
            return;
        }
        try {
            if (data == null) {
                data = JsonParser.parseString(Files.readString(Path.of("stubs/portal/data.json"))).getAsJsonObject();
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of("target/portal/keystore.p12"))) {
                keyStore.load(in, KEY_STORE_PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEY_STORE_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keys.getKeyManagers(), null, null);
            ServerSocket socket = tls.getServerSocketFactory().createServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress("127.0.0.1", 443), 50);
            ExecutorService pool = Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "member-portal");
                thread.setDaemon(true);
                return thread;
            });
            pool.execute(() -> accept(socket, pool));
            serverSocket = socket;
            workers = pool;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("The member portal stand-in did not start", e);
        }
    }

    /** Stops listening; calls that are under way are cut off. */
    public static synchronized void stop() {
        if (serverSocket == null) {
            return;
        }
        try {
            serverSocket.close();
        } catch (IOException e) {
            // closed anyway
        }
        workers.shutdownNow();
        serverSocket = null;
        workers = null;
    }

    /** Manual run from the project root (binding port 443 needs root). */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Member portal stand-in on https://127.0.0.1:443 (" + data.getAsJsonArray("members").size()
                + " members, " + data.getAsJsonArray("providers").size() + " providers)");
        Thread.currentThread().join();
    }

    private static void accept(ServerSocket socket, ExecutorService pool) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException | RuntimeException e) {
                // the socket was closed by stop(), or one connection failed
            }
        }
    }

    private static void serve(Socket client) {
        try (Socket socket = client) {
            socket.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.merge(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim(),
                            (a, b) -> a + "; " + b);
                }
            }
            // Only a Content-Length body is skipped, and its bytes are never parsed, so parameters
            // reach handle only through the query string; a chunked request body, which an
            // HTTP/1.1 server accepts, is not read here.
            in.skipNBytes(Long.parseLong(headers.getOrDefault("content-length", "0")));
            String[] parts = requestLine.split(" ");
            Response response;
            try {
                response = maintenance ? new Response(503, "text/html", page("Service Unavailable",
                        "<p>The member portal is down for maintenance. Please try again later.</p>"))
                        : handle(new Request(parts[1], headers.get("cookie")));
            } catch (RuntimeException e) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 400);
                error.addProperty("msg", String.valueOf(e.getMessage()));
                response = new Response(400, "application/json", GSON.toJson(obj("error", error)));
            }
            response.write(socket.getOutputStream(), "HEAD".equals(parts[0]));
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static Response handle(Request request) {
        JsonObject member = request.member();
        switch (request.path) {
            case "/app/mobile/eula.jsp":
                return json(obj("eula", data.get("eula")));
            case "/app/mobile/privacypolicy.jsp":
                return json(obj("text", data.get("privacyPolicy")));
            case "/hnsecurity/prelogin/mobilepreloginswitch.sdo":
                return login(request);
            case "/portal/member/mobileTrackInfo.ndo":
                return json(data.get("guestTrackInfo"));
            case "/portal/member/mobileContactUs.sdo":
                JsonElement region = contactUs().getAsJsonObject("regions")
                        .get(request.param("region", "").trim().toUpperCase(Locale.ROOT));
                return json(region == null ? new JsonObject() : contactUs(region.getAsJsonObject()));
            case "/app/providerSearch/solrProxy":
                return json(ProviderSearch.solr(data, request.params));
            case "/app/providerSearch/plansJSON":
                return json(ProviderSearch.plans(data, request.params));
            case "/app/providerSearch/providerJSON":
                return json(ProviderSearch.provider(data, request.params));
            case "/portal/providerSearch/getUserDetails.action":
                JsonObject user = new JsonObject();
                user.add("username", member == null ? JsonNull.INSTANCE : member.get("userName"));
                user.add("userDetails", member == null ? new JsonObject() : userDetails(member));
                return json(user);
            default:
                break;
        }
        if (!request.path.startsWith(PROTECTED)) {
            return new Response(404, "text/html", page("Not Found", "<p>There is no page at this address.</p>"));
        }
        if (member == null) {
            return new Response(200, "text/html", page("Member Login",
                    "<p>Your session has ended or you have not logged in. Please log in to continue.</p>"));
        }
        switch (request.path.substring(PROTECTED.length())) {
            case "MyEligibilityViewJSON.sdo":
                JsonObject subscriber = new JsonObject();
                subscriber.add("sobLink", member.get("sobLink"));
                subscriber.addProperty("canViewBilling", String.valueOf(member.get("canViewBilling").getAsBoolean()));
                for (String key : new String[] {"subscriberInfo", "policyMembers", "copayInfo", "eligibilities"}) {
                    subscriber.add(key, member.get(key));
                }
                return json(subscriber);
            case "mobileTrackInfo.ndo":
                return json(member.get("trackInfo"));
            case "mobileContactUs.sdo":
                return json(contactUs(contactUs().getAsJsonObject("member")));
            case "mobileIdCard.sdo":
                JsonObject idCard = obj("primaryContactInfo", contactUs(contactUs().getAsJsonObject("member")).get("primaryContactInfo"));
                idCard.add("policyMembers", member.get("policyMembers"));
                return json(idCard);
            case "MyBillPayViewJSON.sdo":
                if (canViewBilling(member) && !member.has("billingInfoList")) {
                    // Billing rights but no billing account on file: the portal answers an error status.
                    JsonObject error = new JsonObject();
                    error.addProperty("code", 404);
                    error.addProperty("msg", "No billing account is on file for this member.");
                    return new Response(404, "application/json", GSON.toJson(obj("error", error)));
                }
                return json(obj("billingInfoList", canViewBilling(member) ? member.get("billingInfoList") : new JsonArray()));
            case "fiserv/payBill.ndo":
                return new Response(200, "text/html", billPage(member));
            default:
                if (request.path.equals(member.get("sobLink").getAsString())) {
                    return new Response(200, "text/html", benefitSchedule(member));
                }
                return new Response(404, "text/html", page("Not Found", "<p>There is no page at this address.</p>"));
        }
    }

    /** Checks the user name (any case) and password against the members of the data. */
    private static Response login(Request request) {
        String userName = request.param("userName", request.param("USER", "")).trim();
        String password = request.param("PASSWORD", request.param("maskedPassword", ""));
        for (JsonElement element : data.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("userName").getAsString().equalsIgnoreCase(userName)
                    && member.get("password").getAsString().equals(password)) {
                String id = UUID.randomUUID().toString();
                SESSIONS.put(id, new Session(member));
                Response response = json(login("0", ""));
                response.headers.put("Set-Cookie", COOKIE + "=" + id + "; Path=/; Secure; HttpOnly");
                return response;
            }
        }
        return json(login("1", "The user name or password you entered is not correct. Please try again."));
    }

    private static JsonObject login(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static boolean canViewBilling(JsonObject member) {
        return member.get("canViewBilling").getAsBoolean();
    }

    private static JsonObject contactUs() {
        return data.getAsJsonObject("contactUs");
    }

    /** The contact-us answer built from one contact entry of the data. */
    private static JsonObject contactUs(JsonObject contact) {
        JsonObject primary = new JsonObject();
        JsonObject numbers = new JsonObject();
        for (String key : new String[] {"TTY", "allInquiries", "website"}) {
            primary.add(key, contact.get(key));
            numbers.add(key, contact.get(key));
        }
        primary.add("claimsAddress", contact.get("claimsAddress"));
        numbers.add("moreNumbers", contact.get("moreNumbers"));
        JsonObject answer = obj("primaryContactInfo", primary);
        answer.add("contactNumbers", numbers);
        return answer;
    }

    /** What getUserDetails.action says of a member: address, own PCP, plan and medical group. */
    private static JsonObject userDetails(JsonObject member) {
        JsonObject self = member.getAsJsonArray("policyMembers").get(0).getAsJsonObject();
        JsonObject details = obj("memberAddress", member.get("address"));
        details.add("myProviderId", self.has("pcp") ? self.getAsJsonObject("pcp").get("providerId") : JsonNull.INSTANCE);
        String planId = member.getAsJsonArray("eligibilities").get(0).getAsJsonObject().get("planId").getAsString();
        JsonObject plan = ProviderSearch.find(data.getAsJsonArray("plans"), "productCode", planId);
        JsonObject planInfo = new JsonObject();
        for (String key : new String[] {"medicalGroupPlan", "productCode", "productDescription", "tier"}) {
            planInfo.add(key, plan.get(key));
        }
        if (plan.get("tier").getAsBoolean()) {
            JsonArray tiers = new JsonArray();
            for (JsonElement element : plan.getAsJsonArray("tierList")) {
                JsonObject tier = element.getAsJsonObject().deepCopy();
                if (tier.get("description").isJsonNull()) {
                    tier.addProperty("description", "");
                }
                tiers.add(tier);
            }
            planInfo.add("tierListJson", tiers);
        }
        details.add("planInfo", planInfo);
        if (plan.get("medicalGroupPlan").getAsBoolean()) {
            JsonObject group = new JsonObject();
            if (self.has("ppg")) {
                String groupId = self.getAsJsonObject("ppg").get("medGroupId").getAsString();
                group.add("name", ProviderSearch.find(data.getAsJsonArray("medicalGroups"), "id", groupId).get("name"));
            }
            details.add("medicalGroup", group);
        }
        return details;
    }

    /** The schedule-of-benefits document at the member's sobLink: plan and copays per network. */
    private static String benefitSchedule(JsonObject member) {
        JsonObject subscriber = member.getAsJsonObject("subscriberInfo");
        JsonObject eligibility = member.getAsJsonArray("eligibilities").get(0).getAsJsonObject();
        StringBuilder body = new StringBuilder("<h2>").append(text(eligibility, "productDescription")).append("</h2><p>Member: ")
                .append(text(subscriber, "name")).append(" (").append(text(subscriber, "healthPlanId")).append(")<br/>Group: ")
                .append(text(eligibility, "group")).append("<br/>Effective: ").append(text(eligibility, "effectiveDate"))
                .append("</p>");
        String[][] rows = {{"office", "Office visit"}, {"specialist", "Specialist visit"}, {"urgentCare", "Urgent care"},
            {"emergencyRoom", "Emergency room"}, {"hospitalInpatient", "Hospital inpatient"}, {"outpatient", "Outpatient services"},
            {"dme", "Durable medical equipment"}, {"allergy", "Allergy"}, {"mentalHealth", "Mental health"},
            {"physicalTherapy", "Physical therapy"}, {"rehabilitation", "Rehabilitation"},
            {"individualDeductibleMax", "Deductible (individual)"}, {"familyDeductibleMax", "Deductible (family)"},
            {"outOfPocketMax", "Out-of-pocket maximum (individual)"}, {"familyOutOfPocketMax", "Out-of-pocket maximum (family)"}};
        for (JsonElement element : member.getAsJsonArray("copayInfo")) {
            JsonObject copay = element.getAsJsonObject();
            body.append("<h3>").append(text(copay, "type")).append("</h3><table>");
            for (String[] row : rows) {
                if (copay.has(row[0])) {
                    body.append("<tr><td>").append(row[1]).append("</td><td>").append(text(copay, row[0])).append("</td></tr>");
                }
            }
            body.append("</table>");
        }
        if (member.getAsJsonArray("copayInfo").size() == 0) {
            body.append("<p>No copayment details are on file for this plan. See your Evidence of Coverage.</p>");
        }
        body.append("<p>This summary is for information only. Your plan's contract governs your benefits.</p>");
        return page("Schedule of Benefits", body.toString());
    }

    /** The bill-payment page: what the member owes. It takes no payments. */
    private static String billPage(JsonObject member) {
        StringBuilder body = new StringBuilder();
        if (canViewBilling(member) && member.has("billingInfoList")) {
            for (JsonElement element : member.getAsJsonArray("billingInfoList")) {
                JsonObject bill = element.getAsJsonObject();
                body.append("<p>Plan: ").append(text(bill, "planName")).append("<br/>Amount due: ").append(text(bill, "amountDue"))
                        .append("<br/>Due date: ").append(text(bill, "dueDate")).append("</p>");
            }
            if (body.length() == 0) {
                body.append("<p>Nothing is due.</p>");
            }
            body.append("<p>Payments are not taken on this page.</p>");
        } else {
            body.append("<p>Online bill payment is not available for this account.</p>");
        }
        return page("Pay My Bill", body.toString());
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        String text = value == null || value.isJsonNull() ? "" : value.getAsString();
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static Response json(JsonElement body) {
        return new Response(200, "application/json", GSON.toJson(body));
    }

    /** A logged-in member; the session ends after 30 idle minutes. */
    private static final class Session {
        final JsonObject member;
        volatile long lastUsed = System.currentTimeMillis();

        Session(JsonObject member) {
            this.member = member;
        }
    }

    /** Path, decoded query parameters (in order, repeats kept) and session cookie of a request. */
    private static final class Request {
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final String cookies;

        Request(String target, String cookies) {
            int question = target.indexOf('?');
            this.path = question < 0 ? target : target.substring(0, question);
            this.cookies = cookies;
            if (question >= 0) {
                for (String pair : target.substring(question + 1).split("&")) {
                    if (!pair.isEmpty()) {
                        int equals = pair.indexOf('=');
                        String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                        String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
                        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
                    }
                }
            }
        }

        String param(String name, String missing) {
            List<String> values = params.get(name);
            return values == null ? missing : values.get(0);
        }

        /** The member whose session cookie came along, or null. */
        JsonObject member() {
            if (cookies == null) {
                return null;
            }
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                Session session = pair.length == 2 && pair[0].equals(COOKIE) ? SESSIONS.get(pair[1]) : null;
                if (session != null) {
                    long now = System.currentTimeMillis();
                    if (now - session.lastUsed > SESSION_MILLIS) {
                        SESSIONS.remove(pair[1]);
                        return null;
                    }
                    session.lastUsed = now;
                    return session.member;
                }
            }
            return null;
        }
    }

    private static final class Response {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        void write(OutputStream out, boolean head) throws IOException {
            StringBuilder text = new StringBuilder("HTTP/1.1 ").append(status)
                    .append(status == 200 ? " OK" : status == 404 ? " Not Found" : status == 503 ? " Service Unavailable" : " Bad Request")
                    .append("\r\nContent-Type: ").append(type).append(";charset=UTF-8\r\nContent-Length: ")
                    .append(body.length).append("\r\nConnection: close\r\n");
            headers.forEach((name, value) -> text.append(name).append(": ").append(value).append("\r\n"));
            out.write(text.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!head) {
                out.write(body);
            }
            out.flush();
        }
    }
}
