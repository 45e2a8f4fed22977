/*
 * Holds the mutable state of one record, keyed by a non-empty app key, with a getter or setter for
 * many of its fields. The constructor and every accessor first take the scheduler from the shared
 * AppContext, pass it to AppContext.requireNonNull and call its checkOnThread method, so all
 * access goes through the same scheduler check. Each setter compares the old and new value and ORs
 * the result into dirty, so a caller can see whether any setter changed something. The user and
 * app-instance IDs turn empty strings into null, while the other string setters store what they
 * are given.
 */
package app.consent;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import w6.f_2;

import java.util.ArrayList;
import java.util.List;

public final class TrackingRecord {
    /**
     * Supplies the scheduler that every accessor checks before it reads or writes state.
     */
    public final AppContext appContext;
    /**
     * Set once at construction and never changed; the constructor rejects a null or empty value.
     */
    public final String appKey;

    /**
     * Raised by any setter whose new value differs from the stored one (primitives by !=, other
     * values through f_2.O); storing the same value leaves it as it was, and no method in this
     * class sets it back to false.
     */
    public boolean dirty;
    public boolean pending;
    /**
     * Holds this record's own copy made in setEvents, or null; see setEvents.
     */
    public ArrayList events;

    /**
     * These fields are public, so a direct write skips both the scheduler check and dirty
     * tracking; use the setters when dirty must stay accurate.
     */
    public String gmpAppId;
    public String appInstanceId;
    public long firstOpenTime;
    public long lastOpen;
    public boolean enabled;
    public long duration;
    public long retryCount;
    public long timestamp;
    public String userId;
    public String deviceName;
    public String name;
    public String version;
    public String packageName;
    public long sampleRate;
    public long lastSessionTime;
    public long requestCount;
    public long lastResetTime;
    public long installTime;
    public long expiryTime;
    public long uptime;
    public long creationTime;
    public long lastEventTime;
    public long minTime;
    public long maxTime;
    public boolean hasConsent;
    public String locale;
    public long eventCount;
    public Boolean storedFlag;
    public String storedValue;

    /**
     * Both arguments are validated before anything is stored, so a null context or an empty name
     * fails first; the scheduler check runs last. All other fields start at Java defaults (null,
     * 0, false), and dirty starts false.
     */
    public TrackingRecord(AppContext context, String name) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotEmpty(name);
        this.appContext = context;
        this.appKey = name;
        final TaskScheduler scheduler = context.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
    }

    public final void setExpiryTime(final long d) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        // The compound OR keeps dirty true once it is raised: with expiryTime 5, a call with 7
        // sets dirty, and a second call with 7 compares equal but leaves dirty true instead of
        // clearing it.
        this.dirty |= this.expiryTime != d;
        this.expiryTime = d;
    }

    public final boolean isEnabled() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        return this.enabled;
    }

    public final void setName(final String o) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        // Strings are compared through f_2.O rather than with !=, so whether dirty rises depends
        // on what f_2.O returns for the old and new values.
        this.dirty |= !f_2.O(this.name, o);
        this.name = o;
    }

    public final long getTimestamp() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        return this.timestamp;
    }

    public final void setRetryCount(final long b) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.retryCount != b;
        this.retryCount = b;
    }

    public final void setLastSessionTime(final long a) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.lastSessionTime != a;
        this.lastSessionTime = a;
    }

    public final void setHasConsent(final boolean hasConsent) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.hasConsent != hasConsent;
        this.hasConsent = hasConsent;
    }

    public final void setLastOpen(final long c) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.lastOpen != c;
        this.lastOpen = c;
    }

    public final void setPackageName(final String packageName) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= !f_2.O(this.packageName, packageName);
        this.packageName = packageName;
    }

    public final String getAppInstanceId() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        return this.appInstanceId;
    }

    public final void setEvents(final List collection) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        // Only when f_2.O reports a difference does dirty rise and the field get replaced;
        // otherwise both the stored list and the caller's list are left alone.
        if (!f_2.O(this.events, collection)) {
            this.dirty = true;
            ArrayList events;
            if (collection != null) {
                // The elements are copied into a new ArrayList so that later changes to the
                // caller's list do not reach this record; the copy is shallow, so the element
                // objects are shared.
                events = new ArrayList(collection);
            }
            else {
                // A null argument clears the stored list instead of copying it.
                events = null;
            }
            this.events = events;
        }
    }

    public final void setVersion(final String version) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= !f_2.O(this.version, version);
        this.version = version;
    }

    public final void setTimestamp(final long n) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.timestamp != n;
        this.timestamp = n;
    }

    public final void setUserId(String s) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        String userId = null;
        // TextUtils.isEmpty is true for both null and "", so the two store the same null value;
        // any other string, including one made only of spaces, is kept as given.
        if (true != TextUtils.isEmpty((CharSequence) s)) {
            userId = s;
        }
        this.dirty |= !f_2.O(this.userId, userId);
        this.userId = userId;
    }

    /**
     * appKey is final, so this getter only adds the scheduler check to a plain read.
     */
    public final String getAppKey() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        return this.appKey;
    }

    public final void setMaxTime(final long n) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.maxTime != n;
        this.maxTime = n;
    }

    public final void setDuration(final long d) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.duration != d;
        this.duration = d;
    }

    public final void setFirstOpenTime(final long f) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.firstOpenTime != f;
        this.firstOpenTime = f;
    }

    // Returns the stored device name and clears it.
    public final String getDeviceName() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        // The value is read before it is cleared, so the first call returns it and a second call
        // returns null. The clear goes through setDeviceName, so it runs a second scheduler check
        // and can raise dirty like any other change.
        final String deviceName = this.deviceName;
        this.setDeviceName(null);
        return deviceName;
    }

    public final void setRequestCount(final long b) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.requestCount != b;
        this.requestCount = b;
    }

    public final void setDeviceName(final String s) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= !f_2.O(this.deviceName, s);
        this.deviceName = s;
    }

    public final void setSampleRate(final long c) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.sampleRate != c;
        this.sampleRate = c;
    }

    public final void setLastEventTime(final long c) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.lastEventTime != c;
        this.lastEventTime = c;
    }

    public final void setInstallTime(final long d) {
        // Negative values throw IllegalArgumentException before the scheduler check, so
        // setInstallTime(-1) leaves both installTime and dirty untouched; zero is allowed. No
        // other setter checks the range of its value.
        Preconditions.checkArgument(d >= 0L);
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.installTime != d;
        this.installTime = d;
    }

    public final void setLastResetTime(final long d) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.lastResetTime != d;
        this.lastResetTime = d;
    }

    public final void setEventCount(final long n) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= this.eventCount != n;
        this.eventCount = n;
    }

    public final void setAppInstanceId(String s) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        String appInstanceId = null;
        // Same empty-to-null rule as setUserId: "" is stored as null, and every other string is
        // stored as given.
        if (true != TextUtils.isEmpty((CharSequence) s)) {
            appInstanceId = s;
        }
        this.dirty |= !f_2.O(this.appInstanceId, appInstanceId);
        this.appInstanceId = appInstanceId;
    }

    public final String getName() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        return this.name;
    }

    public final long getEventCount() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        return this.eventCount;
    }

    /**
     * Unlike setUserId and setAppInstanceId, an empty string is stored here as given and is not
     * turned into null.
     */
    public final void setGmpAppId(final String gmpAppId) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= !f_2.O(this.gmpAppId, gmpAppId);
        this.gmpAppId = gmpAppId;
    }

    public final boolean isPending() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        return this.pending;
    }

    public final String getGmpAppId() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        return gmpAppId;
    }

    public final String getUserId() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        return this.userId;
    }

    public final String getVersion() {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        return this.version;
    }

    /**
     * There is no empty-to-null step here either: an empty locale is stored and compared as the
     * empty string.
     */
    public final void setLocale(String locale) {
        final TaskScheduler scheduler = appContext.scheduler;
        AppContext.requireNonNull(scheduler);
        scheduler.checkOnThread();
        this.dirty |= !f_2.O(this.locale, locale);
        this.locale = locale;
    }
}
