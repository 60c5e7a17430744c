/*
 * Gives each fragment its view binding, a preference store fetched once, the server API, long
 * Snackbar messages, a connectivity check and the activity title. onCreateView calls the inflate
 * function the subclass passed to the constructor, keeps the binding and returns its root, so
 * getBinding is null before onCreateView has run. Helpers that call requireContext or
 * requireActivity throw while the fragment is not attached.
 */
package base;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;
import com.taltator.gpstrackindia.R;

import api.ApiService;
import app.prefs.AppPreferences;
import kotlin.jvm.functions.Function3;
import network.ApiClient;

/**
 * Base of the app's fragments: the binding is inflated with the (inflater, parent, attach)
 * function the subclass hands over and its root is the fragment's view; messages, the network
 * check and the toolbar title.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate;
    private VB binding;
    private AppPreferences session;

    protected BaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        this.inflate = inflate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passed false because the fragment manager adds the returned root to the container
        // itself, and attaching here as well would add it twice.
        binding = inflate.invoke(inflater, container, false);
        return binding.getRoot();
    }

    public VB getBinding() {
        return binding;
    }

    public AppPreferences getSession() {
        // Looked up on first use and then reused for as long as the fragment lives.
        if (session == null) {
            session = AppPreferences.getInstance(requireContext());
        }
        return session;
    }

    /** The tracking server's API on the stored base URL. */
    public ApiService getApiService() {
        return ApiClient.getApiService(requireContext());
    }

    /** The message at the bottom of the screen; a null or empty one shows nothing. */
    public void showError(String message) {
        View view = getView();
        // getView is null before onCreateView and after the view is destroyed, so a message that
        // arrives late is dropped.
        if (view == null || message == null || message.isEmpty()) {
            return;
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    @SuppressWarnings("deprecation")
    public boolean isInternetAvailable() {
        ConnectivityManager manager = (ConnectivityManager) requireContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showNoInternet() {
        showError(getString(R.string.no_internet));
    }

    public void setToolbarTitle(String title) {
        requireActivity().setTitle(title);
    }
}
