/*
 * Shows the support site in a WebView. onCreate sets up the toolbar, cookies and web settings,
 * picks the URL from an intent extra, and then calls loadSupportPage, which installs the page and
 * chooser clients and loads the URL. The pageLoaded and externalLinkOpened flags decide when the
 * progress bar is hidden as navigations overlap. For file uploads the page's callback is held
 * until the launcher registered in the instance initializer returns the chosen file.
 * Pull-to-refresh reloads the page, and the back button first walks the WebView history.
 */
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

public final class SupportContactActivity extends BaseActivity<ActivitySupportContactBinding>  implements SwipeRefreshLayout.OnRefreshListener {
    public SupportContactActivity() {
        super(SupportContactBindingFactory.INSTANCE);
    }

    /**
     * True when the last page finished loading with no other navigation in flight. Progress is
     * hidden only while it is true.
     */
    private boolean pageLoaded = true;
    /**
     * Set when a new link is followed before the current page has finished, so the interrupted
     * load's finish does not hide the progress bar.
     */
    private boolean externalLinkOpened = false;
    /**
     * Set in onCreate before loadSupportPage reads it; a null value there fails the checkNotNull
     * in loadSupportPage.
     */
    private String supportUrl;

    private ValueCallback<Uri> legacyFilePathCallback;
    /**
     * The WebView's pending upload callback. It must receive exactly one value, which is null on
     * cancel, and is then cleared.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private final ActivityResultLauncher<Intent> fileChooserLauncher;

    private void loadSupportPage() {
        // This chrome client replaces the plain one set in onCreate.
        getBinding().wvSupportContact.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(valueCallback, "filePathCallback");
                Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
                // A new chooser request replaces any callback still stored.
                filePathCallback = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                fileChooserLauncher.launch(Intent.createChooser(intent, "File Chooser"));
                // Returning true tells the WebView the app will answer through the stored
                // callback.
                return true;
            }
        });

        getBinding().wvSupportContact.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                pageLoaded = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // A mail, phone or other non-web link opens the app that handles it.
                if (!URLUtil.isNetworkUrl(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Example: page A starts and pageLoaded becomes false. A link to B is then
                // followed, so externalLinkOpened becomes true. The first finish leaves pageLoaded
                // false and clears the flag. The next finish sets pageLoaded and hides the
                // progress.
                if (!pageLoaded) {
                    externalLinkOpened = true;
                }
                pageLoaded = false;
                // Loading here keeps every web link inside this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);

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

        // Throws if no URL was chosen in onCreate.
        Intrinsics.checkNotNull(supportUrl);
        getBinding().wvSupportContact.loadUrl(supportUrl);

    }

    {
        // Registering in the instance initializer means the launcher exists before the activity
        // starts, which registerForActivityResult requires.
        this.fileChooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathCallback == null) {
                        return;
                    }
                    Uri[] uriArr = null;
                    // A cancelled pick, or a result with no data string, delivers a null array,
                    // which tells the WebView the upload was cancelled.
                    if (activityResult.getResultCode() == RESULT_OK && activityResult.getData() != null) {
                        Intent data = activityResult.getData();
                        String dataString = data == null ? null : data.getDataString();
                        if (dataString != null) {
                            uriArr = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    filePathCallback.onReceiveValue(uriArr);
                    // Clearing the callback keeps a later result from answering a request that has
                    // already been answered.
                    filePathCallback = null;
                } else if (sdkInt <= Build.VERSION_CODES.KITKAT) {
                    if (legacyFilePathCallback == null) {
                        return;
                    }
                    Uri uri;
                    try {
                        if (activityResult.getResultCode() == RESULT_OK) {
                            Intent data = activityResult.getData();
                            uri = data != null ? data.getData() : null;
                        } else {
                            uri = null;
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "activity :" + e, Toast.LENGTH_LONG).show();
                        uri = null;
                    }
                    legacyFilePathCallback.onReceiveValue(uri);
                    legacyFilePathCallback = null;
                }
            }
        });
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();
        setTitle(R.string.contact_support);
        getBinding().layoutToolbar.toolbar.setNavigationOnClickListener( view -> {
            onBackPressed();
        });

        // Progress stays visible until onPageFinished sees a completed load.
        showProgress(true);
        getBinding().progressBar.setVisibility(View.VISIBLE);

        // From Lollipop on, third-party cookies are accepted for this WebView; older versions only
        // enable cookies in general.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(getBinding().wvSupportContact, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        if (getIntent() != null) {
            // The extra picks the portal sign-in page over the main support site; without the
            // extra the main site is used.
            boolean openPortalSignIn = getIntent().getBooleanExtra(AppSettings.INSTANCE.getSupportPortalExtraKey(), false);
            this.supportUrl = openPortalSignIn ? "https://desk.zoho.in/portal/exampledesk/signin" : "https://support.vendor.example";
        }

        getBinding().wvSupportContact.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = getBinding().wvSupportContact.getSettings();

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
        // With caching off, every load and refresh fetches the page from the network.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.menu_close) {
            // Unlike the back button, this closes the screen without stepping back through the
            // WebView history.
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
        // The clients are installed again and the support URL is reloaded; the swipe spinner stops
        // at once rather than when the page finishes.
        loadSupportPage();
        getBinding().swipeRefreshLayout.setRefreshing(false);
    }
}
