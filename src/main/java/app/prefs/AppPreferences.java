/*
 * Wraps one private SharedPreferences file with typed getters and setters, each reading or writing
 * one key and falling back to a fixed default when the key is absent. Every write uses its own
 * editor and apply(), so it shows in memory at once and reaches disk later. The keys split into
 * two groups: the activation set and the device id, which a logout keeps, and everything else,
 * which clearPreferences removes. getUniqueId makes the device id on first use, and clear keeps it
 * through a full wipe by reading it first.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The app's stored settings and session, kept in one SharedPreferences file. The activation
 * (server, key, project) survives a logout; {@link #clear()} wipes everything but the device id.
 */
public class AppPreferences {
    /**
     * The file name; changing it starts from an empty store and leaves the old values unread.
     */
    private static final String FILE = "vts_preferences";

    /**
     * Stored key names. Renaming one orphans the value saved under the old name, and the ones
     * listed in ACTIVATION also decide what a logout keeps.
     */
    private static final String ACTIVATION_KEY = "activation_key";
    private static final String BASE_URL = "base_url";
    private static final String SERVER_NAME = "server_name";
    private static final String COMPANY_NAME = "company_name";
    private static final String PROJECT_ID = "project_id";
    private static final String SERVER_IP = "server_ip";
    private static final String UNIQUE_ID = "unique_id";
    private static final String PACKAGE_NAME = "package_name";
    private static final String LOGGED_IN = "logged_in";
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";
    private static final String USER_ID = "user_id";
    private static final String GROUP_ID = "group_id";
    private static final String LOGIN_TOKEN = "login_token";
    private static final String SESSION_KEY = "session_key";
    private static final String USER_RIGHTS = "user_rights";
    private static final String DEMO_USER = "demo_user";
    private static final String VENDOR_GROUP_ID = "vendor_group_id";
    private static final String DEFAULT_SCREEN_ID = "default_screen_id";
    private static final String LANGUAGE = "language";
    private static final String ZOOM_LEVEL = "zoom_level";
    private static final String SCREEN_SOURCE = "screen_source";
    private static final String GEOFENCE_DATA = "geofence_data";
    private static final String APP_REVIEW_COUNT = "app_review_count";
    private static final String PENDING_ACTION = "pending_action";
    private static final String NOTIFICATION_TONE = "notification_tone";
    private static final String TONE_CHANGED = "tone_changed";
    private static final String LAST_MESSAGE = "last_message";
    private static final String TOTAL_VEHICLES = "total_vehicles";
    private static final String PORT_INFO = "port_info";
    private static final String BATTERY_PERCENTAGE = "battery_percentage";
    private static final String BATTERY_VOLTAGE = "battery_voltage";
    private static final String SHOW_MARKER_LABEL = "show_marker_label";
    private static final String GEOFENCE = "geofence";
    private static final String PARKING_OBJECT_IDS = "parking_object_ids";
    private static final String RESTRICT_INACTIVE_VEHICLES = "restrict_inactive_vehicles";
    private static final String OVER_SPEED = "over_speed";
    private static final String MAP_PROVIDER = "map_provider";
    private static final String MAP_TYPE = "map_type";
    private static final String TIME_ZONE = "time_zone";
    private static final String LIVE_FILTER_ALARM = "live_filter_alarm";
    private static final String LIVE_FILTER_IGNITION = "live_filter_ignition";

    /** The map types of the OSM map (MapTypeBean as JSON), until the server names others. */
    private static final String DEFAULT_MAP_TYPES =
            "{\"types\":[{\"typeId\":1,\"name\":\"Standard\"},{\"typeId\":2,\"name\":\"Topographic\"}]}";
    private static final String DATE_FORMAT = "date_format";
    private static final String TIME_FORMAT = "time_format";

    /** What a logout keeps: the server the app is activated on and the device's id. */
    private static final Set<String> ACTIVATION = new HashSet<>(Arrays.asList(ACTIVATION_KEY, BASE_URL,
            SERVER_NAME, COMPANY_NAME, PROJECT_ID, SERVER_IP, UNIQUE_ID, PACKAGE_NAME));

    /**
     * A string because the zoom is stored as a string; used both as the read fallback and by
     * resetLiveTrackingData.
     */
    private static final String DEFAULT_ZOOM = "16";

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // The application context is used so an instance does not keep an Activity alive; the
        // platform hands out one SharedPreferences object per file name in a process, so every
        // instance sees the same values.
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // A new wrapper on each call; since all state sits in the shared file, separate instances
        // never disagree.
        return new AppPreferences(context);
    }

    private String string(String key, String fallback) {
        // The fallback comes back only when the key is absent; a stored empty string is returned
        // as it is. A key stored as another type makes getString throw ClassCastException.
        return preferences.getString(key, fallback);
    }

    private void put(String key, String value) {
        // apply() updates the in-memory values before returning and writes to disk in the
        // background, so a get right after a put sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    // Activation

    public String getActivationKey() {
        return string(ACTIVATION_KEY, "");
    }

    public void setActivationKey(String activationKey) {
        put(ACTIVATION_KEY, activationKey);
    }

    public boolean hasActivationKey() {
        // Unset and empty both count as no key, since the getter falls back to an empty string.
        return !getActivationKey().isEmpty();
    }

    public String getBaseUrl() {
        return string(BASE_URL, "");
    }

    public void setBaseUrl(String baseUrl) {
        put(BASE_URL, baseUrl);
    }

    public void clearBaseUrl() {
        // Removes the entry rather than blanking it; getBaseUrl then gives its empty fallback.
        preferences.edit().remove(BASE_URL).apply();
    }

    public String getServerName() {
        return string(SERVER_NAME, "");
    }

    public void setServerName(String serverName) {
        put(SERVER_NAME, serverName);
    }

    public String getCompanyName() {
        // Unlike the other string getters, the fallback is null, so callers must expect null when
        // no company name is stored.
        return string(COMPANY_NAME, null);
    }

    public String getProjectId() {
        return string(PROJECT_ID, "");
    }

    public void setProjectId(String projectId) {
        put(PROJECT_ID, projectId);
    }

    public boolean isServerIp() {
        return preferences.getBoolean(SERVER_IP, false);
    }

    public void setServerIp(boolean serverIp) {
        preferences.edit().putBoolean(SERVER_IP, serverIp).apply();
    }

    /** A random id made on first use and kept from then on, also across logouts. */
    public String getUniqueId() {
        // An empty stored value counts as unset and is replaced with a new UUID as well.
        String id = string(UNIQUE_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            put(UNIQUE_ID, id);
        }
        return id;
    }

    public void setPackageName(String packageName) {
        put(PACKAGE_NAME, packageName);
    }

    // Session

    public boolean isLoggedIn() {
        return preferences.getBoolean(LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public String getUserName() {
        return string(USER_NAME, "");
    }

    public void setUserName(String userName) {
        put(USER_NAME, userName);
    }

    public String getPassword() {
        return string(PASSWORD, "");
    }

    public void setPassword(String password) {
        put(PASSWORD, password);
    }

    public String getUserId() {
        return string(USER_ID, "");
    }

    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public String getGroupId() {
        return string(GROUP_ID, "");
    }

    public String getLoginToken() {
        return string(LOGIN_TOKEN, "");
    }

    public void setLoginToken(String loginToken) {
        put(LOGIN_TOKEN, loginToken);
    }

    public void setSessionKey(String sessionKey) {
        put(SESSION_KEY, sessionKey);
    }

    /** Rights ids, stored comma separated. */
    public List<String> getUserRights() {
        List<String> rights = new ArrayList<>();
        // Each entry is trimmed and blanks are dropped, e.g. "3, 7,,9" gives [3, 7, 9]; an unset
        // value gives an empty list.
        for (String right : string(USER_RIGHTS, "").split(",")) {
            if (!right.trim().isEmpty()) {
                rights.add(right.trim());
            }
        }
        return rights;
    }

    public void setUserRights(String userRights) {
        put(USER_RIGHTS, userRights);
    }

    /** The vehicles' ports the account shows (e.g. "IGNITION,GPS,AC"), comma separated. */
    public String getPortInfo() {
        return string(PORT_INFO, "");
    }

    public void setPortInfo(String portInfo) {
        put(PORT_INFO, portInfo);
    }

    /** Whether the vehicles' internal battery percentage is shown. */
    public boolean isBatteryPercentage() {
        return preferences.getBoolean(BATTERY_PERCENTAGE, false);
    }

    public void setBatteryPercentage(boolean show) {
        preferences.edit().putBoolean(BATTERY_PERCENTAGE, show).apply();
    }

    /** Whether the vehicles' internal battery voltage is shown. */
    public boolean isBatteryVoltage() {
        return preferences.getBoolean(BATTERY_VOLTAGE, false);
    }

    public void setBatteryVoltage(boolean show) {
        preferences.edit().putBoolean(BATTERY_VOLTAGE, show).apply();
    }

    public boolean isDemoUser() {
        return preferences.getBoolean(DEMO_USER, false);
    }

    public int getVendorGroupId() {
        return preferences.getInt(VENDOR_GROUP_ID, 0);
    }

    public int getDefaultScreenId() {
        // Parses on every read: the fallback gives 0, and a stored value that is not a whole
        // number makes parseInt throw NumberFormatException.
        return Integer.parseInt(string(DEFAULT_SCREEN_ID, "0"));
    }

    public void setDefaultScreen(String screenId) {
        put(DEFAULT_SCREEN_ID, screenId);
    }

    /** The app's language code; the device's language until one is chosen. */
    public String getLanguage() {
        // The device language is read at call time and not stored, so it follows the device until
        // setLanguage writes a value.
        return string(LANGUAGE, java.util.Locale.getDefault().getLanguage());
    }

    public void setLanguage(String language) {
        put(LANGUAGE, language);
    }

    public String getZoomLevel() {
        return string(ZOOM_LEVEL, DEFAULT_ZOOM);
    }

    public void setZoomLevel(String zoomLevel) {
        put(ZOOM_LEVEL, zoomLevel);
    }

    public void setScreenSource(String screenSource) {
        put(SCREEN_SOURCE, screenSource);
    }

    /** Live tracking starts again from the default map zoom. */
    public void resetLiveTrackingData() {
        // Writes the default rather than removing the key; reads give the same value either way.
        setZoomLevel(DEFAULT_ZOOM);
    }

    public String getGeofenceData() {
        // An empty JSON array, so callers can parse the value even when nothing was saved.
        return string(GEOFENCE_DATA, "[]");
    }

    public void setGeofenceData(String geofenceData) {
        put(GEOFENCE_DATA, geofenceData);
    }

    public int getAppReviewCount() {
        return preferences.getInt(APP_REVIEW_COUNT, 0);
    }

    public void setAppReviewCount(int count) {
        preferences.edit().putInt(APP_REVIEW_COUNT, count).apply();
    }

    /** What the user was about to do (e.g. from a notification), sent with the next login. */
    public String getPendingAction() {
        return string(PENDING_ACTION, "");
    }

    public void setPendingAction(String action) {
        put(PENDING_ACTION, action);
    }

    public void setNotificationTone(String tone) {
        put(NOTIFICATION_TONE, tone);
    }

    public void setToneChanged(boolean changed) {
        preferences.edit().putBoolean(TONE_CHANGED, changed).apply();
    }

    public void setLastMessage(String message) {
        put(LAST_MESSAGE, message);
    }

    public void setTotalVehicles(int total) {
        preferences.edit().putInt(TOTAL_VEHICLES, total).apply();
    }

    // Settings (SettingActivity)

    public boolean isShowMarkerLabel() {
        // Labels are shown until turned off; true is the fallback here, as it is for getGeofence.
        return preferences.getBoolean(SHOW_MARKER_LABEL, true);
    }

    public void setShowMarkerLabel(boolean show) {
        preferences.edit().putBoolean(SHOW_MARKER_LABEL, show).apply();
    }

    /** A SimpleDateFormat date pattern. */
    public String getDateFormat() {
        return string(DATE_FORMAT, "dd-MM-yyyy");
    }

    public void setDateFormat(String pattern) {
        put(DATE_FORMAT, pattern);
    }

    /** A SimpleDateFormat time pattern. */
    public String getTimeFormat() {
        // The fallback uses hh, a 12-hour clock, with a for the AM/PM marker, e.g. 02:05:09 PM.
        return string(TIME_FORMAT, "hh:mm:ss a");
    }

    public void setTimeFormat(String pattern) {
        put(TIME_FORMAT, pattern);
    }

    // The single-vehicle screen

    /** Whether the geofences are drawn on the map. */
    public boolean getGeofence() {
        return preferences.getBoolean(GEOFENCE, true);
    }

    public void setGeofence(boolean show) {
        preferences.edit().putBoolean(GEOFENCE, show).apply();
    }

    /** The ids of the vehicles parked (by the parking command), stored comma separated. */
    public List<String> getParkingObjectIds() {
        // Unlike getUserRights, entries are not trimmed or filtered: "12,15" gives [12, 15], and
        // an unset value gives a one-element list holding an empty string. Copying into an
        // ArrayList makes the list resizable, which the fixed-size Arrays.asList view is not.
        return new ArrayList<>(Arrays.asList(string(PARKING_OBJECT_IDS, "").split(",")));
    }

    /** Whether the account keeps inactive vehicles from being commanded. */
    public boolean isRestrictInactiveVehicles() {
        return preferences.getBoolean(RESTRICT_INACTIVE_VEHICLES, false);
    }

    /** The speed (km/h) above which a vehicle is over speed. */
    public void setOverSpeed(int speed) {
        preferences.edit().putInt(OVER_SPEED, speed).apply();
    }

    /** The live tracking filter: only vehicles with alerts ("TRUE" or "FALSE"). */
    public String getLiveFilterAlarm() {
        return string(LIVE_FILTER_ALARM, "FALSE");
    }

    /** The live tracking filter's ignition: "1" on, "0" off, "" either. */
    public String getLiveFilterIgnition() {
        return string(LIVE_FILTER_IGNITION, "");
    }

    public void setLiveFilter(String alarm, String ignition) {
        put(LIVE_FILTER_ALARM, alarm);
        put(LIVE_FILTER_IGNITION, ignition);
    }

    /** The map types to pick from, as MapTypeBean JSON. */
    public String getMapProvider() {
        // Falls back to the two built-in map types when none are stored, so the picker always has
        // a list.
        return string(MAP_PROVIDER, DEFAULT_MAP_TYPES);
    }

    /** The typeId of the picked map type; 0 until one is picked. */
    public int getMapTypeId() {
        return preferences.getInt(MAP_TYPE, 0);
    }

    public void setMapType(int typeId) {
        preferences.edit().putInt(MAP_TYPE, typeId).apply();
    }

    /** The time zone the user's times are shown in; the device's until one is set. */
    public String getTimeZone() {
        // Read from the device at each call while nothing is stored, as getLanguage is.
        return string(TIME_ZONE, java.util.TimeZone.getDefault().getID());
    }

    /** Forgets a stored value (e.g. a screen's filter). */
    public void removeData(String key) {
        // Takes any key, including the activation ones, so it can also remove what
        // clearPreferences keeps.
        preferences.edit().remove(key).apply();
    }

    /** Ends the session (logout): everything but the activation and the device id goes. */
    public void clearPreferences() {
        // One editor collects all removals, so the logout is applied as a single edit.
        SharedPreferences.Editor editor = preferences.edit();
        // getAll covers every stored key, also ones with no constant here, so any key outside
        // ACTIVATION is removed; afterwards the session getters give their fallbacks, e.g.
        // isLoggedIn gives false.
        for (String key : preferences.getAll().keySet()) {
            // ACTIVATION holds UNIQUE_ID and PACKAGE_NAME besides the server keys, so the device
            // id survives a logout.
            if (!ACTIVATION.contains(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** Wipes every stored value, the activation included (change of server); the device id stays. */
    public void clear() {
        // Read before the wipe; if no id exists yet, getUniqueId makes and stores one, so an id is
        // present after clear either way.
        String uniqueId = getUniqueId();
        // The editor runs clear() before its puts whatever the call order, so the id written in
        // the same edit survives.
        preferences.edit().clear().putString(UNIQUE_ID, uniqueId).apply();
    }
}
