// Stand-in for play-services-gcm's GcmListenerService (the library is not served, and push messages
// come from Google's servers): each intent that starts the service carries one message, and its extras
// reach onMessageReceived, the sender under "from".
package com.google.android.gms.gcm;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.iid.zze;

public abstract class GcmListenerService extends zze {

    public void onMessageReceived(String from, Bundle data) {
    }

    /**
     * Every start intent counts as a message here, while the library checks its action and message
     * type first.
     */
    @Override
    public void handleIntent(Intent intent) {
        Bundle data = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String from = data.getString("from");
        data.remove("from");
        onMessageReceived(from, data);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
