/*
 * Handles values sent to a SignInDialogFragment, with behaviour chosen by kind. Kind 0 verifies a
 * String code, kind 1 runs submitUpdate on true, and the last branch sends an e-mail read from the
 * incoming value together with an MD5 token. Both network paths show a progress sheet and keep it
 * only through a WeakReference. They hand that reference to a ResultHandler, kind 1 or kind 2,
 * which closes the sheet when the LiveData answers.
 */
package app.auth2

import androidx.fragment.app.FragmentManager
import app.credits.sheets.HiltBottomSheetFragment
import app.brinodor.FunctionObserver
import app.user.prefs.AppPrefs
import app.common.UiUtils
import com.lanletra.recruiter.base.entities.User
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.text.Charsets

class ResponseHandler(
    private val fragment: SignInDialogFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null code returns at once, and a blank one (empty or only whitespace) does
                // nothing, so no sheet is shown for either.
                val extra = p1 as String?
                if (extra == null) {
                    return
                }
                if (!extra.isBlank()) {
                    val parentFragmentManager: FragmentManager? = fragment.parentFragmentManager
                    val progressDialog = HiltBottomSheetFragment()
                    // The sheet is shown only when a fragment manager is present, but the weak
                    // reference is taken either way.
                    if (parentFragmentManager != null) {
                        progressDialog.show(parentFragmentManager, "ProgressDialogFragment")
                    }
                    val dialogRef = WeakReference(progressDialog)
                    UiUtils.observeLiveData(
                        fragment,
                        fragment.otpEmailViewModel.verifyEmailWithCode(extra),
                        ResultHandler(dialogRef, fragment, 1),
                    )
                }
            }
            1 -> {
                // Only an explicit true triggers submitUpdate; false and null are ignored.
                val extra = p1 as Boolean?
                if (extra != null && extra) {
                    fragment.submitUpdate()
                }
            }
            else -> {
                val extra = p1 as G9.l_2?
                val parentFragmentManager: FragmentManager? = fragment.parentFragmentManager
                val progressDialog = HiltBottomSheetFragment()
                if (parentFragmentManager != null) {
                    progressDialog.show(parentFragmentManager, "ProgressDialogFragment")
                }
                val dialogRef = WeakReference(progressDialog)
                // Without a stored user_object the user is null, and the string template turns it
                // into "null", so the token source starts with "null_".
                val userJson = AppPrefs.preferences.getString("user_object", null)
                val user: User? = if (userJson != null) {
                    fragment.config.jsonToUser(userJson)
                } else {
                    null
                }
                val email: String? = if (extra != null) {
                    (extra as H9.d_2).b.e
                } else {
                    null
                }
                // Salted MD5 of user id and e-mail, sent along with the verified e-mail
                val tokenSource = "${user?.userID}_${email}_SALT_PLACEHOLDER"
                // The 16 digest bytes make up to 32 hex digits. BigInteger drops leading zeros, so
                // a digest starting with 0x0A gives 31 digits, and padStart restores the leading
                // '0'.
                val md5Token = MessageDigest.getInstance("MD5").digest(tokenSource.toByteArray(Charsets.UTF_8)).let {
                    BigInteger(1, it).toString(16).padStart(32, '0')
                }
                // With no e-mail nothing is sent, so the sheet is closed here. With an e-mail it
                // stays open until ResultHandler kind 2 closes it.
                if (email == null && parentFragmentManager != null) {
                    progressDialog.dismiss()
                }
                if (extra != null) {
                    val verifiedEmail = (extra as H9.d_2).b.e
                    if (verifiedEmail != null) {
                        val liveData = fragment.otpEmailViewModel.updateVerifiedEmail(md5Token, verifiedEmail)
                        val handler = ResultHandler(dialogRef, fragment, 2)
                        // Observing against viewLifecycleOwner stops delivery once the fragment's
                        // view is destroyed, and it requires the view to exist at call time.
                        liveData.observe(fragment.viewLifecycleOwner, FunctionObserver(handler, 21))
                    }
                }
            }
        }
    }
}
