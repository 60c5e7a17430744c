/*
 * Fills one vehicle card from an ObjectStatusItem: number, location, receive time, speed and
 * vehicle icon, then either a temperature readout or a strip of port rows. Card colours depend on
 * expiry, and in port mode the status border is coloured by vehicle status. The constructor reads
 * the configured ports and battery preferences once, so enabledPorts and extraFields stay fixed
 * for the adapter's lifetime. bind pairs those keys with valueFor to build each row and uses
 * applyStatusColor for the status border. bind also writes into the model: expired items get
 * placeholder values, and a background address lookup stores the resolved address on the model and
 * then calls refreshRow for that position.
 */
package app.vehicles

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseBindingAdapter
import app.base.PortItemView
import app.binding.LayVehicleDetailBinding
import app.prefs.AddressResolver
import app.prefs.AppPreferences
import app.prefs.AppSettings
import app.prefs.VehicleImageHelper
import app.ui.styles.ServerConfig
import app.utils.VoltageFormatter
import com.taltator.flitrack.vts.models.ObjectStatusItem
import com.taltator.gpstrackindia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Binds one vehicle status row: the temperature if `temperatureMode` is set, otherwise port
 * mode with one entry per port.
 */
class VehicleStatusAdapter(
    private val context: Context,
    private val temperatureMode: Boolean
) : BaseBindingAdapter<ObjectStatusItem, LayVehicleDetailBinding>(
    LayVehicleDetailBinding::inflate
) {

    private val iconHelper = VehicleImageHelper(context)

    /**
     * Battery keys shown after the configured ports, in fixed order: internal percent and internal
     * voltage only when their preferences are on, external voltage always.
     */
    private val extraFields = ArrayList<String>()
    /**
     * Port keys from the stored port list, in stored order, with SEATBELT removed.
     */
    private val enabledPorts: Array<String>

    init {
        val raw = AppPreferences.getInstance(context).portInfo
                .split(",".toRegex()).toTypedArray()
        // Drop SEATBELT from the configured ports.
        val builder = StringBuilder()
        for (f in raw) if (!f.equals("SEATBELT", ignoreCase = true)) builder.append(f).append(",")
        var joined = builder.toString()
        // Only the trailing comma added by the loop is trimmed; e.g. "IGNITION,SEATBELT,AC"
        // becomes "IGNITION,AC," and then "IGNITION,AC".
        if (joined.isNotEmpty() && joined[joined.length - 1] == ',') {
            joined = joined.substring(0, joined.length - 1)
        }
        // When no key survives, joined is empty and the split yields a single empty entry, which
        // bind checks for before looping.
        enabledPorts = joined.split(",".toRegex()).toTypedArray()

        val prefs = AppPreferences.getInstance(context)
        if (prefs.isBatteryPercentage) extraFields.add("internal_battery_percent")
        if (prefs.isBatteryVoltage) extraFields.add("internal_battery_voltage")
        extraFields.add("external_battery_voltage")
    }

    /**
     * Keys are matched case-insensitively, so "IGNITION" from the stored list and "gps" from code
     * both resolve; voltages go through VoltageFormatter, the percentage gets a "%" suffix, and
     * any unknown key yields "na".
     */
    private fun valueFor(key: String, model: ObjectStatusItem): String = when (key.lowercase(Locale.ENGLISH)) {
        "ignition" -> model.ignPort
        "gps" -> model.gpsPort
        "fuel" -> model.fuelPort
        "ac" -> model.acPort
        "door" -> model.doorPort
        "power" -> model.pwrPort
        "internal_battery_voltage" -> VoltageFormatter.format(model.internalbatteryvoltage)
        "external_battery_voltage" -> VoltageFormatter.format(model.externalBatteryVoltage)
        "internal_battery_percent" -> model.internalBatteryPercentage + "%"
        else -> "na"
    }

    private fun applyStatusColor(target: View, status: String, expired: Boolean) {
        // Expiry overrides status with the stop colour; an unknown status returns early and leaves
        // the view's current background unchanged.
        val color = if (expired) ContextCompat.getColor(context, R.color.stop)
        else when (status.lowercase(Locale.ENGLISH)) {
            "running" -> ContextCompat.getColor(context, R.color.running)
            "idle" -> ContextCompat.getColor(context, R.color.idle)
            "stop" -> ContextCompat.getColor(context, R.color.stop)
            "inactive" -> ContextCompat.getColor(context, R.color.inactive)
            "nodata" -> ContextCompat.getColor(context, R.color.nodata)
            else -> return
        }
        target.setBackgroundColor(color)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(binding: LayVehicleDetailBinding, model: ObjectStatusItem, position: Int) {
        try {
            binding.tvVehicleNumber.text = model.vehicleNumber

            // The model itself is overwritten, not just the views, so these placeholders persist
            // for any later bind of this item and feed the port and battery rows built below.
            if (model.isExpire) {
                model.ignPort = "NA"
                model.acPort = "NA"
                model.fuelPort = "NA"
                model.pwrPort = "NA"
                model.doorPort = "NA"
                model.gpsPort = "NA"
                model.internalbatteryvoltage = "NA"
                model.externalBatteryVoltage = "NA"
                model.internalBatteryPercentage = "0"
                model.location = "--"
                model.speed = "xo"
            }

            // The address is resolved off the main thread; the row is then refreshed on the main thread.
            if (ServerConfig.GET_GOOGLE_ADDRESS) {
                try {
                    // The flag is set only after the address resolves. Until then `tvLocation`
                    // shows the location the row came with.
                    if (!model.isGoogleAddressCollected) {
                        binding.tvLocation.text = model.location
                        // Read here, so that a position that is no number shows "--" below.
                        val lat = model.lat.toDouble()
                        val lon = model.lon.toDouble()
                        // When the lookup finishes it sets isGoogleAddressCollected, so the rebind
                        // started by refreshRow takes the else branch, shows the resolved address
                        // and does not launch another lookup.
                        GlobalScope.launch {
                            val resolved = withContext(Dispatchers.Default) {
                                AddressResolver.resolve(getAddressKey(), lat, lon, model.location)
                            }
                            model.location = resolved
                            model.isGoogleAddressCollected = true
                            withContext(Dispatchers.Main) { refreshRow(position) }
                        }
                    } else {
                        binding.tvLocation.text = model.location
                    }
                } catch (e: Exception) {
                    binding.tvLocation.text = "--"
                }
            } else {
                binding.tvLocation.text = model.location
            }

            binding.tvDataReceiveTime.text = if (model.isExpire) {
                // E.g. an expired item with expireDayCount 12 shows the expired string, then 12,
                // then the days-ago string, separated by spaces.
                context.resources.getString(R.string.expired) + " " + model.expireDayCount + " " + context.resources.getString(R.string.days_ago)
            } else {
                model.dataReceiveTime
            }
            binding.tvSpeed.text = model.speed
        } catch (e: Exception) {
            // Failures in this block are only logged, so the icon, ports and colours below are
            // still bound.
            e.printStackTrace()
        }

        iconHelper.setVehicleImage(binding.imgVehicle, model.vehicleType, model.vehicleStatus)

        if (temperatureMode) {
            // Temperature mode
            try {
                // A NODATA vehicle hides the whole status area instead of showing a temperature.
                if (!model.vehicleStatus.equals("NODATA", ignoreCase = true)) {
                    binding.layStatusInfo.visibility = View.VISIBLE
                    binding.tvTemperature.visibility = View.VISIBLE
                    val temperature = model.temperature.toDouble()
                    // Bands: 20 or below gets the no-data icon, above 20 up to 40 green, above 40
                    // red; e.g. 35.5 is green. A temperature that does not parse throws here and
                    // is only logged.
                    if (temperature <= 20.0) {
                        binding.tvTemperature.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.temp_no_data, 0, 0)
                    } else if (temperature > 20.0 && temperature <= 40.0) {
                        binding.tvTemperature.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.temp_green, 0, 0)
                    } else if (temperature > 40.0) {
                        binding.tvTemperature.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.temp_red, 0, 0)
                    }
                    // Any unit other than "C" is shown with the Fahrenheit sign.
                    binding.tvTemperature.text = if (model.temperatureUnit.equals("C", ignoreCase = true)) {
                        "$temperature \u2103"
                    } else {
                        "$temperature \u2109"
                    }
                } else {
                    binding.layStatusInfo.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Port mode: one row per port
            binding.tvTemperature.visibility = View.GONE
            // Rows left from an earlier bind of a recycled view are removed before new ones are
            // added.
            binding.layPorts.removeAllViews()
            // The vehicle type "Male" or "Female" bypasses the NODATA check, enabledPorts and
            // extraFields, and always adds exactly two rows.
            if (model.vehicleType == "Male" || model.vehicleType == "Female") {
                // People tracking: only GPS and battery percent are shown.
                for (i in 0..1) {
                    val key = if (i == 0) "gps" else "internal_battery_percent"
                    val row = PortItemView(context)
                    var value = valueFor(key, model)
                    // For the GPS row the key "gps" is passed as both label and value, so its icon
                    // is chosen for that key rather than for the model's GPS port value.
                    if (i == 0) value = key
                    row.setData(value, value, iconHelper.getIconFor(key, value))
                    binding.layPorts.addView(row)
                }
            } else {
                binding.layPorts.visibility = View.VISIBLE
                binding.layPorts.removeAllViews()
                if (!model.vehicleStatus.equals("NODATA", ignoreCase = true)) {
                    try {
                        binding.layStatusInfo.visibility = View.VISIBLE
                        // Guards the single empty entry that enabledPorts holds when the stored
                        // list had no usable port.
                        if (enabledPorts[0] != "") {
                            for (key in enabledPorts) {
                                // FUEL is shown only when the fuel feature is enabled.
                                if (key.equals("FUEL", ignoreCase = true) &&
                                    !AppSettings.getFeatures().contains("1449")) continue
                                val row = PortItemView(context)
                                val value = valueFor(key, model)
                                // Configured ports are labelled with their key, whereas battery
                                // rows below use the formatted value as their label.
                                row.setData(key, value, iconHelper.getIconFor(key, value))
                                binding.layPorts.addView(row)
                            }
                        }
                        for (key in extraFields) {
                            // External battery is skipped when its voltage is missing.
                            if (key == "external_battery_voltage" &&
                                model.externalBatteryVoltage.equals("NA", ignoreCase = true)) continue
                            val row = PortItemView(context)
                            val value = valueFor(key, model)
                            // E.g. an internal battery percent of "80" produces a row labelled
                            // "80%" whose icon is looked up with that same value.
                            row.setData(value, value, iconHelper.getIconFor(key, value))
                            binding.layPorts.addView(row)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // NODATA hides the status area, so no port or battery rows are shown for it.
                    binding.layStatusInfo.visibility = View.GONE
                }
            }
            // The status border is coloured only in port mode; temperature mode leaves it as it
            // was.
            applyStatusColor(binding.vehicleStatusBorder, model.vehicleStatus, model.isExpire)
        }

        // Both branches set the card and suffix colours, so a recycled card takes the colours of
        // the item now bound.
        if (model.isExpire) {
            binding.cardVehicle.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorExpiredVehicleBg))
            binding.objectStatusSuffix.setBackgroundColor(ContextCompat.getColor(context, R.color.colorExpiredVehicleBg))
        } else {
            binding.cardVehicle.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCardBg))
            binding.objectStatusSuffix.setBackgroundColor(ContextCompat.getColor(context, R.color.colorObjectStatusSuffix))
        }
    }
}
