/*
 * A message with no fields whose single shared default instance getDefaultInstance returns.
 */
package unnamed;

/**
 * The configuration message a ProtoMessage carries.
 */
public final class ConfigMessage {
    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
