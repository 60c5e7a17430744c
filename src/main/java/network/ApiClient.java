/*
 * Holds one process-wide Retrofit ApiService and rebuilds it lazily when the stored base URL
 * differs from the one it was built on, or after reset cleared it. Each build copies the stored
 * session token into an OkHttp interceptor, so a new token reaches requests only through a
 * rebuild.
 */
package network;

import android.content.Context;

import androidx.core.content.ContextCompat;

import api.ApiService;
import app.prefs.AppPreferences;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client for the tracking server, built on the base URL stored in the preferences
 * and sending the stored session token with every request. It is kept while the stored base URL
 * stays the same (a new one, as the activation walk over the server list stores, builds it again)
 * and until {@link #reset()}, which makes the next use build it from what is stored then (after
 * a change of server or of the session token).
 */
public final class ApiClient {
    private static ApiService apiService;
    /** The base URL apiService was built on. */
    private static String builtOn;

    private ApiClient() {
    }

    /**
     * Synchronized on the class, as reset is, so concurrent callers share one build and never see
     * apiService and builtOn half set.
     */
    public static synchronized ApiService getApiService(Context context) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        String baseUrl = prefs.getBaseUrl();
        if (apiService == null || !baseUrl.equals(builtOn)) {
            // Checked only when building and before anything is replaced, so an empty stored URL
            // throws and keeps the previous service and builtOn.
            if (baseUrl.isEmpty()) {
                throw new IllegalArgumentException("No server base URL is stored");
            }
            // Read once here and captured by the interceptor, so later token changes are not seen
            // by this client.
            String token = prefs.getLoginToken();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // An empty token sends the request unchanged; otherwise a copy carrying
                        // the Bearer header is sent, replacing any Authorization header it had.
                        return chain.proceed(token.isEmpty() ? request
                                : request.newBuilder().header("Authorization", "Bearer " + token).build());
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    // Retrofit resolves the relative endpoints against a URL ending in '/'.
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client)
                    // Callbacks on the main thread, as the screens that update their views there need.
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Recorded as stored, without the added slash, so the next call's equals check against
            // the stored value matches.
            builtOn = baseUrl;
        }
        return apiService;
    }

    /**
     * Leaves builtOn as it was; the null check alone makes the next getApiService rebuild.
     */
    public static synchronized void reset() {
        apiService = null;
    }
}
