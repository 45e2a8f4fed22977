package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.ads.RemoteConfigCompleteListener;
import app.ads.SliderAdapter;
import app.ads.SliderViewHolder;
import app.dialog.ClickHandler;
import prinevex.banglarbhumi.jomi.rsappservices.com.AdItem_For_Firebase_Realtime;

/**
 * Multi-purpose click listener (owner, kind, arg). Kind 2: the home alert banner was tapped, the
 * whole alert message (arg) is shown in a dialog. Kind 3: a slider card was tapped (owner the
 * holder, arg the adapter), its link opens like the banner link ("internal" in the in-app browser,
 * anything else in another app). Kinds 4 and 6: the OK of a lite answer's alert (arg) dismisses it.
 */
public final class AlertClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;
    public final Object arg;

    public AlertClickListener(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                RemoteConfigCompleteListener banner = (RemoteConfigCompleteListener) owner;
                new AlertDialog.Builder(banner.context)
                        .setMessage((String) arg)
                        .setPositiveButton("OK", null)
                        .show();
                return;
            }
            case 3: {
                SliderViewHolder holder = (SliderViewHolder) owner;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return;
                }
                AdItem_For_Firebase_Realtime item =
                        (AdItem_For_Firebase_Realtime) ((SliderAdapter) arg).items.get(position);
                String url = item.getUrl();
                if (url != null && !url.trim().isEmpty()) {
                    new ClickHandler(item.getOpenType(), view.getContext(), url, 1).onClick(view);
                }
                return;
            }
            case 4:
            case 6:
                ((Dialog) arg).dismiss();
                return;
            default:
                return;
        }
    }
}
