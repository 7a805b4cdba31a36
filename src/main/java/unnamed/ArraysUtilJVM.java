/*
 * The list reads and writes through to the array, and add or remove throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Java's fixed-size list view of an array, for ArrayExtensionsKt. */
class ArraysUtilJVM {
    static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
