package unnamed;

/**
 * The client ClientHolder starts with.
 */
public class DefaultClient implements Client {
    /**
     * The argument is unused (callers pass null).
     */
    public DefaultClient(Object unused) {
    }
}
