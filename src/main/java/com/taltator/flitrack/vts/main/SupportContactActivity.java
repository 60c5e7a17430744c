package com.taltator.flitrack.vts.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ActivitySupportContactBinding;
import app.prefs.AppSettings;

import base.BaseActivity;

import com.taltator.gpstrackindia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the support portal in a WebView. Swipe to refresh reloads supportUrl, not the page
 * currently shown.
 */
public final class SupportContactActivity extends BaseActivity<ActivitySupportContactBinding>  implements SwipeRefreshLayout.OnRefreshListener {
    public SupportContactActivity() {
        super(SupportContactBindingFactory.instance);
    }

    /**
     * Together with externalLinkOpened, this records whether a load was replaced by another URL
     * before finishing. The loading indicator is hidden only when the final page finishes.
     */
    private boolean pageLoaded = true;
    private boolean externalLinkOpened = false;
    private String supportUrl;

    private ValueCallback<Uri> legacyFilePathCallback;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Assigned in the instance initializer because registerForActivityResult must be called before
     * the activity starts.
     */
    private final ActivityResultLauncher<Intent> fileChooserLauncher;

    private void loadSupportPage() {
        getBinding().wvSupportContact.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(valueCallback, "filePathCallback");
                Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
                // The callback is kept until the picker returns. WebView expects exactly one
                // onReceiveValue call, with null when nothing was picked.
                filePathCallback = valueCallback;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                fileChooserLauncher.launch(Intent.createChooser(intent, "File Chooser"));
                // Returning true tells WebView that the app will deliver the file result.
                return true;
            }
        });

        getBinding().wvSupportContact.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                pageLoaded = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                // A mail, phone or other non-web link opens the app that handles it.
                if (!URLUtil.isNetworkUrl(str)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                    return true;
                }
                // A new URL arriving before the previous load finished counts as a redirect. The
                // finish event of that interrupted load is then ignored.
                if (!pageLoaded) {
                    externalLinkOpened = true;
                }
                pageLoaded = false;
                // Loading here keeps every web link inside this WebView.
                webView.loadUrl(str);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onPageFinished(webView, str);

                // For a redirected load this only clears the flag, and the progress bar stays
                // visible.
                if (!externalLinkOpened) {
                    pageLoaded = true;
                }

                if (pageLoaded && !externalLinkOpened) {
                    showProgress(false);
                    getBinding().progressBar.setVisibility(View.GONE);
                } else {
                    externalLinkOpened = false;
                }
            }
        });

        WebView webView = getBinding().wvSupportContact;

        String str = supportUrl;
        // supportUrl is set in onCreate only when getIntent() is non-null.
        Intrinsics.checkNotNull(str);
        webView.loadUrl(str);

    }

    {
        // A result code of -1 is RESULT_OK.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                int i = Build.VERSION.SDK_INT;
                if (i >= 21) {
                    if (filePathCallback == null) {
                        return;
                    }
                    Uri[] uriArr = null;
                    // Cancelling or returning no data string sends null, which WebView treats as a
                    // cancelled choice.
                    if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
                        Intent data = activityResult.getData();
                        String dataString = data == null ? null : data.getDataString();
                        if (dataString != null) {
                            uriArr = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    ValueCallback<Uri[]> valueCallback = filePathCallback;
                    Intrinsics.checkNotNull(valueCallback);
                    valueCallback.onReceiveValue(uriArr);
                    // Cleared so a late result cannot reach a chooser that has already been
                    // answered.
                    filePathCallback = null;
                } else if (i <= 19) {
                    if (legacyFilePathCallback == null) {
                        return;
                    }
                    Uri uri;
                    try {
                        if (activityResult.getResultCode() == -1) {
                            Intent data = activityResult.getData();
                            uri = data != null ? data.getData() : null;
                        } else {
                            uri = null;
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "activity :" + e, Toast.LENGTH_LONG).show();
                        uri = null;
                    }
                    ValueCallback<Uri> callback = legacyFilePathCallback;
                    Intrinsics.checkNotNull(callback);
                    callback.onReceiveValue(uri);
                    legacyFilePathCallback = null;
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…l\n            }\n        }");
        this.fileChooserLauncher = registerForActivityResult;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setupToolbar();
        setTitle(R.string.contact_support);
        // The toolbar arrow follows WebView history, the same as the back key.
        getBinding().layoutToolbar.toolbar.setNavigationOnClickListener( view -> {
            onBackPressed();
        });

        showProgress(true);
        getBinding().progressBar.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, third-party cookies are allowed per WebView. Older versions
            // only have the global cookie switch.
            CookieManager.getInstance().setAcceptThirdPartyCookies(getBinding().wvSupportContact, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        if (getIntent() != null) {
            // The extra, false by default, selects the portal sign-in page. Otherwise the default
            // support address is used.
            boolean booleanExtra = getIntent().getBooleanExtra(AppSettings.INSTANCE.getSupportPortalExtraKey(), false);
            String str = "https://support.vendor.example";
            this.supportUrl = booleanExtra ? "https://desk.zoho.in/portal/exampledesk/signin" : str;
        }

        // This client is replaced by the file-chooser client in loadSupportPage.
        getBinding().wvSupportContact.setWebChromeClient(new WebChromeClient());
        WebSettings settings = getBinding().wvSupportContact.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.wvSupportContact.settings");
        WebSettings webSettings = settings;

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // No cache, so every load and refresh fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        loadSupportPage();

        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * Inflates the close menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return true;
    }

    /**
     * Unregisters the file chooser launcher when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        fileChooserLauncher.unregister();
    }

    /**
     * Closes the screen when the close menu item is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.menu_close) {
            // The close item leaves the screen directly, skipping WebView history, unlike the back
            // key.
            super.onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getBinding().wvSupportContact.canGoBack()) {
            getBinding().wvSupportContact.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        loadSupportPage();
        // The swipe spinner stops at once instead of waiting for the page to finish.
        getBinding().swipeRefreshLayout.setRefreshing(false);
    }
}
