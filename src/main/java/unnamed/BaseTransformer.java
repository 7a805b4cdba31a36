/*
 * Subclasses build, in createPipeline, a Transform from V to O out of the keyframe list, which is
 * kept exactly as passed.
 */
package unnamed;

import java.util.List;

/**
 * Keyframes of type V, from which createPipeline makes an animation giving values of type O.
 */
public abstract class BaseTransformer<V, O> {
    public final List<Entry<V>> entries;

    public BaseTransformer(List<Entry<V>> entries) {
        this.entries = entries;
    }

    public abstract Transform<V, O> createPipeline();
}
