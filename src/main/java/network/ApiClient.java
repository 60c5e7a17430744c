package network;

import android.content.Context;

import api.ApiService;
import app.prefs.AppPreferences;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client for the tracking server, built on the base URL stored in the preferences.
 * It is kept until {@link #reset()}, which makes the next use build it again from what is stored
 * then (after a change of server or of the session token).
 */
public final class ApiClient {
    private static ApiService apiService;

    private ApiClient() {
    }

    public static synchronized ApiService getApiService(Context context) {
        if (apiService == null) {
            String baseUrl = AppPreferences.getInstance(context).getBaseUrl();
            if (baseUrl.isEmpty()) {
                throw new IllegalStateException("No server base URL is stored");
            }
            apiService = new Retrofit.Builder()
                    // Retrofit resolves the relative endpoints against a URL ending in '/'.
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    public static synchronized void reset() {
        apiService = null;
    }
}
