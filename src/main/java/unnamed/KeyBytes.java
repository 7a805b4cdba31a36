package unnamed;

import java.util.Arrays;

/**
 * Keeps a byte array whole and hands its first 25 bytes to {@link KeyBase}.
 */
public final class KeyBytes extends KeyBase {

    /**
     * The full byte array.
     */
    public final byte[] bytes;

    public KeyBytes(final byte[] bytes) {
        // The base gets a 25-byte copy, zero-padded when the input is shorter. A null array throws
        // here.
        super(Arrays.copyOfRange(bytes, 0, 25));
        // The caller's array is kept as is, so getBytes hands out that same array.
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return bytes;
    }
}
