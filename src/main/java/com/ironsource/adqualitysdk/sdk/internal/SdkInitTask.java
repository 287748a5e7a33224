/*
 * Performs the whole SDK start-up on a SafeRunnable from the settings captured at construction. It
 * applies log level and test mode, starts broadcast and lifecycle tracking, and copies app key,
 * COPPA, device-id type and metadata into the SdkCore state. It then builds the tracking manager,
 * data store, ad config, dispatcher and event manager in dependency order, queues the session-open
 * task, and installs callbacks that route init results, events and ad display or close notices
 * back to SdkCore. Any Throwable along the way is reported and turned into an EXCEPTION_ON_INIT
 * failure, so init never throws past this task.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.UUID;

import org.json.JSONObject;

final class SdkInitTask extends SafeRunnable {
    private static char[] charTable = {};
    final SdkCore outer;
    private ISAdQualityConfig config;
    private String appKey;
    private Application application;
    private Activity activity;

    SdkInitTask(SdkCore outer, ISAdQualityConfig config, String appKey, Application application, Activity activity) {
        super();
        this.outer = outer;
        this.config = config;
        this.appKey = appKey;
        this.application = application;
        this.activity = activity;
    }

    /**
     * Later steps read objects stored in SdkCore by earlier steps, for example the store and
     * dispatcher ids, so the order of the steps below matters.
     */
    @Override
    public final void execute() throws UnsupportedEncodingException {
        try {
            // Holds the configured user id; it is replaced at the step further down when the
            // config has none.
            String userId = config.getUserId();

            SdkCore.access$33200(outer, config.getLogLevel());

            Logger.logInfo(decryptString(true, new int[]{}, "").intern(),
                    new StringBuilder().append(decryptString(true, new int[]{}, null).intern()).append(appKey).toString());

            BroadcastManager.getInstance(application.getApplicationContext()).register();
            SdkCore.access$32000(outer, config.isTestMode());
            if (config.isTestMode()) {
                Logger.warn(decryptString(true, new int[]{}, "").intern(), decryptString(false, new int[]{}, "").intern());
            }

            // Probes for a class by name; a missing class is ignored so that init carries on
            // without it.
            try {
                Class.forName(decryptString(true, new int[]{}, "").intern());
            } catch (Throwable e) {
            }

            // With an activity, tracking starts from it; otherwise only the Application is
            // registered for lifecycle callbacks.
            Activity activity = this.activity;
            if (activity != null) {
                LifecycleTracker.track(activity);
            } else {
                LifecycleTracker.init(application);
            }

            SdkCore.access$31400(outer).setAppKey(appKey);
            SdkCore.access$31400(outer).setInitializationSource(config.getInitializationSource());
            SdkCore.access$31400(outer).setCoppa(config.getCoppa());
            SdkCore.access$31400(outer).setDeviceIdType(config.getDeviceIdType());
            SdkCore.access$31400(outer).setMetaData(config.getMetaData());

            Context applicationContext = application.getApplicationContext();
            SdkCore.access$32100(outer, applicationContext);
            SdkCore.access$32400(outer, new TrackingManager(applicationContext));
            SdkCore.access$31500(outer, new DataStore(applicationContext, SdkCore.access$32200(outer).getStoreId(), new String(new char[]{})));
            // DeviceInfoReadyObserver is handed this task so that device-info readiness is
            // reported back here.
            AdConfig.getInstance().init(applicationContext, SdkCore.access$32700(outer), SdkCore.access$32200(outer), new DeviceInfoReadyObserver(this), SdkCore.access$33300(outer));
            SdkCore.access$32300(outer, new Dispatcher(applicationContext, SdkCore.access$32700(outer), SdkCore.access$32200(outer).getDispatcherId()));

            String s = DeviceIdProvider.getId(applicationContext);

            // Both tasks are queued on AdConfig instead of being run here, so they wait on its
            // scheduling.
            AdConfig.getInstance().addTask(new SessionOpenTask(this, s));
            AdConfig.getInstance().addTask(SdkCore.access$31300(outer));
            SdkCore.access$33100(outer, applicationContext);

            EventManager eventManager;
            // The boolean tells the event manager whether init was given an activity;
            // EventForwarder routes its event names to RegisterEventTask.
            SdkCore.access$33000(outer, eventManager = new EventManager(applicationContext, SdkCore.access$31400(outer), SdkCore.access$32200(outer), activity != null, s, new EventForwarder(this)
            ));

            // Without a configured user id, a fresh random session id is set and the user id is
            // taken from the stored value.
            if (!config.isUserIdSet()) {
                SdkCore.access$31400(outer).setSessionId(UUID.randomUUID().toString());
                userId = SdkCore.access$31100(outer).getUserId();
            }

            // The JSON event callback is installed only while event broadcasting is enabled;
            // otherwise events are not broadcast.
            if (outer.isEventBroadcastEnabled()) {
                SdkCore.access$31100(outer).setEventCallback(new EventCallback() {
                    private SdkInitTask owner;

                    {
                        owner = SdkInitTask.this;
                    }

                    @Override
                    public void onEventReceived(JSONObject object) throws UnsupportedEncodingException {
                        Broadcaster.send(SdkCore.access$31200(owner.outer), BridgeKeys.EVENT, object);
                    }
                }
                );
            }
            // Once the store reports completion, SdkCore is notified through access$31900.
            SdkCore.access$31100(outer).addCompletionListener(new DataStore.CompletionListener() {
                private SdkInitTask owner;

                {
                    owner = SdkInitTask.this;
                }

                @Override
                public final void onComplete() {
                    SdkCore.access$31900(owner.outer);
                }
            }
            );
            TaskRegistry taskRegistry = new TaskRegistry();
            // The init listener sends success and failure straight back to SdkCore, with the error
            // and message unchanged.
            SdkCore.access$31800(outer, new SdkInitializer(SdkCore.access$31300(outer), SdkCore.access$31100(outer), s, taskRegistry, new ISAdQualityInitListener() {
                private SdkInitTask owner;

                {
                    owner = SdkInitTask.this;
                }

                @Override
                public final void adQualitySdkInitSuccess() {
                    SdkCore.access$31000(owner.outer);
                }

                @Override
                public final void adQualitySdkInitFailed(ISAdQualityInitError e, String msg) {
                    SdkCore.access$32600(owner.outer, e, msg);
                }
            }));
            SdkCore.access$30900(outer).setAdListener(new ISAdQualityAdListener() {
                private SdkInitTask owner;

                {
                    owner = SdkInitTask.this;
                }

                @Override
                public final void adDisplayed(String name, ISAdQualityAdType type) {
                    // The outer listener is read again on each call, so one set or cleared after
                    // init is still respected, and a null one simply drops the notice.
                    if (SdkCore.access$30700(owner.outer) != null) {
                        SdkCore.access$30700(owner.outer).adDisplayed(name, type);
                    }
                }

                @Override
                public final void adClosed(String name, ISAdQualityAdType type) {
                    if (SdkCore.access$30700(owner.outer) != null) {
                        SdkCore.access$30700(owner.outer).adClosed(name, type);
                    }
                }
            }
            );
            SdkCore.access$31600(outer, new ActivityMonitor(SdkCore.access$30900(outer)));
            SdkCore.access$31700(outer, new SegmentReporter(SdkCore.access$31100(outer)));
            Logger.log(decryptString(true, new int[]{}, "").intern(),
                    new StringBuilder().append(decryptString(true, new int[]{}, null).intern())
                            .append(SdkCore.access$32200(outer).getLogInfo()).toString()
            );

            SdkCore flags = outer;
            // The local activity has the same value as the field; it is used as the context when
            // present, else the application context.
            Context context = activity;

            SdkCore.access$32500(flags, context == null ? applicationContext : context, userId);
            SdkCore.access$32800(outer, applicationContext);
            SdkCore.access$30600(outer);
            SdkCore.access$30800(outer);
        } catch (Throwable e2) {
            String error = decryptString(false, new int[]{}, "").intern();

            ErrorReporter.report(decryptString(true, new int[]{}, "").intern(), error, e2, true, false, true);
            SdkCore.access$32600(outer, ISAdQualityInitError.EXCEPTION_ON_INIT, error);
        }
    }

    // Decodes an obfuscated string from the shared char table.
    private static String decryptString(boolean z, int[] is, String s) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char to exactly one byte, giving one bit flag per char; a null s
        // skips the bit stage.
        byte[] bs = s != null ? s.getBytes("ISO-8859-1") : null;
        String s1;
        is = Arrays.copyOf(is, Math.max(is.length, 4));
        synchronized (CipherState2.lock) {
            // The four parameters are start offset in charTable, length, subtraction value and
            // rotation; entries missing from the padded array read as zero.
            int i1 = is[0];
            int i2 = is[1];
            int i3 = is[2];
            int i4 = is[3];
            char[] cs = charTable;
            char[] cs1 = new char[i2];
            System.arraycopy(cs, i1, cs1, 0, i2);
            // Each output char is twice the input char plus the flag bit, minus the previous
            // output: input 5, bit 1, previous 0 gives 11, then input 7, bit 0 gives 14 - 11 = 3.
            if (bs != null) {
                char[] cs2 = new char[i2];
                CipherState2.index = 0;
                char c = '\0';
                while (CipherState2.index < i2) {
                    if (bs[CipherState2.index] == 1) {
                        cs2[CipherState2.index] = (char) ((cs1[CipherState2.index] << 1) + 1 - c);
                    } else {
                        cs2[CipherState2.index] = (char) ((cs1[CipherState2.index] << 1) - c);
                    }
                    c = cs2[CipherState2.index];
                    CipherState2.index++;
                }
                cs1 = cs2;
            }
            // Rotates left by i4: length 5 with i4 2 turns abcde into cdeab.
            if (i4 > 0) {
                char[] cs2 = new char[i2];
                System.arraycopy(cs1, 0, cs2, 0, i2);
                int i5 = i2 - i4;
                System.arraycopy(cs2, 0, cs1, i5, i4);
                System.arraycopy(cs2, i4, cs1, 0, i5);
            }
            // When z is set, the chars are reversed after the rotation.
            if (z) {
                char[] cs2 = new char[i2];
                CipherState2.index = 0;
                while (CipherState2.index < i2) {
                    cs2[CipherState2.index] = cs1[i2 - CipherState2.index - 1];
                    CipherState2.index++;
                }
                cs1 = cs2;
            }
            // Subtracts the third parameter from every char, but only when it is positive.
            if (i3 > 0) {
                CipherState2.index = 0;
                while (CipherState2.index < i2) {
                    cs1[CipherState2.index] = (char) (cs1[CipherState2.index] - is[2]);
                    CipherState2.index++;
                }
            }
            s1 = new String(cs1);
        }
        return s1;
    }
}
