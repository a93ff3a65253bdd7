package spans

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.lanletra.recruiter.R

/** The "Privacy Policy" link of the old onboarding's agreement line: opens the policy page. */
class PrivacyPolicySpan(private val fragment: Fragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url))))
    }
}
