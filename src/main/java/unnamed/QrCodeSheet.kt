/*
 * Bottom sheet that draws a QR image and its code text. A "code" argument is shown directly;
 * otherwise both come from QrCodeViewModel's qrCode and userCode LiveData while the view lives.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The member's QR code and user code for the cashier to scan (QrCodeViewModel), or, given a "code"
 * argument, that code (an active redemption's).
 */
class QrCodeSheet : BottomSheetDialogFragment() {

    private val viewModel: QrCodeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_qr_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = view.findViewById<ImageView>(R.id.qr_image)
        val text = view.findViewById<TextView>(R.id.qr_user_code)
        val code = arguments?.getString("code")
        // When a code argument is given, the view model's LiveData is never observed.
        if (code != null) {
            image.showQrCode(code)
            text.text = code
        } else {
            // The observers are tied to the view's lifecycle, so they stop when the sheet's view
            // is destroyed.
            viewModel.qrCode.observe(viewLifecycleOwner, Observer { image.showQrCode(it) })
            viewModel.userCode.observe(viewLifecycleOwner, Observer { text.text = it })
        }
    }
}
