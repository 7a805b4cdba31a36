package unnamed;

/**
 * Divides a value by 1000, passing -1 (unset) through unchanged.
 */
public final class TimeUtils {

    public static int toSeconds(int milliseconds) {
        // Truncates toward zero, so 1999 gives 1 and -1500 also gives -1.
        return milliseconds == -1 ? -1 : milliseconds / 1000;
    }

}
