package custom

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog that takes its look from the theme it is given (e.g. the full-screen, slide-up style
 * of the logout and change-password dialogs) and its content from setContentView.
 */
class CustomDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId)
