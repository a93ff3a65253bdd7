// Cases of ActionClickListener that only library internals reach (the real library does this work);
// kept aside, out of the build. No app code builds ActionClickListener with kinds 0, 2-6, 8-12 or 14:
// the app builds only kind 1 (InfoDialogFragment), 7 (CompanySuggestionFragment) and 13
// (LocalityFragment). These are the media player controls, material text field end icons, date
// picker and chip internals that were merged into the same class.
package app.applicant.ui

import android.view.View
import com.lanletra.recruiter.R
import android.text.method.PasswordTransformationMethod
import android.widget.PopupWindow
import app.solrobex.ApplicantAdapter
import app.media.AbstractPlayerApi
import app.media.engine.PlayerEngine
import app.media.tracks.TrackParameters
import app.media.tracks.TrackParametersBuilder
import app.textfield.ClearTextIconHandler
import app.textfield.DropdownIconHandler
import app.textfield.PasswordToggleHandler
import app.ui.options.ControlsVisibilityManager
import app.ui.options.SettingsItemHolder
import app.ui.options.TrackListAdapter
import app.ui.options.VideoControlsView
import com.lanletra.recruiter.ui.base.ChoiceChip

/**
 * Holds a click target and a kind code. invoke picks the behaviour by kind and casts target to the
 * type that kind expects, so a target of the wrong type for its kind throws ClassCastException at
 * click time.
 */
class ActionClickListenerLibraryCases(
    val target: Any?,
    val kind: Int,
) {
    /**
     * Only kind 6 reads view, comparing its id to pick an animator; the other kinds ignore it. A
     * kind with no branch here does nothing.
     */
    fun invoke(view: View) {
        when (kind) {
            0 -> (target as ApplicantAdapter).onActionClick.invoke()
            2 -> with(target as VideoControlsView) { updateToggled(!toggled) }
            // Acts only when the player reports hasCommand(29) as true; a null player or a false
            // answer leaves the parameters, the labels and the open window untouched.
            3 ->
                with((target as TrackListAdapter).controlsView) {
                    if ((player as AbstractPlayerApi?)?.hasCommand(29) == true) {
                        // The builder starts from the player's current parameters, so only the
                        // changes below differ when the new parameters are applied.
                        val builder = TrackParametersBuilder((player as PlayerEngine).trackParameters())
                        builder.clearOverrides(1)
                        builder.resetTrackType(1)
                        val trackParams = TrackParameters(builder)
                        (player as PlayerEngine).applyTrackParameters(trackParams)
                        // Option label slot 1 is overwritten so the settings list shows the
                        // subtitles-off text the next time it is drawn.
                        settingsAdapter.optionLabels[1] = resources.getString(R.string.label_subtitles_off)
                        settingsWindow.dismiss()
                    }
                }
            4 -> with(target as SettingsItemHolder) {
                val position = itemPosition()
                val anchor = controlsView.settingsButton
                // Position 0 opens the window on primaryAdapter and 1 on secondaryAdapter, both
                // anchored at the settings button; any other position only dismisses the window.
                when (position) {
                    0 -> controlsView.showSettingsWindow(controlsView.primaryAdapter, anchor)
                    1 -> controlsView.showSettingsWindow(controlsView.secondaryAdapter, anchor)
                    else -> controlsView.settingsWindow.dismiss()
                }
            }
            5 ->
                with((target as TrackListAdapter).controlsView) {
                    // Same guard as kind 3. Here the overrides for 3 are cleared, ignoredFlags is
                    // set, the language list is emptied and undetermined tracks are excluded
                    // before the parameters are applied.
                    if ((player as AbstractPlayerApi?)?.hasCommand(29) == true) {
                        val builder = TrackParametersBuilder((player as PlayerEngine).trackParameters())
                        builder.clearOverrides(3)
                        builder.ignoredFlags = -3
                        builder.setLanguages(emptyArray())
                        builder.includeUndetermined = false
                        val trackParams = TrackParameters(builder)
                        (player as PlayerEngine).applyTrackParameters(trackParams)
                        settingsWindow.dismiss()
                    }
                }
            6 ->
                with(target as ControlsVisibilityManager) {
                    // The hide timer restarts on every click. An animator starts only for the next
                    // and previous button ids; any other view id only restarts the timer.
                    resetHideTimer()
                    when {
                        view.id == R.id.buttonNext -> nextAnimator.start()
                        view.id == R.id.buttonPrev -> previousAnimator.start()
                    }
                }
            8 -> (target as PopupWindow).dismiss()
            9 -> (target as com.google.android.material.datepicker.l_2).l()
            10 ->
                with(target as ClearTextIconHandler) {
                    // With a null editText the field is neither cleared nor has its icon
                    // refreshed.
                    editText?.run {
                        text?.clear()
                        refreshIcon()
                    }
                }
            11 -> (target as DropdownIconHandler).onIconClick()
            12 ->
                with(target as PasswordToggleHandler) {
                    editText?.run {
                        val cursorPosition = selectionEnd
                        // Toggles the field: a password transformation is removed so the text
                        // shows, and any other state, including null, gets the password
                        // transformation.
                        if (transformationMethod is PasswordTransformationMethod) {
                            transformationMethod = null
                        } else {
                            transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        // Keep the cursor where it was after switching the transformation.
                        if (cursorPosition >= 0) setSelection(cursorPosition)
                        refreshIcon()
                    }
                }
            // Flips the chip's checked state on each click.
            14 -> with(target as ChoiceChip) { isChecked = !isChecked }
        }
    }
}
