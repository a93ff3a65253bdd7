/*
 * Runs one of two jobs picked by an integer code. Type 14 fills a bottom sheet's rating row with
 * eleven square number buttons sized from a view's measured width. Type 15 downloads from a URL
 * string and stores the decoded result in a state holder. Callers must pair each code with
 * matching target and payload types.
 */
package app.dispatch5

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.lanletra.recruiter.R
import java.net.URL
import app.solrobex.CandidateEventHandler
import app.ui.text.CommonUtilsKt
import androidx.core.content.ContextCompat as ColorCompat
import app.dashboard3.NpsDialogFragment as NpsBottomSheet
import androidx.core.content.res.ResourcesCompat as FontLoader
import app.image.BitmapDecoder
import app.state.StateValue

/**
 * Runnable that runs one of several tasks, chosen by [type].
 */
class TaskRunnable(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    /**
     * Any other type does nothing, and a mismatched target or payload throws ClassCastException
     * before any work starts.
     */
    override fun run() {
        when (type) {
            14 -> {
                val size = (target as View).measuredWidth
                val bottomSheet = payload as NpsBottomSheet

                val padding = 2 * bottomSheet.getResources().getDimensionPixelSize(R.dimen.twelve)
                // The eleven buttons share the width left after twice the twelve dimen. For
                // example, width 1100 with padding 24 gives (1100-24)/11 = 97 pixels, and integer
                // division drops the remainder.
                val buttonSize = (size - padding) / 11

                for (i in 0..10) {
                    val button = TextView(bottomSheet.getContext())
                    when (i) {
                        4, 5, 6 -> button.setBackgroundResource(R.drawable.shape_btn_nps_passive_bg)
                        7, 8 -> button.setBackgroundResource(R.drawable.shape_btn_nps_promoter_bg)
                        9, 10 -> button.setBackgroundResource(R.drawable.shape_btn_nps_promoter_strong_bg)
                        else -> button.setBackgroundResource(R.drawable.shape_btn_nps_detractor_bg)
                    }
                    button.setShadowLayer(4f, 0f, 0f, -1)
                    button.setTextColor(ColorCompat.getColor(bottomSheet.requireContext(), R.color.primary))
                    button.gravity = Gravity.CENTER
                    button.typeface = FontLoader.getFont(bottomSheet.requireContext(), R.font.montserrat_bold)
                    button.text = i.toString()
                    // Clicks are throttled to one per 1000 ms, and the handler receives the sheet,
                    // the button and its value.
                    CommonUtilsKt.setThrottledClickListener(button, 1000L, CandidateEventHandler(bottomSheet, button, i, 3))
                    bottomSheet.binding.ratingContainer.addView(button, buttonSize, buttonSize)
                }
            }
            15 -> {
                val urlString = target as String
                val result = payload as StateValue
                try {
                    val stream = FirebasePerfUrlConnection.openStream(URL(urlString))!!
                    // use closes the stream after decoding. Any exception is only printed and
                    // leaves result unchanged.
                    stream.use { result.value = BitmapDecoder.decode(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
