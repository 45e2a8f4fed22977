package app.dialogs;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The POST of the lite screens to the land-record web service: the params go as the form body.
 * mode names the calling screen: 0 CaseStatusDetail, 1 KhatianDetails, 2 OwnerDetails,
 * 3 PlotDetails, 4 RsLrDetails.
 */
public final class LandRecordRequest extends StringRequest {

    public final Context context;
    public final HashMap params;
    public final int mode;

    public LandRecordRequest(Context context, String url, Response.Listener listener,
                         Response.ErrorListener errorListener, HashMap params, int mode) {
        super(Method.POST, url, listener, errorListener);
        this.context = context;
        this.params = params;
        this.mode = mode;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
