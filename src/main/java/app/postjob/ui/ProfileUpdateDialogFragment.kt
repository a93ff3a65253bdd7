/*
 * Non-cancelable fragment whose view is a ComposeView showing DialogContentComposable of kind 1.
 * Once its view exists, it asks ProfileVM to update the user as soft-profile-completed.
 */
package app.postjob.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.lanletra.recruiter.data.viewModels.ProfileVM

class ProfileUpdateDialogFragment : HiltBaseFragment() {
    lateinit var profileVM: ProfileVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                DialogContentComposable(dialog = this@ProfileUpdateDialogFragment, kind = 1)()
            }
            // The composition is disposed when the view's lifecycle owner is destroyed, not when
            // the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // profileVM must be set before this point, and the call repeats each time the view is
        // recreated.
        profileVM.createUpdateUser(isSoftProfileCompleted = true)
    }
}
