/*
 * Handles API results from the personal details submit flow. Kind 0 receives the profile update
 * result. It dismisses the progress sheet, copies email verification and document status into the
 * fragment's user, logs analytics, saves name, company and designation, and posts a profile-update
 * fragment result. If the email is unverified, it requests a verification email whose results go
 * to a new kind 1 instance; otherwise it shows a success snackbar and closes. Kind 1 reports null
 * on success or the error message through emailChangeListener, then closes the fragment.
 */
package app.profile

import com.lanletra.recruiter.R
import androidx.lifecycle.Observer
import app.common.UiUtils
import app.common2.showSnackbarInView
import app.common2.showSuccessSnackbar
import app.credits.sheets.HiltBottomSheetFragment
import app.prefs.saveString
import app.ui.credits.getErrorMessage
import app.ui.credits.trackFragmentEvent
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.User
import java.lang.ref.WeakReference

class ProfileSubmitResultAction(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: PersonalDetailsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // Loading is matched by equality rather than type, so it is held in a local and used as a
        // when constant.
        val Loading = Bb.ApiResult.Loading
        val f = fragment
        when (kind) {
            0 -> {
                val result = p as ApiResult<*>
                // The sheet is held weakly and is dismissed on every emission, Loading included;
                // if it was already collected nothing happens.
                val dialog = dialogRef.get()
                dialog?.dismiss()
                when (result) {
                    Loading -> {}
                    is Success -> {
                        // Null data leaves isEmailVerified null, which the check below treats as
                        // unverified.
                        f.user?.isEmailVerified = (result.data as User?)?.isEmailVerified
                        f.user?.company?.documentStatus =
                            (result.data as User?)?.company?.getDocumentStatusOrDefault()
                                .orEmpty()

                        trackFragmentEvent(
                            f, AnalyticsEvent.PROFILE_PERSONAL_DETAILS, mapOf(
                                "recruiter_name" to f.binding.etUserName.text.toString()
                                    .trim(),
                                "company_name" to f.binding.etCompanyName.text.toString(),
                                "recruiter_title" to f.binding.etRecruiterTitle.text.toString(),
                                "email_id" to f.binding.etEmailId.text.toString()
                            )
                        )

                        saveString(
                            "name", f.binding.etUserName.text.toString().trim()
                        )
                        saveString(
                            "company_name", f.binding.etCompanyName.text.toString()
                        )
                        val designation = f.binding.etRecruiterTitle.text.toString()
                        val editor = AppPrefs.preferences.edit()
                        editor.putString("designation", designation)
                        editor.apply()

                        // Posted on every success before branching; the blank-company-name branch
                        // below posts the same result a second time.
                        f.parentFragmentManager.setFragmentResult(
                            "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE", UiUtils.emptyBundle()
                        )

                        // A null or false flag sends the verification email instead of closing
                        // with a success snackbar.
                        if (f.user?.isEmailVerified != true) {
                            trackFragmentEvent(f, AnalyticsEvent.PROFILE_SEND_VERIFICATION_EMAIL)
                            val dialog1 = HiltBottomSheetFragment().also { fr ->
                                f.parentFragmentManager?.let { fr.show(it, "ProgressDialogFragment") }
                            }
                            // The new progress sheet is held weakly by the kind 1 action so that
                            // action can dismiss it when the email result arrives.
                            val weakRef = WeakReference(dialog1)
                            val result2 = f.profileVM.sendVerificationEmail()
                            result2.observe(f.viewLifecycleOwner, Observer {
                                ProfileSubmitResultAction(weakRef, f, 1).invoke(it)
                            })
                        } else if (f.user?.company?.getDocumentStatusOrDefault() != "rejected" && f.user?.company?.getDocumentStatusOrDefault() != "no_document") {
                            if ((result.data as User?)?.companyNameChangedString.isNullOrBlank()) {
                                f.parentFragmentManager.setFragmentResult(
                                    "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE", UiUtils.emptyBundle()
                                )
                                f.binding.root.showSuccessSnackbar(f.getString(R.string.profile_updated_successfully))
                                f.dismiss()
                                return
                            } else {
                                f.onProfileUpdated?.invoke()
                                f.binding.root.showSuccessSnackbar(f.getString(R.string.profile_updated_successfully))
                                f.dismiss()
                            }
                        } else {
                            // A rejected or no_document status always calls onProfileUpdated
                            // before the success snackbar and closing.
                            f.onProfileUpdated?.invoke()
                            f.binding.root.showSuccessSnackbar(f.getString(R.string.profile_updated_successfully))
                            f.dismiss()
                        }
                    }
                    is ErrorResult -> f.binding.root.showSnackbarInView(
                        getErrorMessage(
                            result.throwable
                        )
                    )
                }
            }
            else -> {
                val retrieved = p as ApiResult<*>
                dialogRef.get()?.dismiss()
                // The verification event is logged on every emission, including Loading.
                trackFragmentEvent(f, AnalyticsEvent.PROFILE_EMAIL_VERIFICATION)
                when (retrieved) {
                    is Success -> {
                        // A null message tells the listener the email was sent successfully.
                        f.emailChangeListener?.onResult(null)
                        f.dismiss()
                    }
                    is ErrorResult -> {
                        val message = getErrorMessage(retrieved.throwable)
                        // On failure the listener gets the resolved error text, and the fragment
                        // closes just as on success.
                        f.emailChangeListener?.onResult(message)
                        f.dismiss()
                    }
                    Loading -> {}
                }
            }
        }
    }

}
