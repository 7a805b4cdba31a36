/*
 * Checks two barcode decoders against hand-built input. UpcEanExtensionReader reads a two-digit
 * supplement from a bit row laid out by row(), and then must reject the same row with one digit in
 * the wrong code. InterleavedBlockDecoder corrects Reed-Solomon errors in place in one block,
 * throws once there are too many, and decodes a whole damaged Data Matrix symbol made by ZXing's
 * writer.
 */
package unnamed

import com.google.zxing.BarcodeFormat
import com.google.zxing.ChecksumException
import com.google.zxing.NotFoundException
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.BitArray
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import com.google.zxing.datamatrix.DataMatrixWriter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BarcodeDecodersTest {

    /** A row of alternating bar/space runs, bar first, starting at module 5. */
    private fun row(vararg widths: Int) = BitArray(40).apply {
        var position = 5
        widths.forEachIndexed { i, width ->
            if (i % 2 == 0) setRange(position, position + width)
            position += width
        }
    }

    @Test
    fun readsATwoDigitSupplementAndRefusesAWrongParity() {
        // Guard 1011, "0" in the L code, separator 01, "5" in the G code (05 % 4 == 1: L then G).
        val result = UpcEanExtensionReader().decodeRow(3, row(1, 1, 2, 3, 2, 1, 1, 1, 1, 1, 3, 2, 1), intArrayOf(5, 9))

        assertEquals("05", result.text)
        assertEquals(BarcodeFormat.UPC_EAN_EXTENSION, result.barcodeFormat)
        // The issue number is the two digits read as an integer, "05" giving 5.
        assertEquals(5, result.resultMetadata[ResultMetadataType.ISSUE_NUMBER])
        // Worked: x 7 is the midpoint (5 + 9) / 2 of the range passed in, 25 is where the runs
        // end, and y is row number 3.
        assertEquals(listOf(7f to 3f, 25f to 3f), result.resultPoints.map { it.x to it.y })
        // "5" in the L code gives parity 0, which 05 does not allow.
        assertThrows(NotFoundException::class.java) {
            // Only the last digit's runs change, 3,2 becoming 2,3.
            UpcEanExtensionReader().decodeRow(3, row(1, 1, 2, 3, 2, 1, 1, 1, 1, 1, 2, 3, 1), intArrayOf(5, 9))
        }
    }

    @Test
    fun correctsABlockAndASymbolWithErrors() {
        // Five data codewords, followed by seven zero slots for the check codewords.
        val codewords = intArrayOf(10, 20, 30, 40, 50, 0, 0, 0, 0, 0, 0, 0)
        // encode overwrites the last 7 entries with check codewords computed over the first 5.
        ReedSolomonEncoder(GenericGF.DATA_MATRIX_FIELD_256).encode(codewords, 7)
        val block = ByteArray(codewords.size) { codewords[it].toByte() }
        // One data codeword and one check codeword are corrupted. Seven check codewords can
        // correct up to three errors.
        block[1] = 99
        block[8] = (block[8] + 1).toByte()

        // The 5 is the number of data codewords, and the correction is written back into block.
        InterleavedBlockDecoder().decodeBlock(block, 5)

        assertArrayEquals(byteArrayOf(10, 20, 30, 40, 50), block.copyOf(5))
        // Changing all five data codewords is beyond what seven check codewords can correct, so
        // the decoder must throw.
        for (i in 0 until 5) block[i] = (block[i] + 1).toByte()
        assertThrows(ChecksumException::class.java) { InterleavedBlockDecoder().decodeBlock(block, 5) }

        // A 52x52 symbol (two interleaved blocks) with two modules flipped.
        val text = "Data Matrix ".repeat(20)
        // Width and height 0 leave the symbol size to the writer.
        val symbol = DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0)
        // Each flip toggles one module, giving two errors the block decoding must correct.
        symbol.flip(10, 12)
        symbol.flip(30, 40)
        assertEquals(text, InterleavedBlockDecoder().decode(symbol).text)
    }
}
