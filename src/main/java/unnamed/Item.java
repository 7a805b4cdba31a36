package unnamed;

/**
 * A value a keyframe animation runs through.
 */
public class Item {
}
