/*
 * Makes zxing's UPC/EAN digit tables and digit matcher public for readers in this package.
 * decodeDigit measures four runs at an offset and picks the pattern that fits best under two
 * variance limits. It works with L_PATTERNS alone, or with L_AND_G_PATTERNS, where the index also
 * shows the parity.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

/**
 * The UPC/EAN digit patterns and the digit match, which zxing keeps package-private.
 */
public abstract class UPCEANReader extends OneDReader {

    /**
     * The highest average mismatch a pattern may have and still match; decodeDigit starts its
     * search at this value.
     */
    public static final float MAX_AVG_VARIANCE = 0.48f;
    /**
     * The highest mismatch allowed for any single run.
     */
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /**
     * Bar and space widths of the digits 0-9 in the L (odd parity) code.
     */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };

    /**
     * The L patterns, then the G (even parity) patterns at 10-19: each L pattern reversed.
     */
    public static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        // Index i holds digit i in L code, and i+10 holds the same digit in G code: digit 0's
        // {3,2,1,1} becomes {1,1,2,3}.
        for (int i = 0; i < 10; i++) {
            int[] pattern = L_PATTERNS[i];
            // The L entries share the arrays of L_PATTERNS.
            L_AND_G_PATTERNS[i] = pattern;
            L_AND_G_PATTERNS[i + 10] = new int[] {pattern[3], pattern[2], pattern[1], pattern[0]};
        }
    }

    /**
     * Records the four runs at rowOffset into counters and returns the index of the closest pattern.
     */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns)
            throws NotFoundException {
        // recordPattern fills counters with the widths of the next four runs from rowOffset and
        // throws NotFoundException if the row ends first. counters must have length 4.
        recordPattern(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            // The comparison is strict: on equal variance the earlier pattern wins, and a pattern
            // at exactly MAX_AVG_VARIANCE never matches.
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        // No pattern came in under the limit, so no digit can be read at this offset.
        if (bestMatch < 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Against L_AND_G_PATTERNS, an index of 10 or more means a G-coded digit whose value is
        // the index minus 10.
        return bestMatch;
    }
}
