package base

import android.content.Context
import com.google.android.gms.maps.model.LatLng

/** Makes the map overlays of a screen's map. */
object OverlayFactory {
    /** A line from [from] to [to] on the map of [context] (a screen with a map). */
    fun createPolyline(context: Context, from: LatLng, to: LatLng): Any = (context as BaseActivity<*>).createPolyline(from, to)
}
