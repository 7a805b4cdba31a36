/*
 * Binding adapter that draws a string into an ImageView as a QR code bitmap, or clears the image
 * when there is nothing to draw or encoding fails.
 */
@file:JvmName("QrCodeBindingsKt")

package unnamed

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

@BindingAdapter("app:qrCode")
fun ImageView.showQrCode(code: String?) {
    // Null or empty input clears the image instead of being encoded.
    if (code.isNullOrEmpty()) setImageBitmap(null)
    else {
        try {
            val multiFormatWriter = MultiFormatWriter()
            // Encodes the code as a 151 by 151 QR matrix.
            val bitMatrix = multiFormatWriter.encode(
                code,
                BarcodeFormat.QR_CODE,
                151, 151
            )
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)
            setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // Clearing on failure keeps an earlier code from staying on screen.
            setImageBitmap(null)
            e.printStackTrace()
        }
    }
}
