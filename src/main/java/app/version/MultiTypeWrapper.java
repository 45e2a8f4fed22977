/*
 * Wraps one object whose runtime class is fixed by the kind chosen at construction, and exposes it
 * through many small interfaces. Each method casts value to the class it needs, so only methods
 * that match the construction kind may be called; any other method fails with ClassCastException.
 * The int constructor creates its own value, while the other constructors store the caller's
 * object. InputStream-backed instances read bytes through h, e, f and b. For i3_2-backed
 * instances, beginSessionIfNeeded and checkAppForeground decide when logSessionStart records a
 * session, and the ContentInfo, ContentResolver, Resources, navigation and inset methods each
 * serve their own kind.
 */
package app.version;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.q_2;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.w9_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;


import e3.c0_2;
import e3.f0_2;
import e3.g0_2;
import e3.h0_2;
import e3.x_2;
import e3.y_2;

import g0.m_2;

import app.consent.b1_2;
import app.consent.i3_2;
import app.consent.j1_2;
import app.consent.o2_2;
import app.consent.t0_2;
import app.consent.u1_2;

import h3.k_2;
import h3.l_2;

import h5.j_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import k4.k2_2;

import l.o_2;

import m4.o0_2;

import o0.g_2;
import o0.n2_2;
import o0.z_2;


import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import navigation.NavigationItemListener;

import y2.h_2;
import androidx.core.os.HandlerCompat;

public class MultiTypeWrapper implements q_2, m_2, g_2, h_2, ByteArrayLoader.Converter, y_2, g0_2, l_2, z_2, s7.a_2, l.m_2 {

    public static volatile MultiTypeWrapper instance;
    /**
     * Set by each constructor; only toString and i switch on it (kinds 5 and 17), while the other
     * methods depend on it only through their casts of value.
     */
    public int type;
    public Object value;

    public MultiTypeWrapper() {
        this.type = 16;
        this.value = new c3.e_2(this);
    }

    /**
     * Starts a session at timestampMillis. It records the time, derives a session id in whole
     * seconds, stores it, clears flag k, and logs the _s event, plus the _ssr event when enabled.
     * Nothing happens past the first step when b() on the wrapped a returns false.
     */
    public final void logSessionStart(long timestampMillis, boolean isFirstStart) {
        ((i3_2) this.value).l();
        if (!((u1_2) ((i3_2) this.value).a).b()) {
            return;
        }
        j1_2 prefs = ((u1_2) ((i3_2) this.value).a).h;
        u1_2.f(prefs);
        prefs.n.a(timestampMillis);
        ((u1_2) ((i3_2) this.value).a).n.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        b1_2 logger = ((u1_2) ((i3_2) this.value).a).i;
        u1_2.h(logger);
        logger.n.c(Long.valueOf(elapsedRealtime), "Session started, time");
        // Integer division drops the milliseconds: 5999 ms gives id 5, so starts within the same
        // second share an id.
        Long sessionId = Long.valueOf(timestampMillis / 1000);
        o2_2 analytics = ((u1_2) ((i3_2) this.value).a).p;
        u1_2.g(analytics);
        analytics.E(timestampMillis, sessionId, "auto", "_sid");
        j1_2 sessionPrefs = ((u1_2) ((i3_2) this.value).a).h;
        u1_2.f(sessionPrefs);
        sessionPrefs.o.a(sessionId.longValue());
        j1_2 flagPrefs = ((u1_2) ((i3_2) this.value).a).h;
        u1_2.f(flagPrefs);
        // Cleared here; beginSessionIfNeeded calls this method only when k.b() is true, so its
        // repeated calls start no new session until something sets the flag again.
        flagPrefs.k.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        // The _aib entry is added only when the b0 flag is on and the caller reports a first
        // start; checkAppForeground always passes false.
        if (((u1_2) ((i3_2) this.value).a).g.x(null, t0_2.b0) && isFirstStart) {
            bundle.putLong("_aib", 1L);
        }
        o2_2 eventAnalytics = ((u1_2) ((i3_2) this.value).a).p;
        u1_2.g(eventAnalytics);
        eventAnalytics.w(timestampMillis, bundle, "auto", "_s");
        ((u7_2) t7_2.b.a.zza()).getClass();
        if (((u1_2) ((i3_2) this.value).a).g.x(null, t0_2.e0)) {
            j1_2 storedPrefs = ((u1_2) ((i3_2) this.value).a).h;
            u1_2.f(storedPrefs);
            String savedValue = storedPrefs.t.l();
            // TextUtils.isEmpty covers both null and empty, so either sends no _ssr event.
            if (!TextUtils.isEmpty(savedValue)) {
                Bundle savedBundle = new Bundle();
                savedBundle.putString("_ffr", savedValue);
                o2_2 savedAnalytics = ((u1_2) ((i3_2) this.value).a).p;
                u1_2.g(savedAnalytics);
                savedAnalytics.w(timestampMillis, savedBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    /**
     * ByteBuffer.wrap shares the array instead of copying it, so later writes to bytes show
     * through the returned buffer.
     */
    @Override
    public final Object convert(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat findNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * Locks the set only while creating the view. The unmodifiable view still reflects later
     * additions to the set. Requires value to be a Set, as the int constructor creates for every
     * kind other than 6, 11, 21 and 23.
     */
    public final Set getVersions() {
        synchronized (((Set) this.value)) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }

    @Override
    public final int e() throws IOException {
        // Java evaluates the left operand first, so the first byte read becomes the high byte:
        // bytes 0x12 then 0x34 give 0x1234.
        return (h() << 8) | h();
    }

    @Override
    public final long b(long byteCount) throws IOException {
        // A negative count skips nothing and reports 0.
        if (byteCount < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = byteCount; remaining > 0L; remaining -= skipped) {
            skipped = ((InputStream) this.value).skip(remaining);
            if (skipped <= 0L) {
                // skip() made no progress; fall back to reading a single byte
                if (((InputStream) this.value).read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        // Returns the count actually passed over: asking for 10 with 4 bytes left ends when read
        // returns -1, and 4 is returned.
        return byteCount - remaining;
    }

    /**
     * Expects value to be the o0_2 given to the kind-20 constructor. The error is posted to the
     * dispatcher's handler only when b is non-null; otherwise it is only logged.
     */
    public final void onAudioSinkError(Exception exc) {
        com.google.android.exoplayer2.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", exc);
        l3.c_2 eventDispatcher = ((o0_2) this.value).o1;
        Handler handler = (Handler) eventDispatcher.b;
        if (handler != null) {
            handler.post(new m4.m_2(eventDispatcher, exc, 0));
        }
    }

    /**
     * Uses wall-clock time both for the y check and for the session start it may trigger.
     */
    public final void checkAppForeground() {
        ((i3_2) this.value).l();
        j1_2 prefs = ((u1_2) ((i3_2) this.value).a).h;
        u1_2.f(prefs);
        ((u1_2) ((i3_2) this.value).a).n.getClass();
        if (prefs.y(System.currentTimeMillis())) {
            j1_2 flagPrefs = ((u1_2) ((i3_2) this.value).a).h;
            u1_2.f(flagPrefs);
            flagPrefs.k.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; in any other state no session is
            // started here, although flag k is left set.
            if (runningAppProcessInfo.importance == 100) {
                b1_2 logger = ((u1_2) ((i3_2) this.value).a).i;
                u1_2.h(logger);
                logger.n.b("Detected application was in foreground");
                ((u1_2) ((i3_2) this.value).a).n.getClass();
                logSessionStart(System.currentTimeMillis(), false);
            }
        }
    }

    /**
     * Order matters: the y check may set flag k, the timestamp is then stored in n, and only after
     * that is k.b() consulted to decide on logSessionStart. installSourceEnabled is passed on as
     * logSessionStart's isFirstStart.
     */
    public final void beginSessionIfNeeded(long timestamp, boolean installSourceEnabled) {
        ((i3_2) this.value).l();
        ((i3_2) this.value).s();
        j1_2 prefs = ((u1_2) ((i3_2) this.value).a).h;
        u1_2.f(prefs);
        if (prefs.y(timestamp)) {
            j1_2 flagPrefs = ((u1_2) ((i3_2) this.value).a).h;
            u1_2.f(flagPrefs);
            flagPrefs.k.a(true);
            w9_2.b();
            // p().v() runs only when the y check passes and the k0 flag is on.
            if (((u1_2) ((i3_2) this.value).a).g.x(null, t0_2.k0)) {
                ((u1_2) ((i3_2) this.value).a).p().v();
            }
        }
        j1_2 timePrefs = ((u1_2) ((i3_2) this.value).a).h;
        u1_2.f(timePrefs);
        timePrefs.n.a(timestamp);
        j1_2 statePrefs = ((u1_2) ((i3_2) this.value).a).h;
        u1_2.f(statePrefs);
        if (statePrefs.k.b()) {
            logSessionStart(timestamp, installSourceEnabled);
        }
    }

    /**
     * Kind 24 leaves value null.
     */
    public MultiTypeWrapper(Object source) {
        this.type = 24;
    }

    // The type decides what kind of object is stored in value
    public MultiTypeWrapper(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Handler handler;
        this.type = type;
        // Kinds 6, 11, 21 and 23 build specific objects; every other kind gets an empty HashSet,
        // which is what getVersions expects.
        if (type != 6) {
            if (type != 11) {
                if (type != 21) {
                    if (type != 23) {
                        this.value = new HashSet();
                        return;
                    } else {
                        this.value = new SparseArray();
                        return;
                    }
                } else {
                    // readId3Metadata reads 10-byte headers through this object's array a,
                    // matching the 10 given here.
                    this.value = new i6.y_2(10);
                    return;
                }
            }
            Looper mainLooper = Looper.getMainLooper();
            // From API 28, HandlerCompat.createAsync gives an asynchronous main-thread handler.
            // Earlier releases reach the hidden Handler(Looper, Callback, boolean) constructor by
            // reflection, passing true as the async flag. If that constructor is missing or
            // inaccessible, they fall back to an ordinary Handler.
            if (Build.VERSION.SDK_INT >= 28) {
                handler = HandlerCompat.createAsync(mainLooper);
            } else {
                try {
                    handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e2) {
                    // An exception thrown inside the reflected constructor is rethrown unwrapped
                    // when it is a RuntimeException or Error; a checked cause is wrapped in
                    // RuntimeException.
                    Throwable cause = e2.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    }
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.value = handler;
            return;
        }
        // Kind 6 picks p0.j_2 on API 26 and later and p0.i_2 before, each bound to this instance.
        if (Build.VERSION.SDK_INT >= 26) {
            this.value = new p0.j_2(this);
        } else {
            this.value = new p0.i_2(this);
        }
    }

    public MultiTypeWrapper(ContentInfo contentInfo) {
        this.type = 5;
        // getClass() throws NullPointerException for a null argument, rejecting it before it is
        // stored.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public MultiTypeWrapper(Object obj, int type) {
        this.type = type;
        this.value = obj;
    }

    /**
     * This accessor and j, k and m require the kind-5 constructor; on any other kind the cast
     * fails.
     */
    @Override
    public final ClipData c() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final int j() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * o and p read only fields c and d of the l0.h_2 argument and do not touch value.
     */
    @Override
    public final int o(Object obj) {
        return ((l0.h_2) obj).c;
    }

    @Override
    public final ContentInfo k() {
        return (ContentInfo) this.value;
    }

    @Override
    public final int m() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final boolean p(Object obj) {
        return ((l0.h_2) obj).d;
    }

    /**
     * Reads consecutive tag headers from the start of input. Only the first tag is parsed, with
     * j_2, and the bodies of later tags are passed to g. Returns null when the first 10 bytes are
     * missing or are not a tag header.
     */
    public final c5.b_2 readId3Metadata(p4.l_2 input, k2_2 filter) throws IOException {
        c5.b_2 metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                input.q(((i6.y_2) this.value).a, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ((i6.y_2) this.value).B(0);
            // 0x494433 is the "ID3" tag header
            if (((i6.y_2) this.value).t() != 4801587) {
                break;
            }
            ((i6.y_2) this.value).C(3);
            int tagBodySize = ((i6.y_2) this.value).q();
            // The header is 10 bytes, so a body size of 100 gives 110 bytes for the whole tag.
            int id3Size = tagBodySize + 10;
            if (metadata == null) {
                // The header bytes already read are copied to the front, so the parser receives
                // the whole tag in one array of id3Size bytes.
                byte[] tagBytes = new byte[id3Size];
                System.arraycopy(((i6.y_2) this.value).a, 0, tagBytes, 0, 10);
                input.q(tagBytes, 10, tagBodySize);
                metadata = new j_2(filter).p0(tagBytes, id3Size);
            } else {
                input.g(tagBodySize);
            }
            // Tags with bodies 100 and 50 leave peekedBytes at 170; after the loop, input.k() runs
            // and then g receives this total.
            peekedBytes += id3Size;
        }
        input.k();
        input.g(peekedBytes);
        return metadata;
    }

    @Override
    public final ImageHeaderParser.ImageType d(y2.e_2 parser) throws IOException {
        // The call to q3.b_2.c in finally runs even when parser.a throws.
        try {
            return parser.a((ByteBuffer) this.value);
        } finally {
            q3.b_2.c((ByteBuffer) this.value);
        }
    }

    @Override
    public final short h() throws IOException {
        // Returns the byte as 0 to 255 and throws k_2 at end of stream instead of returning -1, so
        // e never folds -1 into a value.
        int read = ((InputStream) this.value).read();
        if (read != -1) {
            return (short) read;
        }
        throw new k_2();
    }

    @Override
    public final x_2 i(c0_2 factory) {
        // Only kind 17 carries Resources; any other kind returns an h0_2 wrapping this instance.
        switch (this.type) {
            case 17:
                return new e3.l_2((Resources) this.value, f0_2.a);
            default:
                return new h0_2(this);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 v(Uri uri) {
        // Requires value to be a ContentResolver stored through the (Object, int) constructor.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, uri, 0);
    }

    @Override
    public final void l(o_2 menu) {
    }

    /**
     * Requires value to be a d8.k_2. Returns false when its e is null or when the item id maps to
     * a page, and true for any other id.
     */
    @Override
    public final boolean u(o_2 menu, MenuItem menuItem) {
        d8.k_2 navigationView = (d8.k_2) this.value;
        int ignored = d8.k_2.f;
        navigationView.getClass();
        Object selectedListener = ((d8.k_2) this.value).e;
        if (selectedListener == null) {
            return false;
        }
        NavigationItemListener listener = (NavigationItemListener) selectedListener;
        // Listener type 0 has three pages, with favorite at index 2; other types insert video at 2
        // and move favorite to 3.
        switch (listener.type) {
            case 0:
                int itemId = menuItem.getItemId();
                if (itemId == R.id.navigation_recent) {
                    listener.viewPager.setCurrentItem(0);
                } else if (itemId == R.id.navigation_category) {
                    listener.viewPager.setCurrentItem(1);
                } else if (itemId == R.id.navigation_favorite) {
                    listener.viewPager.setCurrentItem(2);
                } else {
                    return true;
                }
                return false;
            default:
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.navigation_recent) {
                    listener.viewPager.setCurrentItem(0);
                } else if (itemId2 == R.id.navigation_category) {
                    listener.viewPager.setCurrentItem(1);
                } else if (itemId2 == R.id.navigation_video) {
                    listener.viewPager.setCurrentItem(2);
                } else if (itemId2 == R.id.navigation_favorite) {
                    listener.viewPager.setCurrentItem(3);
                } else {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final int f(byte[] buffer, int byteCount) throws IOException {
        int totalRead = 0;
        int lastRead = 0;
        while (totalRead < byteCount && (lastRead = ((InputStream) this.value).read(buffer, totalRead, byteCount - totalRead)) != -1) {
            totalRead += lastRead;
        }
        // A byteCount of 0 skips the loop with lastRead still 0, so it returns 0 instead of
        // throwing.
        if (totalRead != 0 || lastRead != -1) {
            return totalRead;
        }
        throw new k_2();
    }

    @Override
    public final n2_2 g(View view, n2_2 windowInsetsCompat) {
        // Requires value to be an InsetAppBarLayout.
        InsetAppBarLayout appBarLayout = (InsetAppBarLayout) this.value;
        appBarLayout.getClass();
        WeakHashMap viewCompatMap = o0.b1_2.a;
        // Insets are stored only when ViewCompat.getFitsSystemWindows holds, and null otherwise. Layout
        // is requested only when ObjectsCompat.equals reports the stored value differs.
        n2_2 window = ViewCompat.getFitsSystemWindows(appBarLayout) ? windowInsetsCompat : null;
        if (!ObjectsCompat.equals(appBarLayout.g, window)) {
            appBarLayout.g = window;
            // Drawing is turned on only when u is non-null and getTopInset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged, whether or not they were stored.
        return windowInsetsCompat;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public final String toString() {
        // Only kind 5 prints its ContentInfo; other kinds use Object's default form.
        switch (this.type) {
            case 5:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Fixes the kind at 28 through the (Object, int) constructor.
     */
    public MultiTypeWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 28);
    }

    /**
     * Kind 20 holds the renderer that onAudioSinkError casts value to.
     */
    public MultiTypeWrapper(o0_2 renderer) {
        this(renderer, 20);
    }

    /**
     * Fixes the kind at 22 through the (Object, int) constructor.
     */
    public MultiTypeWrapper(p5.h_2 owner) {
        this(owner, 22);
    }
}
