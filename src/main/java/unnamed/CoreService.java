/*
 * Holds a Context and a ConfigProvider, both fixed at construction.
 */
package unnamed;

import android.content.Context;

public class CoreService {
    public final Context context;
    public final ConfigProvider config;

    public CoreService(Context context, ConfigProvider config) {
        this.context = context;
        this.config = config;
    }
}
