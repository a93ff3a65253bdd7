package callbacks

import app.ui.text.UpdateListener
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * The applicants screen's listener of the change-email sheet; [kind] 4: a null or empty result
 * means the verification email went out, so the screen sends the recruiter on to verify; any
 * other text is the server's error, which the screen handles (handleEmailError).
 */
class ClientDetailsCallback(private val fragment: SolroBexFragment, private val kind: Int) : UpdateListener {
    override fun onResult(value: Any?) {
        val message = value as String?
        if (message.isNullOrEmpty()) {
            fragment.onVerifyClicked()
        } else {
            fragment.handleEmailError(message)
        }
    }

    override fun updateEmail(value: Any?) = onResult(value)
}
