package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

/**
 * The SDK's core: holds what the init sequence ({@link SdkInitTask}) makes, and the app's listeners.
 */
public final class DebugFlags {
    private static final DebugFlags INSTANCE = new DebugFlags();

    private Context context;
    private final DeviceInfo deviceInfo = new DeviceInfo();
    private final SdkEnvironment environment = new SdkEnvironment();
    private TrackingManager trackingManager;
    private DataStore dataStore;
    private Dispatcher dispatcher;
    private EventManager eventManager;
    private SdkInitializer sdkInitializer;
    private ActivityMonitor activityMonitor;
    private SegmentReporter segmentReporter;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    private boolean testMode;
    private boolean initialized;
    private boolean stopped;

    private DebugFlags() {
    }

    public static DebugFlags getInstance() {
        return INSTANCE;
    }

    public final synchronized void initialize(Context context, String appKey, ISAdQualityConfig config) {
        if (initialized) {
            return;
        }
        initialized = true;
        initListener = config.getAdQualityInitListener();
        adListener = config.getAdQualityAdListener();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        TaskExecutor.execute(new SdkInitTask(this, config, appKey, (Application) context.getApplicationContext(), activity));
    }

    public final void setSegment(ISAdQualitySegment segment) {
        TaskExecutor.execute(new SafeRunnable() {
            @Override
            public void execute() throws Exception {
                if (segmentReporter != null && !stopped) {
                    segmentReporter.report(segment);
                }
            }
        });
    }

    final DeviceInfo getConfig() {
        return deviceInfo;
    }

    /** Whether the app runs the SDK in test mode. */
    public final boolean isEnabled() {
        return testMode;
    }

    /** Every event is also sent as a local broadcast in test mode. */
    final boolean isEventBroadcastEnabled() {
        return testMode;
    }

    static Dispatcher access$30500(DebugFlags flags) {
        return flags.dispatcher;
    }

    static void access$30600(DebugFlags flags) {
        flags.sdkInitializer.start(flags.context);
    }

    static ISAdQualityAdListener access$30700(DebugFlags flags) {
        return flags.adListener;
    }

    static void access$30800(DebugFlags flags) {
        TaskExecutor.execute(new RetryCheckTask(new SessionHandler(flags, flags.eventManager)));
    }

    static SdkInitializer access$30900(DebugFlags flags) {
        return flags.sdkInitializer;
    }

    static void access$31000(DebugFlags flags) {
        final ISAdQualityInitListener listener = flags.initListener;
        if (listener != null) {
            TaskExecutor.postToMain(new SafeRunnable() {
                @Override
                public void execute() {
                    listener.adQualitySdkInitSuccess();
                }
            });
        }
    }

    static EventManager access$31100(DebugFlags flags) {
        return flags.eventManager;
    }

    static Context access$31200(DebugFlags flags) {
        return flags.context;
    }

    static Dispatcher access$31300(DebugFlags flags) {
        return flags.dispatcher;
    }

    static DeviceInfo access$31400(DebugFlags flags) {
        return flags.deviceInfo;
    }

    static void access$31500(DebugFlags flags, DataStore dataStore) {
        flags.dataStore = dataStore;
    }

    static void access$31600(DebugFlags flags, ActivityMonitor activityMonitor) {
        flags.activityMonitor = activityMonitor;
    }

    static void access$31700(DebugFlags flags, SegmentReporter segmentReporter) {
        flags.segmentReporter = segmentReporter;
    }

    static void access$31800(DebugFlags flags, SdkInitializer sdkInitializer) {
        flags.sdkInitializer = sdkInitializer;
    }

    static void access$31900(DebugFlags flags) {
        flags.stopped = true;
        flags.eventManager.stop();
    }

    static void access$32000(DebugFlags flags, boolean testMode) {
        flags.testMode = testMode;
    }

    static void access$32100(DebugFlags flags, Context context) {
        flags.context = context;
    }

    static SdkEnvironment access$32200(DebugFlags flags) {
        return flags.environment;
    }

    static void access$32300(DebugFlags flags, Dispatcher dispatcher) {
        flags.dispatcher = dispatcher;
    }

    static void access$32400(DebugFlags flags, TrackingManager trackingManager) {
        flags.trackingManager = trackingManager;
    }

    static void access$32500(DebugFlags flags, Context context, String userId) {
        new DebugFlagsInit(flags, flags.dataStore, userId).start();
    }

    static void access$32600(DebugFlags flags, ISAdQualityInitError error, String message) {
        TaskExecutor.postToMain(new InitFailedTask(flags.initListener, error, message));
    }

    static TrackingManager access$32700(DebugFlags flags) {
        return flags.trackingManager;
    }

    static void access$32800(DebugFlags flags, Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        BroadcastManager.registerSystemReceiver(context, new LifecycleReceiver(), filter);
    }

    static void access$33000(DebugFlags flags, EventManager eventManager) {
        flags.eventManager = eventManager;
    }

    static void access$33100(DebugFlags flags, Context context) {
        EventSender sender = TrackingManager.access$30200(flags.trackingManager);
        EventSender.access$30200(sender, EventSender.access$30400(sender, context));
    }

    static void access$33200(DebugFlags flags, int logLevel) {
        Logger.setLevel(logLevel);
    }

    static DataStore access$33300(DebugFlags flags) {
        return flags.dataStore;
    }
}
