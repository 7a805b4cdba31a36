package unnamed;

import android.content.Context;

/**
 * Provides one fixed Context.
 */
public final class ContextProviderHolder implements ValueProvider<Context> {
    public final Context context;

    public ContextProviderHolder(Context context) {
        this.context = context;
    }

    @Override
    public Context get() {
        return context;
    }
}
