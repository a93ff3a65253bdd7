package spans

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.lanletra.recruiter.R

/** The "Terms of Use" link of the old onboarding's agreement line: opens the terms page. */
class TermsOfUseSpan(private val fragment: Fragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.terms_of_use_url))))
    }
}
