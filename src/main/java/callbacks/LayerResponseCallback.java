package callbacks;

import com.android.volley.Response;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

/**
 * Reply of the plot classification point layer (kind 5): the layer text goes on to
 * populatePlotMap, which asks for the plot map and draws both.
 */
public final class LayerResponseCallback implements Response.Listener {

    public final LiteWebMainActivity activity;
    public final int kind;

    public LayerResponseCallback(LiteWebMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        activity.populatePlotMap((String) response);
    }
}
