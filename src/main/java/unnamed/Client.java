package unnamed;

/**
 * The process-wide client ClientHolder hands out.
 */
public interface Client {
}
