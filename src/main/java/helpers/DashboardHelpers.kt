package helpers

import android.content.Context
import android.os.Bundle
import app.session.BaseFragment
import app.util4.AppUtils
import com.lanletra.recruiter.base.entities.User

/** Extension forms of the AppUtils helpers the dashboard calls. */

/** Hands each result set under [key] to [callback] (see AppUtils.listenForFragmentResult). */
fun BaseFragment.listenForFragmentResult(key: String, callback: (Bundle) -> Unit) {
    AppUtils.listenForFragmentResult(this, key) { _, bundle -> callback(bundle) }
}

/** Sends the user's attributes to the analytics SDKs (see AppUtils.updateUserAttributes). */
fun Context.updateUserAttributes(user: User?) {
    AppUtils.updateUserAttributes(this, user)
}

/** Sends the user's WhatsApp status (see AppUtils.updateWhatsAppAttributes). */
fun Context.updateWhatsAppAttributes(user: User?) {
    AppUtils.updateWhatsAppAttributes(this, user)
}
