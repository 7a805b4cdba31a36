package unnamed;

/**
 * The configuration a CoreService is built with.
 */
public interface ConfigProvider {
}
