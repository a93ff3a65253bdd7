/*
 * Shows the confirmation screen after an e-mail is verified. onCreate reads the personal-email
 * argument and rebuilds the stored user from the JSON saved in preferences. onCreateView binds the
 * layout by hand, and onViewCreated picks the message and starts EmailVerifiedNavigator. The
 * navigator runs in the fragment's lifecycle scope, not the view's.
 */
package com.lanletra.recruiter.ui.postjob

import databinding.FragmentEmailVerifiedBinding
import app.async.CoroutineLauncher
import app.login.BackPressCallback
import app.postjob.ui.EmailVerifiedNavigator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.data.viewModels.ShareViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.credits.ui.PremiumUpsellUtils
import javax.inject.Inject
import app.user.prefs.AppPrefs
import app.database.RecruiterTypeConverters

@AndroidEntryPoint
class EmailVerifiedFragment : Fragment() {

    private lateinit var binding: FragmentEmailVerifiedBinding

    @Inject
    lateinit var converters: RecruiterTypeConverters

    /**
     * It is false when the argument is missing and chooses between the changed-email and the
     * verified message.
     */
    private var isPersonalEmail = false
    var user: User? = null
    private val shareViewModel: ShareViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        di.Injector.inject(this)
        isPersonalEmail = arguments?.getBoolean("com.lanletra.recruiter.EXTRA_IS_PERSONAL_EMAIL") ?: false
        // When no user JSON is saved, user stays null.
        val json = AppPrefs.preferences.getString("user_object", null)
        json?.let { user = converters.jsonToUser(it) }
        val isPostJobActivity = requireActivity() is PostJobV2Activity

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_email_verified, container, false)
        // The binding is built by hand, so a layout without textView fails here with a
        // NullPointerException that names the missing resource.
        val textView = PremiumUpsellUtils.findChildViewById(view, R.id.textView) as TextView?
        if (textView == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.textView)
            throw NullPointerException(message)
        }
        // The layout root must be a LinearLayout, otherwise this cast throws.
        val root = view as LinearLayout
        val binding = FragmentEmailVerifiedBinding()
        binding.textView = textView
        this.binding = binding
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is set only while the fragment is attached to a context.
        context?.let {
            if (isPersonalEmail) {

                binding.textView.setText(R.string.you_successfully_changed_your_email_id)
            } else binding.textView.setText(R.string.congratulations_your_email_verified)
        }

        // Launched in the fragment's own lifecycleScope, so it keeps running after the view is
        // destroyed, until the fragment itself is destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, null, EmailVerifiedNavigator(this, null), 3)

        // The callback is registered enabled and is removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(true, 1))

    }
}
