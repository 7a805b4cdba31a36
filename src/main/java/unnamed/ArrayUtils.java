/*
 * Reports whether an array holds an element equal to the given one, treating a null array as empty
 * and comparing with null-tolerant equality.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;

public final class ArrayUtils {
    public static <T> boolean containsElement(T[] array, T element) {
        final int length = array != null ? array.length : 0;
        int index = -1;
        for (int i = 0; i < length; ++i) {
            if (Objects.equal(array[i], element)) {
                index = i;
                break;
            }
        }

        return index >= 0;
    }
}
