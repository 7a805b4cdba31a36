/*
 * Collects float samples per name into AnimatedValue entries while enabled, and after recording a
 * "__container" sample passes it to every registered ValueListener.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AnimationValueTracker {

    public boolean enabled = false;
    public final Set<ValueListener> listeners = new ArraySet<>();
    public final Map<String, AnimatedValue> animatedValues = new HashMap<>();

    /**
     * Records a value under the given name; values for "__container" are also passed to the
     * listeners. Does nothing while disabled.
     */
    public void updateValue(String name, float value) {
        if (!enabled) {
            return;
        }
        AnimatedValue animatedValue = animatedValues.get(name);
        // The first sample for a name creates its entry, and later samples for that name add to
        // the same AnimatedValue.
        if (animatedValue == null) {
            animatedValue = new AnimatedValue();
            animatedValues.put(name, animatedValue);
        }
        animatedValue.addValue(value);
        if (name.equals("__container")) {
            // Listeners live in an ArraySet, so a listener added twice is called once per sample.
            for (ValueListener listener : listeners) {
                listener.onValueChanged(value);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public interface ValueListener {

        void onValueChanged(float value);
    }
}
