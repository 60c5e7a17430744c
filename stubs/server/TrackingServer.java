// Stand-in for the app's own tracking server (its "mobileservice" endpoint), which can't be had
// here. A plain JDK HttpServer on 127.0.0.1 and a free port, started and stopped in-process, that
// answers the methods the app sends (as a query parameter or a form field; form fields or a JSON
// body) in the JSON shapes the app's models read: validateActivationKey, doLoginNew,
// addTermsAndCondition, forgotPassword, authenticateOTP, getDashboardData (the counts, or the
// vehicle status rows), getAlertReport, getGeofenceData, changePassword, doLogout,
// getMobileNotificationPrivacyPolicyURL (whose page it serves too), getVehicles, the reports
// (travel, trip, stoppage, distance, expiry, machine, work hour, fuel, temperature, digital port,
// railway employee, patrol man, geofence trip and RFID, with their details), the live and nearby
// positions, and getAnnouncementData. Every answer is computed from the request and the data file
// (activation keys, accounts with their rights, ports, vehicles with their states, positions,
// alerts and history, and geofences, the minimum app version, the privacy policy, the
// announcements); the reports are filtered by user, vehicle and dates.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class TrackingServer {
    private static final String PRIVACY_POLICY_PAGE = "privacy-policy";
    /** The patrol report's exception filters: every patrol man, or only those over the speed, or below the distance. */
    private static final List<String> PATROL_FILTERS = List.of("All", "Over speed", "Less distance");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    private final Path dataFile;
    /** User name to the time (DateTime as sent) the terms were accepted. */
    private final Map<String, String> termsAccepted = new HashMap<>();
    /** User name to the session token its last login was given. */
    private final Map<String, String> tokens = new HashMap<>();
    private JsonObject data;
    private HttpServer http;
    private String baseUrl;

    /** Reads stubs/server/data.json below the working directory (the project dir). */
    public TrackingServer() {
        this(Paths.get("stubs", "server", "data.json"));
    }

    public TrackingServer(Path dataFile) {
        this.dataFile = dataFile;
    }

    /** Starts the server and returns its base URL, "http://127.0.0.1:PORT/". */
    public String start() throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                params.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else {
            readForm(body, params);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            params.put("token", authorization.substring("Bearer ".length()));
        }
        if (exchange.getRequestURI().getPath().endsWith("/" + PRIVACY_POLICY_PAGE)) {
            send(exchange, 200, "text/html", "<html><body>" + data.get("privacyPolicy").getAsString() + "</body></html>");
            return;
        }
        JsonObject reply = exchange.getRequestURI().getPath().endsWith("/mobileservice") ? answer(params) : null;
        int code = 200;
        if (reply == null) {
            code = 404;
            reply = reply("FAIL", "Unknown method: " + params.get("method"));
        }
        send(exchange, code, "application/json", new Gson().toJson(reply));
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(Map<String, String> params) {
        String method = params.getOrDefault("method", "");
        switch (method) {
            case "validateActivationKey":
                return validateActivationKey(params.getOrDefault("activationkey", ""));
            case "doLoginNew":
                return login(params.get("UserName"), params.get("Password"), params.getOrDefault("version", ""));
            case "addTermsAndCondition":
                return acceptTerms(params.get("UserName"), params.get("DateTime"));
            case "forgotPassword":
                return forgotPassword(params.getOrDefault("user_name", ""));
            case "authenticateOTP":
                return authenticateOtp(params.get("user_name"), params.get("otp"), params.get("token"));
            case "getDashboardData":
                // The status list names no user: it is the user of the session token.
                return params.containsKey("UserId") ? dashboard(params.get("UserId"))
                        : statusRows(params.get("token"), params.getOrDefault("status", "TOTAL"), Boolean.parseBoolean(params.get("temperature")));
            case "getVehicles":
                return vehicles(params.getOrDefault("user_id", ""));
            case "getTravelSummary":
            case "getTripSummary":
            case "getTripList":
            case "getStoppageSummary":
            case "getStopReportDetail":
            case "getDistanceSummary":
                return report(method, params);
            case "getMachineData":
            case "getWorkHourSummary":
            case "getWorkHourDetail":
            case "getFuelGraphData":
            case "getFuelEventSummaryReport":
            case "getFuelEventDetailReport":
            case "getTemperatureSummary":
            case "getTemperatureDetail":
            case "getDigitalPortSummary":
            case "getDigitalPortDetail":
            case "getRailwayEmployeeSummary":
            case "getRailwayEmployeeDetail":
            case "getPatrolManReport":
            case "getEstimatedFuelSummary":
            case "getEstimatedFuelDetail":
            case "getGeofenceTripSummary":
            case "getRfidReport":
                return vehicleReport(method, params);
            case "getPatrolManExceptionFilter":
                JsonObject filters = new JsonObject();
                filters.add("filters", new Gson().toJsonTree(PATROL_FILTERS));
                return withItem(filters);
            case "getTracknovateTrip":
            case "addTrip":
                return trip(method, param(params, "UserId"), param(params, "VehicleId"), params);
            case "getReplay":
                return replay(params);
            case "sendCommand":
                return command(param(params, "user_id"), param(params, "vehicle_id"), param(params, "command"));
            case "getToolTipData":
                return tooltip(param(params, "userid"), param(params, "vehicleId"));
            case "setTooltip":
            case "setGeofenceTooltip":
                JsonObject account = account("id", param(params, "UserId"));
                if (account == null) {
                    return reply("FAIL", "Unknown user.");
                }
                params.forEach((key, value) -> account.addProperty("setting." + key, value));
                return reply("SUCCESS", "Saved.");
            case "getNearbyVehicles":
            case "getLiveTrackingData":
                return positions(params);
            case "getExpiredVehicle":
                return expiredVehicles(params.getOrDefault("user_id", ""), params.getOrDefault("filter", ""));
            case "getAnnouncementData":
                return announcements();
            case "getAlertReport":
                return alerts(params.getOrDefault("UserId", params.getOrDefault("userId", "")), params.get("vehicleId"),
                        params.getOrDefault("fromDate", ""), params.getOrDefault("toDate", ""));
            case "getGeofenceData":
                return geofences(params.getOrDefault("UserId", ""));
            case "changePassword":
                return changePassword(params.getOrDefault("user_id", ""), params.get("old_password"), params.get("new_password"));
            case "doLogout":
                return logout(params.getOrDefault("MobileIMEI", ""));
            case "getMobileNotificationPrivacyPolicyURL":
                JsonObject policy = reply("SUCCESS", null);
                policy.addProperty("data", baseUrl + PRIVACY_POLICY_PAGE);
                return policy;
            default:
                return null;
        }
    }

    /** data: [{serverName, baseUrl, projectId, activationKey}] for a known key. */
    private JsonObject validateActivationKey(String key) {
        for (JsonElement element : data.getAsJsonArray("activationKeys")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("key").getAsString().equals(key)) {
                JsonObject server = new JsonObject();
                server.addProperty("serverName", entry.get("serverName").getAsString());
                server.addProperty("baseUrl", baseUrl + entry.get("path").getAsString());
                server.addProperty("projectId", entry.get("projectId").getAsString());
                server.addProperty("activationKey", key);
                return withData(reply("SUCCESS", null), server);
            }
        }
        return reply("FAIL", "Invalid activation key.");
    }

    /**
     * A wrong user name or password is refused (FAIL); a blocked account gets BLOCK; an app
     * version below the data's minimum gets UPDATE; otherwise SUCCESS with a new token, the
     * account's message if it has one, and data: [LoginDetail].
     */
    private JsonObject login(String userName, String password, String version) {
        JsonObject account = account(userName);
        if (account == null || !account.get("password").getAsString().equals(password)) {
            return reply("FAIL", "Invalid user name or password.");
        }
        if (account.has("blocked") && account.get("blocked").getAsBoolean()) {
            JsonObject reply = reply("BLOCK", "This account has been blocked. Please contact your service provider.");
            reply.addProperty("title", "Account blocked");
            reply.addProperty("blockButtonText", "Close");
            return reply;
        }
        String minimum = data.get("minAppVersion").getAsString();
        if (compareVersions(version, minimum) < 0) {
            JsonObject reply = reply("UPDATE", "Version " + minimum + " or later is required; this app is version "
                    + (version.isEmpty() ? "unknown" : version) + ".");
            reply.addProperty("title", "Update available");
            reply.addProperty("updateButtonText", "Update");
            return reply;
        }
        List<String> expired = new ArrayList<>();
        for (JsonElement element : account.getAsJsonArray("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            String expiry = vehicle.get("expiry").getAsString();
            if (LocalDate.parse(expiry).isBefore(LocalDate.now())) {
                expired.add(vehicle.get("name").getAsString() + " (expired on " + expiry + ")");
            }
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("userId", account.get("id").getAsString());
        detail.addProperty("userName", userName);
        detail.addProperty("isAcceptTerms", termsAccepted.containsKey(userName));
        detail.addProperty("isAnyVehicleExpire", !expired.isEmpty());
        detail.addProperty("vehicleExpireStatus", expired.isEmpty() ? "" : "Expired vehicles: " + String.join(", ", expired));
        detail.addProperty("isOtp", account.has("otp"));
        detail.addProperty("userRights", account.has("rights") ? account.get("rights").getAsString() : "");
        detail.addProperty("portInfo", account.has("portInfo") ? account.get("portInfo").getAsString() : "");
        JsonObject reply = reply("SUCCESS", account.has("message") ? account.get("message").getAsString() : null);
        String token = UUID.randomUUID().toString();
        tokens.put(userName, token);
        reply.addProperty("token", token);
        return withData(reply, detail);
    }

    private JsonObject acceptTerms(String userName, String dateTime) {
        if (account(userName) == null) {
            return reply("FAIL", "Unknown user.");
        }
        termsAccepted.put(userName, dateTime);
        return reply("SUCCESS", "Terms and conditions accepted.");
    }

    private JsonObject forgotPassword(String userName) {
        if (account(userName) == null) {
            return reply("FAIL", "No account found for user name \"" + userName + "\".");
        }
        return reply("SUCCESS", "The password of " + userName + " has been sent to its registered e-mail address.");
    }

    /** Only with the session token of the user's last login (header "Authorization: Bearer …"). */
    private JsonObject authenticateOtp(String userName, String otp, String token) {
        if (token == null || !token.equals(tokens.get(userName))) {
            return reply("FAIL", "Session expired. Please log in again.");
        }
        JsonObject account = account(userName);
        if (account == null || !account.has("otp") || !account.get("otp").getAsString().equals(otp)) {
            return reply("FAIL", "Invalid OTP.");
        }
        return reply("SUCCESS", "OTP verified.");
    }

    /** A wrong old password is refused; otherwise the new one is what the next login must use. */
    private JsonObject changePassword(String userId, String oldPassword, String newPassword) {
        JsonObject account = account("id", userId);
        if (account == null) {
            return reply("FAIL", "Unknown user.");
        }
        if (!account.get("password").getAsString().equals(oldPassword)) {
            return reply("FAIL", "The old password is incorrect.");
        }
        account.addProperty("password", newPassword);
        return reply("SUCCESS", "Password changed successfully.");
    }

    /** Ends the session of the given token: it is no longer accepted (e.g. for the OTP check). */
    private JsonObject logout(String token) {
        if (!tokens.values().remove(token)) {
            return reply("FAIL", "No session for this token.");
        }
        return reply("SUCCESS", "Logged out.");
    }

    /** data: the user's geofences, as the data file holds them. */
    private JsonObject geofences(String userId) {
        JsonObject account = account("id", userId);
        if (account == null) {
            return reply("FAIL", "Unknown user.");
        }
        return withList(account.has("geofences") ? account.getAsJsonArray("geofences") : new JsonArray());
    }

    /** data: [{RUNNING, IDLE, STOP, INACTIVE, NODATA, TOTAL, ALERTS}], counted over the user's vehicles. */
    private JsonObject dashboard(String userId) {
        JsonObject account = account("id", userId);
        if (account == null) {
            return reply("FAIL", "Unknown user.");
        }
        JsonObject counts = new JsonObject();
        int alerts = 0;
        for (String status : new String[] {"RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA"}) {
            counts.addProperty(status, 0);
        }
        JsonArray vehicles = account.getAsJsonArray("vehicles");
        for (JsonElement element : vehicles) {
            JsonObject vehicle = element.getAsJsonObject();
            String status = vehicle.get("status").getAsString();
            counts.addProperty(status, counts.get(status).getAsInt() + 1);
            alerts += vehicle.has("alerts") ? vehicle.getAsJsonArray("alerts").size() : 0;
        }
        counts.addProperty("TOTAL", vehicles.size());
        counts.addProperty("ALERTS", alerts);
        return withData(reply("SUCCESS", null), counts);
    }

    /**
     * data: one ObjectStatusItem per vehicle of the token's user in the status (TOTAL: all); with
     * temperature, only the vehicles that have a temperature sensor. A vehicle past its expiry is
     * marked expired, with the days since.
     */
    private JsonObject statusRows(String token, String status, boolean temperature) {
        JsonObject account = sessionAccount(token);
        if (account == null) {
            return reply("FAIL", "Session expired. Please log in again.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : account.getAsJsonArray("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            if (!status.equals("TOTAL") && !status.equals(vehicle.get("status").getAsString())
                    || temperature && !vehicle.has("temperature")) {
                continue;
            }
            JsonObject ports = vehicle.has("ports") ? vehicle.getAsJsonObject("ports") : new JsonObject();
            JsonObject battery = vehicle.has("battery") ? vehicle.getAsJsonObject("battery") : new JsonObject();
            long expiredDays = ChronoUnit.DAYS.between(LocalDate.parse(vehicle.get("expiry").getAsString()), LocalDate.now());
            JsonObject row = new JsonObject();
            row.addProperty("vehicleId", vehicle.get("id").getAsString());
            row.addProperty("vehicleNumber", vehicle.get("name").getAsString());
            row.addProperty("vehicleType", vehicle.get("type").getAsString());
            row.addProperty("vehicleStatus", vehicle.get("status").getAsString());
            row.addProperty("isExpire", expiredDays > 0);
            row.addProperty("expireDayCount", String.valueOf(Math.max(expiredDays, 0)));
            row.addProperty("dataReceiveTime", vehicle.get("lastData").getAsString());
            row.addProperty("location", vehicle.get("location").getAsString());
            row.addProperty("lat", vehicle.get("lat").getAsString());
            row.addProperty("lon", vehicle.get("lon").getAsString());
            row.addProperty("speed", vehicle.get("speed").getAsString() + " km/h");
            row.addProperty("temperature", text(vehicle, "temperature"));
            row.addProperty("temperatureUnit", "C");
            String[][] portFields = {{"ignPort", "IGNITION"}, {"gpsPort", "GPS"}, {"fuelPort", "FUEL"}, {"acPort", "AC"},
                    {"doorPort", "DOOR"}, {"pwrPort", "POWER"}};
            for (String[] port : portFields) {
                row.addProperty(port[0], text(ports, port[1]));
            }
            row.addProperty("internalbatteryvoltage", text(battery, "internal"));
            row.addProperty("externalBatteryVoltage", text(battery, "external"));
            row.addProperty("internalBatteryPercentage", text(battery, "percent"));
            rows.add(row);
        }
        return withList(rows);
    }

    /**
     * data: the user's alerts (of one vehicle, when vehicleId is given) between fromDate and
     * toDate ("dd-MM-yyyy HH:mm:ss"), newest first: VEHICLE_NUMBER, ALERT_TYPE, ALERT_TIME. An
     * alert's time is its minutesAgo before now.
     */
    private JsonObject alerts(String userId, String vehicleId, String fromDate, String toDate) {
        JsonObject account = account("id", userId);
        if (account == null) {
            return reply("FAIL", "Unknown user.");
        }
        LocalDateTime from;
        LocalDateTime to;
        try {
            from = LocalDateTime.parse(fromDate, DATE_TIME);
            to = LocalDateTime.parse(toDate, DATE_TIME);
        } catch (DateTimeParseException e) {
            return reply("FAIL", "Invalid date range.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : account.getAsJsonArray("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            if (vehicleId != null && !vehicle.get("id").getAsString().equals(vehicleId) || !vehicle.has("alerts")) {
                continue;
            }
            for (JsonElement alertElement : vehicle.getAsJsonArray("alerts")) {
                JsonObject alert = alertElement.getAsJsonObject();
                LocalDateTime time = LocalDateTime.now().minusMinutes(alert.get("minutesAgo").getAsLong()).withNano(0);
                if (!time.isBefore(from) && !time.isAfter(to)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("VEHICLE_NUMBER", vehicle.get("name").getAsString());
                    row.addProperty("ALERT_TYPE", alert.get("type").getAsString());
                    row.addProperty("ALERT_TIME", time.format(DATE_TIME));
                    found.add(row);
                }
            }
        }
        found.sort((a, b) -> LocalDateTime.parse(b.get("ALERT_TIME").getAsString(), DATE_TIME)
                .compareTo(LocalDateTime.parse(a.get("ALERT_TIME").getAsString(), DATE_TIME)));
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        return withList(rows);
    }

    /** data: the user's vehicles, {vehicleId, vehicleNumber}. */
    private JsonObject vehicles(String userId) {
        JsonObject account = account("id", userId);
        if (account == null) {
            return reply("FAIL", "Unknown user.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : account.getAsJsonArray("vehicles")) {
            JsonObject row = new JsonObject();
            row.addProperty("vehicleId", element.getAsJsonObject().get("id").getAsString());
            row.addProperty("vehicleNumber", element.getAsJsonObject().get("name").getAsString());
            rows.add(row);
        }
        return withList(rows);
    }

    /**
     * The user's trips (or stops, for the stoppage reports) between fromDate and toDate, of the
     * vehicle named by vehicleId or vehicle_id (all when none or empty), in the rows of the report.
     */
    private JsonObject report(String method, Map<String, String> params) {
        JsonObject account = account("id", param(params, "userId"));
        LocalDateTime[] range = range(params);
        if (account == null || range == null) {
            return reply("FAIL", account == null ? "Unknown user." : "Invalid date range.");
        }
        boolean stops = method.startsWith("getStop");
        JsonArray rows = new JsonArray();
        for (List<JsonObject> found : byVehicle(history(account, param(params, "vehicleId", "vehicle_id"), stops ? "stops" : "trips", range))) {
            JsonObject vehicle = vehicle(account, found.get(0).get("vehicleId").getAsString());
            if (method.equals("getTravelSummary") || method.equals("getStoppageSummary") || method.equals("getDistanceSummary")) {
                rows.add(summary(method, vehicle, account, found));
                continue;
            }
            for (JsonObject event : found) {
                JsonObject row = new JsonObject();
                for (String[] field : new String[][] {{"date", "date"}, {"startTime", "start"}, {"endTime", "end"}}) {
                    row.addProperty(field[0], event.get(field[1]).getAsString());
                }
                if (stops) {
                    row.addProperty("duration", hours(event.get("minutes").getAsLong()));
                    row.addProperty("location", event.get("location").getAsString());
                } else {
                    row.addProperty("startLocation", event.get("from").getAsString());
                    row.addProperty("endLocation", event.get("to").getAsString());
                    row.addProperty("distance", event.get("km").getAsString() + " km");
                }
                if (method.equals("getTripSummary")) {
                    row.addProperty("vehicleId", event.get("vehicleId").getAsInt());
                    row.addProperty("tripNo", String.valueOf(rows.size() + 1));
                    row.addProperty("vehicleNumber", event.get("vehicleNumber").getAsString());
                    for (String[] field : new String[][] {{"driver", "driver"}, {"startOdometer", "startOdo"}, {"endOdometer", "endOdo"},
                            {"running", "running"}, {"idle", "idle"}, {"stop", "stop"}, {"alerts", "alerts"}, {"maxSpeed", "maxSpeed"},
                            {"avgSpeed", "avgSpeed"}}) {
                        row.addProperty(field[0], event.get(field[1]).getAsString());
                    }
                    row.addProperty("overSpeed", event.get("maxSpeed").getAsInt() > 80 ? "Yes" : "No");
                }
                rows.add(row);
            }
        }
        return withList(rows);
    }

    /**
     * The entries of the history [kind] (trips, stops, fuel, temperatures, portEvents, ...) of the
     * user's vehicles, or of one when vehicleId isn't empty, that lie in the range: each a copy
     * with its vehicle's vehicleId, vehicleNumber and vehicleType, its date, and, with an end, its
     * minutes. An entry was on the day daysAgo before today at its time (or from start to end).
     * Per vehicle, oldest first.
     */
    private List<JsonObject> history(JsonObject account, String vehicleId, String kind, LocalDateTime[] range) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : account.getAsJsonArray("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            if (!vehicleId.isEmpty() && !vehicle.get("id").getAsString().equals(vehicleId) || !vehicle.has(kind)) {
                continue;
            }
            List<JsonObject> ofVehicle = new ArrayList<>();
            for (JsonElement entry : vehicle.getAsJsonArray(kind)) {
                JsonObject event = entry.getAsJsonObject().deepCopy();
                LocalDate day = LocalDate.now().minusDays(event.get("daysAgo").getAsLong());
                LocalDateTime start = day.atTime(LocalTime.parse(event.get(event.has("time") ? "time" : "start").getAsString()));
                LocalDateTime end = event.has("end") ? day.atTime(LocalTime.parse(event.get("end").getAsString())) : start;
                if (start.isBefore(range[0]) || end.isAfter(range[1])) {
                    continue;
                }
                event.addProperty("date", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
                event.addProperty("minutes", ChronoUnit.MINUTES.between(start, end));
                event.addProperty("vehicleId", vehicle.get("id").getAsString());
                event.addProperty("vehicleNumber", vehicle.get("name").getAsString());
                event.addProperty("vehicleType", vehicle.get("type").getAsString());
                ofVehicle.add(event);
            }
            ofVehicle.sort(java.util.Comparator.comparingInt((JsonObject e) -> -e.get("daysAgo").getAsInt())
                    .thenComparing(e -> e.get(e.has("time") ? "time" : "start").getAsString()));
            found.addAll(ofVehicle);
        }
        return found;
    }

    /** The entries grouped by their vehicle, in the vehicles' order. */
    private static List<List<JsonObject>> byVehicle(List<JsonObject> entries) {
        Map<String, List<JsonObject>> groups = new java.util.LinkedHashMap<>();
        for (JsonObject entry : entries) {
            groups.computeIfAbsent(entry.get("vehicleId").getAsString(), id -> new ArrayList<>()).add(entry);
        }
        return new ArrayList<>(groups.values());
    }

    private static JsonObject vehicle(JsonObject account, String vehicleId) {
        for (JsonElement element : account.getAsJsonArray("vehicles")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(vehicleId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The reports over the vehicles' history (trips, fuel levels and events, temperatures, port
     * events, geofence visits, RFID reads), filtered by user, vehicle and dates, in the rows each
     * report's screen reads.
     */
    private JsonObject vehicleReport(String method, Map<String, String> params) {
        JsonObject account = account("id", param(params, "UserId", "user_id", "userId"));
        LocalDateTime[] range = method.equals("getPatrolManReport") ? day(param(params, "FromDate")) : range(params);
        if (account == null || range == null) {
            return reply("FAIL", account == null ? "Unknown user." : "Invalid date range.");
        }
        String vehicleId = param(params, "VehicleId", "vehicle_id", "vehicleId", "ObjectId");
        JsonArray rows = new JsonArray();
        switch (method) {
            case "getMachineData":
            case "getWorkHourSummary":
            case "getEstimatedFuelSummary":
            case "getRailwayEmployeeSummary":
            case "getPatrolManReport":
                for (List<JsonObject> trips : byVehicle(history(account, vehicleId, "trips", range))) {
                    JsonObject row = tripTotals(method, vehicle(account, trips.get(0).get("vehicleId").getAsString()), trips, params);
                    if (row != null) {
                        rows.add(row);
                    }
                }
                break;
            case "getWorkHourDetail":
            case "getEstimatedFuelDetail":
            case "getRailwayEmployeeDetail":
                for (JsonObject trip : history(account, vehicleId, "trips", range)) {
                    if (method.equals("getRailwayEmployeeDetail")) {
                        rows.add(row("time", trip.get("date").getAsString() + " " + trip.get("start").getAsString(), "location", trip.get("from").getAsString()));
                        rows.add(row("time", trip.get("date").getAsString() + " " + trip.get("end").getAsString(), "location", trip.get("to").getAsString()));
                    } else if (method.equals("getWorkHourDetail")) {
                        rows.add(row("date", trip.get("date").getAsString(), "startTime", trip.get("start").getAsString(),
                                "endTime", trip.get("end").getAsString(), "hours", hours(trip.get("minutes").getAsLong())));
                    } else {
                        double km = trip.get("km").getAsDouble();
                        rows.add(row("date", trip.get("date").getAsString(), "distance", String.format(Locale.ENGLISH, "%.1f km", km),
                                "estimatedFuel", litres(km / vehicle(account, vehicleId).get("mileage").getAsDouble())));
                    }
                }
                break;
            case "getFuelGraphData":
                for (JsonObject level : history(account, vehicleId, "fuel", range)) {
                    rows.add(row("time", level.get("date").getAsString() + " " + level.get("time").getAsString(), "litres", litres(level.get("litres").getAsDouble())));
                }
                break;
            case "getFuelEventSummaryReport":
                JsonObject vehicle = vehicle(account, vehicleId);
                if (vehicle == null) {
                    return reply("FAIL", "Unknown vehicle.");
                }
                int[] counts = new int[2];
                double[] amounts = new double[2];
                for (JsonObject event : history(account, vehicleId, "fuelEvents", range)) {
                    int i = event.get("type").getAsString().equals("Fill") ? 0 : 1;
                    counts[i]++;
                    amounts[i] += event.get("litres").getAsDouble();
                }
                return withItem(row("vehicleId", vehicleId, "vehicleNumber", vehicle.get("name").getAsString(), "fills", String.valueOf(counts[0]),
                        "filledLitres", litres(amounts[0]), "drains", String.valueOf(counts[1]), "drainedLitres", litres(amounts[1])));
            case "getFuelEventDetailReport":
                for (JsonObject event : history(account, vehicleId, "fuelEvents", range)) {
                    rows.add(row("time", event.get("date").getAsString() + " " + event.get("time").getAsString(), "type", event.get("type").getAsString(),
                            "litres", litres(event.get("litres").getAsDouble()), "location", event.get("location").getAsString()));
                }
                break;
            case "getTemperatureSummary":
                for (List<JsonObject> readings : byVehicle(history(account, vehicleId, "temperatures", range))) {
                    double min = Double.MAX_VALUE;
                    double max = -Double.MAX_VALUE;
                    double sum = 0;
                    for (JsonObject reading : readings) {
                        double value = reading.get("value").getAsDouble();
                        min = Math.min(min, value);
                        max = Math.max(max, value);
                        sum += value;
                    }
                    rows.add(row("vehicleId", readings.get(0).get("vehicleId").getAsString(), "vehicleNumber", readings.get(0).get("vehicleNumber").getAsString(),
                            "portId", "1", "min", String.valueOf(min), "max", String.valueOf(max),
                            "avg", String.format(Locale.ENGLISH, "%.1f", sum / readings.size())));
                }
                break;
            case "getTemperatureDetail":
                for (JsonObject reading : history(account, vehicleId, "temperatures", range)) {
                    rows.add(row("time", reading.get("date").getAsString() + " " + reading.get("time").getAsString(), "temperature", reading.get("value").getAsString()));
                }
                break;
            case "getDigitalPortSummary":
                Map<String, JsonObject> ports = new java.util.LinkedHashMap<>();
                for (JsonObject event : history(account, vehicleId, "portEvents", range)) {
                    JsonObject port = ports.computeIfAbsent(event.get("vehicleId").getAsString() + event.get("port").getAsString(),
                            key -> row("vehicleId", event.get("vehicleId").getAsString(), "vehicleNumber", event.get("vehicleNumber").getAsString(),
                                    "propertyId", event.get("port").getAsString(), "onCount", "0", "minutes", "0"));
                    port.addProperty("onCount", String.valueOf(port.get("onCount").getAsInt() + 1));
                    port.addProperty("minutes", String.valueOf(port.get("minutes").getAsLong() + event.get("minutes").getAsLong()));
                }
                for (JsonObject port : ports.values()) {
                    port.addProperty("onDuration", hours(port.remove("minutes").getAsLong()));
                    rows.add(port);
                }
                break;
            case "getDigitalPortDetail":
                for (JsonObject event : history(account, vehicleId, "portEvents", range)) {
                    if (event.get("port").getAsString().equals(param(params, "PropertyId"))) {
                        rows.add(row("onTime", event.get("date").getAsString() + " " + event.get("start").getAsString(),
                                "offTime", event.get("end").getAsString(), "duration", hours(event.get("minutes").getAsLong())));
                    }
                }
                break;
            case "getGeofenceTripSummary":
                for (JsonObject visit : history(account, vehicleId, "geofenceVisits", range)) {
                    rows.add(row("vehicleNumber", visit.get("vehicleNumber").getAsString(), "geofence", visit.get("geofence").getAsString(),
                            "entryTime", visit.get("date").getAsString() + " " + visit.get("start").getAsString(), "exitTime", visit.get("end").getAsString(),
                            "duration", hours(visit.get("minutes").getAsLong())));
                }
                break;
            default:
                for (JsonObject read : history(account, vehicleId, "rfid", range)) {
                    rows.add(row("VEHICLE_NUMBER", read.get("vehicleNumber").getAsString(), "TIME", read.get("date").getAsString() + " " + read.get("time").getAsString(),
                            "CARD", read.get("card").getAsString(), "NAME", read.get("name").getAsString()));
                }
        }
        return withList(rows);
    }

    /**
     * One vehicle's row over its trips: machine and work hours, estimated fuel (by the vehicle's
     * mileage), and for people (Male, Female) the railway employee and patrol man summaries; the
     * patrol report keeps only the exception asked for. Null when the vehicle has no such row.
     */
    private JsonObject tripTotals(String method, JsonObject vehicle, List<JsonObject> trips, Map<String, String> params) {
        boolean person = vehicle.get("type").getAsString().matches("Male|Female");
        if (person != (method.equals("getRailwayEmployeeSummary") || method.equals("getPatrolManReport"))) {
            return null;
        }
        double km = 0;
        long minutes = 0;
        int maxSpeed = 0;
        for (JsonObject trip : trips) {
            km += trip.get("km").getAsDouble();
            minutes += trip.get("minutes").getAsLong();
            maxSpeed = Math.max(maxSpeed, trip.get("maxSpeed").getAsInt());
        }
        String distance = String.format(Locale.ENGLISH, "%.1f km", km);
        JsonObject row = row("vehicleId", vehicle.get("id").getAsString(), "vehicleNumber", vehicle.get("name").getAsString());
        switch (method) {
            case "getMachineData":
                row.addProperty("workingHours", hours(minutes));
                row.addProperty("distance", distance);
                break;
            case "getWorkHourSummary":
                row.addProperty("workHours", hours(minutes));
                break;
            case "getEstimatedFuelSummary":
                row.addProperty("distance", distance);
                row.addProperty("estimatedFuel", litres(km / vehicle.get("mileage").getAsDouble()));
                break;
            case "getRailwayEmployeeSummary":
                row.addProperty("distance", distance);
                row.addProperty("firstSeen", trips.get(0).get("date").getAsString() + " " + trips.get(0).get("start").getAsString());
                row.addProperty("lastSeen", trips.get(trips.size() - 1).get("date").getAsString() + " " + trips.get(trips.size() - 1).get("end").getAsString());
                break;
            default:
                boolean overSpeed = maxSpeed > Double.parseDouble(param(params, "speed").isEmpty() ? "1000" : param(params, "speed"));
                boolean lessDistance = km < Double.parseDouble(param(params, "actual_km").isEmpty() ? "0" : param(params, "actual_km"));
                String exception = overSpeed ? PATROL_FILTERS.get(1) : lessDistance ? PATROL_FILTERS.get(2) : "None";
                String asked = param(params, "ExceptionalFilterValue");
                if (!asked.equals(PATROL_FILTERS.get(0)) && !asked.equals(exception)) {
                    return null;
                }
                row.addProperty("distance", distance);
                row.addProperty("maxSpeed", String.valueOf(maxSpeed));
                row.addProperty("exception", exception);
        }
        return row;
    }

    /**
     * The vehicles' positions, with their ignition and number of alerts (live tracking), or those
     * of the others within range km of vehicleId, nearest first.
     */
    private JsonObject positions(Map<String, String> params) {
        JsonObject account = account("id", param(params, "UserId"));
        if (account == null) {
            return reply("FAIL", "Unknown user.");
        }
        JsonObject centre = vehicle(account, param(params, "vehicleId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : account.getAsJsonArray("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            JsonObject row = row("vehicleNumber", vehicle.get("name").getAsString(), "vehicleType", vehicle.get("type").getAsString());
            row.addProperty("vehicleId", vehicle.get("id").getAsInt());
            row.addProperty("lat", vehicle.get("lat").getAsDouble());
            row.addProperty("lon", vehicle.get("lon").getAsDouble());
            JsonObject ports = vehicle.has("ports") ? vehicle.getAsJsonObject("ports") : new JsonObject();
            row.addProperty("ignition", text(ports, "IGNITION"));
            row.addProperty("alerts", vehicle.has("alerts") ? vehicle.getAsJsonArray("alerts").size() : 0);
            if (centre != null) {
                double km = kilometres(centre, vehicle);
                if (vehicle == centre || km > Double.parseDouble(param(params, "range"))) {
                    continue;
                }
                row.addProperty("distance", String.format(Locale.ENGLISH, "%.1f km", km));
            }
            found.add(row);
        }
        found.sort(java.util.Comparator.comparing(row -> row.has("distance") ? Double.parseDouble(row.get("distance").getAsString().split(" ")[0]) : 0));
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        return withList(rows);
    }

    /**
     * data: [TooltipItem] of the user's vehicle: its state, readings, ports, battery, temperature
     * sensor, driver, travel, last fuel level and position. A running vehicle moves on along its
     * heading with each request (about 50 m), so each later tooltip shows it further on.
     */
    private JsonObject tooltip(String userId, String vehicleId) {
        JsonObject account = account("id", userId);
        JsonObject vehicle = account == null ? null : vehicle(account, vehicleId);
        if (vehicle == null) {
            return reply("FAIL", "Unknown vehicle.");
        }
        if (vehicle.get("status").getAsString().equals("RUNNING")) {
            vehicle.addProperty("lat", vehicle.get("lat").getAsDouble() + 0.00045);
            vehicle.addProperty("lastData", LocalDateTime.now().withNano(0).format(DATE_TIME));
        }
        JsonObject ports = vehicle.has("ports") ? vehicle.getAsJsonObject("ports") : new JsonObject();
        JsonObject battery = vehicle.has("battery") ? vehicle.getAsJsonObject("battery") : new JsonObject();
        JsonObject item = row("VEHICLESTATUS", vehicle.get("status").getAsString(), "VEHICLETYPE", vehicle.get("type").getAsString(),
                "VEHICLE_NUMBER", vehicle.get("name").getAsString(), "IMEINO", "35" + vehicle.get("id").getAsString() + "0000000",
                "ISIMMOBILIZE", "TRUE", "ISSECURITY", "FALSE", "SPEEDUNIT", "km/h", "LOCATION", vehicle.get("location").getAsString(),
                "ALERT", String.valueOf(vehicle.has("alerts") ? vehicle.getAsJsonArray("alerts").size() : 0),
                "SPEED", vehicle.get("speed").getAsString(), "DATA_RECEIVED_TIME", vehicle.get("lastData").getAsString(),
                "VEHICLE_LICENCE_EXPIRE", LocalDate.parse(vehicle.get("expiry").getAsString()).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                "ANGLE", "0", "INTERNALBATTERYPERCENTAGE", text(battery, "percent"), "INTERNALBATTERYVOLTAGE", text(battery, "internal"),
                "IGNITIONPORT", text(ports, "IGNITION"), "GPSPORT", text(ports, "GPS"), "ACPORT", text(ports, "AC"),
                "DOORPORT", text(ports, "DOOR"), "FUELPORT", text(ports, "FUEL"), "POWERPORT", text(ports, "POWER"), "SEATPORT", text(ports, "SEATBELT"),
                "BATTERYPERCENT", text(battery, "percent"), "bleVoltage", text(battery, "external"), "DEVICEMODEL", "GT06",
                "FUEL", fuelLevel(account, vehicle), "nearestPOI", "", "StopSince", vehicle.get("lastData").getAsString());
        travelled(account, vehicle, item);
        item.addProperty("VEHICLE_ID", vehicle.get("id").getAsInt());
        item.addProperty("LAT", vehicle.get("lat").getAsDouble());
        item.addProperty("LON", vehicle.get("lon").getAsDouble());
        item.addProperty("dataReceivedMillis", LocalDateTime.parse(vehicle.get("lastData").getAsString(), DATE_TIME)
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        JsonArray drivers = new JsonArray();
        if (vehicle.has("driver")) {
            JsonObject driver = vehicle.getAsJsonObject("driver");
            drivers.add(row("DRIVER_NAME", driver.get("name").getAsString(),
                    "DRIVER_NO", driver.has("number") ? driver.get("number").getAsString() : "NONUMBER",
                    "DRIVER_NO2", driver.has("number2") ? driver.get("number2").getAsString() : "NONUMBER", "DRIVERIMG", ""));
        }
        item.add("DRIVER_INFO", drivers);
        JsonArray temperatures = new JsonArray();
        if (vehicle.has("temperature")) {
            temperatures.add(row("TEMPERATURE", vehicle.get("temperature").getAsString(), "TEMPERATURE_PORT", "1", "UNIT", "\u2103",
                    "battery", text(battery, "percent") + "%", "batteryPort", "1"));
        }
        item.add("TEMPERATURE_DATA", temperatures);
        JsonArray list = new JsonArray();
        list.add(item);
        return withList(list);
    }

    /** The vehicle's latest fuel-level reading, as the fuel graph gives it; "NA" for a vehicle with none. */
    private String fuelLevel(JsonObject account, JsonObject vehicle) {
        List<JsonObject> levels = history(account, vehicle.get("id").getAsString(), "fuel", new LocalDateTime[] {LocalDateTime.MIN, LocalDateTime.MAX});
        return levels.isEmpty() ? "NA" : litres(levels.get(levels.size() - 1).get("litres").getAsDouble());
    }

    /**
     * The tooltip's travel fields, from the vehicle's last trip and stop and the totals of the
     * last day it travelled (as the travel summary adds them up): "NA" for a vehicle with no trips.
     */
    private void travelled(JsonObject account, JsonObject vehicle, JsonObject item) {
        LocalDateTime[] always = {LocalDateTime.MIN, LocalDateTime.MAX};
        String vehicleId = vehicle.get("id").getAsString();
        List<JsonObject> trips = history(account, vehicleId, "trips", always);
        String[] fields = {"AVG_SPEED", "MAX_SPEED", "ODOMETER", "TRAVELDURATION", "TRAVELDISTANCE", "LASTRUNNINGDURATION",
            "LASTRUNNINGDISTANCE", "LASTPARKDURATION", "STOPDURATION"};
        for (String field : fields) {
            item.addProperty(field, "NA");
        }
        if (trips.isEmpty()) {
            return;
        }
        JsonObject last = trips.get(trips.size() - 1);
        List<JsonObject> day = new ArrayList<>();
        for (JsonObject trip : trips) {
            if (trip.get("date").equals(last.get("date"))) {
                day.add(trip);
            }
        }
        JsonObject totals = summary("getTravelSummary", vehicle, account, day);
        long stopMinutes = 0;
        for (JsonObject stop : history(account, vehicleId, "stops", always)) {
            if (stop.get("date").equals(last.get("date"))) {
                stopMinutes += stop.get("minutes").getAsLong();
            }
            item.addProperty("LASTPARKDURATION", hours(stop.get("minutes").getAsLong()));
        }
        item.addProperty("AVG_SPEED", totals.get("avgSpeed").getAsString());
        item.addProperty("MAX_SPEED", totals.get("maxSpeed").getAsString());
        item.addProperty("ODOMETER", last.get("endOdo").getAsString() + " km");
        item.addProperty("TRAVELDURATION", totals.get("running").getAsString());
        item.addProperty("TRAVELDISTANCE", totals.get("distance").getAsString());
        item.addProperty("LASTRUNNINGDURATION", last.get("running").getAsString());
        item.addProperty("LASTRUNNINGDISTANCE", last.get("km").getAsString() + " km");
        item.addProperty("STOPDURATION", hours(stopMinutes));
    }

    /**
     * The trip note of a vehicle of the session token's user (sent as UserId): getTracknovateTrip
     * reads it (data [{DATETIME: epoch ms, or "" before the first, INFORMATION, DATEFORMAT,
     * TIMEFORMAT}]), addTrip saves Datetime and Information.
     */
    private JsonObject trip(String method, String token, String vehicleId, Map<String, String> params) {
        JsonObject account = sessionAccount(token);
        JsonObject vehicle = account == null ? null : vehicle(account, vehicleId);
        if (vehicle == null) {
            return reply("FAIL", "Unknown vehicle.");
        }
        if (method.equals("addTrip")) {
            vehicle.add("trip", row("DATETIME", param(params, "Datetime"), "INFORMATION", param(params, "Information")));
            return reply("SUCCESS", "Trip saved.");
        }
        JsonObject trip = vehicle.has("trip") ? vehicle.getAsJsonObject("trip").deepCopy() : row("DATETIME", "", "INFORMATION", "");
        trip.addProperty("DATEFORMAT", "dd-MM-yyyy");
        trip.addProperty("TIMEFORMAT", "12");
        JsonArray list = new JsonArray();
        list.add(trip);
        return withList(list);
    }

    /**
     * data: {points} of the vehicle's trips between from_date_time and to_date_time (epoch ms), in
     * order: each trip from its start place, a point every ten minutes and one at its end, moving
     * north-east from the vehicle's position (at the trip's average speed; its alerts on its first
     * points), then a stop point of the stop that follows it, if any.
     */
    private JsonObject replay(Map<String, String> params) {
        JsonObject account = account("id", param(params, "user_id"));
        LocalDateTime[] range = range(params);
        JsonObject vehicle = account == null ? null : vehicle(account, param(params, "vehicle_id"));
        if (vehicle == null || range == null) {
            return reply("FAIL", vehicle == null ? "Unknown vehicle." : "Invalid date range.");
        }
        String vehicleId = vehicle.get("id").getAsString();
        List<JsonObject> stops = history(account, vehicleId, "stops", range);
        JsonArray points = new JsonArray();
        double lat = vehicle.get("lat").getAsDouble();
        double lon = vehicle.get("lon").getAsDouble();
        for (JsonObject trip : history(account, vehicleId, "trips", range)) {
            LocalDateTime start = LocalDateTime.parse(trip.get("date").getAsString() + " " + trip.get("start").getAsString() + ":00", DATE_TIME);
            long steps = Math.max(1, trip.get("minutes").getAsLong() / 10);
            int alerts = trip.get("alerts").getAsInt();
            for (int i = 0; i <= steps; i++) {
                LocalDateTime time = i == steps ? start.plusMinutes(trip.get("minutes").getAsLong()) : start.plusMinutes(i * 10L);
                JsonObject point = row("time", time.format(DATE_TIME), "speed", i == steps ? "0" : trip.get("avgSpeed").getAsString(),
                        "location", i == 0 ? trip.get("from").getAsString() : i == steps ? trip.get("to").getAsString() : "", "alert", i > 0 && i <= alerts ? "Overspeed" : "");
                point.addProperty("lat", lat);
                point.addProperty("lon", lon);
                points.add(point);
                lat += 0.002;
                lon += 0.002;
            }
            for (JsonObject stop : stops) {
                if (stop.get("date").equals(trip.get("date")) && stop.get("start").equals(trip.get("end"))) {
                    JsonObject point = row("time", trip.get("date").getAsString() + " " + stop.get("start").getAsString() + ":00", "speed", "0",
                            "location", stop.get("location").getAsString(), "alert", "");
                    point.addProperty("lat", lat);
                    point.addProperty("lon", lon);
                    point.addProperty("stopMinutes", stop.get("minutes").getAsInt());
                    points.add(point);
                }
            }
        }
        JsonObject track = new JsonObject();
        track.add("points", points);
        return withItem(track);
    }

    /** A command for the user's vehicle, queued for its device. */
    private JsonObject command(String userId, String vehicleId, String command) {
        JsonObject account = account("id", userId);
        JsonObject vehicle = account == null ? null : vehicle(account, vehicleId);
        if (vehicle == null) {
            return reply("FAIL", "Unknown vehicle.");
        }
        if (!List.of("IMMOBILIZE", "MOBILIZE", "SECURITY_ON", "SECURITY_OFF").contains(command)) {
            return reply("FAIL", "Unknown command: " + command + ".");
        }
        return reply("SUCCESS", "The " + command.toLowerCase(Locale.ENGLISH).replace('_', ' ') + " command was sent to "
                + vehicle.get("name").getAsString() + ".");
    }

    /** The great-circle distance between two vehicles' positions. */
    private static double kilometres(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble());
        double lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.get("lon").getAsDouble() - a.get("lon").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** The whole day of a "dd-MM-yyyy ..." date; null when invalid. */
    private static LocalDateTime[] day(String date) {
        try {
            LocalDate day = LocalDate.parse(date.split(" ")[0], DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            return new LocalDateTime[] {day.atStartOfDay(), day.atTime(LocalTime.MAX)};
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** An object of the given names and texts, in pairs. */
    private static JsonObject row(String... namesAndTexts) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < namesAndTexts.length; i += 2) {
            row.addProperty(namesAndTexts[i], namesAndTexts[i + 1]);
        }
        return row;
    }

    private static String litres(double litres) {
        return String.format(Locale.ENGLISH, "%.1f l", litres);
    }

    /** The reply with data: the item. */
    private static JsonObject withItem(JsonObject item) {
        JsonObject reply = reply("SUCCESS", null);
        reply.add("data", item);
        return reply;
    }

    /** The first of the parameters that is given, or "". */
    private static String param(Map<String, String> params, String... names) {
        for (String name : names) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
        }
        return "";
    }

    /** The request's from and to, under any of their keys, as "dd-MM-yyyy HH:mm:ss" or epoch milliseconds; null when invalid. */
    private static LocalDateTime[] range(Map<String, String> params) {
        String[] ends = {param(params, "fromDate", "FromDate", "from_date", "from_date_time"), param(params, "toDate", "ToDate", "to_date", "to_date_time")};
        LocalDateTime[] range = new LocalDateTime[2];
        try {
            for (int i = 0; i < 2; i++) {
                range[i] = ends[i].matches("\\d+") ? LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(ends[i])),
                        java.time.ZoneId.systemDefault()) : LocalDateTime.parse(ends[i], DATE_TIME);
            }
        } catch (DateTimeParseException e) {
            return null;
        }
        return range;
    }

    /** One vehicle's row of a summary over its trips (or stops), oldest first. */
    private JsonObject summary(String method, JsonObject vehicle, JsonObject account, List<JsonObject> events) {
        JsonObject row = new JsonObject();
        row.addProperty("vehicleId", vehicle.get("id").getAsString());
        row.addProperty("vehicleNumber", vehicle.get("name").getAsString());
        if (method.equals("getStoppageSummary")) {
            long minutes = 0;
            for (JsonObject stop : events) {
                minutes += stop.get("minutes").getAsLong();
            }
            row.addProperty("stops", String.valueOf(events.size()));
            row.addProperty("duration", hours(minutes));
            return row;
        }
        double km = 0;
        long[] minutes = new long[3];
        int alerts = 0;
        int maxSpeed = 0;
        double speedSum = 0;
        for (JsonObject trip : events) {
            km += trip.get("km").getAsDouble();
            String[] states = {"running", "idle", "stop"};
            for (int i = 0; i < states.length; i++) {
                LocalTime time = LocalTime.parse(trip.get(states[i]).getAsString());
                minutes[i] += time.getHour() * 60L + time.getMinute();
            }
            alerts += trip.get("alerts").getAsInt();
            maxSpeed = Math.max(maxSpeed, trip.get("maxSpeed").getAsInt());
            speedSum += trip.get("avgSpeed").getAsDouble();
        }
        String distance = String.format(Locale.ENGLISH, "%.1f km", km);
        if (method.equals("getDistanceSummary")) {
            JsonObject distanceRow = new JsonObject();
            distanceRow.addProperty("VEHICLE_NUMBER", vehicle.get("name").getAsString());
            distanceRow.addProperty("DISTANCE", distance);
            return distanceRow;
        }
        JsonObject first = events.get(0);
        JsonObject last = events.get(events.size() - 1);
        row.addProperty("company", account.has("company") ? account.get("company").getAsString() : "");
        row.addProperty("startLocation", first.get("from").getAsString());
        row.addProperty("endLocation", last.get("to").getAsString());
        row.addProperty("startOdometer", first.get("startOdo").getAsString());
        row.addProperty("endOdometer", last.get("endOdo").getAsString());
        row.addProperty("distance", distance);
        row.addProperty("running", hours(minutes[0]));
        row.addProperty("idle", hours(minutes[1]));
        row.addProperty("stop", hours(minutes[2]));
        row.addProperty("inactive", hours(0));
        row.addProperty("alerts", String.valueOf(alerts));
        row.addProperty("maxSpeed", String.valueOf(maxSpeed));
        row.addProperty("avgSpeed", String.valueOf(Math.round(speedSum / events.size())));
        return row;
    }

    /** data: the user's vehicles past their expiry (filter "0"), or all with their expiry (no filter). */
    private JsonObject expiredVehicles(String userId, String filter) {
        JsonObject account = account("id", userId);
        if (account == null) {
            return reply("FAIL", "Unknown user.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : account.getAsJsonArray("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            LocalDate expiry = LocalDate.parse(vehicle.get("expiry").getAsString());
            if (filter.equals("0") && !expiry.isBefore(LocalDate.now())) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("vehicleNumber", vehicle.get("name").getAsString());
            row.addProperty("expiryDate", expiry.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            rows.add(row);
        }
        return withList(rows);
    }

    /** data: the announcements, newest first, each dated daysAgo before today. */
    private JsonObject announcements() {
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("announcements")) {
            JsonObject announcement = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("title", announcement.get("title").getAsString());
            row.addProperty("message", announcement.get("message").getAsString());
            row.addProperty("date", LocalDate.now().minusDays(announcement.get("daysAgo").getAsLong())
                    .format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            rows.add(row);
        }
        return withList(rows);
    }

    /** "HH:mm" of a number of minutes. */
    private static String hours(long minutes) {
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The reply with data: the rows. */
    private static JsonObject withList(JsonArray rows) {
        JsonObject reply = reply("SUCCESS", null);
        reply.add("data", rows);
        return reply;
    }

    /** The field's text, or "NA" when the object has none. */
    private static String text(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsString() : "NA";
    }

    private JsonObject account(String userName) {
        return account("userName", userName);
    }

    /** The account of the user whose session has the token; null when none has. */
    private JsonObject sessionAccount(String token) {
        for (Map.Entry<String, String> session : tokens.entrySet()) {
            if (session.getValue().equals(token)) {
                return account(session.getKey());
            }
        }
        return null;
    }

    /** The account whose field (userName or id) has the value; null when none has. */
    private JsonObject account(String field, String value) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The reply with data: a list of the one item. */
    private static JsonObject withData(JsonObject reply, JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        reply.add("data", list);
        return reply;
    }

    /** The ApiResponse envelope: result (the status word) and message, when there is one. */
    private static JsonObject reply(String result, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        if (message != null) {
            reply.addProperty("message", message);
        }
        return reply;
    }

    /** Compares dotted versions number by number; a missing number counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int difference = Long.compare(number(x, i), number(y, i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Long.parseLong(parts[i]) : 0;
    }

    private static void readForm(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
