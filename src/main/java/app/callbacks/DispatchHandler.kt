/*
 * Routes callbacks from ads, Volley requests, task completions, a swipe-dismiss behavior,
 * reflection and a child-filtering interface to the one object held in target, and picks a branch
 * from kind. Each constructor pairs a kind with a target of a fitting type, and each callback
 * casts target to the type its kind expects, so a mismatched pair fails at the cast. The two
 * land-record handlers parse the shared JSON envelope, fill the screen's views and raise error
 * dialogs. The child filter compares old and new node trees and passes a Change for each
 * difference to the given accumulator. A companion helper hashes text and falls back to
 * hex-encoded MD5.
 */
package app.callbacks

import accessibility.AccessibilityCommand
import adcache.AdCache
import adformats.LoadedAd
import adnetwork.AdLoadListener
import adnetwork.AdUnit
import app.ads.InterstitialAdCallback
import adstate.AdLoadState
import androidx.lifecycle.b0_2
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import asserts.Asserts
import changes.Change
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.ironsource.c9_2
import compat.ContextHelper
import construction.InstanceFactory
import dbcore.CompletionCallback
import dbcore.Path
import app.callback.AdCallback
import filter.ChildSource
import filter.NodeFilter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import kotlin.math.max
import kotlin.math.min
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.dialogs.OwnerLoginListener
import app.dialogs.OwnerTenantListener
import playtasks.UpdateCompleteListener
import playtasks.UpdateFailureListener
import reflection.ReflectionStrings
import reports.ReportStore
import rewarded.RewardedAdWrapper
import routing.Route
import snapshot.ChildKey
import snapshot.Index
import snapshot.IndexedNode
import snapshot.KeyIndex
import snapshot.NamedNode
import snapshot.Node
import snapshot.PriorityIndex
import theme.BackgroundHolder
import prinevex.banglarbhumi.jomi.rsappservices.com.R
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseStatusDetail
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.OwnerDetails
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.RsLrDetails
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteKhatianPlotActivity
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_DagerTathya
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.FeeCalculatorActivity
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.SearchByPropertyActivity
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySplash
import viewcompat.ViewCompat
import viewcompat.ViewDirection

/**
 * A single class stands in for many listener and filter interfaces; which of its methods is
 * meaningful depends on the kind it was built with, since each method assumes one target type.
 */
class DispatchHandler : AccessibilityCommand,
    UpdateCompleteListener,
    UpdateFailureListener,
    CompletionCallback,
    NodeFilter,
    InstanceFactory,
    AdLoadListener,
    OnUserEarnedRewardListener,
    Response.Listener<String>,
    Response.ErrorListener,
    InterstitialAdCallback,
    AdCallback {

    /**
     * Selects the branch inside the multi-purpose callbacks; it is fixed at construction and never
     * changes afterwards.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the object every callback works on; methods cast it to the type their kind expects, so
     * it must match the kind chosen in the constructor.
     */
    @JvmField
    var target: Any? = null

    /**
     * General form: the caller supplies both the target and the kind, and is responsible for
     * pairing them correctly.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds a latch with a count of one, so the first onSuccess or onFailure call releases every
     * thread waiting on it and later calls change nothing.
     */
    constructor() {
        this.kind = 5
        this.target = CountDownLatch(1)
    }

    /**
     * Creates the target itself for the kinds that need no outside object; kinds other than 15, 16
     * and 25 store KeyIndex.INSTANCE, which getIndex and the child filters later cast to Index.
     */
    constructor(c: Int) {
        this.kind = c
        when (c) {

            // Kind 15 keeps an insertion-ordered set, which removeRoute later edits under the
            // object lock.
            15 -> this.target = LinkedHashSet<Any>()

            // Kind 16 sets a minimum fetch interval of 14400 seconds, that is four hours, before
            // any fetch uses the config.
            16 -> {
                this.target = FirebaseRemoteConfig.getInstance()
                val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                settingsBuilder.setMinimumFetchIntervalInSeconds(14400L)
                val settings = settingsBuilder.build()
                // The settings are applied asynchronously; the returned task is not awaited, so
                // construction does not block on it.
                val remoteConfig = target as FirebaseRemoteConfig
                remoteConfig.setConfigSettingsAsync(settings)
            }

            25 -> this.target = BackgroundHolder()

            else -> target = KeyIndex.INSTANCE
        }
    }

    /**
     * Kind 10 must store the preferences before calling createNoBackupFile, because that method
     * reads and may clear them through target.
     */
    constructor(context: Context) {
        this.kind = 10
        this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        createNoBackupFile(context)
    }

    /**
     * Kind 3 configures the behavior at construction; later dismissView calls depend on the
     * direction set here.
     */
    constructor(behavior: SwipeDismissBehavior<*>) {
        this.kind = 3
        // dismissView reads the behavior back from the target.
        this.target = behavior
        // Each value is clamped into the range zero to one, so the start distance stays 0.1 and
        // the end distance 0.6 of the swipe.
        behavior.setStartAlphaSwipeDistance(min(max(0f, 0.1f), 1f))
        behavior.setEndAlphaSwipeDistance(min(max(0f, 0.6f), 1f))
        behavior.setSwipeDirection(0)
    }

    /**
     * Kind 20 only reports the error text; every other kind assumes a Lite_DagerTathya target
     * whose progress dialog is still showing and must be dismissed first.
     */
    override fun onErrorResponse(error: VolleyError) {
        when (kind) {
            20 -> {
                (target as LiteKhatianPlotActivity).apply {
                    Toast.makeText(applicationContext, error.message, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                (target as Lite_DagerTathya).apply {
                    progressDialog.dismiss()
                    Log.e(Lite_DagerTathya::class.java.name, "D()")
                    Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Kind 4 sweeps the stored report files; every other kind treats target as the latch from the
     * no-argument constructor and counts it down.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {

            4 -> {
                val store = target as ReportStore
                val blackFiles = result as List<*>

                // The current session id is read once before the loop, so every file is compared
                // against the same value.
                val currentSessionId = store.sessionSource.currentId()

                for (file in store.listReportFiles() as ArrayList<File>) {
                    // A file is passed to goodToGo only if its name is absent from the result list
                    // and its recorded session differs from the current one, so files of the
                    // running session are left alone.
                    if (!blackFiles.contains(file.name)) {
                        if (ReportStore.readSessionId(file, true) != currentSessionId) {
                            ReportStore.goodToGo(file)
                        }
                    }
                }
            }

            else -> (target as CountDownLatch).countDown()
        }
    }

    /**
     * A failure releases waiters exactly like a success, so a thread blocked on the latch cannot
     * tell the two apart from the latch alone.
     */
    override fun onFailure(exc: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Both branches forward to handleResponse, which chooses its own branch by kind; a null result
     * throws at the cast before any parsing.
     */
    override fun onResponse(result: String?) {
        when (kind) {
            18 -> handleResponse(result as String)
            else -> handleResponse(result as String)
        }
    }

    /**
     * Calls the stored no-argument constructor and rethrows any reflective failure as a
     * RuntimeException naming that constructor.
     */
    override fun createInstance(): Any? {
        try {
            return (target as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionStrings.constructorToString(target as Constructor<*>) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            // For an exception thrown inside the constructor the wrapped cause is passed on, so
            // the caller sees the real error rather than the reflection wrapper.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionStrings.constructorToString(target as Constructor<*>) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    override fun asSelf(): DispatchHandler {
        return this
    }

    /**
     * Reports that this filter does not drop nodes by itself; changes reach the node through
     * updateChild instead.
     */
    override fun filtersNodes(): Boolean {
        return false
    }

    /**
     * Only acts when the behavior permits swiping this view; otherwise returns false and leaves
     * the view untouched.
     */
    override fun dismissView(child: View): Boolean {
        val shouldDismiss = (target as SwipeDismissBehavior<*>).canSwipeDismissView(child)
        if (shouldDismiss) {
            // A layout direction of 1 is read as right-to-left here.
            val isRtl = ViewDirection.getLayoutDirection(child) == 1
            // The behavior keeps its swipe direction private; the kind-3 constructor sets 0.
            val directions = 0

            // slide out to the left for direction 0 in RTL or direction 1 in LTR
            val swipeDirection =
                directions == 0 && isRtl || directions == 1 && !isRtl

            // The view is shifted by its full width; for example a 300-pixel-wide view in an RTL
            // layout moves by minus 300, otherwise by plus 300, and becomes fully transparent.
            val dodgeViewBounds = child.width
            val outOfScreenX = if (swipeDirection) -dodgeViewBounds else dodgeViewBounds
            ViewCompat.offsetLeftAndRight(child, outOfScreenX)
            child.alpha = 0f
            (target as SwipeDismissBehavior<*>).listener?.onDismiss(child)
            // The dismiss listener is told before returning true, so it sees the view already
            // moved off screen and hidden.
            return true
        }
        return false
    }

    /**
     * Stores the loaded ad in the cache under the ad unit's id, so later lookups by that id find
     * this ad.
     */
    override fun onAdLoaded() {
        (target as AdLoadState).apply {
            (cache as AdCache).ads[(unit as AdUnit).id] = (ad as LoadedAd)
        }
    }

    /**
     * Shows the progress bar before starting config validation, so the user sees activity while it
     * runs.
     */
    override fun onAdDone() {
        (target as ActivitySplash).progressBar.visibility = View.VISIBLE
        (target as ActivitySplash).validateAndLoadConfig()
    }

    /**
     * Kind 17 closes the case status screen, kind 22 the fee calculator, and any other kind the
     * property search screen.
     */
    override fun onAdClosed() {
        when (kind) {
            17 -> (target as CaseStatusDetail).finish()
            22 -> (target as FeeCalculatorActivity).finish()
            else -> (target as SearchByPropertyActivity).finish()
        }
    }

    /**
     * The reward item itself is ignored; only the wrapper's listener is told that a reward was
     * earned.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardedAdWrapper).listener.onUserEarnedReward()
    }

    /**
     * Parses a land service reply whose root holds a message flag and a result string that is
     * itself a JSON array; kind 18 fills owner details, every other kind fills the plot conversion
     * screen.
     */
    fun handleResponse(response: String) {
        when (kind) {

            // The progress bar is hidden and the interstitial shown before parsing, so both happen
            // even when the reply turns out to be malformed.
            18 -> {
                (target as OwnerDetails).progressBar.visibility = View.GONE
                (target as OwnerDetails).apply {
                    interstitialManager.showAd(this)
                }

                try {
                    Log.d("  onResponse  http://164.100.199.166/mobileService/service/OwnerDetailsMobileService", response)

                    val jsonRootObject = JSONObject(response)
                    // The result field is a string holding an array, so it is parsed a second
                    // time; an empty array makes the next line throw and lands in the
                    // JSONException handler.
                    val jsonArray = JSONArray(jsonRootObject.getString("result"))
                    val jsonObject = jsonArray.getJSONObject(0)
                    // On any flag other than Success, the message of the first result entry is
                    // shown and the screen is left unchanged.
                    if (jsonRootObject.getString("message") != "Success") {
                        Toast.makeText(
                            (target as OwnerDetails).applicationContext,
                            jsonObject.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    val owner = target as OwnerDetails
                    var errormessage = ""
                    var ownerType = ""
                    var tenantStatus = ""
                    // every pass reads its own result object
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        // An ERROR value of 1, ignoring case, marks a usable owner entry; any
                        // other value is kept as the error text, and a later error entry
                        // overwrites an earlier one.
                        if (jsonObject.getString("ERROR").equals("1", ignoreCase = true)) {
                            val ownerName = jsonObject.getString("OwnerName")
                            val address = jsonObject.getString("Address")
                            val plotCount = jsonObject.getString("NoOfPlots")
                            val totalArea = jsonObject.getString("TotalArea")
                            ownerType = jsonObject.getString("OwnerType")
                            val guardianName = jsonObject.getString("GurdianName")
                            val tenants = jsonObject.getJSONArray("TENANT_DETAIL")
                            jsonObject.getString("ERROR")
                            // Each entry with tenants replaces ownerList with a fresh list, so
                            // after the loop it holds only the tenants of the last usable entry.
                            if (tenants != null && tenants.length() > 0) {
                                owner.tenantAvailLayout.visibility = View.VISIBLE
                                owner.ownerList = ArrayList<Any?>()
                                for (j in 0 until tenants.length()) {
                                    val tenant = tenants.getJSONObject(j)
                                    val tenantName = tenant.getString("TENANT_NAME")
                                    val tenantAddress = tenant.getString("TENANT_ADDRESS")
                                    val tenantGuardian = tenant.getString("TENANT_GURDIAN")
                                    val map = HashMap<String, String>()
                                    map["tenant_name"] = tenantName
                                    map["tenant_address"] = tenantAddress
                                    map["tenant_gurdian"] = tenantGuardian
                                    owner.ownerList.add(map)
                                }
                                // tenantStatus set to ownerType is what later enables the tenant
                                // view's click listener; with no tenants it becomes "--".
                                tenantStatus = ownerType
                            } else {
                                owner.tenantAvailLayout.visibility = View.GONE
                                tenantStatus = "--"
                            }
                            // The details layout is only made visible, never hidden, inside the
                            // loop; hiding is left to the error path below.
                            if (owner.ownerDetailsLayout.visibility == View.GONE) {
                                owner.ownerDetailsLayout.visibility = View.VISIBLE
                            }
                            Log.e("" + i, ownerType)
                            owner.rayatNameView.text = ownerName
                            owner.rayatAddressView.text = address
                            owner.rayatTotalLandView.text = totalArea + " (\u098f\u0995\u09b0/Acre)"
                            owner.rayatTotalPlotView.text = plotCount
                            owner.ownerTypeView.text = ownerType
                            owner.guardianView.text = guardianName
                            owner.tenantView.text = tenantStatus
                        } else {
                            errormessage = jsonObject.getString("ERROR")
                        }
                    }

                    // An error text from any entry hides the details, even if another entry filled
                    // them, and raises a custom dialog.
                    if (!errormessage.equals("", ignoreCase = true)) {
                        owner.ownerDetailsLayout.visibility = View.GONE
                        val builder = AlertDialog.Builder(owner, AlertDialog.THEME_HOLO_LIGHT)
                        val view = owner.layoutInflater.inflate(R.layout.lite_custome_alert, null)
                        view.findViewById<TextView>(R.id.alert_text)!!.text = errormessage
                        builder.setView(view)
                        val dialog = builder.create()
                        // A failure to show the dialog is swallowed, and the button listeners
                        // below are still attached to its view.
                        try {
                            dialog.show()
                        } catch (e: Exception) {
                        }
                        // Both buttons receive the same dialog and differ only by the mode number
                        // passed to OwnerLoginListener.
                        view.findViewById<Button>(R.id.btn_dialog)!!
                            .setOnClickListener(OwnerLoginListener(this, dialog, 0))
                        view.findViewById<Button>(R.id.btn_smartsearch_web)!!
                            .setOnClickListener(OwnerLoginListener(this, dialog, 1))
                    }

                    // When no entry has ERROR 1, both values stay empty and still match, so the
                    // tenant listener is attached in that case too.
                    if (tenantStatus.equals(ownerType, ignoreCase = true)) {
                        owner.tenantView.setOnClickListener(OwnerTenantListener(this, 0))
                    }
                    // The plot schedule listener is attached whenever parsing reaches this point,
                    // whatever the entries contained.
                    owner.plotScheduleView.setOnClickListener(OwnerTenantListener(this, 1))
                } catch (e: JSONException) {
                    // On a parse failure the reply is parsed again only to show the first entry's
                    // ERROR text; if that also fails, both stack traces are printed and nothing is
                    // shown.
                    try {
                        val jsonRootObject = JSONObject(response)
                        val jsonArray = jsonRootObject.getString("result")
                        val jsonObject = JSONArray(jsonArray).getJSONObject(0)

                        val errormessage = jsonObject.getString("ERROR")

                        Toast.makeText(
                            (target as OwnerDetails).applicationContext, errormessage, Toast.LENGTH_SHORT
                        ).show()
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                    e.printStackTrace()
                }
            }

            else -> {
                (target as RsLrDetails).progressBar.visibility = View.GONE
                (target as RsLrDetails).apply {
                    // As in the owner branch, the ad is shown before parsing begins.
                    interstitialLoader.showAd(this)
                }
                try {
                    Log.d("  onResponse  http://164.100.199.166/mobileService/service/HalSabekDagMobileService", response)

                    val jsonRootObject = JSONObject(response)
                    val jsonArray = JSONArray(jsonRootObject.getString("result"))
                    val jsonObject = jsonArray.getJSONObject(0)
                    // Same envelope check as the owner branch: a non-Success flag shows the first
                    // entry's message and stops.
                    val flag = jsonRootObject.getString("message")
                    if (flag != "Success") {
                        val errormessage = jsonObject.getString("message")
                        Toast.makeText(
                            (target as RsLrDetails).applicationContext,
                            errormessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    val details = target as RsLrDetails
                    var errormessage = ""
                    // every pass reads its own result object
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        if (!jsonObject.getString("ERROR").equals("1", ignoreCase = true)) {
                            errormessage = jsonObject.getString("ERROR")
                        } else {
                            // The checked radio button is looked up again for each entry, so a
                            // change in selection between entries would change the labels.
                            details.checkedRadio =
                                details.findViewById<RadioButton>(details.radioGroup.checkedRadioButtonId)
                            val selection = details.checkedRadio.text.toString()
                            jsonObject.getString("ERROR")
                            // Only the labels swap with the selection; in both cases rsPlot shows
                            // the typed plot and lrPlot shows the returned PlotNo.
                            if (selection.equals(details.getString(R.string.rs_lr_rdo), ignoreCase = true)) {
                                val plotNo = jsonObject.getString("PlotNo")
                                details.rsDetailsLayout.visibility = View.VISIBLE
                                details.labelRsLr.text = details.getString(R.string.rs_plot)
                                details.labelLrRs.text = details.getString(R.string.lr_plot)
                                var plot = details.plotNoView.text.toString()
                                val subPlot = details.subPlotView.text.toString()
                                // A non-empty sub-plot is joined with a slash, so plot 123 and
                                // sub-plot 4 give 123/4.
                                if (!subPlot.equals("", ignoreCase = true)) {
                                    plot = plot + "/" + subPlot
                                }
                                details.rsPlot.text = plot
                                details.lrPlot.text = plotNo
                            } else {
                                val plotNo = jsonObject.getString("PlotNo")
                                details.rsDetailsLayout.visibility = View.VISIBLE
                                details.labelLrRs.text = details.getString(R.string.rs_plot)
                                details.labelRsLr.text = details.getString(R.string.lr_plot)
                                var plot = details.plotNoView.text.toString()
                                val subPlot = details.subPlotView.text.toString()
                                if (!subPlot.equals("", ignoreCase = true)) {
                                    plot = plot + "/" + subPlot
                                }
                                details.rsPlot.text = plot
                                details.lrPlot.text = plotNo
                            }
                        }

                        // This check sits inside the loop, so each error entry builds and shows
                        // its own dialog, and the text is cleared after it.
                        if (!errormessage.equals("", ignoreCase = true)) {
                            // The details layout is hidden for each error entry, even if an
                            // earlier entry filled it.
                            details.rsDetailsLayout.visibility = View.GONE
                            val builder = AlertDialog.Builder(details, AlertDialog.THEME_HOLO_LIGHT)
                            val view = details.layoutInflater.inflate(R.layout.lite_custome_alert_ok, null)
                            view.findViewById<TextView>(R.id.alert_text)!!.text = errormessage
                            builder.setView(view)
                            val dialog = builder.create()
                            try {
                                dialog.show()
                            } catch (e: Exception) {
                            }
                            view.findViewById<Button>(R.id.btn_dialog)!!
                                .setOnClickListener(app.ui.AlertClickListener(this, 6, dialog))
                            // Clearing the text keeps the next entry from showing the same error
                            // again unless it sets its own.
                            errormessage = ""
                        }
                    }
                } catch (e: JSONException) {
                    // Fallback after a parse failure: shows the first entry's ERROR text if the
                    // reply can at least be read that far, and prints both traces.
                    try {
                        val jsonRootObject = JSONObject(response)
                        val jsonArray = jsonRootObject.getString("result")
                        val jsonObject = JSONArray(jsonArray).getJSONObject(0)

                        val errormessage = jsonObject.getString("ERROR")

                        Toast.makeText(
                            (target as RsLrDetails).applicationContext, errormessage, Toast.LENGTH_SHORT
                        ).show()
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * An empty node is returned unchanged; otherwise the node is rebuilt with updatePriority
     * applied to the given node, keeping the index and indexed children.
     */
    override fun removeChild(indexedNode: IndexedNode, childKey: Node): IndexedNode {
        return if (indexedNode.node.isEmpty()) {
            indexedNode
        } else IndexedNode(
            indexedNode.node.updatePriority(childKey), indexedNode.index, indexedNode.indexedChildren
        )
    }

    /**
     * Returns destination unchanged and only reports differences; without an accumulator no diff
     * is computed at all.
     */
    override fun applyChildChanges(
        indexed: IndexedNode,
        destination: IndexedNode,
        changes: b0_2?
    ): IndexedNode {
        val filter = target as Index
        // The index check uses reference identity, so an equal but distinct index instance still
        // fails the assertion.
        Asserts.hardAssert("Can't use IndexedNode that doesn't have filter's index", destination.index === filter)
        if (changes == null) return destination

        val oldChildrenHash = indexed.node
        val newChildrenHash = destination.node

        // Children present in indexed but missing from destination are passed to changes as code
        // 1, carrying the old node.
        val oldIterator = oldChildrenHash.iterator()
        while (oldIterator.hasNext()) {
            val namedNode = oldIterator.next() as NamedNode
            if (!newChildrenHash.hasChild(namedNode.name)) {
                val node = IndexedNode(namedNode.node, PriorityIndex.INSTANCE)
                changes.a(Change(1, node, namedNode.name, null))
            }
        }

        // A leaf destination has no children to compare, so only the removals found above are
        // reported.
        if (!newChildrenHash.isLeafNode()) {
            val iterator = newChildrenHash.iterator()

            while (iterator.hasNext()) {
                val namedNode = iterator.next() as NamedNode
                val childKey = namedNode.name
                val newChild = namedNode.node
                if (oldChildrenHash.hasChild(childKey)) {
                    val oldChild = oldChildrenHash.getImmediateChild(childKey)
                    // A child present on both sides is reported, with code 4, only when the nodes
                    // differ; the new node comes first and the old one last.
                    if (oldChild != newChild) {
                        val afterChild = IndexedNode(newChild, PriorityIndex.INSTANCE)
                        val beforeChild = IndexedNode(oldChild, PriorityIndex.INSTANCE)

                        changes.a(Change(4, afterChild, childKey, beforeChild))
                    }
                } else {
                    // A child found only in destination is reported as code 2, carrying the new
                    // node.
                    val beforeChild = IndexedNode(newChild, PriorityIndex.INSTANCE)
                    changes.a(Change(2, beforeChild, childKey, null))
                }
            }
        }
        return destination
    }

    /**
     * Applies one child replacement and, when an accumulator is given, passes a Change describing
     * it to that accumulator.
     */
    override fun updateChild(
        indexedNode: IndexedNode,
        childKey: ChildKey,
        newChild: Node,
        affectedPath: Path,
        source: ChildSource,
        accumulator: b0_2?
    ): IndexedNode {

        val filter = target as Index

        Asserts.hardAssert("The index must match the filter", indexedNode.index === filter)
        val childrenNode = indexedNode.node
        val beforeChild: Node = childrenNode.getImmediateChild(childKey)

        // If the nodes agree at the affected path and both are, or both are not, empty, nothing is
        // reported and the node is returned as is.
        if (beforeChild.getChild(affectedPath) == newChild.getChild(affectedPath) && beforeChild.isEmpty() == newChild.isEmpty()) {
            return indexedNode
        }

        if (accumulator != null) {
            // An empty new child with an existing old child is reported as code 1; an empty new
            // child with no old child is allowed only on a leaf.
            if (newChild.isEmpty()) {
                if (childrenNode.hasChild(childKey)) {
                    val before = IndexedNode(beforeChild, PriorityIndex.INSTANCE)
                    accumulator.a(Change(1, before, childKey, null))
                } else {
                    Asserts.hardAssert(
                        "A child remove without an old child only makes sense on a leaf node", childrenNode.isLeafNode()
                    )
                }
            } else if (beforeChild.isEmpty()) {
                val before = IndexedNode(newChild, PriorityIndex.INSTANCE)
                accumulator.a(Change(2, before, childKey, null))
            } else {
                // Otherwise both nodes exist, and code 4 carries the new node first and the old
                // node last.
                val beforeAfter = IndexedNode(newChild, PriorityIndex.INSTANCE)
                val beforeBefore = IndexedNode(beforeChild, PriorityIndex.INSTANCE)
                accumulator.a(Change(4, beforeAfter, childKey, beforeBefore))
            }
        }

        // Removing a child from a leaf changes nothing, so the original node is returned instead
        // of building a new one.
        return if (childrenNode.isLeafNode() && newChild.isEmpty()) {
            indexedNode
        } else indexedNode.updateChild(childKey, newChild)
    }

    /**
     * Runs once per install: the marker file in the no-backup directory is absent after a restore
     * from backup, which is when restored preferences get cleared.
     */
    fun createNoBackupFile(context: Context) {
        val configDir = ContextHelper.getNoBackupFilesDir(context)
        val markerFile = File(configDir, "com.google.android.gms.appid-no-backup")
        if (markerFile.exists()) {
            return
        }

        try {
            // Preferences are only checked when this call actually created the file; if another
            // caller created it first, nothing is cleared.
            if (markerFile.createNewFile()) {
                // The emptiness check holds the object lock, which is the same lock clearPrefs
                // takes.
                val empty = synchronized(this) {
                    (target as SharedPreferences).all.isEmpty()
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    clearPrefs()
                }
            }
        } catch (e: IOException) {
            // An I/O failure is only logged, and only when debug logging is enabled for that tag;
            // the preferences are left as they are.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
            }
        }
    }

    /**
     * commit writes synchronously, so the preferences are empty on disk before this returns.
     */
    @Synchronized
    fun clearPrefs() {
        (target as SharedPreferences).edit().clear().commit()
    }

    /**
     * Throws at the cast unless the constructor stored an Index in target.
     */
    override fun getIndex(): Index = target as Index

    fun setBackground(drawable: ColorDrawable) {
        (target as BackgroundHolder).background = drawable
    }

    /**
     * Holds the object lock while removing, so concurrent calls on the same handler do not edit
     * the set at once.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as MutableSet<Any?>).remove(route)
    }

    companion object {
        /**
         * Returns the result of c9_2.a; only when that throws does it fall back to MD5, and if
         * both fail it returns an empty string.
         */
        @JvmStatic
        fun hash(plain: String): String {
            var s = ""
            try {

                s = c9_2.a(plain)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    val md = MessageDigest.getInstance("MD5")
                    // The text is encoded with the platform default charset, so the digest can
                    // differ between platforms for non-ASCII input.
                    md.update(plain.toByteArray())
                    val mdbytes = md.digest()
                    val sb = StringBuffer()
                    for (b in mdbytes) {
                        // Masking with 0xFF turns a negative byte into 0 to 255, so byte -1
                        // becomes ff; a single digit is padded, so 10 becomes 0a and the output is
                        // always 32 characters.
                        var hex = Integer.toHexString(0xFF and b.toInt())
                        if (hex.length < 2) hex = "0$hex"
                        sb.append(hex)
                    }
                    s = sb.toString()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            return s
        }
    }

}
