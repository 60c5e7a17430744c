/*
 * Turns a failed request into one message and shows it: message picks the text from the
 * exception's type, falling back to the failure's own message, and handleError shows it through
 * BaseActivity when it can, else as a long toast.
 */
package error;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.taltator.gpstrackindia.R;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import base.BaseActivity;
import network.Resource;
import retrofit2.HttpException;

/**
 * Reports a failed request to the user: what went wrong on the way to the server, or the
 * server's own message when it refused.
 */
public final class ErrorHandler {
    /**
     * A holder of static methods only; the private constructor keeps it from being instantiated.
     */
    private ErrorHandler() {
    }

    public static void handleError(Resource.Failure failure, Activity activity) {
        String message = message(failure, activity);
        // Screens built on BaseActivity show the message their own way; any other activity gets a
        // toast.
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).showMessage(message);
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    private static String message(Resource.Failure failure, Context context) {
        Throwable e = failure.getException();
        // Network errors are checked first: no connection or an unresolved host both mean the
        // server can't be reached.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return context.getString(R.string.error_server_unreachable);
        } else if (e instanceof SocketTimeoutException) {
            return context.getString(R.string.error_server_timeout);
        } else if (e instanceof HttpException) {
            // The HTTP status code fills the string's placeholder, e.g. 500 in the server-error
            // text.
            return context.getString(R.string.error_server_code, ((HttpException) e).code());
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof IllegalStateException) {
            // JSON parse failures and any IllegalStateException are all reported as a bad answer
            // from the server.
            return context.getString(R.string.error_server_answer);
        }
        String message = failure.getMessage();
        // A null or empty failure message gives the generic unknown-error text.
        return message != null && !message.isEmpty() ? message : context.getString(R.string.error_unknown);
    }
}
