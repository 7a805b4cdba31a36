/*
 * Holds the keyframe entries of an animation; K is the key type of each Entry.
 */
package unnamed;

import java.util.List;

/**
 * A keyframe animation over the given keyframes, from key values K to animated values A.
 */
public class Transform<K, A> {
    public final List<? extends Entry<K>> entries;

    public Transform(List<? extends Entry<K>> entries) {
        this.entries = entries;
    }
}
