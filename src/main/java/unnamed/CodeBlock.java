/*
 * Wraps zxing's Data Matrix data blocks, reaching them through DataMatrixParts by class and method
 * name and holding each block as an untyped object.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.Version;

/**
 * One error-correction block of a Data Matrix symbol (zxing's DataBlock).
 */
public final class CodeBlock {
    /**
     * Empty parameter-type list for the calls to methods that take no arguments.
     */
    private static final Class<?>[] NONE = new Class<?>[0];
    public final Object block;

    public CodeBlock(Object block) {
        this.block = block;
    }

    /**
     * Splits the interleaved codewords of a symbol into its blocks.
     */
    public static CodeBlock[] split(byte[] codewords, Version version) throws FormatException {
        // A null target makes this the static getDataBlocks call; a FormatException from it passes
        // on to the caller.
        Object[] blocks = (Object[]) DataMatrixParts.call("DataBlock", "getDataBlocks", null,
                new Class<?>[] {byte[].class, Version.class}, codewords, version);
        // One wrapper per block, in the order zxing returns them.
        CodeBlock[] result = new CodeBlock[blocks.length];
        for (int i = 0; i < blocks.length; i++) {
            result[i] = new CodeBlock(blocks[i]);
        }
        return result;
    }

    public int dataLength() throws FormatException {
        return (Integer) DataMatrixParts.call("DataBlock", "getNumDataCodewords", block, NONE);
    }

    /**
     * The block's codewords, data first; the array itself, so corrections made in it stay.
     */
    public byte[] codewords() throws FormatException {
        return (byte[]) DataMatrixParts.call("DataBlock", "getCodewords", block, NONE);
    }
}
