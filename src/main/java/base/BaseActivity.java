/*
 * Base activity that every screen extends. In onCreate it inflates the view binding from the
 * factory given to the constructor, and it builds preferences and config lazily. It offers
 * messages, one reusable progress dialog, network and permission checks, and toolbar setup. A
 * screen with a map names the map's container through getMapContainerId. onPostCreate then adds an
 * osmdroid MapView there, wires taps, drags and first-layout callbacks, applies the stored tile
 * source and calls onInitContent. The marker, line and geofence helpers keep the last marker, the
 * routes and the geofences in fields, so these can be moved, hidden or removed later. All of these
 * helpers need the map to exist first.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.taltator.flitrack.vts.main.DistanceSummary;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.models.TooltipItem;

import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import java.util.ArrayList;
import java.util.List;

import utils.Constants;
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
    /**
     * Turns the layout inflater into the screen's binding; it is called once, in onCreate.
     */
    private final Function1<? super LayoutInflater, ? extends VB> inflate;
    /**
     * Null until onCreate has run, so getBinding returns null before then.
     */
    private VB binding;
    /**
     * Built on first use by the getters rather than in the constructor, because an activity cannot
     * serve as a context before it is attached.
     */
    private AppPreferences prefs;
    private AppConfig appConfig;
    /**
     * One dialog, created on first need and reused by every showProgress(true).
     */
    private Dialog progressDialog;

    /**
     * Subclasses pass the inflate function here, because only they know the binding type.
     */
    protected BaseActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        this.inflate = inflate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated and set as the content before the subclass's onCreate continues after its super
        // call, so the subclass can use getBinding there.
        binding = inflate.invoke(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing spinner before the activity goes away, so the dialog does not
        // outlive its window.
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
        // Not kept in a field here, so each call goes back to ApiClient; this is how applyToken's
        // reset reaches the screens.
        return ApiClient.getApiService(this);
    }

    /** A message at the bottom of the screen; a null or empty one shows nothing. */
    public void showMessage(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        // android.R.id.content is the root of every activity's content, so the snackbar works
        // whatever the layout.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A blocking spinner while true; false takes it away. Showing it twice keeps one. */
    public void showProgress(boolean show) {
        if (show) {
            // The content is a bare ProgressBar. The dialog is not cancelable, so Back does not
            // close it and the screen stays blocked until showProgress(false).
            if (progressDialog == null) {
                progressDialog = new Dialog(this);
                progressDialog.setContentView(new ProgressBar(this));
                progressDialog.setCancelable(false);
            }
            // The isShowing check keeps a second call from showing it again. The isFinishing check
            // avoids showing a dialog on an activity that is already closing.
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
        // A missing service counts as no network. getActiveNetworkInfo is null when no network is
        // active, which also gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is still connecting counts as offline; only a connected one returns true.
        return info != null && info.isConnected();
    }

    public void showNoInternet() {
        showMessage(getString(R.string.no_internet));
    }

    /** Explains that a permission is off and offers the app's page in the system settings. */
    public void showPermissionSettingsDialog() {
        // The package: URI built from getPackageName points the system settings at this app's own
        // page, where its permissions can be switched on.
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
        // No flags are set, so Back returns to this screen unless the caller finishes it.
        startActivity(new Intent(this, cls));
    }

    /** color is "#RRGGBB" (or "#AARRGGBB"). */
    public void setStatusBarColor(String color) {
        // For example, "#FF0000" gives opaque red. A string that Color.parseColor cannot read,
        // such as one without the #, throws IllegalArgumentException.
        getWindow().setStatusBarColor(Color.parseColor(color));
    }

    public void setupToolbar() {
        // Defaults to the up arrow, not the close cross.
        setupToolbar(false);
    }

    /**
     * Makes the layout's toolbar (id toolbar) the action bar with an up arrow, or with a close
     * cross when showClose is true.
     */
    public void setupToolbar(boolean showClose) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A layout without a toolbar view leaves the action bar as it is.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // This only shows the button; a tap on it arrives as android.R.id.home in
            // onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (showClose) {
                // Only the drawable changes; a tap still arrives as the same home item.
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
        // Stored as the empty JSON array "[]" rather than null, so the value still reads as a
        // valid, empty list.
        getPrefs().setGeofenceData("[]");
    }

    /** Screens that observe view models override this; it runs when their views are set up. */
    protected void initObservers() {
    }

    /** Screens override this to wire their click listeners. */
    protected void initListeners() {
    }

    public boolean hasPermission(String permission) {
        // Checked on every call, so a permission revoked in the settings reads as false at once.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // ---- The map of a screen that has one (the single-vehicle screen) ----------------------------
    // An OpenStreetMap map (osmdroid) in the layout's map container. Positions are LatLng; markers,
    // lines and geofences are osmdroid overlays, handed to the screen as Object.

    /** Told of a tap (or a long press) on the map. */
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /**
     * Created in onPostCreate, and only for screens that have a map container. Most map helpers
     * below use it without a null check, so call them only after the map exists and only on a
     * screen with a map.
     */
    private MapView mapView;
    /**
     * Becomes true on the first layout. Until then, addOnLoadedListener queues its runnables in
     * onMapLoaded, and the first layout runs them in order and clears the list.
     */
    private boolean mapLoaded;
    private final List<Runnable> onMapLoaded = new ArrayList<>();
    private OnMapClickListener onMapClick;
    private OnMapClickListener onMapLongClick;
    private boolean mapReady;
    /**
     * Set by the first drag and reset nowhere in this class, so once the user moves the map,
     * isAutoCenter stays false for the life of the screen.
     */
    private boolean mapTouched;
    private LatLng currentLatLng;
    private LatLng prevPosition;
    /**
     * The last marker addMarker created, kept as Object so screens need no osmdroid types. Only
     * removeMarker, given this same marker, clears it.
     */
    private Object marker;
    /**
     * Geofences and route lines are tracked apart from the map's overlay list, so each group can
     * be hidden or removed without touching markers.
     */
    private final List<Overlay> geofences = new ArrayList<>();
    private final List<Overlay> routes = new ArrayList<>();
    /**
     * Created by the first setMyLocationEnabled(true) and reused after that.
     */
    private MyLocationNewOverlay myLocation;

    /** The id of the layout's container of the map; 0 when the screen has no map. */
    public int getMapContainerId() {
        // Screens with a map override this; 0 makes onPostCreate skip the map entirely.
        return 0;
    }

    /** The id of the layout's container of the map's dialogs. */
    public int getMapDialogContainerId() {
        return 0;
    }

    /** Runs once the screen's map is in place, after onCreate. */
    protected void onInitContent() {
    }

    /** Screens create their view models here. */
    protected void initData() {
    }

    /** Screens start watching their data here. */
    protected void observeData() {
    }

    /** Screens that load their details once at start-up do it here. */
    protected void loadVehicleDetails() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done in onPostCreate, after the subclass's onCreate has set its content, so the
        // container can be found. When the id is 0, findViewById is skipped.
        ViewGroup container = getMapContainerId() == 0 ? null : findViewById(getMapContainerId());
        // The mapView check keeps a repeated call from adding a second map.
        if (container == null || mapView != null) {
            return;
        }
        // osmdroid sends this user agent with its tile requests, and OpenStreetMap's tile servers
        // refuse a generic one, so the package name identifies the app.
        Configuration.getInstance().setUserAgentValue(getPackageName());
        mapView = new MapView(this);
        mapView.setMultiTouchControls(true);
        mapView.getController().setZoom(15.6);
        // This overlay turns single taps and long presses into positions, which are passed on as
        // LatLng to the listeners set through the setters.
        mapView.getOverlays().add(new MapEventsOverlay(new MapEventsReceiver() {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint point) {
                if (onMapClick != null) {
                    onMapClick.onMapClick(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                // false leaves the event unconsumed, so other overlays may still handle it.
                return false;
            }

            @Override
            public boolean longPressHelper(GeoPoint point) {
                if (onMapLongClick != null) {
                    onMapLongClick.onMapClick(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                return false;
            }
        }));
        // Any drag, including a pinch, marks the map as touched for isAutoCenter. Returning false
        // lets the map pan and zoom as usual.
        mapView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mapTouched = true;
            }
            return false;
        });
        // The map has a size only after its first layout, so camera moves queued through
        // addOnLoadedListener wait for it. Once they have run, mapLoaded makes later listeners run
        // at once.
        mapView.addOnFirstLayoutListener((view, left, top, right, bottom) -> {
            mapLoaded = true;
            for (Runnable listener : onMapLoaded) {
                listener.run();
            }
            onMapLoaded.clear();
        });
        // The map is created in code and fills the container, so the layout needs only an empty
        // ViewGroup.
        container.addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The stored tile source is applied before onInitContent, so the screen starts on the
        // chosen map type.
        applyMapType();
        // From here on mapView is set, so screens can place their markers and lines.
        onInitContent();
    }

    /** The map; null before it is in place. */
    public MapView getMapView() {
        return mapView;
    }

    /** The Google map, under the Google provider; this build draws with OSM, so there is none. */
    public GoogleMap getGoogleMap() {
        return null;
    }

    /** Runs [listener] once the map has been laid out (at once when it has). */
    public void addOnLoadedListener(Runnable listener) {
        // A listener added after loading runs at once on the calling thread; queued ones run
        // later, during the layout pass.
        if (mapLoaded) {
            listener.run();
        } else {
            onMapLoaded.add(listener);
        }
    }

    /**
     * Replaces any earlier listener. null turns tap handling off, because the overlay checks for
     * null.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClick = listener;
    }

    public void setOnMapLongClickListener(OnMapClickListener listener) {
        onMapLongClick = listener;
    }

    /** Whether the camera may follow the vehicle. */
    public boolean isMapReady() {
        return mapReady;
    }

    /**
     * Stored only: this class never sets it, so it stays false until a screen calls
     * setMapReady(true).
     */
    public void setMapReady(boolean ready) {
        mapReady = ready;
    }

    /** Whether the user has moved the map (then the camera no longer follows). */
    public boolean isMapTouched() {
        return mapTouched;
    }

    public boolean isAutoCenter() {
        return !mapTouched;
    }

    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    public void setCurrentLatLng(LatLng latLng) {
        currentLatLng = latLng;
    }

    /** The position last tapped on the map. */
    public void setPrevPosition(LatLng latLng) {
        prevPosition = latLng;
    }

    /** Whether a playback runs on this map; this map shows the live position only. */
    public boolean getPlaybackActive() {
        return false;
    }

    /** The position of the last marker added, or null. */
    public LatLng getCurrentPosition() {
        // instanceof is false for null, so with no marker this returns null instead of failing.
        if (!(marker instanceof Marker)) {
            return null;
        }
        GeoPoint point = ((Marker) marker).getPosition();
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** The last marker added to the map, or null. */
    public Object getMarker() {
        return marker;
    }

    /** The address at the position, shown in the marker's bubble. Blocks: call it off the main thread. */
    public void reverseGeocode(Object marker, LatLng position) {
        // Geocoder may do network I/O, which is why this must run off the main thread; the snippet
        // itself is set back on the UI thread.
        String address = addressAt(position);
        // When no address is found, or the object is not a marker, the bubble stays as it was.
        if (address != null && marker instanceof Marker) {
            runOnUiThread(() -> ((Marker) marker).setSnippet(address));
        }
    }

    /** The street address of a vehicle's position, or its server location when none is found. Blocks. */
    public String fetchAddress(Context context, TooltipItem item) {
        String address = addressAt(item.getPosition());
        // Falls back to the server's location text, so the screen shows something even when the
        // geocoder gives no answer.
        return address != null ? address : item.getLOCATION();
    }

    public void showAddress(Context context, String address) {
        showMessage(address);
    }

    private String addressAt(LatLng position) {
        try {
            // Asks for one result and takes its first address line; an empty or null result means
            // no address.
            List<Address> found = new Geocoder(this).getFromLocation(position.latitude, position.longitude, 1);
            return found == null || found.isEmpty() ? null : found.get(0).getAddressLine(0);
        } catch (Exception e) {
            return null;
        }
    }

    /** A marker at the position, with the icon anchored at (u, v) and turned by rotation degrees. */
    public Object addMarker(LatLng position, @DrawableRes int icon, float anchorU, float anchorV, float rotation) {
        Marker added = new Marker(mapView);
        added.setPosition(geoPoint(position));
        added.setIcon(ContextCompat.getDrawable(this, icon));
        added.setAnchor(anchorU, anchorV);
        // The bearing is negated before it is set, so 90 becomes -90. animateMarker does the same,
        // so both paths turn the icon alike.
        added.setRotation(-rotation);
        // Added on top of the existing overlays, so markers draw above geofences, which go in at
        // index 0.
        mapView.getOverlays().add(added);
        mapView.invalidate();
        // Only the latest marker is remembered. Earlier markers stay on the map, but getMarker and
        // getCurrentPosition no longer see them.
        marker = added;
        return added;
    }

    public void removeMarker(Object marker) {
        removeOverlay(marker);
        // A reference check: only removing the remembered marker clears the field.
        if (marker == this.marker) {
            this.marker = null;
        }
    }

    /** Moves the marker to the position, with the icon and turned by rotation degrees. */
    public void animateMarker(Object marker, LatLng position, @DrawableRes int icon, float rotation) {
        // The cast throws for anything other than an osmdroid Marker, so pass only what addMarker
        // returned.
        Marker moved = (Marker) marker;
        // The marker moves to the position in one step; for smooth motion the caller must call
        // this for each point in turn.
        moved.setPosition(geoPoint(position));
        moved.setIcon(ContextCompat.getDrawable(this, icon));
        moved.setRotation(-rotation);
        mapView.invalidate();
    }

    public void moveCamera(LatLng position) {
        // Recentres at once, with no animation and no change of zoom.
        mapView.getController().setCenter(geoPoint(position));
    }

    public void animateCamera(LatLng position, float bearing, float zoom) {
        mapView.getController().animateTo(geoPoint(position), (double) zoom, null);
    }

    /** Centres the map on the position, close up. */
    public void focusOn(LatLng position) {
        // Like animateCamera, but with a fixed zoom.
        mapView.getController().animateTo(geoPoint(position), 17.0, null);
    }

    public boolean isInVisibleRegion(LatLng position) {
        // A null position counts as not visible. The bounding box is the area the map shows now.
        return position != null && mapView.getBoundingBox().contains(position.latitude, position.longitude);
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        mapView.setPadding(left, top, right, bottom);
    }

    /** Shows the device's own position on the map, or stops showing it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && myLocation == null) {
            // The location permission must be granted before the overlay is enabled.
            myLocation = new MyLocationNewOverlay(new GpsMyLocationProvider(this), mapView);
            mapView.getOverlays().add(myLocation);
        }
        // Disabling before any overlay exists does nothing.
        if (myLocation != null) {
            if (enabled) {
                myLocation.enableMyLocation();
            } else {
                myLocation.disableMyLocation();
            }
        }
    }

    /** The location provider the device's position is followed with. */
    public Object requestOptions() {
        return LocationManager.GPS_PROVIDER;
    }

    /** Follows the device's position (needs the location permission). */
    public void startLocationUpdates(Object provider) {
        // The overlay is created and enabled first, so myLocation is not null on the next line.
        // Following keeps the map centred on each new fix.
        setMyLocationEnabled(true);
        myLocation.enableFollowLocation();
    }

    /** A geofence: a circle of radius metres around its one point, else the polygon of its points. */
    public void addGeofence(ArrayList<LatLng> points, double radius, int type, String name, String fillColor, String strokeColor) {
        Polygon geofence = new Polygon(mapView);
        ArrayList<GeoPoint> outline = new ArrayList<>();
        // One point means a circle: pointsAsCircle builds an outline around it with radius in
        // metres, so 500 gives a ring 500 m out. Two or more points are polygon corners in order,
        // and an empty list gives a polygon with no outline.
        if (points.size() == 1) {
            outline.addAll(Polygon.pointsAsCircle(geoPoint(points.get(0)), radius));
        } else {
            for (LatLng point : points) {
                outline.add(geoPoint(point));
            }
        }
        geofence.setPoints(outline);
        geofence.setTitle(name);
        // The colours go through Color.parseColor, for example "#5500FF00" for a translucent green
        // fill; a string it cannot read throws.
        geofence.getFillPaint().setColor(Color.parseColor(fillColor));
        geofence.getOutlinePaint().setColor(Color.parseColor(strokeColor));
        geofences.add(geofence);
        // Index 0 makes the geofence draw first, beneath the markers and lines already on the map.
        mapView.getOverlays().add(0, geofence);
        mapView.invalidate();
    }

    public void showGeofences(boolean show) {
        for (Overlay geofence : geofences) {
            // They are hidden or shown without being removed, so showGeofences(true) brings back
            // the same shapes.
            geofence.setEnabled(show);
        }
        mapView.invalidate();
    }

    public void clearGeofences() {
        // Only the overlays recorded in geofences are removed, and the list is emptied so later
        // adds start fresh.
        mapView.getOverlays().removeAll(geofences);
        geofences.clear();
        mapView.invalidate();
    }

    /** A line from one position to the next. */
    public Object createPolyline(LatLng from, LatLng to) {
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        // Goes through createMarker, so the line is recorded in routes and clearRoute removes it.
        return createMarker(points);
    }

    /** The track through the positions (a line; the name is the screen's). */
    public Object createMarker(ArrayList<LatLng> points) {
        Polyline line = new Polyline(mapView);
        // The points are set before the line is added, and updatePolyline already redraws the map.
        updatePolyline(points, line);
        routes.add(line);
        mapView.getOverlays().add(line);
        // Returned so the caller can pass it back to updatePolyline or removeOverlay.
        return line;
    }

    public void updatePolyline(ArrayList<LatLng> points, Object line) {
        // The whole path is replaced, not extended, so pass every point on each call.
        ArrayList<GeoPoint> path = new ArrayList<>();
        for (LatLng point : points) {
            path.add(geoPoint(point));
        }
        ((Polyline) line).setPoints(path);
        mapView.invalidate();
    }

    /** Takes away every line drawn. */
    public void clearRoute() {
        // Only lines recorded in routes are removed; markers and geofences stay.
        mapView.getOverlays().removeAll(routes);
        routes.clear();
        mapView.invalidate();
    }

    public void removeOverlay(Object overlay) {
        // Anything that is not an osmdroid overlay, null included, is ignored, as is any call made
        // before the map exists.
        if (overlay instanceof Overlay && mapView != null) {
            mapView.getOverlays().remove(overlay);
            // The line is also dropped from routes, so clearRoute does not try to remove it again.
            routes.remove(overlay);
            mapView.invalidate();
        }
    }

    public void removeOverlays(List<?> overlays) {
        for (Object overlay : overlays) {
            removeOverlay(overlay);
        }
    }

    /** The map in the stored map type: 2 the topographic map, else the standard one. */
    public void applyMapType() {
        if (mapView != null) {
            mapView.setTileSource(getPrefs().getMapTypeId() == 2 ? TileSourceFactory.OpenTopo : TileSourceFactory.MAPNIK);
        }
    }

    public void changeMapType(int typeId) {
        // The type is stored first, so applyMapType reads the new value and later screens start
        // with it.
        getPrefs().setMapType(typeId);
        applyMapType();
    }

    public void showMapControls(boolean show) {
        if (mapView != null) {
            // SHOW_AND_FADEOUT shows the zoom buttons on touch and fades them out afterwards;
            // NEVER keeps them hidden.
            mapView.getZoomController().setVisibility(show ? CustomZoomButtonsController.Visibility.SHOW_AND_FADEOUT
                    : CustomZoomButtonsController.Visibility.NEVER);
        }
    }

    /** Redraws the map with what has changed (the marker's bubble, its icon). */
    public void refreshInfo() {
        if (mapView != null) {
            mapView.invalidate();
        }
    }

    public void showToolbar(boolean show) {
        // Without an action bar, nothing happens.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (show) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    public void setToolbarSubtitle(String subtitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    /** The time of the vehicle's last data, after its number in the toolbar. */
    public void updateReceivedTime(String time) {
        ActionBar actionBar = getSupportActionBar();
        // A null time leaves the subtitle as it was.
        if (actionBar != null && time != null) {
            CharSequence subtitle = actionBar.getSubtitle();
            // The subtitle holds the number, two spaces, then the time; splitting on the two
            // spaces keeps the number and drops the old time. For example, "AB 12  10:15" with
            // time "10:20" becomes "AB 12  10:20". With no subtitle the result is "  10:20".
            String number = subtitle == null ? "" : subtitle.toString().split("  ")[0];
            actionBar.setSubtitle(number + "  " + time);
        }
    }

    /** This screen, for the helpers that want an activity. */
    public Activity getCurrentActivity() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    /** Opens the screen of a shortcut: live tracking, the distance summary or the travel report (a screen with a vehicle plays it back itself). */
    public void openDialogIntent(Context context, String type, String extra) {
        // A switch on a null String throws NullPointerException, so type must not be null.
        switch (type) {
            case Constants.DISTANCE_SUMMARY:
                // Started from the given context, and this screen stays open.
                context.startActivity(new Intent(context, DistanceSummary.class));
                break;
            case Constants.LIVE_TRACK:
            case Constants.TRAVEL_REPORT:
                // Live track and the travel report are shown inside MainActivity, through its
                // static instance, under the matching screen tag. This screen then finishes,
                // leaving MainActivity's screen in view.
                MainActivity.Companion.getInstance().showScreen(type.equals(Constants.LIVE_TRACK)
                        ? Constants.vehicleLiveTrackingRPT : Constants.sumRptOfVehicle, null, false);
                finish();
                break;
            // Any other type is ignored.
            default:
        }
    }

    /** The history of the vehicle: its playback. */
    public void checkPermission() {
        openDialogIntent(this, Constants.PLAYBACK_BY_NAME, "");
    }

    /** The history report: the travel report. */
    public void checkHistoryReport() {
        // Goes through openDialogIntent, so this screen finishes once MainActivity shows the
        // report.
        openDialogIntent(this, Constants.TRAVEL_REPORT, "");
    }

    /** The vehicle's temperature sensors; they come with its tooltip, so nothing more is asked for. */
    public void getArguments(Context context, String deviceId, int vehicleId) {
    }

    private static GeoPoint geoPoint(LatLng position) {
        return new GeoPoint(position.latitude, position.longitude);
    }

    public void openNotificationSettings() {
        // EXTRA_APP_PACKAGE picks this app's page among the system's notification settings.
        startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
    }
}
