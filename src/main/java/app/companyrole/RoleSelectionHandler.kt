/*
 * Handles two kinds of callback from the company-role sheet, picked by kind: 0 takes a
 * ManagerDetailField after a field is filled, and any other kind takes the ApiResult of a role
 * submission. For fields it reads the stored value back from AppPrefs and logs it with the owner's
 * sourceTag. For results it shows an error snackbar, ignores the loading and empty states, or on
 * success logs the role, marks the owner as selected, clears the shared banner flag, shows the
 * undo toast and dismisses the sheet.
 */
package app.companyrole

import app.company.ManagerDetailField
import Bb.ApiResult
import Bb.EmptyCreditState
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import app.ui.credits.getErrorMessage
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs

class RoleSelectionHandler(
    private val owner: CompanyRoleBottomSheet,
    private val kind : Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (this.kind) {
            0 -> {
                // The cast throws if kind 0 gets anything but a ManagerDetailField.
                val field = value as ManagerDetailField
                when (field) {
                    ManagerDetailField.MANAGER_NAME -> {
                        val name = AppPrefs.preferences.getString("user_manager_name", null)
                        // The logged value is read back from preferences, and nothing is sent
                        // while no name is stored; the email and contact branches below follow the
                        // same rule.
                        if (name != null) {
                            CommonUtils.trackFragmentEvent(
                                owner,
                                AnalyticsEvent.OWNER_EMPLOYEE_NAME_FILLED,
                                mapOf(
                                    Pair("value", name),
                                    Pair("role", "EMPLOYEE"),
                                    Pair("source", owner.sourceTag)
                                )
                            )
                        }
                    }

                    ManagerDetailField.MANAGER_EMAIL -> {
                        val email = AppPrefs.preferences.getString("user_manager_email", null)
                        if (email != null) {
                            CommonUtils.trackFragmentEvent(
                                owner,
                                AnalyticsEvent.OWNER_EMPLOYEE_EMAIL_FILLED,
                                mapOf(
                                    Pair("value", email),
                                    Pair("role", "EMPLOYEE"),
                                    Pair("source", owner.sourceTag)
                                )
                            )
                        }
                    }

                    ManagerDetailField.MANAGER_CONTACT -> {
                        val contact = AppPrefs.preferences.getString("user_manager_contact_number", null)
                        if (contact != null) {
                            CommonUtils.trackFragmentEvent(
                                owner,
                                AnalyticsEvent.OWNER_EMPLOYEE_PHONE_FILLED,
                                mapOf(
                                    Pair("value", contact),
                                    Pair("role", "EMPLOYEE"),
                                    Pair("source", owner.sourceTag)
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 treats the value as an ApiResult, and a value of another
                // type makes this cast throw.
                val apiResult = value as ApiResult<*>
                when (apiResult) {
                    is ErrorResult -> {
                        showContextSnackbar(
                            context = owner.requireContext(),
                            message = getErrorMessage(apiResult.exception)
                        )
                    }

                    // Loading and EmptyCreditState are matched as single objects and need no
                    // action here.
                    Loading -> {}
                    EmptyCreditState -> {}

                    is Success -> {
                        // Every success logs this event once without properties; an OWNER role
                        // then logs it a second time with role and source.
                        CommonUtils.trackFragmentEvent(
                            owner,
                            AnalyticsEvent.OWNER_EMPLOYEE_ROLE_SELECTED
                        )

                        // The role is read from preferences, not from the result; when it is unset
                        // or neither "OWNER" nor "EMPLOYEE", only the event above is sent.
                        val role = AppPrefs.getPreferences().getString("user_company_role_state", null)
                        if (role == "OWNER") {
                            CommonUtils.trackFragmentEvent(
                                owner,
                                AnalyticsEvent.OWNER_EMPLOYEE_ROLE_SELECTED,
                                mapOf(
                                    Pair("role", "OWNER"),
                                    Pair("source", owner.sourceTag)
                                )
                            )
                        } else if (role == "EMPLOYEE") {
                            // Missing manager details are sent as empty strings, so every key is
                            // present in the event.
                            CommonUtils.trackFragmentEvent(
                                owner,
                                AnalyticsEvent.OWNER_EMPLOYEE_FLOW_SUBMITTED,
                                mapOf(
                                    Pair("NAME", AppPrefs.getPreferences().getString("user_manager_name", null) ?: ""),
                                    Pair("EMAIL", AppPrefs.getPreferences().getString("user_manager_email", null) ?: ""),
                                    Pair("CONTACT_NUMBER", AppPrefs.getPreferences().getString("user_manager_contact_number", null) ?: ""),
                                    Pair("role", "EMPLOYEE"),
                                    Pair("source", owner.sourceTag)
                                )
                            )
                        }

                        // This must come before owner.dismiss(), so that the sheet's onDismiss
                        // skips the dismissal event.
                        owner.companyRoleSelected = true

                        // Hide the company role banner.
                        val mutableState = owner.shareViewModel.showCompanyRoleBanner
                        // The loop reads the current value and retries compareAndSet until it
                        // succeeds, which leaves the flag false even if another writer changes it
                        // between the read and the write.
                        while (true) {
                            val previousValue = mutableState.value
                            if (mutableState.compareAndSet(previousValue, false)) {
                                break
                            }
                        }

                        // The toast goes on the parent fragment manager, not this sheet's child
                        // manager, so dismissing the sheet on the next line does not remove it.
                        UndoToastBottomSheet().show(owner.parentFragmentManager, "CustomUndoToastBS")
                        owner.dismiss()
                    }
                }
            }
        }
    }
}
