/*
 * A dialog fragment that asks for a new email address, reading a prefilled address and an optional
 * error text from its arguments. SwitchingTextWatcher kind 0 checks the email field, reads binding
 * and errorMessage, and enables the send chip. DialogClickHandler receives the close, cancel and
 * send taps with kinds 0, 1 and 2.
 */
package app.postjob.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.database.RecruiterTypeConverters
import app.feedback.FeedbackBinding
import app.ui.text.UpdateListener
import app.ui.text.applyForegroundColor
import app.ui.text.setGone as gone
import app.ui.text.setThrottledClickListener
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import javax.inject.Inject

class EmailDialogFragment : HiltEmailDialogFragment() {

    lateinit var binding: FeedbackBinding

    /**
     * Prefill for the email field; null leaves the field empty.
     */
    var newEmail: String? = null

    /**
     * When set, the dialog can't be dismissed, and the watcher shows an empty error instead of the
     * "same email" error.
     */
    var errorMessage: String? = null

    var updateListener: UpdateListener? = null

    @Inject
    lateinit var converters: RecruiterTypeConverters


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppPrefs.preferences.getString("user_object", null)?.apply {
            this@EmailDialogFragment.converters.jsonToUser(this)
        }
        newEmail = arguments?.getString("com.lanletra.recruiter.EXTRA_NEW_EMAIL")

        errorMessage = arguments?.getString("error_string")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.feedback, container, false)
        binding = FeedbackBinding.bind(v)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setThrottledClickListener(1000L, DialogClickHandler(this, 0))

        // The watcher is attached before the prefill below, so setText runs the checks right away
        // and the send chip matches the prefilled address.
        binding.etEmailId.addTextChangedListener(SwitchingTextWatcher(this,0))
        binding.cancel.setThrottledClickListener(1000L, DialogClickHandler(this, 1))
        binding.sendLinkChip.setThrottledClickListener(1000L, DialogClickHandler(this, 2))

        newEmail?.let {
            binding.etEmailId.setText(it)
        }
        // With an error message the dialog cannot be dismissed
        if (errorMessage != null) {
            isCancelable = false
            binding.ivClose.gone()
            binding.tvHeader.gone()
            binding.tvDesc.text = errorMessage
            binding.tvDesc.applyForegroundColor()
        }
    }


}
