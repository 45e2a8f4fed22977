package errors;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user that a portal request failed, with the error's message (or a general text when it
 * has none).
 */
public final class ErrorNotifier {

    private ErrorNotifier() {
    }

    static String messageOf(Throwable error) {
        String message = error == null ? null : error.getLocalizedMessage();
        return message == null || message.isEmpty() ? "Server Error..! Try Later." : message;
    }

    /** A short notice (toast) on the activity, skipped once it is finishing. */
    public static void handleError(Activity activity, Throwable error) {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, messageOf(error), Toast.LENGTH_LONG).show();
        }
    }

    /** An alert with an Ok button on a live activity; a toast on any other context. */
    public static void showError(Context context, Throwable error) {
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                new AlertDialog.Builder(context).setMessage(messageOf(error)).setPositiveButton("Ok", null).show();
            }
            return;
        }
        Toast.makeText(context, messageOf(error), Toast.LENGTH_LONG).show();
    }
}
