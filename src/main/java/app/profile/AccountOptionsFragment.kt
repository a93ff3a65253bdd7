/*
 * Shows a dialog with deactivate, sign-out and close controls, each wired through the throttled
 * click helper with 1000L. The binding is created in onCreateView and used in onViewCreated, so
 * that call order is required. viewModel is lateinit and must be assigned before a chip is tapped,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import app.ui.text.setThrottledClickListener as onThrottleClick
import app.profile.databinding.AccountOptionsBinding

internal class AccountOptionsFragment: BaseDialogFragment(){
    lateinit var binding: AccountOptionsBinding
    lateinit var viewModel: ActionListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chipDeactivate.onThrottleClick(1000L) {
            viewModel.onClick("deactivate")
        }

        binding.chipSignOut.onThrottleClick(1000L) {
            viewModel.onClick("signOut")
        }

        binding.imageClose.onThrottleClick(1000L) {
            dismiss()
        }
    }
}
