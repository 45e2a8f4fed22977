/*
 * One class implements many interfaces, and its integer mode picks the behaviour of the
 * mode-dependent methods. i builds a different object for mode 17, mode 19 and all other modes,
 * while n and p read an AssetFileDescriptor in mode 21 and a ParcelFileDescriptor in any other
 * mode. The other overrides behave the same in every mode: they open and close read-only
 * ParcelFileDescriptors, log profile-install results and uncaught executor throwables, and copy a
 * buffer's bytes into an array. The companion keeps one shared Context, set by the Context
 * constructor, which the save methods need before they can run.
 */
package app.handlers

import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.k0_2
import androidx.lifecycle.l0_2
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.s2_2
import java.io.File
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

// The mode selects which behaviour the shared implementations below use.
open class AppHelper(var mode: Int) : l.b0_2, o1.d_2, GlideExecutor.UncaughtThrowableStrategy, e3.y_2, e3.n_2, h3.f0_2, k3.a_2,
    com.bumptech.glide.manager.g_2, r3.a_2, RewardItem, c4.b_2 {
    /**
     * Each wrap and filter method returns its argument unchanged, so callers get their own object
     * back unless a subclass overrides it.
     */
    open fun filterInputs(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    open fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? {
        return connection
    }

    open fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    open fun wrapTransformation(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    /**
     * a, g and b work as a set: a reports ParcelFileDescriptor as the data class, g opens a file
     * read-only into that type, and b casts and closes it.
     */
    final override fun a(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    final override fun b(data: Any) {
        (data as ParcelFileDescriptor).close()
    }

    final override fun g(file: File): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    final override fun get(): Any {
        return g4.n_2.d
    }

    final override fun getAmount(): Int {
        return 1
    }

    final override fun getType(): String {
        return ""
    }

    final override fun h(): Any {
        return ArrayList<Any>()
    }

    /**
     * Mode 17 never touches context, so a null context is allowed there. Mode 19 and every other
     * mode dereference context with !! and throw if it is null.
     */
    final override fun i(context: e3.c0_2?): e3.x_2 {
        when (mode) {
            17 -> return e3.e_2(r2.f_2(this, 16), 0)
            19 -> return e3.e0_2(context!!.b(Uri::class.java, AssetFileDescriptor::class.java), 0)
        }
        return e3.i0_2(context!!.b(e3.o_2::class.java, InputStream::class.java))
    }

    final override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    open fun isSupported(): Boolean {
        return false
    }

    /**
     * Codes 6, 7 and 8 are logged at error level, with resultData cast to Throwable, so resultData
     * must be a Throwable or null for those codes. Every other code, including unlisted ones, is
     * logged at debug level.
     */
    final override fun k(resultCode: Int, resultData: Any?) {
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            else -> ""
        }
        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8
        ) {
            Log.e("ProfileInstaller", message, resultData as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    final override fun d(source: l.o_2?, flag: Boolean) {}

    final override fun f(source: l.o_2?): Boolean {
        return false
    }

    final override fun handle(t: Throwable?) {
        // The throwable is dropped unless Log.ERROR is enabled for the tag.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t)
        }
    }

    /**
     * The bytes of the resource's buffer are copied into a new byte array, which is wrapped and
     * returned. For example, a buffer with limit 100 gives a 100-byte array.
     */
    final override fun l(resource: a3.g0_2, options: y2.l_2?): a3.g0_2 {
        val data = ((resource.get() as j3.c_2).a.a.a as x2.e_2).d.asReadOnlyBuffer()
        val bufferRef: AtomicReference<*> = q3.b_2.a
        val safeArray: s2_2? = if (!data.isReadOnly && data.hasArray()) {
            s2_2(data.array(), data.arrayOffset(), data.limit())
        } else {
            null
        }
        val byteArray: ByteArray
        if (safeArray != null && safeArray.b == 0 && safeArray.c == safeArray.a.size) {
            byteArray = data.array()
        } else {
            // The read-only duplicate has its own position, so moving it to 0 and reading from it
            // leaves the source buffer's position unchanged.
            val duplicate: ByteBuffer = data.asReadOnlyBuffer()
            byteArray = ByteArray(duplicate.limit())
            (duplicate as Buffer).position(0)
            duplicate.get(byteArray)
        }
        return h3.a0_2(byteArray)
    }

    /**
     * Mode 21 expects an AssetFileDescriptor and passes its offset and length, so only that slice
     * of the file is read. Any other mode casts data to ParcelFileDescriptor, so passing the wrong
     * type throws ClassCastException.
     */
    final override fun n(mediaExtractor: MediaExtractor?, data: Any) {
        when (mode) {
            21 -> {
                val fd = data as AssetFileDescriptor
                mediaExtractor!!.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            }
            else -> mediaExtractor!!.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    final override fun c(activity: Activity?) {}

    open fun setSuppressed(data: Boolean) {}

    open fun setHidden(data: Boolean) {}

    /**
     * This uses the same mode rule and the same data types as n, but applies them to a metadata
     * retriever.
     */
    final override fun p(mediaMetadataRetriever: MediaMetadataRetriever?, data: Any) {
        when (mode) {
            21 -> {
                val fd = data as AssetFileDescriptor
                mediaMetadataRetriever!!.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            }
            else -> mediaMetadataRetriever!!.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * The no-argument constructor gives mode 12. The Any? constructor ignores its argument and
     * gives mode 21.
     */
    constructor() : this(12)
    constructor(o: Any?) : this(21)
    /**
     * Mode 0. Creating an instance this way replaces the shared appContext for the whole process.
     */
    constructor(context: Context?) : this(0) {
        appContext = context
    }

    companion object {
        @JvmField var appContext: Context? = null
        var instance: AppHelper? = null


        /**
         * The event reaches only activities whose lifecycle is a LifecycleRegistry. Any other
         * activity is ignored.
         */
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        /**
         * Only the first call creates the instance and sets appContext from its context. Later
         * calls return that same instance and ignore their argument.
         */
        @JvmStatic @Synchronized
        fun getInstance(context: Context?): AppHelper {
            synchronized(AppHelper::class.java) {
                if (instance == null) {
                    instance = AppHelper(context)
                }
                return instance!!
            }
        }

        @JvmStatic fun saveDistrict(district: String?) {
            // appContext must already be set through getInstance or the Context constructor, or
            // the !! throws. commit writes synchronously on the calling thread.
            val editor = appContext!!.getSharedPreferences("jasacademy", 0).edit()
            editor.putString("district", district)
            editor.commit()
        }

        @JvmStatic fun saveMouza(mouza: String?) {
            val editor = appContext!!.getSharedPreferences("jasacademy", 0).edit()
            editor.putString("mouza", mouza)
            editor.commit()
        }

        @JvmStatic fun saveBlock(block: String?) {
            val editor = appContext!!.getSharedPreferences("jasacademy", 0).edit()
            editor.putString("block", block)
            editor.commit()
        }

        fun createLinePath(x: Float, y: Float, x2: Float, y2: Float): Path {
            val line = Path()
            line.moveTo(x, y)
            line.lineTo(x2, y2)
            return line
        }

        fun registerLifecycleDispatcher(activity: Activity) {
            // Lifecycle callbacks are registered only on API 29 and above. The report fragment
            // below is added on every API level.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(k0_2())
            }
            val manager = activity.fragmentManager
            // The tag lookup keeps the report fragment from being added twice.
            // executePendingTransactions attaches the fragment at once instead of waiting for a
            // later pass.
            if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                manager.beginTransaction()
                    .add(l0_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                manager.executePendingTransactions()
            }
        }
    }
}
