/*
 * Wraps one target object and implements many unrelated callback and interface contracts, with
 * each method casting target to the type it expects. The kind code, set by the constructor,
 * decides what target holds. In onActivityResult, onMenuItemClick and toString it also picks the
 * branch that runs. Other methods assume the caller paired the right kind with the interface it
 * calls, and a mismatch surfaces as a ClassCastException at the cast. Six of the seven
 * constructors set both kind and target; the (int, boolean) one leaves target null for the caller
 * to assign, as onPostMessage does for its port wrappers.
 */
package app.support;

import adsconfig.AdsSettings;

import adsevents.EventReporter;

import adslog.ErrorLog;

import adsruntime.AdsRuntime;
import adsruntime.PeerSupplier;
import adsruntime.TimingHelper;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import apierror.ApiError;

import app.consent.ConsentListener;
import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;
import app.permission.PermissionChecker;
import app.permission.PermissionDenyStore;
import app.ui.AppSetIdHelper;
import app.ui.MultiCallbackHolder;
import app.ui.listeners.CalendarYearClickListener;
import app.ui.listeners.YearGraphClickListener;

import appcore.AppHelper;
import appcore.FillListener;

import timber.log.Timber;

import appset.CompatHolder;

import appstate.ApplicationHolder;

import binderutil.ParcelHelper;

import checks.Checks;

import com.ralsatec.dailyexpensetracker.AddEditCategoryActivity;
import com.ralsatec.dailyexpensetracker.CalendarMonthActivity;
import com.ralsatec.dailyexpensetracker.GraphDayActivity;
import com.ralsatec.dailyexpensetracker.GraphMonthActivity;
import com.ralsatec.dailyexpensetracker.GraphYearActivity;
import com.ralsatec.dailyexpensetracker.R;
import com.ralsatec.dailyexpensetracker.SetNotiDateTimeActivity;
import com.ralsatec.dailyexpensetracker.ShowRequestNotiRationaleActivity;
import com.google.android.gms.internal.ads.Lo;
import com.google.android.gms.internal.ads.Z3_2;
import com.google.android.gms.internal.ads.Zt;
import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.uC;
import com.google.android.gms.internal.ads.wx;
import com.google.android.gms.internal.ads.zf;


import coroutines.Step;

import datastore.DataState;
import datastore.FinalState;
import datastore.ReadErrorState;
import datastore.State;
import datastore.Store;
import datastore.UninitializedState;

import errors.UnhandledCaseException;

import factories.Factory;

import flowsupport.Sentinels;

import fonts.ProviderQuery;

import functions.Transform2;

import handlers.AsyncHandlers;

import inject.Binding;

import inputcontent.FrameworkInputContent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;


import mediation.FullscreenAdapter;


import messaging.Payload;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import reflection.InsetsController;

import remote.RemoteOperation;

import remoteclient.RemoteClient;
import remoteclient.ServiceProxy;

import signals.SessionService;
import signals.SignalGenerator;
import signals.SignalWebView;

import symbols.Symbol;

import tasks.Continuation;
import tasks.TaskImpl;
import tasks.TaskSource;

import viewsupport.ContentInfoSource;
import viewsupport.FlingTarget;
import viewsupport.InsetsState;
import viewsupport.WindowInsetsListener;

import work.transaction.DataStream;
import work.transaction.StateCell;

public final class DelegatingAdapter
        implements WebMessageListenerBoundaryInterface,
        WindowInsetsListener,
        Zt,
        zf,
        Z3_2,
        ProviderQuery,
        wx,
        ContentInfoSource,
        FlingTarget,
        Store,
        RemoteOperation,
        Observer,
        ActivityResultCallback,
        PopupMenu.OnMenuItemClickListener,
        Continuation,
        FillListener {
    /**
     * Chooses the branch in the switch-based methods and never changes after construction.
     */
    public final int kind;
    /**
     * Public and mutable, so a caller can assign it after using the constructor that leaves it
     * null. Every override casts it to the single type that override needs.
     */
    public Object target;

    public DelegatingAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null and ignores singleProcess, so the caller must assign target before any
     * delegating method runs.
     */
    public DelegatingAdapter(int kind, boolean singleProcess) {
        this.kind = kind;
    }

    /**
     * kind 15 keeps the Factory held in the binding's value; the cast fails at construction if
     * that value has another type.
     */
    public DelegatingAdapter(Binding collector) {
        kind = 15;
        target = (Factory) collector.value;
    }

    /**
     * kind 12 uses the framework-backed holder on API 25 (N_MR1) and up and the compat holder
     * below it. Both receive the same three arguments in the same order.
     */
    public DelegatingAdapter(Uri authority, ClipDescription description, Uri fallback) {
        kind = 12;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            target = new FrameworkInputContent(authority, description, fallback);
        } else {
            target = new CompatHolder(authority, description, fallback, 7);
        }
    }

    /**
     * kind 7 acquires an unstable provider client, which is null when no provider matches the uri.
     * close and queryProvider both check for that null.
     */
    public DelegatingAdapter(Context context, Uri uri) {
        kind = 7;
        target = context.getContentResolver()
                .acquireUnstableContentProviderClient(uri);
    }

    /**
     * requireNonNull fails with a NullPointerException at construction, so the ContentInfo getters
     * below never start from a null argument.
     */
    public DelegatingAdapter(ContentInfo contentInfo) {
        kind = 11;
        Objects.requireNonNull(contentInfo);
        target = (ContentInfo) contentInfo;
    }

    /**
     * kind 14 starts a StateCell in the uninitialized state for getState and setState. Every other
     * kind gets a Handler bound to the main looper.
     */
    public DelegatingAdapter(int kind) {
        this.kind = kind;

        switch (kind) {
            case 14 -> {
                target = new StateCell(UninitializedState.INSTANCE);
            }
            default -> {
                Looper mainLooper = Looper.getMainLooper();
                Handler mainHandler;
                // From API 28 the helper builds the asynchronous handler directly. Older releases
                // reach the hidden (Looper, Callback, boolean) constructor by reflection and pass
                // true for the async flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mainHandler = AsyncHandlers.create(mainLooper);
                } else {
                    try {
                        mainHandler =
                                (Handler)
                                        Handler.class
                                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                                .newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor cannot be found, accessed or instantiated, this falls
                        // back to an ordinary synchronous handler on the same looper instead of
                        // failing.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        mainHandler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown by the constructor itself is unwrapped. Runtime
                        // exceptions and errors are rethrown as they are; anything checked is
                        // wrapped in a RuntimeException.
                        final Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        } else if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = mainHandler;
            }
        }
    }

    /**
     * Measures the time elapsed since startTimeMs and hands it to the tracker with the result
     * code. For example, a start 250 ms before now records 250.
     */
    @Override
    public void b(long startTimeMs, int result) {
        var helper = (TimingHelper) target;
        var latencyMillis = System.currentTimeMillis() - startTimeMs;
        helper.tracker.recordLatency(latencyMillis, result);
    }

    /**
     * Sends the wrapped request to the remote service as a one-way binder call. The task completes
     * with null as soon as the call is handed off, without waiting for any reply.
     */
    @Override
    public void accept(Object result, Object completer) {
        try {
            var invocation = (RemoteClient) result;
            var responder = (TaskSource) completer;
            var binder = (ServiceProxy)
                    invocation.getService();
            var request = (clientbase.ParcelableRequest) target;

            var parcel = Parcel.obtain();
            // The interface token must be written first so the receiving side can check the
            // descriptor before it reads the payload.
            parcel.writeInterfaceToken(binder.t);

            int flags = ParcelHelper.marker;
            // A 0 or 1 presence marker comes before the request, so the receiver can tell a null
            // request from one that was written.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }

            try {
                // Uses transaction code 1 with flag 1 (FLAG_ONEWAY) and no reply parcel. The
                // finally block recycles the parcel even when transact throws.
                binder.s.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }

            responder.task.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, RemoteException included, leaves this method as the same throwable, not
            // wrapped, through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void e(int adFormat, long startTimeMs, String adUnitId) {
        var helper = (TimingHelper) target;
        var latencyMillis = System.currentTimeMillis() - startTimeMs;
        helper.tracker.recordEvent(adFormat, latencyMillis, null, null, adUnitId);
    }

    @Override
    public void onActivityResult(Object result) {
        // kind 22 handles the icon chosen for a category being edited. Every other kind handles
        // the return from the notification rationale screen.
        switch (kind) {
            case 22 -> {
                String TAG = "CKH_AddEditCategoryActivity";

                var activityResult = (ActivityResult) result;
                Timber.tag(TAG).d("editCategoryIconActivityResultLauncher.onActivityResult: ");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Timber.i("onActivityResult: Activity.RESULT == OK");
                    Intent iconIntent = activityResult.getData();
                    // If the extra is absent, the icon defaults to 12. The value is written
                    // straight into the target activity's category.
                    int selectedIconValue = iconIntent.getIntExtra("EXTRA_EXTRACT_SELECTED_CATEGORY_ICON", 12);
                    ((AddEditCategoryActivity) target).category.iconId = selectedIconValue;
                } else {
                    Timber.i("onActivityResult: Activity.RESULT == NOT OK");
                }
            }
            default -> {
                var activityResult = (ActivityResult) result;
                Timber.d("showRequestNotiRationaleActivityResultLauncher.onActivityResult: ");
                // This branch ignores the result code and decides only on whether the notification
                // permission is granted now.
                var request = (ShowRequestNotiRationaleActivity) target;

                var permissionChecker = new PermissionChecker(request.context.getBaseContext());
                // If granted, it continues to the date-time screen through the settings launcher.
                // If denied, it records the denial, returns result 0 (RESULT_CANCELED) and
                // finishes the activity.
                if (permissionChecker.checkPermission()) {
                    Timber.d("onActivityResult: user allow the notification request. goto next step to set datetime");
                    Timber.d("goToConfigNotiActivity: ");
                    var i = new Intent(request, SetNotiDateTimeActivity.class);
                    request.settingsLauncher.launch(i);
                } else {
                    Timber.d("onActivityResult: user not accept the notification request");
                    var denyStore = new PermissionDenyStore(request.context);
                    denyStore.saveRequestPermissionDenied();
                    request.setResult(0, new Intent());
                    request.finish();
                }
            }
        }
    }

    @Override
    public void o(Object webView) {
        var session = (SignalWebView) webView;

        ErrorLog.debug("Initialized webview successfully for SDKCore.");

        if (((Boolean) AdsSettings.instance.flags.get(d8.U9))) {
            var engine = (SignalGenerator) target;
            var parameters = new Pair[] {
                    new Pair("se", "query_g"),
                    new Pair("ad_format", "BANNER"),
                    new Pair("rtype", Integer.toString(6)),
                    new Pair("scar", "true"),
                    new Pair("sgi_rn", Integer.toString(engine.retryCount.get()))
            };
            EventReporter.report(engine.reporter, "sgs", parameters);

            engine.initialized.set(true);
        }
    }

    @Override
    public void B(Throwable error) {
        // The error and an sgf event carrying the failure message are reported on every failure,
        // whether or not the flag is on.
        AdsRuntime.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        var generator = (SignalGenerator) target;
        var parameters = new Pair[] {
                new Pair("sgf_reason", error.getMessage()),
                new Pair("se", "query_g"),
                new Pair("ad_format", "BANNER"),
                new Pair("rtype", Integer.toString(6)),
                new Pair("scar", "true"),
                new Pair("sgi_rn", Integer.toString(generator.retryCount.get()))
        };
        EventReporter.report(generator.reporter, "sgf", parameters);

        ErrorLog.error("Failed to initialize webview for loading SDKCore. ", error);
        // A retry needs the flag on, the generator not yet initialized, and the count below the
        // limit under d8.V9. Because of the && short-circuit, the count rises only while not
        // initialized. getAndIncrement compares the old value, so a limit of 3 allows retries at
        // counts 0, 1 and 2, and a fourth failure stops.
        if (((Boolean) AdsSettings.instance.flags.get(d8.U9))) {
            if ((!generator.initialized.get())
                    && generator.retryCount.getAndIncrement()
                    < ((Integer) AdsSettings.instance.flags.get(d8.V9))) {
                generator.initializeWebView();
            }
        }
    }

    @Override
    public void onPostMessage(
            WebView view,
            InvocationHandler messageHandler,
            Uri sourceOrigin,
            boolean isMainFrame,
            InvocationHandler jsReplyProxyHandler) {
        WebMessageBoundaryInterface bound =
                (WebMessageBoundaryInterface)
                        InsetsController.asBoundary(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] portHandlers = bound.getPorts();
        DelegatingAdapter[] wrappingPorts = new DelegatingAdapter[portHandlers.length];
        // Each port handler is converted to its boundary interface and placed in an adapter built
        // with the constructor that leaves target null, so target is assigned right after.
        for (int i = 0; i < portHandlers.length; i++) {
            DelegatingAdapter wrappingPort = new DelegatingAdapter(6, false);
            wrappingPort.target =
                    (WebMessagePortBoundaryInterface)
                            InsetsController.asBoundary(WebMessagePortBoundaryInterface.class, portHandlers[i]);
            wrappingPorts[i] = wrappingPort;
        }

        Payload message = null;

        // With the payload feature, string (type 0) and array-buffer (type 1) payloads are read
        // through the payload interface. Any other type leaves message null, and the message is
        // dropped. Without the feature, the plain data string is used.
        if (FeatureFlags.payloadFeature.isEnabled()) {
            WebMessagePayloadBoundaryInterface payloadBound =
                    (WebMessagePayloadBoundaryInterface)
                            InsetsController.asBoundary(
                                    WebMessagePayloadBoundaryInterface.class, bound.getMessagePayload());
            switch (payloadBound.getType()) {
                case 0:
                    String messagePayload = payloadBound.getAsString();
                    message = new Payload(messagePayload);
                    break;
                case 1:
                    byte[] arrayBufferPayload = payloadBound.getAsArrayBuffer();
                    message = new Payload(arrayBufferPayload);
                    break;
            }
        } else {
            message = new Payload(bound.getData());
        }

        if (message != null) {
            JsReplyProxyBoundaryInterface replyBound =
                    (JsReplyProxyBoundaryInterface)
                            InsetsController.asBoundary(JsReplyProxyBoundaryInterface.class, jsReplyProxyHandler);
            // Fetches the peer stored on the reply boundary object, or creates one with the
            // supplier when none exists yet.
            ReplyProxy wrappingReply =
                    (ReplyProxy) replyBound.getOrCreatePeer(new PeerSupplier(2, replyBound));
            var listener = (SessionService) ((Lo) target).s;

            int type = message.code;
            // Only string payloads go on to parsing; an array-buffer payload reaching this point
            // throws IllegalStateException.
            if (type != 0) {
                throw new IllegalStateException(
                        "Wrong data accessor type detected. "
                                + (
                                        type != 0
                                                ? type != 1 ? "Unknown"
                                                : "ArrayBuffer" : "String")
                                + " expected, but got "
                                + "String");
            } else {
                String data = message.text;
                try {
                    // The JSON must contain a string method and a data object holding adSessionId.
                    // A missing key throws JSONException, which is logged, and the message is then
                    // ignored.
                    JSONObject json = new JSONObject(data);
                    String method = json.getString("method");
                    String id = json.getJSONObject("data").getString("adSessionId");
                    // startSession is delegated to the service. finishSession acts only for a
                    // known id and then removes it, so repeating the finish does nothing. Any
                    // other method name is ignored.
                    if (method.equals("startSession")) {
                        SessionService.startSession(listener, id);
                    } else {
                        if (method.equals("finishSession")
                                && ((HashMap) listener.sessions).get(id) != null) {
                            ((ht) ((HashMap) listener.sessions).get(id)).a();
                            ((HashMap) listener.sessions).remove(id);
                        }
                    }
                } catch (JSONException e) {
                    uC.i("Error parsing JS message in JavaScriptSessionService.", e);
                }
            }
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        // The array-buffer feature listed here matches the type 1 branch in onPostMessage.
        return new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public Object createHelper() {
        // Builds a new AppHelper around the held application on every call; nothing is cached.
        var app = (Application)
                ((ApplicationHolder) target).application;
        return new AppHelper(app);
    }

    @Override
    public Object handleAppSetIdTask(TaskImpl task) {
        var appSetId = (AppSetIdHelper) target;
        if (!task.isSuccessful() && !task.canceled) {
            var e = task.getException();
            if (e instanceof ApiError) {
                var status = ((ApiError) e).status;
                return switch (status.statusCode) {
                    // These status codes switch to the fallback client and return its task
                    // instead. Any code not listed here or below returns the original failed task.
                    case 17, 43001, 43002, 43003 -> {
                        var appSetIdInfoTask = ((CompatHolder) appSetId.fallbackClient).requestTask();
                        yield appSetIdInfoTask;
                    }
                    // Status 15 and 43000 each become a new failed task whose exception carries a
                    // readable message instead of the raw status.
                    case 15 -> {
                        var taskCompletionSource = new TaskImpl();
                        var e2 = new Exception(
                                "The operation to get app set ID timed out. Please try again later.");
                        taskCompletionSource.setException(e2);
                        yield taskCompletionSource;
                    }
                    case 43000 -> {
                        var taskCompletionSource = new TaskImpl();
                        var e2 = new Exception(
                                "Failed to get app set ID due to an internal error. Please try again later.");
                        taskCompletionSource.setException(e2);
                        yield taskCompletionSource;
                    }
                    default -> task;
                };
            } else {
                return task;
            }
        } else {
            return task;
        }
    }

    @Override
    public boolean fling(float velocityY) {
        // Zero velocity returns false, so the caller can treat the event as not handled. A
        // non-zero velocity is truncated toward zero, so -1500.7 becomes -1500, before the scroll
        // view flings.
        if (velocityY == 0.0f) {
            return false;
        } else {
            stopFling();
            var scrollView = (NestedScrollView) target;
            scrollView.fling((int) velocityY);

            return true;
        }
    }

    @Override
    public void stopFling() {
        var scrollView = (NestedScrollView) target;
    }

    @Override
    public float getScrollFactor() {
        var scrollView = (NestedScrollView) target;
        // Returns the system's vertical scroll factor negated, so a factor of 64 becomes -64.
        return -ViewConfiguration.get(scrollView.getContext()).getScaledVerticalScrollFactor();
    }

    @Override
    public void onChanged(Object lifecycleOwner) {
        var owner = (LifecycleOwner) lifecycleOwner;

        var dialogFragment = (DialogFragment) target;
        if ((owner != null) && dialogFragment.getShowsDialog()) {
            var mRootView = dialogFragment.requireView();
            // The root view must not already have a parent, because a view can belong to only one
            // parent and setContentView could not attach it otherwise.
            if (mRootView.getParent() != null) {
                throw new IllegalStateException(
                        "DialogFragment can not be attached to a container view");
            }

            var mDialog = dialogFragment.getDialog();
            if (mDialog != null) {
                // Level 3 is Log.DEBUG, so the message is built only when debug logging for that
                // tag is enabled.
                if (Log.isLoggable("FragmentManager", 3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + mDialog);
                }

                mDialog.setContentView(mRootView);
            }
        }
    }

    @Override
    public void s(String name, int adIdentifier, String message, boolean internalEvent) {
        var fullscreenAdapter = (FullscreenAdapter) target;

        var adListener = fullscreenAdapter.adListener;
        if (adListener != null) {
            adListener.d0();
        }
    }

    @Override
    public InsetsState onApplyWindowInsets(View view, InsetsState insets) {
        var layout = (CoordinatorLayout) target;
        if (!Objects.equals(layout.getLastWindowInsets(), insets)) {
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            // A layout with no positive top inset and no background is marked will-not-draw. For
            // example, a top inset of 0 with a null background sets it to true.
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
            if (!insets.isConsumed()) {
                int index = 0;

                for (int childCount = layout.getChildCount(); index < childCount; index++) {
                    View child = layout.getChildAt(index);
                    if (child.getFitsSystemWindows()
                            && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null
                            && insets.isConsumed()) {
                        break;
                    }
                }
            }

            layout.requestLayout();
        }

        // The insets are returned as they arrived, not consumed by this listener.
        return insets;
    }

    @Override
    public int getSource() {
        // The kind 11 getters read straight from the wrapped platform ContentInfo.
        return ((ContentInfo) target).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public String toString() {
        // kind 11 shows the wrapped content info; other kinds use the default identity string.
        return switch (kind) {
            case 11 -> "ContentInfoCompat{" + (ContentInfo) target + "}";
            default -> super.toString();
        };
    }

    @Override
    public void p(a4_2 adListener) {
        ((be) target).c(adListener);
    }

    @Override
    public Object fetchData(Transform2 flag, Step callback) {
        // Wraps the flag in a new Step, with null as its second argument, before handing it to the
        // held store.
        return ((Store) target).fetchData(new Step(flag, null), callback);
    }

    @Override
    public DataStream getData() {
        return ((Store) target).getData();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // kind 23 serves the calendar year menu and every other kind serves the year graph menu.
        // The result is true only for items that open another activity. Report and chart items,
        // and unknown items, return false.
        return switch (kind) {
            case 23 -> {
                var listener = (CalendarYearClickListener) target;
                var activity = listener.activity;
                var itemId = item.getItemId();

                boolean isSuccess = false;
                switch (itemId) {
                    case R.id.menu_report -> {
                        Timber.tag("CKH_CalendarYearActivity").d("onMenuItemClick: ");
                        activity.generateReportPDF();
                    }
                    case R.id.menu_monthly -> {
                        Timber.tag("CKH_CalendarYearActivity").d("click on menu menu_monthly");

                        // The month passed on is zero-based, as Calendar.MONTH gives it, so March
                        // is sent as 2.
                        int year = activity.calendar.get(Calendar.YEAR);
                        int month = activity.calendar.get(Calendar.MONTH);

                        var i = new Intent(activity.context, CalendarMonthActivity.class);
                        i.putExtra("EXTRA_EXTRACT_SELECTED_YEAR", year);
                        i.putExtra("EXTRA_EXTRACT_SELECTED_MONTH", month);

                        activity.context.startActivity(i);
                        isSuccess = true;
                    }
                }

                yield isSuccess;
            }
            default -> {
                GraphYearActivity activity;
                int itemId;
                activity = ((YearGraphClickListener) target).activity;
                itemId = item.getItemId();

                boolean isSuccess = false;
                switch (itemId) {
                    case R.id.menu_daily -> {
                        int viewMode = GraphYearActivity.viewMode;

                        Timber.tag("CKH_GraphDayActivity").d("click on menu menu_daily");
                        Intent i = new Intent(activity.activity, GraphDayActivity.class);
                        i.putExtra("EXTRA_EXTRACT_SELECTED_YEAR", activity.selectedDate.get(Calendar.YEAR));
                        i.putExtra("EXTRA_EXTRACT_SELECTED_MONTH", activity.selectedDate.get(Calendar.MONTH));
                        activity.activity.startActivity(i);
                        isSuccess = true;
                    }
                    case R.id.menu_monthly -> {
                        int viewMode = GraphYearActivity.viewMode;

                        Timber.tag("CKH_GraphDayActivity").d("click on menu menu_monthly");
                        Intent i = new Intent(activity.activity, GraphMonthActivity.class);
                        activity.activity.startActivity(i);
                        isSuccess = true;
                    }
                    case R.id.menu_bar_chart -> {
                        int currentMode = GraphYearActivity.viewMode;
                        // Mode 1 is bar and 2 is pie. Choosing the mode already shown does
                        // nothing, so the charts are rebuilt only on a real change. viewMode is
                        // static, so it is shared by every instance of the year graph screen.
                        if (currentMode != 1) {
                            Timber.tag("CKH_GraphDayActivity").d("click on menu menu_bar_chart");

                            GraphYearActivity.viewMode = 1;
                            activity.setupCharts();
                        }
                    }
                    case R.id.menu_pie_chart -> {
                        int currentMode = GraphYearActivity.viewMode;
                        if (currentMode != 2) {
                            Timber.tag("CKH_GraphDayActivity").d("click on menu menu_pie_chart");

                            GraphYearActivity.viewMode = 2;
                            activity.setupCharts();
                        }
                    }
                    case R.id.menu_report -> {
                        int viewMode = GraphYearActivity.viewMode;

                        Timber.tag("CKH_GraphDayActivity").d("click on menu menu_report");
                        activity.generatePdfReport();
                    }
                }

                yield isSuccess;
            }
        };
    }

    @Override
    public void close() {
        // A client that was null at construction is skipped.
        var client = (ContentProviderClient) target;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public Cursor queryProvider(Uri androidUri, String[] projection, String[] fontFamilyNames) {
        var client = (ContentProviderClient) target;
        if (client == null) {
            return null;
        } else {
            try {
                // The selection has a single placeholder, which the font family names fill as
                // arguments. Null comes back when there is no client or the remote call fails, so
                // callers must handle null.
                return client.query(androidUri, projection, "query = ?", fontFamilyNames, null, null);
            } catch (RemoteException exception) {
                Log.w("FontsProvider", "Unable to query the content provider", exception);
                return null;
            }
        }
    }

    /**
     * Reads the consent status once and uses it both for logging and for the decision below.
     * Before that decision it shows the reset-consent icon.
     */
    public void onConsentInfoUpdateSuccess() {
        var helper = (UmpConsentHelper) target;
        int status = helper.consentInformation.a();
        UmpConsentHelper.logConsentStatus(helper, "onConsentInfoUpdateSuccess: ", status);
        // The listener is optional; when it is present it is cast to ToolbarHelper.
        if (helper.listener != null) {
            ((ToolbarHelper) helper.listener).setResetConsentIcon(true);
        }
        // REQUIRED (2) or UNKNOWN (0): the form is loaded and shown first, and its dismissal starts the ads.
        if (status == 2 || status == 0) {
            helper.consentInformation.b.loadForm(helper.activity, new MultiCallbackHolder(26, helper));
        } else {
            UmpConsentHelper.initializeAds(helper);
        }
    }

    /**
     * Only logs the error code and text and hides the reset-consent icon; this path does not start
     * the ads.
     */
    public void onConsentUpdateFailed(Payload formError) {
        Log.e(UmpConsentHelper.TAG, "onConsentInfoUpdateFailure  " + formError.code + ": " + formError.text);
        ConsentListener listener;
        listener = ((UmpConsentHelper) target).listener;
        if (listener != null) {
            ((ToolbarHelper) listener).setResetConsentIcon(false);
        }
    }

    public State getState() {
        var stateHolder = (StateCell) target;
        Symbol nullMarker = Sentinels.NULL;
        // Reads the cell directly. Null is stored as the sentinel, so finding the sentinel here
        // yields null.
        Object value = StateCell.valueUpdater.get(stateHolder);
        return (State) (value == nullMarker ? null : value);
    }

    public void setState(State state) {
        Checks.requireParam(state, "newState");

        var stateHolder = (StateCell) target;
        Object expect, update;
        // A compare-and-set loop. It reads the current value, computes the replacement and retries
        // if another thread changed the cell in between. With a current data version of 3, a new
        // state of version 5 is stored. Version 3 or lower keeps the current state and sets it
        // again as the same value.
        do {
            update = Sentinels.NULL;
            expect = StateCell.valueUpdater.get(stateHolder);
            if (expect == update) {
                expect = null;
            }
            State current = (State) expect;

            // Read errors and the uninitialized state are always replaced; data only by a newer version.
            if (current instanceof ReadErrorState || Checks.areEqual(current, UninitializedState.INSTANCE)) {
                current = state;
            } else if (current instanceof DataState) {
                if (state.version > current.version) {
                    current = state;
                }
            } else if (!(current instanceof FinalState)) {
                throw new UnhandledCaseException();
            }

            // A null value is stored as the sentinel.
            if (expect == null) {
                expect = update;
            }
            if (current != null) {
                update = current;
            }
        } while (!stateHolder.compareAndSet(expect, update));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so the original throwable leaves
        // unchanged. The RuntimeException return type lets callers write throw, so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
