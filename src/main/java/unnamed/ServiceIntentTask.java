package unnamed;

import android.content.Intent;

import com.google.android.gms.iid.zze;

/**
 * The task handles intent first and only then hands originalIntent to zze.a. Both steps run on
 * whatever thread runs this task.
 */
public final class ServiceIntentTask implements Runnable {
   public final zze service;
   public final Intent intent;
   public final Intent originalIntent;

   public ServiceIntentTask(zze service, Intent intent, Intent originalIntent) {
      this.service = service;
      this.intent = intent;
      this.originalIntent = originalIntent;
   }

   @Override
   public final void run() {
      this.service.handleIntent(this.intent);
      zze.a(this.service, this.originalIntent);
   }
}
