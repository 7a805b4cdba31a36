// Stand-in for Google Places' entry point (the served Places SDK needs Compose and Kotlin 2.4, and its
// service is Google's): initialize takes the API key the app is configured with.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    /**
     * The context is ignored; only the key is kept.
     */
    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

}
