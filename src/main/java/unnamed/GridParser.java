/*
 * Wraps one zxing BitMatrixParser for a Data Matrix grid. The constructor builds it through
 * DataMatrixParts from the bit matrix, and both readers call a method on that same instance by
 * name, casting the result and passing on any FormatException.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Version;

/**
 * Reads the version and the codewords of one Data Matrix symbol (zxing's BitMatrixParser).
 */
public final class GridParser {
    /**
     * The empty parameter-type list passed for the two methods, which take no arguments.
     */
    private static final Class<?>[] NONE = new Class<?>[0];
    public final Object parser;

    public GridParser(BitMatrix bits) throws FormatException {
        parser = DataMatrixParts.create("BitMatrixParser", BitMatrix.class, bits);
    }

    public Version readVersion() throws FormatException {
        return (Version) DataMatrixParts.call("BitMatrixParser", "getVersion", parser, NONE);
    }

    public byte[] readCodewords() throws FormatException {
        return (byte[]) DataMatrixParts.call("BitMatrixParser", "readCodewords", parser, NONE);
    }
}
