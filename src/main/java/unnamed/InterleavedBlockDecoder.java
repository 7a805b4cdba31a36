package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.datamatrix.decoder.Version;

public final class InterleavedBlockDecoder {

    /**
     * Each decodeBlock call goes through this one corrector.
     */
    public final ReedSolomonDecoder rsDecoder = new ReedSolomonDecoder(GenericGF.DATA_MATRIX_FIELD_256);

    /**
     * Error-corrects a block in place; only the first {@code numDataCodewords} bytes are copied back.
     *
     * @param codewordBytes block bytes, data codewords first, then error correction codewords
     * @param numDataCodewords number of data codewords in the block
     * @throws ChecksumException if the block cannot be corrected
     */
    public final void decodeBlock(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {
        int numCodewords = codewordBytes.length;
        int [] decodedBytes = new int[numCodewords];
        for(int i = 0; i < numCodewords; i++) {
            // Java bytes are signed, so masking maps them to 0..255. A byte of -1 becomes 255.
            decodedBytes[i] = codewordBytes[i] & 0xFF;
        }
        // Everything past the data codewords is error correction. For example, a 26-byte block
        // with 19 data codewords leaves 7.
        int ecCodewordsLength = numCodewords - numDataCodewords;
        try {
            rsDecoder.decode(decodedBytes, ecCodewordsLength);
        } catch (ReedSolomonException ignore) {
            // An uncorrectable block reaches callers as a checksum failure, not a correction
            // exception.
            throw ChecksumException.getChecksumInstance();
        }
        // Copying the corrected bytes back to the initial array.
        for (int i = 0; i < numDataCodewords; i++) {
            codewordBytes[i] = (byte) decodedBytes[i];
        }
    }

    /**
     * Reads the codewords from the grid, corrects each block and parses the de-interleaved data.
     *
     * @param bits grid to read the codewords from
     * @return the parsed result
     */
    public DecoderResult decode(BitMatrix bits) throws FormatException, ChecksumException {
        GridParser parser = new GridParser(bits);
        Version version = parser.readVersion();
        byte[] codewords = parser.readCodewords();
        CodeBlock[] dataBlocks = CodeBlock.split(codewords, version);

        int totalBytes = 0;
        for (CodeBlock dataBlock : dataBlocks) {
            totalBytes += dataBlock.dataLength();
        }

        byte[] rawData = new byte[totalBytes];
        int blockCount = dataBlocks.length;

        // De-interleave the bytes received from blocks
        for (int j = 0; j < blockCount; j++) {
            CodeBlock dataBlock = dataBlocks[j];
            byte[] blockBytes = dataBlock.codewords();
            int numDataCodewords = dataBlock.dataLength();
            // Correction must run before copying, because it rewrites the data bytes in place.
            decodeBlock(blockBytes, numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                // Byte i of block j goes to position i * blockCount + j. With 2 blocks, block 0
                // fills 0, 2, 4 and block 1 fills 1, 3, 5. The last index stays below totalBytes
                // only if all blocks share one data length.
                rawData[i * blockCount + j] = blockBytes[i];
            }
        }

        return PayloadParser.parse(rawData);
    }

}
