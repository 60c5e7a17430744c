package com.taltator.gpstrackindia;

/**
 * Build constants of this flavour (the Android build would generate this class).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.taltator.gpstrackindia";
    public static final String FLAVOR = "trackindiagps";

    /**
     * Server base URLs tried in turn when an activation key is checked. No address is written
     * here: the list comes from the system property vts.server.urls (comma separated), so the
     * start and the tests can point the app at a local server.
     */
    public static final String[] SERVER_URL_ARRAY = serverUrls(System.getProperty("vts.server.urls", ""));

    private BuildConfig() {
    }

    static String[] serverUrls(String list) {
        java.util.List<String> urls = new java.util.ArrayList<>();
        for (String url : list.split(",")) {
            if (!url.trim().isEmpty()) {
                urls.add(url.trim());
            }
        }
        return urls.toArray(new String[0]);
    }
}
