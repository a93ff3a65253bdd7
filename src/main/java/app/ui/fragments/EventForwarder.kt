/*
 * Maps a position code to an ApplicantAction and passes it to the holder's onAction callback, or
 * does nothing when that callback is null. Codes 0 to 2 send one shared action, 3 sends OnResume,
 * and any other value sends OnExperience.
 */
package app.ui.fragments

import android.view.View

class EventForwarder(val viewModel: ApplicantViewHolder, val position: Int) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        when (position) {
            0 -> viewModel.onAction?.invoke(ApplicantAction.OnCallInviteRemove)
            1 -> viewModel.onAction?.invoke(ApplicantAction.OnCallInviteRemove)
            2 -> viewModel.onAction?.invoke(ApplicantAction.OnCallInviteRemove)
            3 -> viewModel.onAction?.invoke(ApplicantAction.OnResume)
            else -> viewModel.onAction?.invoke(ApplicantAction.OnExperience)
        }
    }
}
