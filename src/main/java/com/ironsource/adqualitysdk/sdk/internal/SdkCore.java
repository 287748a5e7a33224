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
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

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

    private SdkCore() {
    }

    public static SdkCore getInstance() {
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

    static Dispatcher access$30500(SdkCore core) {
        return core.dispatcher;
    }

    static void access$30600(SdkCore core) {
        core.sdkInitializer.start(core.context);
    }

    static ISAdQualityAdListener access$30700(SdkCore core) {
        return core.adListener;
    }

    static void access$30800(SdkCore core) {
        TaskExecutor.execute(new RetryCheckTask(new SessionHandler(core, core.eventManager)));
    }

    static SdkInitializer access$30900(SdkCore core) {
        return core.sdkInitializer;
    }

    static void access$31000(SdkCore core) {
        final ISAdQualityInitListener listener = core.initListener;
        if (listener != null) {
            TaskExecutor.postToMain(new SafeRunnable() {
                @Override
                public void execute() {
                    listener.adQualitySdkInitSuccess();
                }
            });
        }
    }

    static EventManager access$31100(SdkCore core) {
        return core.eventManager;
    }

    static Context access$31200(SdkCore core) {
        return core.context;
    }

    static Dispatcher access$31300(SdkCore core) {
        return core.dispatcher;
    }

    static DeviceInfo access$31400(SdkCore core) {
        return core.deviceInfo;
    }

    static void access$31500(SdkCore core, DataStore dataStore) {
        core.dataStore = dataStore;
    }

    static void access$31600(SdkCore core, ActivityMonitor activityMonitor) {
        core.activityMonitor = activityMonitor;
    }

    static void access$31700(SdkCore core, SegmentReporter segmentReporter) {
        core.segmentReporter = segmentReporter;
    }

    static void access$31800(SdkCore core, SdkInitializer sdkInitializer) {
        core.sdkInitializer = sdkInitializer;
    }

    static void access$31900(SdkCore core) {
        core.stopped = true;
        core.eventManager.stop();
    }

    static void access$32000(SdkCore core, boolean testMode) {
        core.testMode = testMode;
    }

    static void access$32100(SdkCore core, Context context) {
        core.context = context;
    }

    static SdkEnvironment access$32200(SdkCore core) {
        return core.environment;
    }

    static void access$32300(SdkCore core, Dispatcher dispatcher) {
        core.dispatcher = dispatcher;
    }

    static void access$32400(SdkCore core, TrackingManager trackingManager) {
        core.trackingManager = trackingManager;
    }

    static void access$32500(SdkCore core, Context context, String userId) {
        new FirstReportTask(core, core.dataStore, userId).start();
    }

    static void access$32600(SdkCore core, ISAdQualityInitError error, String message) {
        TaskExecutor.postToMain(new InitFailedTask(core.initListener, error, message));
    }

    static TrackingManager access$32700(SdkCore core) {
        return core.trackingManager;
    }

    static void access$32800(SdkCore core, Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        BroadcastManager.registerSystemReceiver(context, new LifecycleReceiver(), filter);
    }

    static void access$33000(SdkCore core, EventManager eventManager) {
        core.eventManager = eventManager;
    }

    static void access$33100(SdkCore core, Context context) {
        EventSender sender = TrackingManager.access$30200(core.trackingManager);
        EventSender.access$30200(sender, EventSender.access$30400(sender, context));
    }

    static void access$33200(SdkCore core, int logLevel) {
        Logger.setLevel(logLevel);
    }

    static DataStore access$33300(SdkCore core) {
        return core.dataStore;
    }
}
