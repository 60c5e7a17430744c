package base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;
import com.taltator.gpstrackindia.R;

import api.ApiService;
import app.prefs.AppPreferences;
import config.AppConfig;
import kotlin.jvm.functions.Function1;
import network.ApiClient;

/**
 * Base of the app's screens: inflates the screen's binding with the factory the subclass hands
 * over and makes it the content view before the subclass's own onCreate code runs; progress,
 * messages, the network check and opening other screens.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    private final Function1<? super LayoutInflater, ? extends VB> inflate;
    private VB binding;
    private AppPreferences prefs;
    private AppConfig appConfig;
    private Dialog progressDialog;

    protected BaseActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        this.inflate = inflate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflate.invoke(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        showProgress(false);
        super.onDestroy();
    }

    public VB getBinding() {
        return binding;
    }

    public AppPreferences getPrefs() {
        if (prefs == null) {
            prefs = AppPreferences.getInstance(this);
        }
        return prefs;
    }

    public AppConfig getAppConfig() {
        if (appConfig == null) {
            appConfig = new AppConfig(this);
        }
        return appConfig;
    }

    /** The tracking server's API on the stored base URL. */
    public ApiService getApiService() {
        return ApiClient.getApiService(this);
    }

    /** A message at the bottom of the screen; a null or empty one shows nothing. */
    public void showMessage(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A blocking spinner while true; false takes it away. Showing it twice keeps one. */
    public void showProgress(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new Dialog(this);
                progressDialog.setContentView(new ProgressBar(this));
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing() && !isFinishing()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideProgress() {
        showProgress(false);
    }

    @SuppressWarnings("deprecation")
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showNoInternet() {
        showMessage(getString(R.string.no_internet));
    }

    /** Explains that a permission is off and offers the app's page in the system settings. */
    public void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_required)
                .setMessage(R.string.permission_settings_message)
                .setPositiveButton(R.string.settings, (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null))))
                .setNegativeButton(R.string.close, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Opens the screen; the caller decides whether it finishes itself. */
    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** color is "#RRGGBB" (or "#AARRGGBB"). */
    public void setStatusBarColor(String color) {
        getWindow().setStatusBarColor(Color.parseColor(color));
    }

    public void setupToolbar() {
        setupToolbar(false);
    }

    /**
     * Makes the layout's toolbar (id toolbar) the action bar with an up arrow, or with a close
     * cross when showClose is true.
     */
    public void setupToolbar(boolean showClose) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (showClose) {
                actionBar.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
            }
        }
    }

    /** Keeps the session token the server sent with the login. */
    public void saveToken(String token) {
        getPrefs().setLoginToken(token);
    }

    /** The API client is built again, so that it works with the token now stored. */
    public void applyToken() {
        ApiClient.reset();
    }

    /** A login request has been answered: the wait is over. */
    public void onLoginResponse() {
        hideProgress();
    }

    /**
     * The server accepted the login: data cached for an earlier session (the geofences) is
     * dropped, so the main screen loads the user's own.
     */
    public void saveLoginState() {
        getPrefs().setGeofenceData("[]");
    }

    /** Screens that observe view models override this; it runs when their views are set up. */
    protected void initObservers() {
    }

    /** Screens override this to wire their click listeners. */
    protected void initListeners() {
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void openNotificationSettings() {
        startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
    }
}
