/*
 * Applies a finished Remote Config fetch to an alert banner. On success it reads six keys. The
 * message switch shows or hides the scrolling alert text and sets or clears the container's click
 * listener. The link switch shows or hides a labelled link whose clicks go to ClickHandler with
 * the URL and the opening type. On failure it only logs a warning and leaves the views as they
 * were.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.dialog.ClickHandler;

public final class RemoteConfigCompleteListener implements OnCompleteListener {

    public final FirebaseRemoteConfig config;
    public final TextView alertTextView;
    public final TextView linkTextView;
    public final Context context;
    public final LinearLayout container;


    public RemoteConfigCompleteListener(FirebaseRemoteConfig config,
                                        TextView alertTextView,
                                        TextView linkTextView,
                                        Context context,
                                        LinearLayout container) {

        this.config = config;
        this.alertTextView = alertTextView;
        this.linkTextView = linkTextView;
        this.context = context;
        this.container = container;

    }


    @Override
    public final void onComplete(Task task) {

        final String TAG = "FirebaseHandlerRemoteConfig";

        if (task.isSuccessful()) {
            // The task must yield a Boolean; any other result type fails this cast.
            final boolean updated = (boolean) task.getResult();
            Log.d(TAG, "Config params updated: " + updated);

            // Remote Config returns an empty string for a missing string key and false for a
            // missing boolean key, so absent switches hide both views.
            String alert_message = config.getString("bwb_alert_message");
            boolean alert_message_switch = config.getBoolean("bwb_alert_message_switch");
            String alert_message_url = config.getString("bwb_alert_message_url");
            String url_opening_type = config.getString("bwb_url_opening_type");
            boolean alert_message_url_switch = config.getBoolean("bwb_alert_message_url_switch");
            String url_button_label = config.getString("bwb_url_button_label");

            if (alert_message_switch) {
                alertTextView.setText(alert_message);
                alertTextView.setVisibility(View.VISIBLE);
                // Selecting the view is what lets a TextView set to marquee ellipsizing scroll its
                // text.
                alertTextView.setSelected(true);
            } else {
                alertTextView.setVisibility(View.GONE);
            }

            if (alert_message_url_switch) {
                linkTextView.setVisibility(View.VISIBLE);
                linkTextView.setText(url_button_label);

                // A new ClickHandler is set on every successful completion, replacing the one from
                // any earlier completion.
                linkTextView.setOnClickListener(new ClickHandler(url_opening_type, context, alert_message_url, 1));

            } else
                linkTextView.setVisibility(View.GONE);


            if (alert_message_switch) {
                // The container listener gets the same message text that the alert view shows.
                container.setOnClickListener(new app.ui.AlertClickListener(this, 2, alert_message));
            } else {
                // Setting any listener, even null, marks the view clickable, so clickable is reset
                // after it. Both calls are needed so a listener from an earlier completion stops firing.
                container.setOnClickListener(null);
                container.setClickable(false);
            }

        } else
            Log.w(TAG, "Error fetching config", task.getException());

    }

}
