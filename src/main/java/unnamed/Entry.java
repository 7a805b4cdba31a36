package unnamed;

/**
 * A keyframe holding values of type T.
 */
public class Entry<T> {
}
