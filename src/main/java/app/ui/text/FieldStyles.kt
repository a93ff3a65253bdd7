package app.ui.text

import android.view.View
import com.lanletra.recruiter.R

/** Takes a form field back from its error look (bg_edit_text_error, dashed) to the plain field background. */
fun View.clearFieldStyle() {
    setBackgroundResource(R.drawable.bg_edit_text)
}
