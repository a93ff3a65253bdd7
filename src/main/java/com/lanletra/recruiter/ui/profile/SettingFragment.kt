/*
 * Shows the settings screen as a Compose view, seeding its view model from shared preferences, and
 * handles two user actions. A sign-out tap opens a confirmation sheet, stores it in closeJobDialog
 * and wires its callback to signOut with the chosen scope. signOut then runs the registry's logout
 * hook, asks profileVM to clear data and, on success, wipes preferences and notifies the stored
 * sheet. A logout tap instead shows a progress dialog and dismisses it once logoutVM emits.
 * onCreate must run first because it assigns profileVM, logoutVM and utils, which these paths
 * read.
 */
package com.lanletra.recruiter.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.profile.SettingsContent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.ResponseState
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.repository.LogoutRepo
import com.lanletra.recruiter.data.viewModels.LogoutVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.profile.SignOutBottomSheet
import app.eventlog.ComponentRegistry
import app.di3.LocationComponent
import app.ui.text.Utils
import app.ui.text.trackScreen as logScreen
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.common.observeOnce
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.profile.SettingsViewModel
import app.session.BaseFragment
import app.ui.credits.trackFragmentEvent
import app.common2.showErrorSnackbarInView as showError

/**
 * Settings screen drawn in Compose. Sign-out is confirmed through a SignOutBottomSheet sheet shown
 * on the parent fragment manager.
 */
class SettingFragment : BaseFragment() {
    /**
     * Replaced each time the sign-out sheet is shown; signOut reports success to whichever sheet
     * was stored last, and does nothing if none was.
     */
    var closeJobDialog: SignOutBottomSheet? = null
    val settingsVM: SettingsViewModel by viewModels()
    /**
     * Built directly in onCreate rather than injected, so it exists only after onCreate has run.
     */
    lateinit var logoutVM: LogoutVM
    @Inject
    lateinit var utils: Utils
    val dashboardVM: DashboardVM by activityViewModels()
    lateinit var profileVM: ProfileVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models and utils the sign-out and logout read, from the fragment's component.
        val component = generatedComponent() as LocationComponent
        profileVM = component.viewModelComponent.profileViewModel()
        logoutVM = LogoutVM(LogoutRepo(component.applicationComponent.createApi()))
        // Assigned from the provider here as well, so this instance is the one signOut uses for
        // its network check.
        utils = component.applicationComponent.utilsProvider.get() as Utils
        logScreen("Setting Screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Re-read from preferences each time the view is created; a missing key gives false.
        settingsVM.notifications.value = AppPrefs.preferences.getBoolean(
            "whats_app_notification",
            false
        )
        settingsVM.appVersion.value = "App Version 1.9.1"
        // No XML layout is used; SettingsContent gets the view model and both callbacks, so the
        // screen's state lives in settingsVM.
        return ComposeView(requireContext()).apply {
            setContent {
                SettingsContent(
                    settingsVM = settingsVM,
                    onSignOutClick = { allDevice ->
                        showSignOutBottomSheet(this@SettingFragment, allDevice)
                    }
                    , onActualLogoutClick = {
                        logout()
                    }
                )
            }
        }
    }

    /**
     * allDevice picks the analytics event here and is passed on to the sheet's
     * notificationCallBack once data is cleared.
     */
    fun signOut(allDevice: Boolean){
        if (allDevice){
            trackFragmentEvent(AnalyticsEvent.SIGN_OUT_ALL_DEVICE)
        }else{
            trackFragmentEvent(AnalyticsEvent.SIGN_OUT)
        }
        // When offline, nothing is cleared and only a snackbar is shown, so the sheet is never
        // notified.
        if(utils.isNetworkAvailable) {
            // Run the event-log hook before the user data is cleared
            val registry = ComponentRegistry.instance
                ?: throw RuntimeException("Please initialize the EventLogConfig first")
            registry.onLogout.invoke()
            // Observed with viewLifecycleOwner, so results after the view is destroyed are
            // dropped; Loading and Error do nothing, leaving preferences untouched on failure.
            profileVM.clearAll().observe(
                viewLifecycleOwner,

                ) { status ->
                when (status) {

                    is ResponseState.Success -> {
                        // commit = true writes synchronously, so preferences are already empty
                        // before the sheet callback runs.
                        AppPrefs.preferences.edit(commit = true) { clear() }
                        closeJobDialog?.notificationCallBack(allDevice)
                    }

                    is ResponseState.Loading -> {}
                    is ResponseState.Error -> {}
                }
            }
        }else{
            view?.rootView?.showError(getString(R.string.please_connect_to_the_internet))
        }
    }

    fun logout() {

        val fragmentManager: FragmentManager? = parentFragmentManager
        val progressDialog: DialogFragment = ProgressDialogFragment()
        if (fragmentManager != null) {
            progressDialog.show(fragmentManager, "ProgressDialogFragment")
        }
        // If the dialog is no longer strongly held when the result arrives, get returns null and
        // dismiss is skipped.
        val weakReference: WeakReference<DialogFragment> = WeakReference(
            progressDialog
        )
        // Only the first emission is taken, whatever its outcome, to close the progress dialog.
        observeOnce(logoutVM.singleLogOut()) {
            weakReference.get()?.dismiss()
        }

    }

    companion object{
        @JvmStatic
        fun showSignOutBottomSheet(
            settingFragment: SettingFragment,
            isOtherDevice: Boolean
        ) {
            with(settingFragment) {
                // A fresh sheet each call, so callback and title never carry over from an earlier
                // tap.
                closeJobDialog = SignOutBottomSheet()
                settingFragment.trackFragmentEvent(
                    AnalyticsEvent.SIGN_OUT_BS,
                    hashMapOf("allDevice" to isOtherDevice.toString())
                )
                // Example: isOtherDevice true sets the other-devices title and a callback that
                // calls signOut(true); false gives the this-device title and signOut(false).
                if (isOtherDevice) {
                    closeJobDialog?.callback = { signOut(true) }
                    closeJobDialog?.title = getString(R.string.sign_out_from_other_devices)
                } else {
                    closeJobDialog?.callback = { signOut(false) }
                    closeJobDialog?.title = getString(R.string.sign_out_this_device)
                }
                closeJobDialog?.show(parentFragmentManager, "")
            }
        }
    }
}
