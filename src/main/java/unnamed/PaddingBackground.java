/*
 * Declares setting a background drawable and four margins, and querying attachment.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface PaddingBackground {
    void setBackgroundDrawable(Drawable background);

    void setMargins(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    boolean isAttached();
}
