/*
 * Builds and shows platform AlertDialogs from a title, message and button labels, routing button
 * presses to small listener interfaces. Nothing is kept between calls; each call shows a new
 * dialog.
 */
package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's message dialogs. Both show at once and call the listener when a button is pressed.
 */
class DialogHelper {
    /**
     * When cancelable is true, back or an outside tap closes the dialog without calling
     * onPositiveClick.
     */
    interface DialogListener {
        fun onPositiveClick()
    }

    /**
     * Cancelling the choice dialog calls neither method.
     */
    interface ChoiceListener {
        fun onPositiveClick()

        fun onNegativeClick()
    }

    companion object {
        /** Two buttons: [positiveText] calls onPositiveClick, [negativeText] only closes. */
        fun showConfirmDialog(
            context: Context, title: String?, message: String?, positiveText: String?, negativeText: String?,
            cancelable: Boolean, listener: DialogListener
        ) {
            // The negative button has no handler, so it only dismisses and the listener hears
            // nothing of it.
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText) { _, _ -> listener.onPositiveClick() }
                .setNegativeButton(negativeText, null)
                .show()
        }

        /** One button, which calls [DialogListener.onPositiveClick]. */
        fun showAlertDialog(
            context: Context, title: String?, message: String?, buttonText: String?,
            cancelable: Boolean, listener: DialogListener
        ) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText) { _, _ -> listener.onPositiveClick() }
                .show()
        }

        /**
         * Two buttons: [negativeText] calls onNegativeClick, [positiveText] onPositiveClick (the
         * callers pass "OK" first and "Show list", which opens the expiry report, second).
         */
        fun showChoiceDialog(
            context: Context, title: String?, message: String?, negativeText: String?,
            positiveText: String?, cancelable: Boolean, listener: ChoiceListener
        ) {
            // The platform places buttons by their role, not by the order of these builder calls.
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(negativeText) { _, _ -> listener.onNegativeClick() }
                .setPositiveButton(positiveText) { _, _ -> listener.onPositiveClick() }
                .show()
        }
    }
}
