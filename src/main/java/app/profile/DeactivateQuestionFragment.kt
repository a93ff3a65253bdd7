/*
 * Shows the deactivation-question dialog. onCreate logs the screen, onCreateView inflates
 * fragment_questions and fills a LayoutBinding, and onViewCreated connects the controls to
 * DeactivateActionHandler. The binding is public and is set in onCreateView, so onViewCreated and
 * every handler rely on that call having run first.
 */
package app.profile

import com.lanletra.recruiter.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.BaseDialogFragment
import app.ui.text.trackScreen as logScreen
import app.ui.text.setThrottledClickListener
import ui.chip.ChipGroupOnCheckedChangeListener as CheckedChangeListener

class DeactivateQuestionFragment : BaseDialogFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var binding: LayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreen("Deactivate Question Screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_questions, container, false)
        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T = inflate.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        val layoutBinding = LayoutBinding()
        // Layout ids and binding names are offset by one: checkbox1 becomes checkBox0, and so on
        // up to checkbox5, which becomes checkBox4. The handler's reason ids follow the binding
        // names.
        layoutBinding.checkBox0 = findRequiredView<CheckBox>(R.id.checkbox1)
        layoutBinding.checkBox1 = findRequiredView<CheckBox>(R.id.checkbox2)
        layoutBinding.checkBox2 = findRequiredView<CheckBox>(R.id.checkbox3)
        layoutBinding.checkBox3 = findRequiredView<CheckBox>(R.id.checkbox4)
        layoutBinding.checkBox4 = findRequiredView<CheckBox>(R.id.checkbox5)
        layoutBinding.chipCancel = findRequiredView(R.id.chip_cancel)
        layoutBinding.chipNext = findRequiredView(R.id.chip_next)
        layoutBinding.reasonText = findRequiredView(R.id.additional_text)
        layoutBinding.imageClose = findRequiredView(R.id.close_image_view)
        findRequiredView<TextView>(R.id.title)
        binding = layoutBinding
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return inflate as ConstraintLayout;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reason field starts hidden. checkBox3's listener below is given this fragment, and
        // the handler reads the field only when checkBox3 is checked.
        binding.reasonText.visibility = View.GONE;
        // Close and Cancel use kinds that only dismiss the dialog, while Next uses kind 2 to move
        // on to the OTP dialog. Each click listener is given 1000 as its throttle value.
        binding.imageClose.setThrottledClickListener(1000, DeactivateActionHandler(0, this))
        binding.checkBox3.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        binding.chipCancel.setThrottledClickListener(1000, DeactivateActionHandler(1, this))
        binding.chipNext.setThrottledClickListener(1000, DeactivateActionHandler(2, this))
    }

}
