package app.handlers;

import android.view.View;

import androidx.fragment.app.e1_2;
import app.consent.AppContext;
import app.consent.AppLogger;
import app.consent.Checks;
import app.consent.LogMessage;
import app.consent.TaskScheduler;
import app.consent.UploadContext;
import app.settings.AppPreferences;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.internal.Preconditions;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runnable with two jobs chosen by mode. Mode 0 sends bytes to a URL and reports through
 * UploadCallback. Mode 1 queues a request from LiteWebMainActivity. Fields are typed loosely and
 * cast back in run(), so each must hold the type its constructor stored.
 */
public final class HttpRequestTask implements Runnable {

    public final int mode;
    public final Object target;
    public final Serializable url;
    public final Serializable body;
    public final Object callback;
    public final String appId;
    public final Object headers;

    /**
     * Mode 0. A null body sends no request body, and null headers add none.
     */
    public HttpRequestTask(final UploadContext uploadContext, final String appId, final URL url, final byte[] body, final Map headers, final UploadCallback callback) {
        this.mode = 0;
        this.target = uploadContext;
        Preconditions.checkNotEmpty(appId);
        this.url = url;
        this.body = body;
        this.callback = callback;
        this.appId = appId;
        this.headers = headers;
    }

    /**
     * Mode 1. Here url, body, callback and headers carry the four request values that run() reads
     * back as frTypVal, pmVal, pidVal and pocVal.
     */
    public HttpRequestTask(final LiteWebMainActivity target, final String appId, final String frTypVal, final String pmVal, final String pidVal , final String pocVal) {
        this.mode = 1;

        this.target     = target;
        this.appId      = appId;
        this.url        = frTypVal;
        this.body       = pmVal;
        this.callback   = pidVal;
        this.headers    = pocVal;


    }

    @Override
    public void run() {
        final String appId = this.appId;
        // Any mode other than 0 falls through to default, the activity path.
        switch (this.mode) {
            default: {
                final LiteWebMainActivity activity = (LiteWebMainActivity) target;
                String frTypVal = (String) url;
                String pmVal = (String) body;
                String pidVal = (String) callback;
                String pocVal =  (String) headers;

                // This touches a view, so in this mode run() must execute on the thread that owns
                // the activity's views.
                activity.progressBar.setVisibility(View.VISIBLE);

                final RequestQueue requestQueue;
                Request request ;


                // This local shadows the url field, which in this mode holds frTypVal.
                String  url = new AppPreferences(activity, 1).getPortalUrl(activity.baseUrl+"banglarbhumi.gov.in/BanglarBhumi/poseserDetailsAction_LandInfo.action");


                ContentResponseHandler resHandleDocList = new ContentResponseHandler(activity, 1);
                ReportResponseHandler errHandleDocList = new ReportResponseHandler(activity, 1);


                request = new ReportRequest(activity, url, resHandleDocList, errHandleDocList, appId, frTypVal, pmVal, pidVal, pocVal);

                request.setRetryPolicy(new DefaultRetryPolicy(
                        10 * 1000,
                        2, 1f));

                requestQueue = Volley.newRequestQueue(activity.getBaseContext());

                requestQueue.add(request);

                requestQueue.start();

                break;
            }

            case 0: {
                final UploadContext uploadContext = (UploadContext) target;
                final TaskScheduler scheduler = ((AppContext) uploadContext.context).scheduler;
                AppContext.requireNonNull(scheduler);
                scheduler.verifyInit();
                HttpURLConnection httpURLConnection = null;
                OutputStream outputStream = null;
                Map<String, List<String>> headerFields = null;
                int responseCode = 0;
                byte[] responseBody;
                try {
                    final URLConnection urlConnection = ((URL) this.url).openConnection();
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    final HttpURLConnection openedConnection = (HttpURLConnection) urlConnection;
                    // setDefaultUseCaches changes the default for every URLConnection created
                    // afterwards in the process, not only this one.
                    openedConnection.setDefaultUseCaches(false);
                    ((AppContext) uploadContext.context).getClass();
                    // Timeouts are in milliseconds: 60 s to connect and 61 s to read.
                    openedConnection.setConnectTimeout(60000);
                    ((AppContext) uploadContext.context).getClass();
                    openedConnection.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx status reaches the callback as is.
                    openedConnection.setInstanceFollowRedirects(false);
                    openedConnection.setDoInput(true);
                    httpURLConnection = openedConnection;
                    final Map map = (Map) this.headers;
                    if (map != null) {
                        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // Keys and values are cast to String. A non-String entry throws
                            // ClassCastException, which lands in the Throwable handler below.
                            // addRequestProperty keeps earlier values for the same key.
                            httpURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                    // With no body, doOutput stays false and the request goes out as GET. Only a
                    // body turns it into a POST.
                    if (this.body != null) {
                        final UploadContext compressor = uploadContext.config.compressor;
                        Checks.checkNotNull(compressor);
                        final byte[] body = compressor.compress((byte[]) this.body);
                        final AppLogger logger = ((AppContext) uploadContext.context).logger;
                        AppContext.requireNonNull(logger);
                        // length is the compressed size. Fixed-length streaming must be set before
                        // connect() and must equal the bytes written exactly.
                        final int length = body.length;
                        logger.messageLogger.logCount(length, "Uploading data. size");
                        httpURLConnection.setDoOutput(true);
                        // The header announces gzip, so compress() must yield gzip data.
                        httpURLConnection.addRequestProperty("Content-Encoding", "gzip");
                        httpURLConnection.setFixedLengthStreamingMode(length);
                        httpURLConnection.connect();
                        outputStream = httpURLConnection.getOutputStream();
                        outputStream.write(body);
                        outputStream.close();
                        // Already closed; later failures must not close it again.
                        outputStream = null;
                    }
                    // Status and headers are read before the body, so they are still reported if
                    // getInputStream() fails. For a status of 400 or more, getInputStream()
                    // throws. Such replies reach the callback with their status and headers but a
                    // null body.
                    responseCode = httpURLConnection.getResponseCode();
                    headerFields = httpURLConnection.getHeaderFields();
                    InputStream inputStream = null;
                    try {
                        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        inputStream = httpURLConnection.getInputStream();
                        final byte[] array = new byte[1024];
                        int read;
                        // read() returns -1 at end of stream and never 0 with this non-empty
                        // buffer, so the loop ends only at end of stream.
                        while ((read = inputStream.read(array)) > 0) {
                            byteArrayOutputStream.write(array, 0, read);
                        }
                        responseBody = byteArrayOutputStream.toByteArray();
                    }
                    finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
                catch (IOException ioException) {
                    // A failure before the status is read reports responseCode 0 and null headers.
                    // The output stream is still open here only when connecting or writing failed.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        }
                        catch (IOException closeException) {
                            final AppLogger logger = ((AppContext) uploadContext.context).logger;
                            AppContext.requireNonNull(logger);
                            final LogMessage logMessage = AppLogger.wrapAppId(appId);
                            logger.errorLog.error("Error closing HTTP compressed POST connection output stream. appId", logMessage, closeException);
                        }
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    final TaskScheduler scheduler2 = ((AppContext) uploadContext.context).scheduler;
                    AppContext.requireNonNull(scheduler2);
                    // The callback is handed to the scheduler rather than run on this thread.
                    scheduler2.dispatch(new e1_2(this.appId, (UploadCallback) this.callback, responseCode, ioException, null, headerFields));
                    return;
                }
                catch (Throwable throwable) {
                    // Non-IO failures are reported with a null error and a null body, then
                    // rethrown.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        }
                        catch (IOException closeException) {
                            final AppLogger logger2 = ((AppContext) uploadContext.context).logger;
                            AppContext.requireNonNull(logger2);
                            final LogMessage logMessage2 = AppLogger.wrapAppId(appId);
                            logger2.errorLog.error("Error closing HTTP compressed POST connection output stream. appId", logMessage2, closeException);
                        }
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    final TaskScheduler scheduler2 = ((AppContext) uploadContext.context).scheduler;
                    AppContext.requireNonNull(scheduler2);
                    scheduler2.dispatch(new e1_2(this.appId, (UploadCallback) this.callback, responseCode, null, null, headerFields));
                    throw throwable;
                }
                // On success the connection is closed before dispatch, since the body is already
                // buffered in memory.
                httpURLConnection.disconnect();
                final TaskScheduler scheduler2 = ((AppContext) uploadContext.context).scheduler;
                AppContext.requireNonNull(scheduler2);
                scheduler2.dispatch(new e1_2(this.appId, (UploadCallback) this.callback, responseCode, null, responseBody, headerFields));
            }
        }
    }
}
