package unnamed;

/**
 * The client ClientHolder starts with.
 */
public class DefaultClient implements Client {
}
