/*
 * A single callable that routes ProfileFragment callbacks by the integer kind fixed at
 * construction, so each instance serves one kind. Kind 0 replaces the fragment's items. Kinds 1,
 * 3, 6 and any unlisted value reload the user from the "user_object" preference, push its
 * attributes through AppUtils and redraw the profile; all of these except 3 also clear refreshing.
 * Kind 2 applies a photo upload result, writing the new URL to the user, the preference and
 * profileImage. Kind 4 shows errors, and kind 5 maps CertificateAction ordinals to analytics,
 * navigation and edit-mode changes.
 */
package app.profile

import android.graphics.Bitmap
import androidx.core.content.edit
import androidx.navigation.ActionOnlyNavDirections
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.crop.CropMode
import app.crop.CropOptions
import app.crop.CropRequest
import app.di3.ActionGlobalEmailVerification
import app.startup.CertificateAction
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.util4.AppUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.network.FileResponse
import com.lanletra.recruiter.ui.profile.ProfileFragment
import lornetia.ui.BoostComposables
import lornetia.ui.BoostComposables.dashboardActivityOf

// Handles the ProfileFragment callbacks; kind selects which callback this instance serves.
class ProfileFragmentHandler(private val fragment: ProfileFragment, private val kind: Int) : Function1<Any?, Unit> {

    /**
     * p1 is cast to the type the current kind expects. A value of the wrong class throws
     * ClassCastException, but for kinds 0 and 2 only the outer List or ApiResult class is checked,
     * not the element type.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Nothing>
                // The list is refilled in place, so the same object now holds exactly the new
                // elements. An empty p1 leaves it empty.
                fragment.items.clear()
                fragment.items.addAll(list)
            }
            1 -> {
                val userJson = AppPrefs.preferences.getString("user_object", null)
                // When the preference is missing, fragment.user keeps its previous value, and the
                // attribute updates and redraw still run with it.
                if (userJson != null) fragment.user = fragment.typeConverters().jsonToUser(userJson)
                AppUtils.updateUserAttributes(fragment.requireContext(), fragment.user)
                AppUtils.updateWhatsAppAttributes(fragment.requireContext(), fragment.user)
                fragment.refreshProfileUi()
                // refreshing is cleared only after the UI has been redrawn from the reloaded user.
                fragment.profileVM().refreshing.value = false
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val uploadResult = p1 as ApiResult<FileResponse>

                when (uploadResult) {
                    is Success -> {
                        val file = uploadResult.data

                        // Null data sets both imageUrl and profileImage to null.
                        fragment.user.imageUrl = file?.url

                        // The user is written back to "user_object" so later reloads by kinds 1, 3
                        // and 6 read the new imageUrl. The edit block applies asynchronously by
                        // default.
                        val userJson = fragment.typeConverters().userToJson(fragment.user)
                        AppPrefs.preferences.edit {
                            putString("user_object", userJson)
                        }
                        fragment.profileVM().profileImage.value = file?.url
                    }

                    is ErrorResult -> {
                        // Uses the nullable context, so nothing is shown when the fragment is
                        // detached.
                        fragment.context?.showContextSnackbar(CommonUtils.getErrorMessage(uploadResult.error))
                    }

                    else -> {
                    }
                }
                // saving is cleared for every result, including ones that match neither branch.
                fragment.profileVM().saving.value = false
            }
            3 -> {
                val userJson = AppPrefs.preferences.getString("user_object", null)
                if (userJson != null) fragment.user = fragment.typeConverters().jsonToUser(userJson)
                AppUtils.updateUserAttributes(fragment.requireContext(), fragment.user)
                AppUtils.updateWhatsAppAttributes(fragment.requireContext(), fragment.user)
                fragment.refreshProfileUi()
            }
            4 -> {
                // Only ErrorResult gives feedback here; any other result is ignored.
                // requireContext throws IllegalStateException if the fragment is not attached.
                val result = p1 as ApiResult<*>
                when (result) {
                    is ErrorResult -> {
                        fragment.requireContext().showContextSnackbar(
                            CommonUtils.getErrorMessage(result.error)
                        )
                    }

                    else -> {
                    }
                }
            }
            5 -> {
                val uiAction = p1 as CertificateAction
                // Branches on the enum's position rather than on named constants, so reordering
                // CertificateAction's constants changes which branch runs. An ordinal not listed
                // here does nothing.
                when (uiAction.ordinal) {
                    4 -> {
                        CommonUtils.trackFragmentEvent(
                            fragment,
                            AnalyticsEvent.PROFILE_BACK_CLICKED
                        )
                        // Back is delegated to the activity's back handling after the click is
                        // tracked.
                        fragment.requireActivity().onBackPressed()
                    }

                    8 -> {
                        CommonUtils.trackFragmentEvent(
                            fragment,
                            AnalyticsEvent.PROFILE_ON_EMAIL_VERIFY_CLICKED,
                            params = mapOf("email" to fragment.user.email.toString())
                        )
                        // The current email is sent with the analytics event before navigating to
                        // email verification.
                        AppUtils.navigateToDestination(
                            fragment,
                            ActionGlobalEmailVerification()
                        )
                    }

                    11 -> {
                        CommonUtils.trackFragmentEvent(
                            fragment,
                            AnalyticsEvent.PROFILE_SETTING_CLICKED
                        )
                        AppUtils.navigateToDestination(
                            fragment,
                            ActionOnlyNavDirections(R.id.action_profileFragment_to_settingFragment)
                        )
                    }

                    13 -> {
                        // dashboardActivityOf may return null, in which case nothing is refreshed.
                        fragment.dashboardActivityOf()?.refreshDashboard()
                    }

                    14 -> {
                        CommonUtils.trackFragmentEvent(
                            fragment, AnalyticsEvent.PROFILE_COMPANY_DETAILS_EDIT_CLICKED)
                        val dialogFragment =
                            CompanyDetailsFragment()
                        // The company details sheet is shown on the parent fragment manager under
                        // the tag "CompanyDetailsBottomSheet".
                        dialogFragment.show(
                            fragment.parentFragmentManager,
                            "CompanyDetailsBottomSheet"
                        )
                    }

                    // Ordinal 15 leaves edit mode and ordinal 19 enters it.
                    15 -> fragment.setEditMode(false)
                    16 -> {
                        CommonUtils.trackFragmentEvent(
                            fragment,
                            AnalyticsEvent.PROFILE_COMPANY_DOC_VIEWER_CLICKED
                        )
                        AppUtils.navigateToDestination(
                            fragment,
                            ActionOnlyNavDirections(R.id.action_profileFragment_to_documentViewerFragment)
                        )
                    }

                    18 -> {
                        CommonUtils.trackFragmentEvent(
                            fragment,
                            AnalyticsEvent.PROFILE_PHOTO_EDIT_CLICKED
                        )
                        // The cropper opens only when the permission flag is set, with on-touch
                        // guidelines and JPEG output. Otherwise a snackbar asks the user to enable
                        // storage permission.
                        if (fragment.utils.isPermissionGranted) {
                            fragment.cropLauncher.launch(
                                CropRequest(
                                    null,
                                    CropOptions(
                                        guidelines = CropMode.ON_TOUCH,
                                        outputCompressFormat = Bitmap.CompressFormat.JPEG
                                    )
                                )
                            )
                        } else {
                            fragment.requireContext().showContextSnackbar(
                                fragment.getString(R.string.enable_storage_permission)
                            )
                        }
                    }

                    19 -> fragment.setEditMode(true)
                    else -> {
                    }
                }
            }
            // Kind 6 repeats kind 1 exactly: reload, attribute updates, redraw, then clear
            // refreshing.
            6 -> {
                val userJson = AppPrefs.preferences.getString("user_object", null)
                if (userJson != null) fragment.user = fragment.typeConverters().jsonToUser(userJson)
                AppUtils.updateUserAttributes(fragment.requireContext(), fragment.user)
                AppUtils.updateWhatsAppAttributes(fragment.requireContext(), fragment.user)
                fragment.refreshProfileUi()
                fragment.profileVM().refreshing.value = false
            }
            else -> {
                // Any kind without its own branch gets the same reload as kind 1, so an unexpected
                // kind value still refreshes the profile.
                val userJson = AppPrefs.preferences.getString("user_object", null)
                if (userJson != null) fragment.user = fragment.typeConverters().jsonToUser(userJson)
                AppUtils.updateUserAttributes(fragment.requireContext(), fragment.user)
                AppUtils.updateWhatsAppAttributes(fragment.requireContext(), fragment.user)
                fragment.refreshProfileUi()
                fragment.profileVM().refreshing.value = false
            }
        }
    }
}
