/*
 * A key whose hash is fixed at construction from the prefix bytes, while equals compares the full
 * bytes from getBytes. Subclasses supply getBytes.
 */
package unnamed;

import java.util.Arrays;

/**
 * Key bytes compared by content: the hash comes from the 25-byte prefix given to the constructor,
 * equality from the full bytes.
 */
public abstract class KeyBase {
    public final int hash;

    protected KeyBase(byte[] prefix) {
        this.hash = Arrays.hashCode(prefix);
    }

    public abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        // Comparing hashes first rejects most mismatches cheaply. Two keys with identical full
        // bytes still differ if their prefixes hashed differently.
        return other instanceof KeyBase && other.hashCode() == hash
                && Arrays.equals(getBytes(), ((KeyBase) other).getBytes());
    }
}
