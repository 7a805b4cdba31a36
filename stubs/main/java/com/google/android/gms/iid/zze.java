// Stand-in for play-services-iid's intent-service base class com.google.android.gms.iid.zze (the
// library is not served): it handles each start intent on one worker thread, as a
// unnamed.ServiceIntentTask, and stops the service once no task is left.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ServiceIntentTask;

public abstract class zze extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Object lock = new Object();
    private int lastStartId;
    private int runningTasks;

    public abstract void handleIntent(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (lock) {
            lastStartId = startId;
            runningTasks++;
        }
        executor.execute(new ServiceIntentTask(this, intent, intent));
        return START_REDELIVER_INTENT;
    }

    /** Ends one start: releases a wakeful start intent, and stops the service when it was the last task. */
    public static void a(zze service, Intent intent) {
        if (intent != null) {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
        synchronized (service.lock) {
            service.runningTasks--;
            if (service.runningTasks == 0) {
                service.stopSelfResult(service.lastStartId);
            }
        }
    }
}
