/*
 * Forwards a view's clicks to a shared listener along with a fixed source id, so one listener can
 * tell its views apart.
 */
package unnamed;

import android.view.View;

/**
 * The click callback generated for a binding: a tap on the view is passed to the binding's listener
 * with the source id given here, so one listener method can serve every clickable view of a layout.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickHandlerListener mListener;
    final int mSourceId;

    public ClickHandler(ClickHandlerListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The listener gets the tapped view as well as the id set at construction.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandlerListener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
