// Stand-in for the app's servers: the intra API (OAuth token, user sync, emergency messages, the
// paged lists, AED uploads), the emergency message service (SOAP: registerUser, updateLocation,
// isAlive), the NG-SOS incidents and their hub (SignalR's JSON protocol over long polling: each
// incident's hub answers the handshake with the incident's chat URL). One local HTTP server on the
// loopback address and a free port, keeping everything it receives in memory, so that tests and
// the start command can point the app's host settings at getBaseUrl() and read back what the app
// sent.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.data.model.request.intra.AuthInfo;
import com.jalmetix.zachranka.core.data.model.request.intra.IntraEmergencyMessage;
import com.jalmetix.zachranka.core.data.model.request.intra.User;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncident;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.threeten.bp.LocalDateTime;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import app.areas.AreaInfo;
import app.areas.LocalNotification;
import app.areas.Region;
import app.di4.GsonBuilderProvider;
import app.di4.GsonProvider;
import app.model2.Place;
import app.report.CodeGenerator;
import app.timeutil.DateParser;
import app.timeutil.DateUtils;

import hu.mentok.eletmento.R;

public class StandInServer {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final long ACCESS_TOKEN_SECONDS = 3600;
    private static final long REFRESH_TOKEN_DAYS = 30;
    private static final int DEFAULT_PAGE_SIZE = 100;
    private static final Pattern INCIDENT_ID = Pattern.compile(".*/incident/([^/]+)$");
    private static final Pattern HUB = Pattern.compile(".*/hub/incidents/([^/]+?)(/negotiate)?$");
    // SignalR ends every JSON record with this character.
    private static final char RECORD_END = 0x1E;

    /**
     * The SMS names the app the way the activation screen looks for it: the last part of the
     * resources' package, in capitals.
     */
    private static final String SMS_KEYWORD = keyword();

    // The app's own Gson, so both sides read and write the same JSON shapes (dates, enums, ...)
    private final Gson gson = GsonProvider.provideGson(GsonBuilderProvider.provideGsonBuilder());
    private final CodeGenerator codeGenerator = new CodeGenerator();

    private final Map<String, LocalDateTime> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, User> syncedUsers = new LinkedHashMap<>();
    private final Map<String, LocalDateTime> userCreated = new HashMap<>();
    private final List<IntraEmergencyMessage> intraMessages = new ArrayList<>();
    private final Map<String, Map<String, String>> registeredUsers = new LinkedHashMap<>();
    private final Map<String, List<String>> sentSms = new HashMap<>();
    private final List<Map<String, String>> emergencyMessages = new ArrayList<>();
    private final Map<String, NgSosIncident> incidents = new LinkedHashMap<>();
    private final List<Map<String, byte[]>> aedUploads = new ArrayList<>();
    private final Map<String, List<JsonElement>> lists = new HashMap<>();
    private final Map<String, HubClient> hubClients = new HashMap<>();
    private int aliveChecks;

    private HttpServer server;
    private ExecutorService executor;

    public StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        // A hub poll waits for its next record, so every request gets a thread of its own
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            synchronized (this) {
                notifyAll();
            }
            executor.shutdown();
        }
    }

    // For example "http://127.0.0.1:41234", without a trailing slash.
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /* State for tests */

    // The text of the last SMS sent to the phone number, or null when none was sent.
    public synchronized String lastSms(String phone) {
        List<String> texts = sentSms.get(phone);
        return texts == null || texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    /**
     * Registrations by phone number; each holds the registerUser request's values by path, e.g.
     * "header/tel", "header/sentTime", "body/userName", "@schemaVersion".
     */
    public synchronized Map<String, Map<String, String>> registeredUsers() {
        return new LinkedHashMap<>(registeredUsers);
    }

    /**
     * The updateLocation requests in arrival order, each as its values by path, e.g.
     * "header/tel", "body/lat", "body/lng", "body/userName", "body/incident/id",
     * "body/NOKContacts/contact[1]/tel".
     */
    public synchronized List<Map<String, String>> emergencyMessages() {
        return new ArrayList<>(emergencyMessages);
    }

    public synchronized List<IntraEmergencyMessage> intraMessages() {
        return new ArrayList<>(intraMessages);
    }

    // The last synced state of each device, in the order the devices first synced.
    public synchronized List<User> syncedUsers() {
        return new ArrayList<>(syncedUsers.values());
    }

    // Incidents by the id the server gave them.
    public synchronized Map<String, NgSosIncident> incidents() {
        return new LinkedHashMap<>(incidents);
    }

    // The uploaded AEDs, each as its multipart parts by part name.
    public synchronized List<Map<String, byte[]>> aedUploads() {
        return new ArrayList<>(aedUploads);
    }

    public synchronized int aliveChecks() {
        return aliveChecks;
    }

    // The chat page that the incident's hub hands to the app.
    public String chatUrl(String incidentId) {
        return getBaseUrl() + "/chat/" + incidentId;
    }

    public void addPlace(Place place) {
        addItem("poi", gson.toJsonTree(place));
    }

    public void addArea(Area area) {
        addItem("area", gson.toJsonTree(area));
    }

    public void addNotification(LocalNotification notification) {
        addItem("notification", gson.toJsonTree(notification));
    }

    /** Lets every access token handed out so far run out, as an hour would. */
    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((token, expiry) -> DateUtils.now().minusSeconds(1));
    }

    public void addInfo(Region info) {
        addItem("info", gson.toJsonTree(info));
    }

    // Adds an item as JSON to one of the served lists: "poi", "area", "notification" or "info".
    public synchronized void addItem(String list, JsonElement item) {
        lists.computeIfAbsent(list, k -> new ArrayList<>()).add(item);
    }

    /* Dispatch */

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
            synchronized (this) {
                if (HUB.matcher(path).matches()) {
                    hub(exchange, method, path, exchange.getRequestURI().getRawQuery(), text(body));
                } else if (soapAction != null) {
                    soap(exchange, soapAction.replace("\"", "").trim(), body);
                } else if (path.endsWith("/auth/token")) {
                    authToken(exchange, text(body));
                } else if (path.endsWith("/incident") && method.equals("POST")) {
                    postIncident(exchange, text(body));
                } else if (INCIDENT_ID.matcher(path).matches() && method.equals("PUT")) {
                    putIncident(exchange, path, text(body));
                } else if (!isAuthorized(exchange)) {
                    reply(exchange, 401, "{\"error\":\"invalid_token\"}");
                } else if (path.endsWith("/user/sync")) {
                    syncUser(exchange, text(body));
                } else if (path.endsWith("/message/create")) {
                    createMessage(exchange, text(body));
                } else if (path.endsWith("/poi/create/aed")) {
                    createAed(exchange, body);
                } else if (path.endsWith("/list") && method.equals("GET")) {
                    list(exchange, path);
                } else {
                    reply(exchange, 404, "{\"error\":\"not_found\"}");
                }
            }
        } catch (JsonParseException | IllegalArgumentException e) {
            reply(exchange, 400, "{\"error\":" + gson.toJson(String.valueOf(e.getMessage())) + "}");
        } catch (Exception e) {
            reply(exchange, 500, "{\"error\":" + gson.toJson(e.toString()) + "}");
        } finally {
            exchange.close();
        }
    }

    /* Intra API */

    private boolean isAuthorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return false;
        }
        LocalDateTime expiry = accessTokens.get(header.substring("Bearer ".length()));
        return expiry != null && expiry.isAfter(DateUtils.now());
    }

    private void authToken(HttpExchange exchange, String body) throws IOException {
        AuthInfo info = gson.fromJson(body, AuthInfo.class);
        String deviceId;
        if ("implicit".equals(info.grantType()) && info.deviceId() != null) {
            deviceId = info.deviceId();
        } else if ("refresh_token".equals(info.grantType()) && refreshTokens.containsKey(info.refreshToken())) {
            deviceId = refreshTokens.remove(info.refreshToken());
        } else {
            reply(exchange, 400, "{\"error\":\"invalid_grant\"}");
            return;
        }
        OAuthResponse token = new OAuthResponse();
        token.accessToken = UUID.randomUUID().toString();
        token.tokenType = "Bearer";
        token.expiresIn = ACCESS_TOKEN_SECONDS;
        token.accessTokenExpiration = DateUtils.now().plusSeconds(ACCESS_TOKEN_SECONDS);
        token.refreshToken = UUID.randomUUID().toString();
        token.refreshTokenExpiration = DateUtils.now().plusDays(REFRESH_TOKEN_DAYS);
        accessTokens.put(token.accessToken, token.accessTokenExpiration);
        refreshTokens.put(token.refreshToken, deviceId);
        reply(exchange, 200, gson.toJson(token));
    }

    private void syncUser(HttpExchange exchange, String body) throws IOException {
        User user = gson.fromJson(body, User.class);
        if (user == null || user.deviceId() == null) {
            throw new IllegalArgumentException("device_id missing");
        }
        LocalDateTime now = DateUtils.now();
        syncedUsers.remove(user.deviceId());
        syncedUsers.put(user.deviceId(), user);
        userCreated.putIfAbsent(user.deviceId(), now);

        Set<Integer> areas = new LinkedHashSet<>();
        if (user.areaInfos() != null) {
            for (AreaInfo area : user.areaInfos()) {
                if (Boolean.TRUE.equals(area.getSelected())) {
                    areas.add(area.getAreaId());
                }
            }
        }
        // The device as the app sent it, with the selected area ids and the server's timestamps
        JsonObject out = gson.toJsonTree(user, User.class).getAsJsonObject();
        out.remove("email");
        out.add("areas", gson.toJsonTree(areas));
        out.add("created", gson.toJsonTree(userCreated.get(user.deviceId()), LocalDateTime.class));
        out.add("updated", gson.toJsonTree(now, LocalDateTime.class));
        reply(exchange, 200, gson.toJson(out));
    }

    private void createMessage(HttpExchange exchange, String body) throws IOException {
        IntraEmergencyMessage message = gson.fromJson(body, IntraEmergencyMessage.class);
        if (message == null || message.deviceId() == null) {
            throw new IllegalArgumentException("device_id missing");
        }
        intraMessages.add(message);
        LocalDateTime received = DateUtils.now();
        // The message as the app sent it, with the time the server received it
        JsonObject out = gson.toJsonTree(message, IntraEmergencyMessage.class).getAsJsonObject();
        out.remove("type_id");
        out.add("received", gson.toJsonTree(received, LocalDateTime.class));
        if (message.locationUpdated() == null) {
            // A message sent before the first fix has no location time; the server stamps it then
            out.add("location_updated", gson.toJsonTree(received, LocalDateTime.class));
        }
        reply(exchange, 200, gson.toJson(out));
    }

    // Pages are counted from 1; page_count is the number of pages the list fills.
    private void list(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(0, path.length() - "/list".length());
        name = name.substring(name.lastIndexOf('/') + 1);
        if (!Arrays.asList("poi", "area", "notification", "info").contains(name)) {
            reply(exchange, 404, "{\"error\":\"not_found\"}");
            return;
        }
        int page = intParam(exchange.getRequestURI().getRawQuery(), "page", 1);
        int pageSize = intParam(exchange.getRequestURI().getRawQuery(), "page_size", DEFAULT_PAGE_SIZE);
        if (page < 1 || pageSize < 1) {
            throw new IllegalArgumentException("page and page_size start at 1");
        }
        List<JsonElement> all = lists.getOrDefault(name, new ArrayList<>());
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            items.add(all.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("page_count", (all.size() + pageSize - 1) / pageSize);
        pagination.addProperty("page_size", pageSize);
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("items_count", all.size());
        out.add("pagination", pagination);
        reply(exchange, 200, gson.toJson(out));
    }

    private void createAed(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new IllegalArgumentException("multipart body expected");
        }
        byte[] boundary = ("--" + type.substring(at + "boundary=".length()).replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            // The part's content ends with the CRLF before the next boundary
            parts.put(name.find() ? name.group(1) : "part" + parts.size(),
                    Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            start = next;
        }
        if (parts.isEmpty()) {
            throw new IllegalArgumentException("no parts");
        }
        aedUploads.add(parts);
        reply(exchange, 200, "{}");
    }

    /* NG-SOS */

    // Answers the new id as a JSON string, which the app's Gson converter reads as a String.
    private void postIncident(HttpExchange exchange, String body) throws IOException {
        NgSosIncident incident = gson.fromJson(body, NgSosIncident.class);
        if (incident == null) {
            throw new IllegalArgumentException("incident expected");
        }
        String id = UUID.randomUUID().toString();
        incidents.put(id, incident);
        reply(exchange, 200, gson.toJson(id));
    }

    private void putIncident(HttpExchange exchange, String path, String body) throws IOException {
        Matcher matcher = INCIDENT_ID.matcher(path);
        matcher.matches();
        String id = matcher.group(1);
        if (!incidents.containsKey(id)) {
            reply(exchange, 404, "{\"error\":\"unknown incident\"}");
            return;
        }
        NgSosIncident incident = gson.fromJson(body, NgSosIncident.class);
        if (incident == null) {
            throw new IllegalArgumentException("incident expected");
        }
        incidents.put(id, incident);
        reply(exchange, 204, null);
    }

    /* NG-SOS hub (SignalR, JSON protocol, long polling) */

    // One connection to an incident's hub: the records waiting for the client's next poll.
    private static final class HubClient {
        final String incidentId;
        final List<String> records = new ArrayList<>();
        boolean polled;
        boolean closed;

        HubClient(String incidentId) {
            this.incidentId = incidentId;
        }
    }

    private void hub(HttpExchange exchange, String method, String path, String rawQuery, String body) throws Exception {
        Matcher matcher = HUB.matcher(path);
        matcher.matches();
        String incidentId = matcher.group(1);
        if (!incidents.containsKey(incidentId)) {
            reply(exchange, 404, "{\"error\":\"unknown incident\"}");
            return;
        }
        // Any HTTP method negotiates here, and connectionId and connectionToken share one value; a
        // SignalR server negotiates only on POST and, with negotiateVersion 1, gives the two
        // different values.
        if (matcher.group(2) != null) {
            // Negotiation offers long polling only; the token names the connection from now on
            String token = UUID.randomUUID().toString();
            hubClients.put(token, new HubClient(incidentId));
            reply(exchange, 200, "{\"negotiateVersion\":1,\"connectionId\":\"" + token + "\",\"connectionToken\":\""
                    + token + "\",\"availableTransports\":[{\"transport\":\"LongPolling\",\"transferFormats\":[\"Text\"]}]}");
            return;
        }
        String id = param(rawQuery, "id");
        HubClient client = id != null ? hubClients.get(id) : null;
        if (client == null || !client.incidentId.equals(incidentId)) {
            reply(exchange, 404, "{\"error\":\"unknown connection\"}");
            return;
        }
        switch (method) {
            case "GET":
                // The first poll only opens the transport; later ones wait for the next record
                if (!client.polled) {
                    client.polled = true;
                    reply(exchange, 200, null);
                    return;
                }
                // The poll waits here until a record comes, the client disconnects or the server
                // stops; a SignalR server ends an idle poll after its poll timeout so the client
                // polls again.
                while (client.records.isEmpty() && !client.closed && server != null) {
                    wait(1000);
                }
                if (client.records.isEmpty()) {
                    reply(exchange, 204, null);
                } else {
                    reply(exchange, 200, "text/plain", client.records.remove(0));
                }
                return;
            case "POST":
                for (String record : body.split(String.valueOf(RECORD_END))) {
                    if (record.contains("\"protocol\"")) {
                        // The handshake is answered, then the hub sends the incident's chat URL
                        client.records.add("{}" + RECORD_END);
                        JsonObject message = new JsonObject();
                        message.addProperty("text", chatUrl(incidentId));
                        JsonObject invocation = new JsonObject();
                        invocation.addProperty("type", 1);
                        invocation.addProperty("target", "NewMessageReceived");
                        JsonArray arguments = new JsonArray();
                        arguments.add(message);
                        invocation.add("arguments", arguments);
                        client.records.add(gson.toJson(invocation) + RECORD_END);
                    }
                }
                notifyAll();
                reply(exchange, 200, null);
                return;
            case "DELETE":
                client.closed = true;
                notifyAll();
                reply(exchange, 202, null);
                return;
            default:
                reply(exchange, 405, "{\"error\":\"method not allowed\"}");
        }
    }

    /* Emergency service (SOAP) */

    private void soap(HttpExchange exchange, String action, byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
        Element soapBody = firstChild(envelope, "Body");
        Element operation = soapBody == null ? null : firstChild(soapBody, action);
        if (operation == null) {
            soapFault(exchange, "no " + action + " in the body");
            return;
        }
        Map<String, String> values = new LinkedHashMap<>();
        flatten(operation, "", values);
        String phone = values.get("header/tel");

        switch (action) {
            case "registerUser": {
                String sentTime = values.get("header/sentTime");
                if (phone == null || phone.isEmpty() || sentTime == null) {
                    soapFault(exchange, "header/tel and header/sentTime are required");
                    return;
                }
                // The activation code is derived from the request's time, as the app checks it
                String code = codeGenerator.buildCode(DateParser.parse(sentTime));
                registeredUsers.put(phone, values);
                sentSms.computeIfAbsent(phone, k -> new ArrayList<>()).add(SMS_KEYWORD + " " + code);
                soapReply(exchange, operation.getNamespaceURI(), "okResponse");
                return;
            }
            case "updateLocation":
                if (phone == null || phone.isEmpty()) {
                    soapFault(exchange, "header/tel is required");
                    return;
                }
                emergencyMessages.add(values);
                soapReply(exchange, operation.getNamespaceURI(), "okResponse");
                return;
            case "isAlive":
                aliveChecks++;
                soapReply(exchange, operation.getNamespaceURI(), "isAliveResponse");
                return;
            default:
                soapFault(exchange, "unknown action " + action);
        }
    }

    /**
     * Collects the leaf texts and attributes under the element by path; repeated siblings get an
     * index from 1, e.g. "contact[2]".
     */
    private static void flatten(Element element, String prefix, Map<String, String> out) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            if (!attribute.getNodeName().startsWith("xmlns")) {
                out.put(prefix + "@" + localName(attribute), attribute.getNodeValue());
            }
        }
        Map<String, Integer> counts = new HashMap<>();
        List<Element> children = new ArrayList<>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                children.add((Element) n);
                counts.merge(localName(n), 1, Integer::sum);
            }
        }
        if (children.isEmpty()) {
            out.put(prefix.isEmpty() ? "" : prefix.substring(0, prefix.length() - 1), element.getTextContent());
            return;
        }
        Map<String, Integer> seen = new HashMap<>();
        for (Element child : children) {
            String name = localName(child);
            int index = seen.merge(name, 1, Integer::sum);
            flatten(child, prefix + name + (counts.get(name) > 1 ? "[" + index + "]" : "") + "/", out);
        }
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName(n).equals(localName)) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String localName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    /**
     * Answers in the request's namespace with the element the app's response classes read
     * (okResponse for MessageResponse, isAliveResponse for CheckResponse).
     */
    private void soapReply(HttpExchange exchange, String namespace, String element) throws IOException {
        soapEnvelope(exchange, 200, namespace != null ? " xmlns:ns=\"" + namespace + "\"" : "",
                namespace != null ? "<ns:" + element + "/>" : "<" + element + "/>");
    }

    private void soapFault(HttpExchange exchange, String reason) throws IOException {
        soapEnvelope(exchange, 500, "", "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>"
                + reason.replace("<", "&lt;") + "</faultstring></soapenv:Fault>");
    }

    private void soapEnvelope(HttpExchange exchange, int status, String namespaces, String content) throws IOException {
        reply(exchange, status, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS + "\"" + namespaces + "><soapenv:Body>"
                + content + "</soapenv:Body></soapenv:Envelope>");
    }

    /* Helpers */

    private static String keyword() {
        String name = R.class.getName();
        name = name.substring(0, name.lastIndexOf('.'));
        return name.substring(name.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT);
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static String param(String rawQuery, String name) {
        Matcher m = Pattern.compile("(?:^|&)" + name + "=([^&]*)").matcher(rawQuery != null ? rawQuery : "");
        return m.find() ? m.group(1) : null;
    }

    private static int intParam(String rawQuery, String name, int fallback) {
        String value = param(rawQuery, name);
        return value != null ? Integer.parseInt(value) : fallback;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        reply(exchange, status, "application/json; charset=utf-8", json);
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        if (text == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
