package error;

import android.app.Activity;
import android.widget.Toast;

import base.BaseActivity;
import network.Resource;

/**
 * Reports a failed request to the user.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handleError(Resource.Failure failure, Activity activity) {
        String message = failure.getMessage() != null ? failure.getMessage() : failure.getException().toString();
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).showMessage(message);
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
