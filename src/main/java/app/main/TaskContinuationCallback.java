/*
 * Routes many unrelated callback interfaces through one object: the kind value fixed at
 * construction picks the behaviour, and target and device hold the two objects that each behaviour
 * casts and works on. The paths include opening a player or image slider for a tapped post item,
 * chaining Firebase Remote Config fetch and real-time connection tasks, showing a consent form
 * dialog, and starting an in-app review flow. Others parse Volley string responses, delete or
 * count stored events, and build per-image sampling task lists. Methods that serve a single
 * interface ignore kind, so the creator must supply a target and device of the types the invoked
 * method casts to, or a ClassCastException is thrown.
 */
package app.main;

import app.core.ConfigCache;
import app.core.RealtimeConnection;
import app.core.RemoteConfigClient;
import app.consent.ActivityLifecycleHook;
import app.consent.ConsentConfig;
import app.consent.ConsentError;
import app.consent.ConsentFormImpl;
import app.consent.ConsentHandler;
import app.consent.ConsentListenerHolder;
import app.feed.OnMediaActionListener;
import app.models.MediaItem;
import app.listeners.SignInCallback;
import auth.SuccessCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;

import tracks.ConfigCallback;
import tracks.ParamSetter;

import collect.ParamMap;
import collect.ParamArray;
import collect.ImmutableMapBuilder;
import collect.ImmutableList;

import mediautil.ImageMath;
import mediautil.ValueListener;
import com.google.android.gms.tasks.OnCompleteListener;
import mediautil.LoadError;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import player.ConfigAdapter;
import player.ImageSize;
import player.DeviceSetup;
import player.ViewBinder;

import reporting.ErrorReporter;

import handlers.ResultHandler;
import app.actions.DialogNoopListener;

import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityImageSlider;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityVideoPlayer;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityYoutubePlayer;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;

import com.android.volley.Response;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import scheduling.TaskRunnable;
import scheduling.TaskItem;

import executors.ExecutorHolder;
import executors.ExecutorTask;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import fetch.HttpErrorResult;

import media.ImageBatch;
import tracks.SizeSpec;
import tracks.ScaleTask;
import tracks.SampleTask;
import tracks.ParamDefaults;
import arrays.Growth;
import checks.Preconditions;
import uploader.EventCleanup;
import uploader.EventRecord;
import eventstore.EventStore;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import requests.PendingRequests;
import guard.LoadFailureListener;
import events.EventSink;
import events.Event;
import taskutil.ExecutorAware;
import com.google.android.gms.tasks.TaskExecutors;
import listeners.DataListener;
import consentflow.ShowCallback;
import settings.ExecutorSettings;
import util.MapUtils;

/**
 * Shared callback; {@code kind} selects which of the implemented callbacks is active.
 */
public final class TaskContinuationCallback implements LoadFailureListener, ValueListener, OnCompleteListener, ConfigCallback,
        EventSink, Continuation, Response.Listener, OnMediaActionListener, ExecutorAware, DataListener {
    /**
     * Selects the branch in the methods that switch on it: onResponse, invoke, persistEvents, then
     * and computeSampleSizes. Each of these also has a default branch that catches every value not
     * listed.
     */
    public final int kind;
    /**
     * The primary object for the chosen behaviour, for example the activity, connection, client or
     * store being acted on. Each method casts it without checking.
     */
    public final Object target;
    /**
     * The secondary value for the chosen behaviour, such as a list, task, date, map, id set,
     * listener or scheduler. Its type depends entirely on which method and kind use it.
     */
    public final Object device;

    /**
     * Only stores the three values. Nothing is validated here, so a wrong pairing shows up later
     * as a cast failure.
     */
    public TaskContinuationCallback(Object target, int kind, Object device) {
        this.kind = kind;
        this.target = target;
        this.device = device;
    }

    @Override
    public void onMediaAction(int position, MediaItem media) {
        // The target must be the post details screen, and the device is the full media list that
        // is handed to the image slider.
        ActivityPostDetails activityPostDetails = (ActivityPostDetails) this.target;
        List list = (List) this.device;
        int requestId = ActivityPostDetails.REQUEST_ID;
        // Calling getClass() on a reference throws a NullPointerException at once if it is null,
        // so a null activity or content type fails here rather than deeper in.
        activityPostDetails.getClass();
        String contentType = media.content_type;
        contentType.getClass();
        // Starts at the largest char value, which matches no case below. Any content type other
        // than the three recognised strings therefore falls to the default image-slider branch.
        char mediaType = 65535;
        // Switches on the string's hash first, then confirms with equals so that a hash collision
        // cannot pick the wrong branch. The result is a small index: Upload is 0, youtube is 1 and
        // Url is 2.
        switch (contentType.hashCode()) {
            case -1754727903:
                if (contentType.equals("Upload")) {
                    mediaType = 0;
                    break;
                }
                break;
            case -991745245:
                if (contentType.equals("youtube")) {
                    mediaType = 1;
                    break;
                }
                break;
            case 85327:
                if (contentType.equals("Url")) {
                    mediaType = 2;
                    break;
                }
                break;
        }
        switch (mediaType) {
            // For uploaded video, the playable URL is the provider's base URL, plus
            // "/upload/video/", plus the post's video_url. The URL comes from the post shown on
            // screen, not from the tapped media item.
            case 0:
                Intent intent = new Intent(activityPostDetails.getApplicationContext(), ActivityVideoPlayer.class);
                intent.putExtra("video_url", activityPostDetails.baseUrlProvider.getBaseUrl() + "/upload/video/" + activityPostDetails.post.video_url);
                activityPostDetails.startActivity(intent);
                break;
            // For YouTube, only the tapped item's video_id is passed, and the YouTube player
            // activity opens.
            case 1:
                Intent intent2 = new Intent(activityPostDetails.getApplicationContext(), ActivityYoutubePlayer.class);
                intent2.putExtra("video_id", media.video_id);
                activityPostDetails.startActivity(intent2);
                break;
            // For an external URL, the post's video_url is passed to the player unchanged, with no
            // base URL prepended.
            case 2:
                Intent intent3 = new Intent(activityPostDetails.getApplicationContext(), ActivityVideoPlayer.class);
                intent3.putExtra("video_url", activityPostDetails.post.video_url);
                activityPostDetails.startActivity(intent3);
                break;
            // For any other content type, the slider opens at the tapped position with the whole
            // list. The list must be Serializable at runtime, or the cast throws a
            // ClassCastException before the activity starts.
            default:
                Intent intent4 = new Intent(activityPostDetails.getApplicationContext(), ActivityImageSlider.class);
                intent4.putExtra("position", position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("arrayList", (Serializable) list);
                intent4.putExtra("bundle", bundle);
                activityPostDetails.startActivity(intent4);
                break;
        }
        // Runs after whichever screen was launched, so the activity is told on every path,
        // including the slider.
        activityPostDetails.notifyUpdate();
    }

    /**
     * Continuation body for the real-time connection. The device task must have produced an
     * HttpURLConnection. The method always ends by disconnecting, clearing the connecting flag,
     * and then either reporting an error or finishing the fetch cycle.
     */
    private Task<Void> fetchRealtimeConfig() {
        try {
            RealtimeConnection realtimeConnection = (RealtimeConnection) this.target;
            Task task = (Task) this.device;
            int[] states = RealtimeConnection.STATES;
            realtimeConnection.getClass();
            HttpURLConnection httpURLConnection = null;
            Integer responseCode = null;
            try {
                // A failed connection task is turned into an IOException, so it takes the same log
                // path as a network failure. In that case responseCode stays null.
                if (!task.isSuccessful()) {
                    throw new IOException(task.getException());
                }
                realtimeConnection.setConnecting(true);
                httpURLConnection = (HttpURLConnection) task.getResult();
                responseCode = httpURLConnection.getResponseCode();
                // Only status 200 marks the connection state, tells listeners a fetch happened and
                // starts reading the stream. Any other code falls straight through to the finally
                // block.
                if (responseCode.intValue() == 200) {
                    synchronized (realtimeConnection) {
                        realtimeConnection.state = 8;
                    }
                    realtimeConnection.listeners.notify(0, ConfigCache.STATUS_FETCHED);
                    realtimeConnection.createStreamReader(httpURLConnection).start();
                }
            } catch (IOException e) {
                Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
            } finally {
                // Runs whatever happened above, including when an IOException was caught. Non-I/O
                // throwables still pass through here before the outer catch rethrows them.
                RealtimeConnection.disconnect(httpURLConnection);
                realtimeConnection.setConnecting(false);
                // A missing response code counts as retryable.
                boolean retryable = responseCode == null || RealtimeConnection.isRetryable(responseCode);
                // When the code is retryable, the current time is saved as the fetch time before
                // the cycle finishes. A null code counts as retryable, so a connection failure
                // also saves it.
                if (retryable) {
                    realtimeConnection.clock.getClass();
                    realtimeConnection.saveFetchTime(new Date(System.currentTimeMillis()));
                }
                // Example: a 403 that isRetryable rejects gives a non-retryable code other than
                // 200. The message is then read from the error stream instead of the formatted
                // text, and the errors are propagated. A 200, or any retryable code, goes to
                // finishFetch instead.
                if (!retryable && responseCode.intValue() != 200) {
                    String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                    if (responseCode.intValue() == 403) {
                        message = RealtimeConnection.readError(httpURLConnection.getErrorStream());
                    }
                    // A code that is not retryable ends the stream: the listeners get the error, and no
                    // retry is scheduled.
                    realtimeConnection.propagateErrors(new HttpErrorResult(responseCode.intValue(), message, 0));
                } else {
                    realtimeConnection.finishFetch();
                }
            }
            // Completes with a null result once the finally block has run, so later continuations
            // can chain on it.
            return Tasks.forResult(null);
        } catch (Throwable thrown) {
            // Rethrows anything not handled above, checked exceptions included, without wrapping
            // them. This lets the method keep a plain signature.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records the outcome of a Remote Config fetch. The device must be the Date that was captured
     * when the fetch started.
     */
    private void onFetchComplete(Task task) {
        RemoteConfigClient remoteConfigClient = (RemoteConfigClient) this.target;
        Date date = (Date) this.device;
        int[] statuses = RemoteConfigClient.STATUSES;
        remoteConfigClient.getClass();
        // On success, the fetch start time is stored with a status value under the cache lock, so
        // readers of the lock never see half of the two writes.
        if (task.isSuccessful()) {
            ConfigCache configCache = remoteConfigClient.cache;
            synchronized (configCache.lock) {
                configCache.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
            return;
        }
        Exception exception = task.getException();
        // A failed task that carries no exception leaves the cache untouched.
        if (exception == null) {
            return;
        }
        // Throttling is recorded separately from every other failure. The cache can therefore tell
        // a rate limit apart from an ordinary error.
        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
            remoteConfigClient.cache.markThrottled();
        } else {
            remoteConfigClient.cache.markFailed();
        }
    }

    @Override
    public void onLoadFailed(Object obj, LoadError loadError) {
        ResultHandler resultHandler = (ResultHandler) this.target;
        MapUtils.checkNotNull(obj);
        new ErrorReporter(loadError, resultHandler.errorHandler);
        throw null;
    }

    @Override
    public void showConsentForm(ConsentFormImpl consentForm) {
        // The target holds the listener state and the consent configuration, and the device is the
        // activity that hosts the dialog.
        ConsentListenerHolder consentListenerHolder = (ConsentListenerHolder) this.target;
        Activity activity = (Activity) this.device;
        consentListenerHolder.form = consentForm;
        ConsentConfig consentConfig = (ConsentConfig) consentListenerHolder.config;
        boolean infoUpdated;
        // The flag is read under the config lock. The stored consent status is only consulted once
        // the info has been updated; before that the status is taken as 0, and nothing is shown.
        synchronized (consentConfig.lock) {
            infoUpdated = consentConfig.infoUpdated;
        }
        // Only one stored status value leads to showing the form. For every other value, this
        // method only records the form on the holder.
        if ((!infoUpdated ? 0 : consentConfig.store.prefs.getInt("consent_status", 0)) == 2) {
            ShowCallback showCallback = new ShowCallback(consentListenerHolder, activity);
            Handler handler = ConsentHandler.handler;
            // Showing the form must happen on the main thread. Note that the ShowCallback has
            // already been created when this check throws.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // Atomically flips loaded from false to true, so only the first call can show this
            // form. Later calls report an error whose text depends on whether the form was closed,
            // and then notify the holder.
            if (!consentForm.loaded.compareAndSet(false, true)) {
                boolean notClosed = !consentForm.closed;
                new ConsentError(3, notClosed ? "ConsentForm#show can only be invoked once." : "Privacy options form is being loading. Please try again later.").report();
                consentListenerHolder.onShowError(activity);
                return;
            }
            // Registers the lifecycle hook with the application and keeps it for dismissal before
            // the dialog exists. It stays registered even if the null-window check below aborts
            // the show.
            ActivityLifecycleHook activityLifecycleHook = new ActivityLifecycleHook(activity, consentForm);
            consentForm.application.registerActivityLifecycleCallbacks(activityLifecycleHook);
            consentForm.dismissCallback.set(activityLifecycleHook);
            consentForm.config.activity = activity;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(consentForm.webView);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // A dialog built on an activity without a window cannot be shown. The error is
            // reported and the holder notified instead.
            if (window == null) {
                new ConsentError(3, "Activity with null windows is passed in.").report();
                consentListenerHolder.onShowError(activity);
                return;
            }
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setFlags(16777216, 16777216);
            // The callback is stored before dialog.show(), so it is in place for any event that
            // follows the presentation.
            consentForm.showCallback.set(showCallback);
            dialog.show();
            consentForm.dialog = dialog;
            // Signals the web view, with an empty payload, once the dialog is visible and stored
            // on the form.
            consentForm.webView.sendEvent("UMP_messagePresented", "");
        }
    }

    /**
     * Nothing happens unless task.isSuccessful() is true. The ReviewInfo result then starts the flow, which
     * gets three listeners, two of them on the main executor.
     */
    @Override
    public void onComplete(Task task) {
        MainActivity mainActivity = (MainActivity) this.target;
        ReviewManager reviewManager = (ReviewManager) this.device;
        int requestCode = MainActivity.REQUEST_CODE;
        mainActivity.getClass();
        if (task.isSuccessful()) {
            // The ReviewInfo from the completed request task is needed to start the flow on this
            // activity.
            Task reviewFlow = reviewManager.launchReviewFlow(mainActivity, (ReviewInfo) task.getResult());
            DialogNoopListener successListener = new DialogNoopListener(13);
            reviewFlow.getClass();
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            reviewFlow.addOnSuccessListener(mainExecutor, successListener);
            reviewFlow.addOnCompleteListener(new DialogNoopListener(14));
            reviewFlow.addOnSuccessListener(mainExecutor, new DialogNoopListener(15));
        }
    }

    @Override
    public void onResponse(Object obj) {
        // kind 22 handles a sign-in reply. Every other kind expects a reply that carries a salt
        // hash.
        switch (this.kind) {
            case 22:
                SignInCallback signInCallback = (SignInCallback) this.target;
                Response.ErrorListener errorCallback = (Response.ErrorListener) this.device;
                String response = (String) obj;
                try {
                    // Example: {"checkmsg":"SUCCESS","message":"ok"} moves on to the next screen,
                    // because the comparison ignores case. Any other checkmsg hands the message
                    // text to the error listener as a VolleyError.
                    JSONObject json = new JSONObject(response);
                    // message is read before checkmsg, so a reply without message throws a
                    // JSONException and takes the error path even when checkmsg is success.
                    String message = json.getString("message");
                    if (json.getString("checkmsg").equalsIgnoreCase("success")) {
                        signInCallback.navigateNext();
                        return;
                    } else {
                        // The error listener is optional. When it is null, a rejected sign-in is
                        // silently dropped.
                        if (errorCallback != null) {
                            errorCallback.onErrorResponse(new VolleyError(message));
                            return;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    if (errorCallback != null) {
                        errorCallback.onErrorResponse(new VolleyError(e));
                    }
                    e.printStackTrace();
                    return;
                }
            default:
                SuccessCallback successCallback = (SuccessCallback) this.target;
                Response.ErrorListener errorCallback2 = (Response.ErrorListener) this.device;
                String response2 = (String) obj;
                try {
                    // The value of saltHashtext goes to the success callback. A missing key or
                    // invalid JSON goes to the error listener, if there is one, after the stack
                    // trace is printed.
                    successCallback.onSuccess(new JSONObject(response2).getString("saltHashtext"));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (errorCallback2 != null) {
                        errorCallback2.onErrorResponse(new VolleyError(e));
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Forwards each event to the target first and then to the device. If the first sink throws,
     * the second one never receives the event.
     */
    @Override
    public void forwardEvent(Event event) {
        ((EventSink) this.target).forwardEvent(event);
        ((EventSink) this.device).forwardEvent(event);
    }

    /**
     * The target must also be an ExecutorSettings, and its reference must hold a value, or
     * checkNotNull fails before anything runs. Both mode branches wrap the task in an ExecutorTask
     * and run it on the device scheduler.
     */
    public void runOnExecutor(TaskRunnable taskRunnable) {
        ExecutorHolder executorHolder = (ExecutorHolder) this.target;
        ScheduledExecutorService scheduler = (ScheduledExecutorService) this.device;
        ExecutorSettings executorSettings = (ExecutorSettings) executorHolder;
        int mode = executorSettings.mode;
        AtomicReference reference = executorSettings.reference;
        switch (mode) {
            case 0: {
                MapUtils.checkNotNull(reference.get());
                Executor executor = scheduler;
                // The runnable must actually be a TaskItem, because the wrapper is built from that
                // type.
                TaskItem taskItem = (TaskItem) taskRunnable;
                executor.execute(new ExecutorTask(taskItem, null, 1));
                break;
            }
            default: {
                MapUtils.checkNotNull(reference.get());
                Executor executor = scheduler;
                TaskItem taskItem = (TaskItem) taskRunnable;
                executor.execute(new ExecutorTask(taskItem, null, 1));
                break;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 3: {
                // kind 3 binds the device setup's info through the parameter setter onto the view
                // binder that is passed in.
                DeviceSetup deviceSetup = (DeviceSetup) this.target;
                ParamSetter paramSetter = (ParamSetter) this.device;
                ViewBinder viewBinder = (ViewBinder) obj;
                int defaultValue = ConfigAdapter.DEFAULT_VALUE;
                viewBinder.bind(deviceSetup.info, paramSetter);
                return;
            }
            case 4:
                MapUtils.checkNotNull(obj);
                throw null;
            case 5:
                MapUtils.checkNotNull(obj);
                throw null;
            case 6:
                MapUtils.checkNotNull(obj);
                throw null;
            case 7:
                MapUtils.checkNotNull(obj);
                throw null;
            case 9:
                MapUtils.checkNotNull(obj);
                throw null;
            case 10:
                MapUtils.checkNotNull(obj);
                throw null;
            case 11:
                MapUtils.checkNotNull(obj);
                throw null;
            case 12:
                MapUtils.checkNotNull(obj);
                throw null;
            default:
                MapUtils.checkNotNull(obj);
                throw null;
        }
    }

    @Override
    public Object persistEvents() {
        switch (this.kind) {
            case 1: {
                // kind 1 deletes stored events by id. The device is the iterable of ids to remove.
                EventCleanup eventCleanup = (EventCleanup) this.target;
                Iterable ids = (Iterable) this.device;
                EventStore store = (EventStore) eventCleanup.store;
                store.getClass();
                // An empty id set skips the statement entirely, so no DELETE with an empty IN
                // clause is ever built.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(ids);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                // The default kind records dropped-event counts. The device maps a key string to
                // an Integer count.
                EventCleanup eventCleanup = (EventCleanup) this.target;
                Map map = (Map) this.device;
                eventCleanup.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each Integer count is widened to long for the record. Every entry is logged
                    // with the same invalid-payload reason, whatever its key.
                    long count = ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason eventCode = LogEventDropped.Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    EventStore eventStore = (EventStore) eventCleanup.metricsStore;
                    eventStore.getClass();
                    eventStore.recordDropped(new EventRecord(count, key, eventCode));
                }
                return null;
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 18:
                // kind 18 drops the pending entry for this key under the holder's own lock and
                // then passes the task through unchanged. Callers that chain on it see the
                // original result.
                PendingRequests pendingRequests = (PendingRequests) this.target;
                String key = (String) this.device;
                synchronized (pendingRequests) {
                    pendingRequests.entries.remove(key);
                }
                return task;
            case 19:
                RemoteConfigClient remoteConfigClient = (RemoteConfigClient) this.target;
                Map map = (Map) this.device;
                int[] statuses = RemoteConfigClient.STATUSES;
                // kind 19 starts a fetch with retry, using a zero first argument, the incoming
                // task and the device map. The task it returns replaces this one in the chain.
                return remoteConfigClient.fetchWithRetry(0L, task, map);
            case 20:
                // kind 20 records the fetch outcome as a side effect and returns the same task.
                // The chain therefore still carries the fetch result.
                onFetchComplete(task);
                return task;
            default:
                // Every other kind treats the device task as the real-time connection attempt.
                return fetchRealtimeConfig();
        }
    }

    @Override
    public ParamArray computeSampleSizes(int index, ImageBatch imageBatch, int[] supports) {
        int kind = this.kind;
        Object device = this.device;
        Object target = this.target;
        switch (kind) {
            // kind 14 builds one ScaleTask per image in the batch, each carrying that image's
            // support value and the device string. The supports array must be at least as long as
            // the batch.
            case 14: {
                SizeSpec sizeSpec = (SizeSpec) target;
                String preference = (String) device;
                ParamMap defaults = ParamDefaults.DEFAULTS;
                ImmutableMapBuilder builder = ImmutableList.BUILDER;
                Preconditions.checkCapacity(4, "initialCapacity");
                // Starts with room for 4 items and grows through Growth.grow whenever the next
                // item would not fit. Only the first count slots are handed to the list.
                Object[] items = new Object[4];
                int count = 0;
                for (int i = 0; i < imageBatch.size; i++) {
                    int support = supports[i];
                    ScaleTask scaleTask = new ScaleTask(index, imageBatch, i, sizeSpec, support, preference);
                    int newCount = count + 1;
                    if (items.length < newCount) {
                        items = Arrays.copyOf(items, Growth.grow(items.length, newCount));
                    }
                    items[count] = scaleTask;
                    count = newCount;
                }
                return ImmutableList.of(count, items);
            }
            default: {
                SizeSpec sizeSpec = (SizeSpec) target;
                int[] mixedSupports = (int[]) device;
                ParamMap defaults = ParamDefaults.DEFAULTS;
                // The adaptive support value is picked from the device array by the track index,
                // and every SampleTask built below shares it.
                int adaptiveSupport = mixedSupports[index];
                int maxWidth = sizeSpec.width;
                int maxHeight;
                // Smallest pixel count among sizes that still fill the viewport.
                int smallestSize;
                // Both bounds must be finite before a size is chosen. If either is
                // Integer.MAX_VALUE, smallestSize stays at MAX_VALUE, and every image later counts
                // as within the viewport.
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = sizeSpec.height) != Integer.MAX_VALUE) {
                    smallestSize = Integer.MAX_VALUE;
                    for (int i = 0; i < imageBatch.size; i++) {
                        ImageSize imageSize = imageBatch.sizes[i];
                        int width = imageSize.width;
                        // Sizes with a zero or negative width or height are skipped and never
                        // become candidates.
                        if (width > 0) {
                            int height = imageSize.height;
                            if (height > 0) {
                                int viewportWidth;
                                int viewportHeight;
                                // When swapping is allowed and the image's orientation differs
                                // from the bounds, the viewport is rotated. Example: bounds of
                                // 1080x1920 with a 4000x3000 image give a 1920-wide, 1080-high
                                // viewport.
                                if (sizeSpec.swap && (width > height) != (maxWidth > maxHeight)) {
                                    viewportHeight = maxWidth;
                                    viewportWidth = maxHeight;
                                } else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }
                                int scaledWidth = width * viewportHeight;
                                int scaledHeight = height * viewportWidth;
                                Point point;
                                // Compares the aspect ratios by cross-multiplying, without
                                // division. Example: 4000*1080 = 4,320,000 is less than 3000*1920
                                // = 5,760,000, so the image is height-bound. Its width is then
                                // ceil(4,320,000 / 3000) = 1440, which gives the point 1440x1080.
                                if (scaledWidth >= scaledHeight) {
                                    int sdkInt = ImageMath.SDK_INT;
                                    int fittedHeight = (scaledHeight + width - 1) / width;
                                    point = new Point(viewportWidth, fittedHeight);
                                } else {
                                    int sdkInt = ImageMath.SDK_INT;
                                    int fittedWidth = (scaledWidth + height - 1) / height;
                                    point = new Point(fittedWidth, viewportHeight);
                                }
                                int sizeWidth = imageSize.width;
                                int pixels = sizeWidth * height;
                                // A size qualifies if it reaches at least 98% of the fitted point
                                // on both axes, and the smallest pixel count that qualifies wins.
                                // Example: 4000 >= 1411 and 3000 >= 1058, so 12,000,000 pixels
                                // becomes the candidate.
                                if (sizeWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < smallestSize) {
                                    smallestSize = pixels;
                                }
                            }
                        }
                    }
                } else {
                    smallestSize = Integer.MAX_VALUE;
                }
                ImmutableMapBuilder builder = ImmutableList.BUILDER;
                Preconditions.checkCapacity(4, "initialCapacity");
                Object[] items = new Object[4];
                int count = 0;
                for (int i = 0; i < imageBatch.size; i++) {
                    int sampleSize = imageBatch.sizes[i].sampleSize();
                    // With no candidate found, every image is within the viewport. Otherwise an
                    // image is within it only if sampleSize() is not -1 and is no larger than the
                    // smallest qualifying pixel count.
                    boolean withinViewport = smallestSize == Integer.MAX_VALUE || sampleSize != -1 && sampleSize <= smallestSize;
                    int support = supports[i];
                    SampleTask sampleTask = new SampleTask(index, imageBatch, i, sizeSpec, support, adaptiveSupport, withinViewport);
                    int newCount = count + 1;
                    if (items.length < newCount) {
                        items = Arrays.copyOf(items, Growth.grow(items.length, newCount));
                    }
                    items[count] = sampleTask;
                    count = newCount;
                }
                return ImmutableList.of(count, items);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type parameters are erased at runtime, so this unchecked cast does not convert
        // anything, and the original throwable escapes as it is. The RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
