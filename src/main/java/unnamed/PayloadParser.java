/*
 * Hands the codeword bytes to a decoding routine that DataMatrixParts looks up by name, and casts
 * whatever it returns to DecoderResult.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

/**
 * Turns corrected Data Matrix data codewords into text (zxing's DecodedBitStreamParser).
 */
public final class PayloadParser {
    public static DecoderResult parse(byte[] bytes) throws FormatException {
        return (DecoderResult) DataMatrixParts.call("DecodedBitStreamParser", "decode", null,
                new Class<?>[] {byte[].class}, (Object) bytes);
    }
}
