/*
 * Decides where the app goes after launch. A user who is not logged in is sent to login or
 * activation after three seconds. A logged-in user is either logged in again with the stored
 * credentials, or first has the stored activation key checked again; that check tries each
 * configured server URL in turn when it fails. Two observers receive the results.
 * handleLoginResult gets the key check and, on success, starts the credential login.
 * handleAppStatus gets the login result and opens a dialog or the next screen. The counters
 * serverUrlIndex and connectRetryCount carry retry state from one callback to the next.
 */
package com.taltator.flitrack.vts.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.taltator.flitrack.vts.models.LoginDetail;
import com.taltator.gpstrackindia.R;

import api.ApiResponse;
import network.ApiClient;

import app.binding.ActivitySplashScreenBinding;
import app.prefs.AppPreferences;
import app.prefs.KeyboardUtils;
import app.prefs.ThemeHelper;

import base.BaseActivity;

import com.taltator.gpstrackindia.BuildConfig;

import dialog.DialogHelper;

import error.ErrorHandler;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import network.Resource;

import org.json.JSONException;

import viewmodel.LoginViewModel;

/**
 * Activity to show splash screen of the application
 */
public final class SplashScreen extends BaseActivity<ActivitySplashScreenBinding> {
    /**
     * Gives BaseActivity the factory that inflates this screen's view binding.
     */
    public SplashScreen() {
        super(SplashScreenBindingFactory.INSTANCE);
    }

    /**
     * Membership is checked with a case-sensitive contains, so a stored key of "ZOOM" does not
     * match "zoom". The repeated "maruti" entry changes nothing for contains.
     */
    private ArrayList<String> allowedClientNames = CollectionsKt.arrayListOf("sksecurity", "Trackbook", "zoom", "NTPL", "realtrack", "tcs", "GDGISS", "fs", "af", "maruti", "compass", "alphatech", "eyesline", "inchara", "ppn", "earthwheel", "Runningwheels", "vision", "maruti");
    private LoginViewModel loginViewModel;
    /**
     * Counts retries after connection failures; handleAppStatus allows one retry and resets it to
     * 0 once it reports an error.
     */
    private int connectRetryCount;
    /**
     * Index of the next entry in BuildConfig.SERVER_URL_ARRAY to try after a failed key check; it
     * goes back to 0 once every entry has been tried.
     */
    private int serverUrlIndex;

    /**
     * The type string is passed to SplashScreenDialogAction, which decides what the OK button
     * does.
     */
    private void showActionDialog(String title, String message, String okText, String type) {
        DialogHelper.Companion.showAlertDialog(this, title, message, okText, false, new SplashScreenDialogAction(type, this));
    }

    /**
     * Both buttons open MainActivity; only the positive one asks it to open the expiry log report.
     */
    private void showExpiryDialog(String title, String message, String okText, String showListText) {
        DialogHelper.Companion.showChoiceDialog(
                this, title, message, okText, showListText, false, new DialogHelper.ChoiceListener() {
                    @Override
                    public void onPositiveClick() {
                        startMainActivity(true);
                    }

                    @Override
                    public void onNegativeClick() {
                        startMainActivity(false);
                    }
                }
        );
    }


    /**
     * Holds the activation key read from preferences in startupChecks; loginWithKey and the
     * server-URL retries reuse it.
     */
    public String activationKey;

    public String getActivationKey() {
        return activationKey;
    }

    public void setActivationKey(String activationKey) {
        this.activationKey = activationKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel must exist before startupChecks, because every login helper and observer
        // reads this field.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The theme follows the system night setting: 1 when night mode is on, 0 otherwise.
        if (isNightMode(this)) {
            ThemeHelper.Companion.applyTheme(1);
        } else {
            ThemeHelper.Companion.applyTheme(0);
        }

        startupChecks();

    }

    private void startupChecks() {
        if (Intrinsics.areEqual("com.taltator.gpstrackindia", "com.gpsdeskmycab.vts")) {
            setStatusBarColor("#000000");
        }

        // The package name is compared ignoring case; a match stretches a different raw logo over
        // the splash image.
        if (StringsKt.equals(getPackageName(), "com.taltator.strax.vts", true)) {
            getBinding().ivSplashLogo.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(R.raw.strax_logo).into(getBinding().ivSplashLogo);
        }

        if (getPrefs().isLoggedIn()) {
            setActivationKey(getPrefs().getActivationKey());
            // Example: with the server-IP flag set and a stored key of "zoom", the base URL is
            // cleared and the key is checked again. With a key of "xyz", the stored credentials
            // are used directly.
            if (getPrefs().isServerIp() && allowedClientNames.contains(getActivationKey())) {
                // The base URL is cleared and the client is reset so the key check is not sent to
                // the previously stored server.
                getPrefs().clearBaseUrl();
                ApiClient.reset();
                loginWithKey(getActivationKey());
            } else {
                attemptLogin();
            }

        } else {
            // Not logged in: after a 3000 ms delay on the main thread, navigateToNextScreen picks
            // between login and activation.
            new Handler(Looper.getMainLooper()).postDelayed(() -> navigateToNextScreen(this), 3000L);
        }

        // Both observers are attached in this same onCreate pass, while the activity is not yet
        // active, so results from the requests started above still reach them.
        observeAppStatus();
        observeLoginResult();

        // Cached geofence data is reset to an empty JSON array on every launch.
        getPrefs().setGeofenceData("[]");
    }


    /**
     * Method to attempt the auto login check user is already login or not
     */
    private void attemptLogin() {
        // With no network, no request is sent and the splash stays open showing the no-internet
        // notice.
        if (isNetworkAvailable()) {
            // An empty base URL means no server is known, so preferences are wiped and the user is
            // sent back to activation.
            if (!Intrinsics.areEqual(getPrefs().getBaseUrl(), "")) {
                // The review counter goes up once for each automatic login attempt.
                getPrefs().setAppReviewCount(getPrefs().getAppReviewCount() + 1);
                LoginViewModel loginViewModel = this.loginViewModel;
                if (loginViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLoginVieModel");
                    loginViewModel = null;
                }
                // The result arrives later through observeAppStatus and handleAppStatus, which
                // hides the progress shown below.
                LoginViewModel.login$default(loginViewModel, getPrefs().getUserName(), getPrefs().getPassword(), new KeyboardUtils(this), false, 8, null);
                showProgress(true);
            } else {
                getPrefs().clearPreferences();
                startActivity(new Intent(this, Activation.class));
                finish();
                showMessage("Please Contact support team");
            }
        } else {
            showNoInternet();
        }
    }

    /**
     * finish() takes the splash off the back stack, so pressing back from MainActivity does not
     * return here.
     */
    void startMainActivity(boolean isOpenExpiryLogReport) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("isOpenExpiryLogReport", isOpenExpiryLogReport));
        finish();
    }

    /**
     * The result arrives through observeLoginResult and handleLoginResult, which hides the
     * progress.
     */
    private void loginWithKey(String key) {
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginVieModel");
            loginViewModel = null;
        }
        loginViewModel.checkActivationKey(key);
        showProgress(true);
    }

    private static void navigateToNextScreen(SplashScreen splashScreen) {
        // A stored activation key leads to LoginActivity; without one the user starts at
        // Activation.
        splashScreen.startActivity(splashScreen.getPrefs().hasActivationKey() ? new Intent(splashScreen, LoginActivity.class) : new Intent(splashScreen, Activation.class));
        splashScreen.finish();
    }

    private boolean isNightMode(AppCompatActivity activity) {
        // Masking uiMode keeps only the night bits, so other mode flags do not affect the
        // comparison.
        return (activity.getResources()
                .getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }


    private void observeLoginResult() {
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginVieModel");
            loginViewModel = null;
        }
        loginViewModel.getActivationKeyResponse().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                SplashScreen.handleLoginResult(SplashScreen.this, resource);
            }
        });
    }

    /**
     * Every state first hides the progress; a state that is neither Success nor Failure does
     * nothing else.
     */
    private static void handleLoginResult(SplashScreen splashScreen, Resource resource) {
        Intrinsics.checkNotNullParameter(splashScreen, "this$0");
        splashScreen.showProgress(false);
        if (resource instanceof Resource.Success) {
            // Clearing the server-IP flag means later launches skip the key check and go straight
            // to credential login.
            splashScreen.getPrefs().setServerIp(false);
            splashScreen.attemptLogin();
        } else if (resource instanceof Resource.Failure) {
            Resource.Failure resourceFailure = (Resource.Failure) resource;
            // A parse error or an illegal-state error is reported as an invalid server name, with
            // no further URLs tried.
            if (resourceFailure.getException() instanceof JSONException || resourceFailure.getException() instanceof IllegalStateException) {
                splashScreen.showProgress(false);
                ApiClient.reset();
                splashScreen.showMessage(splashScreen.getString(R.string.invalid_server_name));
            } else if (splashScreen.serverUrlIndex < BuildConfig.SERVER_URL_ARRAY.length) {
                // Try the next configured server URL
                AppPreferences preferences = splashScreen.getPrefs();
                // Example with three URLs: the first failure stores URL[0] and sets the index to
                // 1, then checks the key again. After URL[2] fails, the index is 3, which equals
                // the length, so the else branch reports the error.
                String str = BuildConfig.SERVER_URL_ARRAY[splashScreen.serverUrlIndex];
                Intrinsics.checkNotNullExpressionValue(str, "BuildConfig.SERVER_URL_ARRAY[counterServerUrls]");
                preferences.setBaseUrl(str);
                splashScreen.serverUrlIndex++;
                splashScreen.loginWithKey(splashScreen.getActivationKey());
            } else {
                splashScreen.showProgress(false);
                // The index is reset so a later retry starts from the first URL again.
                splashScreen.serverUrlIndex = 0;
                ApiClient.reset();
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ErrorHandler.handleError(resourceFailure, splashScreen);
            }
        }
    }

    private void observeAppStatus() {
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginVieModel");
            loginViewModel = null;
        }
        loginViewModel.getLoginResponse().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                SplashScreen.handleAppStatus(SplashScreen.this, resource);
            }
        });
    }

    private static void handleAppStatus(SplashScreen splashScreen, Resource resource) {
        // The data of a Success is a Pair of the ApiResponse and a status string. onLoginResponse
        // runs before the status is examined.
        splashScreen.showProgress(false);
        if (resource instanceof Resource.Success) {
            splashScreen.onLoginResponse();
            ApiResponse apiResponse = (ApiResponse) ((Pair) ((Resource.Success) resource).getData()).getFirst();
            ArrayList list = (ArrayList) apiResponse.getData();
            // Only the first LoginDetail is read. A null or empty list leaves loginDetail null, so
            // the expiry and OTP checks below are skipped.
            LoginDetail loginDetail = (LoginDetail) (list != null && !list.isEmpty() ? list.get(0) : null);
            String status = (String) ((Pair) ((Resource.Success) resource).getData()).getSecond();
            // The switch on the hash code, followed by equals, matches the strings "UPDATE",
            // "SUCCESS" and "BLOCK". Any other status only hides the progress and leaves the
            // splash open.
            switch (status.hashCode()) {
                case -1785516855:
                    if (!status.equals("UPDATE")) {
                        return;
                    }
                    // If the title, message or button text is null, no dialog appears and the
                    // splash stays as it is.
                    splashScreen.hideProgress();
                    String title = apiResponse.getTitle();
                    if (title == null) {
                        return;
                    }
                    String message = apiResponse.getMessage();
                    if (message == null) {
                        return;
                    }
                    String updateText = apiResponse.getUpdateButtonText();
                    if (updateText == null) {
                        return;
                    }
                    splashScreen.showActionDialog(title, message, updateText, "UPDATE");
                    return;

                case -1149187101:
                    if (!status.equals("SUCCESS")) {
                        return;
                    }
                    String sessionValue = apiResponse.getToken();
                    // The token is saved and applied only when the server sent one; the login
                    // state is saved in either case.
                    if (sessionValue != null) {
                        splashScreen.saveToken(sessionValue);
                        splashScreen.applyToken();
                    }
                    splashScreen.saveLoginState();
                    String e2 = apiResponse.getMessage();
                    // A server message takes precedence over vehicle expiry; it is shown as a
                    // licence warning whose OK button opens MainActivity.
                    if (e2 != null) {
                        String string = splashScreen.getString(R.string.licence_warning);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.licence_warning)");
                        String string2 = splashScreen.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
                        splashScreen.showActionDialog(string, e2, string2, "ALERT");
                        return;
                    } else if (loginDetail != null && loginDetail.isAnyVehicleExpire()) {
                        String string3 = splashScreen.getString(R.string.licence_warning);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.licence_warning)");
                        String vehicleExpireStatus = loginDetail.getVehicleExpireStatus();
                        String string4 = splashScreen.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.ok)");
                        String string5 = splashScreen.getString(R.string.show_list);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.show_list)");
                        splashScreen.showExpiryDialog(string3, vehicleExpireStatus, string4, string5);
                        return;
                    } else {
                        // An account that uses OTP and is not logged in according to preferences
                        // goes to LoginActivity; otherwise the user goes to MainActivity.
                        splashScreen.launchActivity(Intrinsics.areEqual("com.taltator.gpstrackindia", "com.gpsdeskmycab.vts") ? FindMyVehicle.class : loginDetail != null && loginDetail.isOtp() && !splashScreen.getPrefs().isLoggedIn() ? LoginActivity.class : MainActivity.class);
                        splashScreen.getPrefs().setPendingAction("");
                        splashScreen.finish();
                        return;
                    }

                case 63294573:
                    if (!status.equals("BLOCK")) {
                        return;
                    }
                    // The same null rules as for UPDATE apply; the OK button of this dialog only
                    // closes the splash.
                    splashScreen.hideProgress();
                    String title2 = apiResponse.getTitle();
                    if (title2 == null) {
                        return;
                    }
                    String message2 = apiResponse.getMessage();
                    if (message2 == null) {
                        return;
                    }
                    String blockText = apiResponse.getBlockButtonText();
                    if (blockText == null) {
                        return;
                    }
                    splashScreen.showActionDialog(title2, message2, blockText, "BLOCK");
                    return;
            }
        } else if (resource instanceof Resource.Failure) {
            splashScreen.hideProgress();
            Resource.Failure resourceFailure = (Resource.Failure) resource;

            if (resourceFailure.getException() instanceof ConnectException ||
                    resourceFailure.getException() instanceof UnknownHostException) {
                // Example: on the first connection or unknown-host failure the count goes from 0
                // to 1 and login is retried. A second such failure falls through and is reported.
                if (splashScreen.connectRetryCount < 1) {
                    // Retry login
                    splashScreen.connectRetryCount++;
                    splashScreen.attemptLogin();
                    return;
                }
            }
            // Reached on every failure that is not retried, so the next run of failures gets its
            // single retry again.
            splashScreen.connectRetryCount = 0;
            ErrorHandler.handleError(resourceFailure, splashScreen);

        }
    }
}
