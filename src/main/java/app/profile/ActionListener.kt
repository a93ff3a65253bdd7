package app.profile

import com.lanletra.recruiter.ui.profile.SettingFragment

/**
 * What the account options sheet (AccountOptionsFragment) reports back to the settings screen:
 * "deactivate" opens the deactivation questions, "signOut" and logout ask to confirm the sign-out.
 */
class ActionListener(private val fragment: SettingFragment, private val kind: Int) {

    fun onClick(action: String) {
        when (action) {
            "deactivate" -> DeactivateQuestionFragment().show(
                fragment.requireActivity().supportFragmentManager,
                "DeactivateQuestionBottomSheet"
            )
            "signOut" -> logout(false)
        }
    }

    fun logout(allDevice: Boolean) {
        SettingFragment.showSignOutBottomSheet(fragment, allDevice)
    }
}
