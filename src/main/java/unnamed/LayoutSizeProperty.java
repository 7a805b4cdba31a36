/*
 * An android.util.Property that lets animators read and write a view's layout-params width or
 * height as a float. Values are truncated to whole pixels on set.
 */
package unnamed;

import android.util.Property;
import android.view.View;

/**
 * Animates a view's layout width or height (the properties the extended FAB keeps to itself).
 */
public final class LayoutSizeProperty extends Property<View, Float> {
    public static final LayoutSizeProperty WIDTH = new LayoutSizeProperty("width");
    public static final LayoutSizeProperty HEIGHT = new LayoutSizeProperty("height");

    public LayoutSizeProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(View view) {
        // Reads the raw params, so MATCH_PARENT or WRAP_CONTENT come back as their negative
        // constants, not a measured size.
        return (float) (this == WIDTH ? view.getLayoutParams().width : view.getLayoutParams().height);
    }

    @Override
    public void set(View view, Float value) {
        // Identity with WIDTH picks the dimension, so any other instance drives height whatever
        // name it was given.
        if (this == WIDTH) {
            view.getLayoutParams().width = value.intValue();
        } else {
            view.getLayoutParams().height = value.intValue();
        }
        // Changing the params in place triggers no relayout by itself, so a layout is requested on
        // every animated frame.
        view.requestLayout();
    }
}
