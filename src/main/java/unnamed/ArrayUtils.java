package unnamed;

public final class ArrayUtils {
    /**
     * A null array counts as empty, so the result is false.
     */
    public static <T> boolean containsElement(T[] array, T element) {
        final int length = array != null ? array.length : 0;
        var index = -1;
        for (var i = 0; i < length; ++i) {
            if (ObjectUtils.equal(array[i], element)) {
                index = i;
                break;
            }
        }

        return index >= 0;
    }
}
