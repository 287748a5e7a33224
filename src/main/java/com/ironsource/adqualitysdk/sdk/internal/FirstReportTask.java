package com.ironsource.adqualitysdk.sdk.internal;

/**
 * The SDK's first report: it reads when the SDK first ran on this device ({@link FirstReportListener} reports it, with the
 * user id, then starts sending), and keeps that time on the first run.
 */
final class FirstReportTask extends SafeRunnable {
    static final String FIRST_RUN_KEY = "firstRun";
    final SdkCore outer;
    final boolean withUserId = true;
    final String userId;
    final boolean strict = false;
    private final DataStore store;

    FirstReportTask(SdkCore outer, DataStore store, String userId) {
        this.outer = outer;
        this.store = store;
        this.userId = userId;
    }

    final void start() {
        store.get(FIRST_RUN_KEY, new FirstReportListener(this));
        TaskExecutor.execute(this);
    }

    @Override
    public final void execute() {
        if (store.read(FIRST_RUN_KEY) == null) {
            store.save(FIRST_RUN_KEY, String.valueOf(System.currentTimeMillis()));
        }
    }
}
