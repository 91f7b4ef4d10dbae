/*
 * Acts as a single callback object whose behaviour depends on [kind], which the secondary
 * constructors set together with a matching [state] value. Most methods cast [state] to the type
 * they need, so each method only works on an instance built with the matching kind. For example, a
 * holder built from Trackers keeps a list of constraint controllers, and allConstraintsMet and
 * track read that list. A holder of kind 7 keeps an insertion-ordered token map, which tokenFor,
 * remove and removeAll share. Other methods do consent-form, font-query, JSON-logging, menu and
 * activity-result work on their own kind of state.
 */
package app.ui

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderCompat
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import client.ClientSettings
import client.TaskRunnable
import com.ralsatec.dailyexpensetracker.AddEditCategoryActivity
import com.ralsatec.dailyexpensetracker.GraphDayActivity
import com.ralsatec.dailyexpensetracker.GraphMonthActivity
import com.ralsatec.dailyexpensetracker.GraphYearActivity
import com.ralsatec.dailyexpensetracker.ManageCategoryActivity
import com.ralsatec.dailyexpensetracker.ShowRequestNotiRationaleActivity
import com.google.android.gms.internal.ads.AdFlag
import com.google.android.gms.internal.ads.AdFlags
import com.google.android.gms.internal.ads.ErrorStatus
import com.google.android.gms.internal.ads.OverlayEvent
import com.google.android.gms.internal.ads.ResponseListener
import com.google.android.gms.internal.ads.ResultCallback
import com.google.android.gms.internal.ads.StatusListener
import app.ads.log.ButtonActionListener
import app.consent.ConsentDismissListener
import app.ui.listeners.DayGraphClickListener
import com.ralsatec.dailyexpensetracker.R
import app.consent.UmpConsentHelper as ConsentManager
import constraints.CombinedFlow
import constraints.ConstraintsLog
import constraints.NetworkRequestController
import controllers.ConstraintController
import controllers.NetworkStatusController
import controllers.NetworkTypeController
import controllers.TrackerController
import fonts.QueryClient
import handlers.MessageCallback
import httplog.Digests
import httplog.HttpLog
import httplog.JsonEntry
import menu.MenuCallback
import menu.PopupCallback
import overlay.OverlayEventHandler
import providers.Provider
import scheduling.WorkToken
import tasks.TaskWrapper
import timber.log.Timber
import trackers.BroadcastTracker
import trackers.StateTracker
import tracking.TrackedResult
import tracking.Trackers
import ump.ConsentFormImpl
import ump.ControllerTask
import ump.FormError
import ump.FormLifecycleCallbacks
import ump.FormLoadListener
import ump.MainThread
import work.transaction.FlowOps
import work.transaction.ValueFlow
import worklog.WorkLogger
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holder for many small callbacks; [kind] selects which one this instance is and
 * [state] holds what that callback works on.
 */
@Suppress("UNCHECKED_CAST")
open class MultiCallbackHolder(@JvmField val kind: Int, @JvmField var state: Any?) :
    JsonEntry,
    QueryClient,
    ResultCallback,
    Provider,
    ActivityResultCallback<ActivityResult>,
    PopupCallback,
    MenuCallback,
    PopupMenu.OnMenuItemClickListener,
    FormLoadListener {

    /**
     * Casts [state] to a ResponseListener and locks on it while delivering, so this error cannot
     * interleave with another delivery that locks the same listener. The error message may be null
     * and is passed on with status code 5 either way.
     */
    override fun onFailure(error: Throwable) {
        val listener: StatusListener = state as ResponseListener
        val message = error.message
        synchronized(listener) {
            listener.deliverError(ErrorStatus(message, 5))
        }
    }

    /**
     * Wraps the parent of the FormController held in [state] in a TaskWrapper of kind 26; that
     * parent must itself be a FormController, or the cast throws.
     */
    override fun get(): Any {
        val controller = state as FormController
        return TaskWrapper(26, controller.parent as FormController)
    }

    /** Returns true when no controller reports the work as constrained. */
    open fun allConstraintsMet(spec: WorkSpecEntry): Boolean {
        // This list is the one built by the Trackers constructor, in the order charging, battery,
        // storage, network controllers.
        val controllers = state as List<ConstraintController>
        // Every controller is checked, not just the first that matches, so the log names all
        // blockers. If the charging and storage controllers both report a constraint, the log
        // reads "constrained by TrackerController, TrackerController", because only class simple
        // names are joined.
        val list = controllers.filter { it.isConstrained(spec) }
        if (list.isNotEmpty()) {
            WorkLogger.get().debug(
                ConstraintsLog.TAG,
                "Work " + spec.id + " constrained by " + list.joinToString(transform = { it.javaClass.simpleName })
            )
        }
        return list.isEmpty()
    }

    /**
     * Default accessibility hook with no virtual node to offer; subclasses override it, along with
     * findFocus and performAction.
     */
    open fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    /**
     * State is null when the resolver found no provider for the URI in the (Context, Uri)
     * constructor, so the safe call makes closing a no-op then.
     */
    override fun close() {
        val client = state as ContentProviderClient?
        client?.close()
    }

    /**
     * Runs the query through the unstable client, with the fixed selection "query = ?" whose
     * placeholder is filled from selectionArgs, and with no sort order or cancellation signal. It
     * returns null when there is no client.
     */
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = state as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            // Only RemoteException, such as the provider process dying, is turned into a null
            // result; other exceptions reach the caller.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Writes a "params" object holding the Base64 body or its MD5 digest, plus the raw byte
     * length. The caller must already have an object open, because this starts with writer.name.
     */
    @Throws(IOException::class)
    override fun write(writer: JsonWriter) {
        HttpLog.shared
        writer.name("params").beginObject()
        val body = state as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, 0)
        // The threshold compares raw bytes, not Base64 characters. A 9,999-byte body is written
        // inline, while a 10,000-byte body is written only as a digest.
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            // The digest is taken over the Base64 text, not the raw bytes. When hashing yields
            // null, neither body nor digest is written and only bodylength remains.
            val digest = Digests.hash(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        // This is the raw byte count, so a 12,000-byte body reports 12000 even though its Base64
        // text is longer.
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            22 -> {
                Timber.tag("APP_AddEditCategoryActivity")
                    .d("editCategoryKeywordActivityResultLauncher.onActivityResult: ")
                // RESULT_OK means the launched activity returned OK. The keyword text
                // below is refreshed whatever the result.
                if (result.resultCode == Activity.RESULT_OK) {
                    Timber.tag("APP_AddEditCategoryActivity").d("onActivityResult: Activity.RESULT == OK")
                } else {
                    Timber.tag("APP_AddEditCategoryActivity").d("onActivityResult: Activity.RESULT == NOT OK")
                }
                val activity = state as AddEditCategoryActivity
                activity.categoryNamesText.setText(activity.getCategoryNames())
            }
            // Refreshes the category list only when the editor returned RESULT_OK. The refresh is
            // posted to the list view so it runs through that view's UI message queue.
            24 -> {
                Timber.tag("APP_ManageCategoryActivity").d("addEditCategoryActivityResultLauncher.onActivityResult: ")
                if (result.resultCode == Activity.RESULT_OK) {
                    Timber.tag("APP_ManageCategoryActivity").d("onActivityResult: Activity.RESULT == OK")
                    val activity = state as ManageCategoryActivity
                    Timber.tag("APP_ManageCategoryActivity").d("refreshCategoryItemList() ")
                    activity.categoryList.post(TaskRunnable(21, activity))
                } else {
                    Timber.tag("APP_ManageCategoryActivity").d("onActivityResult: Activity.RESULT == NOT OK")
                }
            }
            else -> {
                // This default branch serves any kind other than 22 and 24.
                val activity: Activity = state as ShowRequestNotiRationaleActivity
                Timber.d("setNotiDateTimeActivityResultLauncher.onActivityResult: ")
                if (result.resultCode == Activity.RESULT_OK) {
                    Timber.d("onActivityResult: Activity.RESULT == OK")
                } else {
                    Timber.d("onActivityResult: Activity.RESULT == NOT OK")
                }
                // The rationale screen always reports RESULT_OK with an empty Intent and closes,
                // whatever result the launched activity returned.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
        }
    }

    /**
     * Stores the loaded form on the consent manager, then shows it in a full-screen dialog only
     * when the consent status is 2 or 0. Every failure is reported through the dismiss listener
     * rather than thrown, apart from the main-thread check.
     */
    override fun onFormLoaded(form: ConsentFormImpl) {
        val manager = state as ConsentManager
        manager.consentForm = form
        ConsentManager.logConsentStatus(
            manager,
            "loadForm() : consentInformation.getConsentStatus()",
            manager.consentInformation.getConsentStatus()
        )
        // For any other status the form is kept but not shown.
        if (manager.consentInformation.getConsentStatus() != 2 && manager.consentInformation.getConsentStatus() != 0) {
            Timber.tag(ConsentManager.TAG)
                .d("loadForm: \u0e44\u0e21\u0e48\u0e04\u0e27\u0e23\u0e21\u0e35 log \u0e1a\u0e23\u0e23\u0e17\u0e31\u0e14\u0e19\u0e35\u0e49")
            return
        }
        val consentForm = manager.consentForm
        val activity = manager.activity
        val listener = ConsentDismissListener(this)
        MainThread.handler
        // Showing builds views and a Dialog, so this must run on the main looper; calling from any
        // other thread throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        // The atomic flag lets only the first caller show the form. Any later call gets error code
        // 3, with a message that depends on whether this is a privacy-options form.
        if (!consentForm.showing.compareAndSet(false, true)) {
            listener.onDismissed(
                FormError(
                    if (consentForm.privacyOptions) "Privacy options form is being loading. Please try again later."
                    else "ConsentForm#show can only be invoked once.",
                    3
                ).toError()
            )
            return
        }
        val formView = consentForm.formView
        val controller = formView.controller
        // Posts the controller task to the form view's main handler, so it runs after this method
        // returns.
        formView.mainHandler.post(ControllerTask(controller, 0))
        val callbacks = FormLifecycleCallbacks(consentForm, activity)
        // The lifecycle callbacks are registered on the application and kept in
        // lifecycleCallbacks, so other code can reach the same instance.
        consentForm.application.registerActivityLifecycleCallbacks(callbacks)
        consentForm.lifecycleCallbacks.set(callbacks)
        consentForm.presenter.activity = activity
        // The translucent, title-less theme combined with setCancelable(false) means the back key
        // cannot dismiss the form.
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(consentForm.formView)
        dialog.setCancelable(false)
        val window: Window? = dialog.window
        // A dialog can lack a window, and in that case the failure goes to the listener and
        // nothing is shown.
        if (window == null) {
            listener.onDismissed(FormError("Activity with null windows is passed in.", 3).toError())
            return
        }
        // -1 is MATCH_PARENT for both width and height; the ColorDrawable(0) background is fully
        // transparent.
        window.setLayout(-1, -1)
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // Turning off decor fitting lets the form draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The listener is stored before show(), so it is in place for any dismissal.
        consentForm.dismissListener.set(listener)
        dialog.show()
        consentForm.dialog = dialog
        // The presented event is sent only after the dialog is showing and stored on the form.
        consentForm.formView.dispatchEvent("UMP_messagePresented", "")
    }

    open fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Forwards to the FragmentActivity held in [state].
     */
    open fun noteStateNotSaved() {
        (state as FragmentActivity).onStateNotSaved()
    }

    /**
     * Enters and leaves the monitor of [state] with an empty body, so this call blocks until no
     * other thread holds that lock. Kind 13 gives a plain object for this.
     */
    open fun awaitLock() {
        synchronized(state as Any) {
        }
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Returns the removed token, or null when the id has none.
     */
    open fun remove(id: GenerationalId): WorkToken? {
        return (state as LinkedHashMap<GenerationalId, WorkToken>).remove(id)
    }

    /**
     * Removes every token whose id has this work spec id and returns them in insertion order. The
     * result is empty when none match.
     */
    open fun removeAll(workSpecId: String): List<WorkToken> {
        val tokens = state as LinkedHashMap<GenerationalId, WorkToken>
        val matching = LinkedHashMap<GenerationalId, WorkToken>()
        // Matches are first copied into a separate map, because removing from a LinkedHashMap
        // while iterating over it throws ConcurrentModificationException.
        for ((key, value) in tokens) {
            if (key.workSpecId == workSpecId) {
                matching[key] = value
            }
        }
        for (key in matching.keys) {
            tokens.remove(key)
        }
        // For ids (a, gen 0), (a, gen 1) and (b, gen 0), removeAll("a") returns the two "a" tokens
        // in that order and leaves only b in the map.
        return matching.values.toList()
    }

    /**
     * Checks the storage-write permission on the activity held in [state].
     */
    open fun requestStoragePermission() {
        val activity = state as Activity
        if (ContextCompat.checkSelfPermission(activity.baseContext, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // When the platform asks for a rationale, a cancelable dialog is shown instead of
            // requesting. Its button is handled by a ButtonActionListener bound to this holder.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                activity.baseContext
                val builder = AlertDialog.Builder(activity)
                builder.setMessage("Rationale").setCancelable(true)
                builder.setNegativeButton(" OK ", ButtonActionListener(3, this))
                builder.create().show()
                return
            }
            // Otherwise the permission is requested with request code 1123, and the result comes
            // back to the activity's permission callback.
            ActivityCompat.requestPermissions(activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1123)
            return
        }
        Toast.makeText(activity, "Permission (already) Granted!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Casts the result to TrackedResult, so any other result type throws here.
     */
    override fun onSuccess(result: Any?) {
        (state as ResponseListener).deliverResponse(result as TrackedResult)
    }

    /**
     * Handles the day-graph popup menu through the listener in [state]. Only the yearly and
     * monthly items return true; report, chart and unknown items return false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = (state as DayGraphClickListener).activity
        val itemId = item.itemId
        if (itemId == R.id.menu_yearly) {
            GraphDayActivity.chartType
            Timber.tag("APP_GraphDayActivity").d("click on menu menu_yearly")
            val intent = Intent(activity.activity, GraphYearActivity::class.java)
            // Passes the selected date's year and Calendar month, which is zero-based (January is
            // 0), on to the yearly graph. The monthly branch starts its activity with no extras.
            intent.putExtra("EXTRA_EXTRACT_SELECTED_YEAR", activity.selectedDate.get(java.util.Calendar.YEAR))
            intent.putExtra("EXTRA_EXTRACT_SELECTED_MONTH", activity.selectedDate.get(java.util.Calendar.MONTH))
            activity.activity.startActivity(intent)
            return true
        }
        if (itemId == R.id.menu_monthly) {
            GraphDayActivity.chartType
            Timber.tag("APP_GraphDayActivity").d("click on menu menu_monthly")
            val intent = Intent(activity.activity, GraphMonthActivity::class.java)
            activity.activity.startActivity(intent)
            return true
        }
        if (itemId == R.id.menu_report) {
            GraphDayActivity.chartType
            Timber.tag("APP_GraphDayActivity").d("click on menu menu_report")
            activity.generateReportPdf()
            return false
        }
        // GraphDayActivity.chartType is shared static state. Picking the chart type that is
        // already active skips setupPieCharts, so nothing is rebuilt.
        if (itemId == R.id.menu_bar_chart && GraphDayActivity.chartType != 1) {
            Timber.tag("APP_GraphDayActivity").d("click on menu menu_bar_chart")
            GraphDayActivity.chartType = 1
            activity.setupPieCharts()
            return false
        }
        // This uses the same setup call as the bar chart; the new chartType value decides what
        // gets drawn.
        if (itemId == R.id.menu_pie_chart && GraphDayActivity.chartType != 2) {
            Timber.tag("APP_GraphDayActivity").d("click on menu menu_pie_chart")
            GraphDayActivity.chartType = 2
            activity.setupPieCharts()
        }
        return false
    }

    /**
     * Get-or-create: the same id returns the same token instance until remove or removeAll drops
     * it.
     */
    open fun tokenFor(id: GenerationalId): WorkToken {
        val tokens = state as LinkedHashMap<GenerationalId, WorkToken>
        var token = tokens[id]
        if (token == null) {
            token = WorkToken(id)
            tokens[id] = token
        }
        return token
    }

    /**
     * Builds one flow from every controller that has a constraint for this spec. Each controller
     * tracks spec.constraints, the flows are combined, and distinctUntilChanged passes a combined
     * value only when it differs from the previous one.
     */
    open fun track(spec: WorkSpecEntry): ValueFlow {
        val controllers = state as List<ConstraintController>
        val list = controllers.filter { it.hasConstraint(spec) }
        val flows = list.map { it.track(spec.constraints) }.toList().toTypedArray()
        return FlowOps.distinctUntilChanged(CombinedFlow(0, flows))
    }

    /**
     * Updates the OverlayEventHandler held in [state] from an overlay event code.
     */
    open fun onOverlayEvent(event: OverlayEvent) {
        val handler = state as OverlayEventHandler
        val message = event.message
        val code = event.code
        // A non-empty message replaces lastMessage only while the overlay-message flag reads
        // false.
        if (!TextUtils.isEmpty(message)) {
            val flag: AdFlag = AdFlags.overlayMessageFlag
            if (!(ClientSettings.shared.flags.read(flag) as Boolean)) {
                handler.lastMessage = message
            }
        }
        // Codes not listed here are ignored.
        when (code) {
            8152 -> handler.dispatch("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> handler.dispatch("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> handler.dispatch("onLMDOverlayClose", HashMap<String, String>())
            // This code sends no event; it only resets the handler's message, data and open state.
            8157 -> {
                handler.lastMessage = null
                handler.overlayData = null
                handler.overlayOpen = false
            }
            // The code travels as a string, so 8161 dispatches {"error": "8161"}.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = code.toString()
                handler.dispatch("onLMDOverlayFailedToOpen", map)
            }
            else -> {
            }
        }
    }

    /**
     * Picks the initial state for kind-only holders. Kind 5 keeps null, and any kind not listed
     * gets a ConcurrentHashMap.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            5 -> {
            }
            // This is the token map used by tokenFor, remove and removeAll.
            7 -> state = LinkedHashMap<GenerationalId, WorkToken>()
            // On API 26 and above the newer node-provider wrapper is used; both wrappers are given
            // this holder.
            11 -> state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NodeProviderApi26(this) else NodeProviderCompat(this)
            13 -> {
                // A bare object serves as the monitor that awaitLock waits on.
                state = Any()
                Handler(Looper.getMainLooper(), MessageCallback(this))
            }
            15 -> state = AtomicBoolean(false)
            else -> {
                state = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
        }
    }

    /**
     * Kind 0 keeps the generated database as state.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database) {
        EntityAdapter(database, 3)
    }

    constructor(workDatabase: WorkDatabase) : this(14, workDatabase)

    constructor(activity: Activity) : this(17, activity) {
        activity.baseContext
    }

    /**
     * Builds the controller list that allConstraintsMet and track read. All five network
     * controllers share the network tracker.
     */
    constructor(trackers: Trackers) : this(12, null) {
        val charging = TrackerController(trackers.chargingTracker as StateTracker, 0)
        val battery = TrackerController(trackers.batteryTracker as BroadcastTracker)
        val storage = TrackerController(trackers.storageTracker as StateTracker, 4)
        val network = trackers.networkTracker as StateTracker
        val networkConnected = TrackerController(network, 2)
        val networkUnmetered = TrackerController(network, 3)
        val networkType = NetworkTypeController(network)
        val networkStatus = NetworkStatusController(network)
        // NetworkRequestController exists only on API 28 (P) and above, where it uses the
        // ConnectivityManager. Below that the value is null.
        val networkRequest: NetworkRequestController?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val context = trackers.context as Context
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            networkRequest = NetworkRequestController(manager)
        } else {
            networkRequest = null
        }
        // listOfNotNull drops the null request controller, so the list has eight controllers on
        // API 28 and above and seven below.
        state = listOfNotNull<ConstraintController>(
            charging,
            battery,
            storage,
            networkConnected,
            networkUnmetered,
            networkType,
            networkStatus,
            networkRequest
        )
    }

    /**
     * Kind 21 wraps the EditText in an EditTextHelper.
     */
    constructor(text: EditText) : this(21, EditTextHelper(text))

    /**
     * The unstable client may be null when no provider matches the URI, which close and query
     * handle.
     */
    constructor(context: Context, uri: Uri) :
        this(6, context.contentResolver.acquireUnstableContentProviderClient(uri))

    companion object {
        // Static holder slot shared across the process; nothing in this class assigns or reads it.
        @JvmField
        var instance: MultiCallbackHolder? = null
    }
}
