package dialog

import android.app.Dialog
import android.content.Context

/** The single-vehicle screen's settings dialog; the screen gives it its layout and wires its views. */
class SettingDialog(context: Context) : Dialog(context)
