package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Brings up a bridge for each ad network SDK the {@link SdkEnvironment} lists, and for its mediation SDK.
 *
 * <p>A round ({@link InitializerStartTask} after {@link #start}, and again on each change of {@link AdConfig}'s settings)
 * walks the listed networks one by one, {@link AdConfig#getDelay()} apart: a network that {@link AdConfig} enables
 * for this device gets a task in the {@link TaskRegistry} and a bridge ({@link BridgeCreateTask}, {@link BridgeAttachTask}),
 * one that it doesn't gets a report. At the walk's end ({@link RoundEndTask}) the init listener is told of success and
 * the mediation network's bridge comes up ({@link MediationRegisterTask}); once it is up ({@link RoundDoneTask}) the reports of the
 * networks that did not come up are sent as events. A network that is up stays up across rounds. All of it runs on
 * the SDK's worker thread.
 */
public final class SdkInitializer {
    private final Dispatcher dispatcher;
    private final EventManager eventManager;
    private final String deviceId;
    private final TaskRegistry registry;
    private final ISAdQualityInitListener listener;
    private volatile ISAdQualityAdListener adListener;
    private volatile Context context;
    private volatile boolean started;
    private JSONObject settings = new JSONObject();
    // The networks whose bridge is up.
    private final Set<AdNetwork> upNetworks = new HashSet<>();
    // The reports of the networks that did not come up, by task name.
    private final Map<String, JSONObject> reports = new HashMap<>();
    // The results of the networks found unsupported, by task name.
    private final Map<String, String> failures = new HashMap<>();
    // The names registered under each name, until dispatched.
    private final Map<String, List<String>> registered = new HashMap<>();

    public SdkInitializer(Dispatcher dispatcher, EventManager eventManager, String deviceId, TaskRegistry registry, ISAdQualityInitListener listener) {
        this.dispatcher = dispatcher;
        this.eventManager = eventManager;
        this.deviceId = deviceId;
        this.registry = registry;
        this.listener = listener;
    }

    // Runs the first round on the worker thread.
    public final void start(Context context) {
        this.context = context;
        started = true;
        TaskExecutor.execute(new InitializerStartTask(this, context));
    }

    public final void setAdListener(ISAdQualityAdListener adListener) {
        this.adListener = adListener;
    }

    final ISAdQualityAdListener getAdListener() {
        return adListener;
    }

    final ISAdQualityInitListener getListener() {
        return listener;
    }

    // Keeps the names under name, after those kept before, until name is dispatched.
    public final void register(String name, List<String> names) {
        synchronized (registered) {
            List<String> list = registered.get(name);
            if (list == null) {
                list = new ArrayList<>();
                registered.put(name, list);
            }
            list.addAll(names);
        }
    }

    // Sends the names kept under name through the dispatcher, as a JSON array of type name, and forgets them.
    public final void dispatch(String name) {
        List<String> names;
        synchronized (registered) {
            names = registered.remove(name);
        }
        if (names != null && dispatcher != null) {
            dispatcher.send(name, new JSONArray(names).toString(), null);
        }
    }

    private void applySettings(JSONObject settings) {
        this.settings = settings != null ? settings : new JSONObject();
    }

    // A new report of the network under that task name: a copy of the network's part of the settings.
    private JSONObject newReport(String key) {
        JSONObject report = new JSONObject();
        fillReport(key, report);
        return report;
    }

    private void fillReport(String key, JSONObject report) {
        JSONObject part = settings.optJSONObject(key);
        if (part == null) {
            return;
        }
        for (Iterator<String> names = part.keys(); names.hasNext(); ) {
            String name = names.next();
            try {
                report.put(name, part.opt(name));
            } catch (JSONException e) {
                // a name JSONObject took once is taken again
            }
        }
    }

    // Walks the pending networks: takes the first off the list, or ends the round when none is left.
    private void walkPending(Context context, List pending, Runnable callback) {
        if (pending.isEmpty()) {
            TaskExecutor.runTask(new RoundEndTask(this, callback, context));
            return;
        }
        AdNetwork source = (AdNetwork) pending.remove(0);
        String identifier = source.getIdentifier();
        TaskExecutor.runTask(new PendingNetworkTask(this, identifier.toLowerCase(), context, identifier, Collections.singletonList(source), pending, callback));
    }

    // Redoes the round after a change of settings; the networks that are up stay as they are.
    private void redo() {
        walkPending(context, SdkEnvironment.getPending(), new RoundDoneTask(this));
    }

    // Brings up the sources of a listed network under its task name, unless the network is up already.
    private void bringUp(Context context, String identifier, String key, List sources, SafeRunnable callback) {
        for (Object item : sources) {
            AdNetwork source = (AdNetwork) item;
            if (upNetworks.contains(source)) {
                TaskExecutor.runTask(callback);
                continue;
            }
            registry.addTask(key);
            TaskExecutor.runTask(new BridgeCreateTask(this, context, key, source.getConfig(), key, identifier, source, callback));
        }
    }

    // Brings up the mediation network at a round's end, unless it is up already.
    private void bringUpMediation(Context context) {
        if (!upNetworks.contains(SdkEnvironment.getMediationNetwork())) {
            TaskExecutor.runTask(new MediationRegisterTask(this, context, new RoundDoneTask(this)));
        }
    }

    private BridgeHost createBridge(String key, AdUnit adUnit) {
        return new BridgeHost(this, key, adUnit);
    }

    // Hands the bridge to its network's task and, if supported, starts it (BridgeAttachTask).
    private void attach(Context context, String taskName, String identifier, AdNetwork source, BridgeHost bridge, boolean enabled, AdUnit adUnit, SafeRunnable callback) {
        bridge.setName(source.getName());
        TaskExecutor.runTask(new BridgeAttachTask(this, bridge, source, taskName, enabled, callback, identifier, adUnit, context));
    }

    // Starts the bridge; its network no longer needs a report.
    private void startBridge(BridgeHost bridge) {
        reports.remove(bridge.getKey());
        TaskExecutor.runTask(new BridgeStartTask(bridge));
    }

    // Tells the init listener the round is done.
    private void notifySuccess() {
        listener.adQualitySdkInitSuccess();
    }

    // Sends the report of each network that did not come up as an event named by its task name.
    private void sendReports() {
        for (Map.Entry<String, JSONObject> entry : reports.entrySet()) {
            eventManager.sendEvent(entry.getKey(), entry.getValue());
        }
    }

    // A network is unsupported when its SDK's version is below the version its adapter supports; a version that is
    // not known leaves it supported.
    private static boolean isSupported(BridgeHost bridge) {
        String version = bridge.getVersion();
        String supportedVersion = bridge.getSupportedVersion();
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(supportedVersion)) {
            return true;
        }
        return compareVersions(version, supportedVersion) >= 0;
    }

    // Compares dotted versions part by part, by the number each part starts with.
    private static int compareVersions(String first, String second) {
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            long a = i < firstParts.length ? leadingNumber(firstParts[i]) : 0;
            long b = i < secondParts.length ? leadingNumber(secondParts[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        long number = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)) && i < 18; i++) {
            number = number * 10 + (part.charAt(i) - '0');
        }
        return number;
    }

    static Set<AdNetwork> access$30200(SdkInitializer initializer) { return initializer.upNetworks; }

    static void access$30300(SdkInitializer initializer) { initializer.notifySuccess(); }

    static void access$30400(SdkInitializer initializer) { initializer.sendReports(); }

    static void access$30500(SdkInitializer initializer) { initializer.redo(); }

    static Map<String, JSONObject> access$30600(SdkInitializer initializer) { return initializer.reports; }

    static String access$30700(SdkInitializer initializer) { return initializer.deviceId; }

    static BridgeHost access$31000(SdkInitializer initializer, Context context, String key, AdUnit adUnit) { return initializer.createBridge(key, adUnit); }

    static void access$31200(SdkInitializer initializer, Context context, String identifier, String key, List sources, SafeRunnable callback) { initializer.bringUp(context, identifier, key, sources, callback); }

    static void access$31300(SdkInitializer initializer, BridgeHost bridge, String identifier) { initializer.startBridge(bridge); }

    static boolean access$31400(SdkInitializer initializer) { return initializer.started; }

    static boolean access$31500(BridgeHost bridge) { return isSupported(bridge); }

    static Map<String, String> access$31600(SdkInitializer initializer) { return initializer.failures; }

    static JSONObject access$31700(SdkInitializer initializer, BridgeHost bridge) { return initializer.newReport(bridge.getKey()); }

    static void access$31800(SdkInitializer initializer, Context context, String taskName, String identifier, AdNetwork source, BridgeHost bridge, boolean enabled, AdUnit adUnit, SafeRunnable callback) { initializer.attach(context, taskName, identifier, source, bridge, enabled, adUnit, callback); }

    static TaskRegistry access$31900(SdkInitializer initializer) { return initializer.registry; }

    static void access$32000(SdkInitializer initializer, JSONObject settings) { initializer.applySettings(settings); }

    static void access$32100(SdkInitializer initializer, Context context) { initializer.bringUpMediation(context); }

    static void access$32300(SdkInitializer initializer, Context context, List pending, Runnable callback) { initializer.walkPending(context, pending, callback); }

    static void access$32600(SdkInitializer initializer, String key, JSONObject report) { initializer.fillReport(key, report); }

    static boolean access$32700(SdkInitializer initializer, String key) { return initializer.failures.containsKey(key); }
}
