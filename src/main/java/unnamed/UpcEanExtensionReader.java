/*
 * Decodes the two-digit supplemental code that can follow a UPC/EAN barcode in one row of bits.
 * decodeRow clears a reused builder. decodeDigits reads both digits starting at the end of the
 * start range and checks their parity. The result carries two points and the number as issue
 * metadata.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

import java.util.EnumMap;
import java.util.Map;

public final class UpcEanExtensionReader {

    public final int[] counters = new int[4];
    public final StringBuilder resultBuilder = new StringBuilder();

    /**
     * Returns null unless there are exactly two characters; otherwise the text is parsed, so "07"
     * gives 7.
     */
    public static Map<ResultMetadataType, Object> buildExtensionMetadata(String symbols) {
        if (symbols.length() != 2) {
            return null;
        }
        Map<ResultMetadataType, Object> extensionMetadata = new EnumMap<>(ResultMetadataType.class);
        extensionMetadata.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(symbols));
        return extensionMetadata;
    }

    public final int decodeDigits(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {

        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];

        int checkParity = 0;
        // Stops early if the offset reaches the row end; a short result is rejected after the
        // loop.
        for (int i = 0; i < 2 && rowOffset < end; i++) {
            int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            // decodeDigit fills in the four bar and space widths of the matched digit; their sum
            // moves the offset past it.
            for (int counter : counters) {
                rowOffset += counter;
            }
            // Matches of 10 or more come from the G half of the table; the first digit sets bit 2
            // and the second bit 1. Example: "13" read as L then G gives checkParity 1, and 13 % 4
            // is 1.
            if (bestMatch >= 10) {
                checkParity |= 1 << (1 - i);
            }
            if (i != 1) {
                // Read off separator if not last
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }

        if (result.length() != 2) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The two-digit value modulo 4 has to match the parity pattern that was read
        if (Integer.parseInt(result.toString()) % 4 != checkParity) {
            throw NotFoundException.getNotFoundInstance();
        }

        return rowOffset;
    }

    public Result decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws NotFoundException {
        StringBuilder result = resultBuilder;
        result.setLength(0);
        int end = decodeDigits(row, extensionStartRange, result);

        String resultString = result.toString();
        Map<ResultMetadataType, Object> extensionData = buildExtensionMetadata(resultString);

        // The first point is the middle of the start range, the second the offset where decoding
        // ended.
        ResultPoint[] resultPoints = {
                new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber),
                new ResultPoint(end, rowNumber),
        };

        Result extensionResult = new Result(resultString, null, resultPoints, BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionData != null) {
            extensionResult.putAllMetadata(extensionData);
        }
        return extensionResult;
    }
}
