/*
 * Shows a dialog where the user enters a one-time code sent to a phone number. onCreate reads the
 * number from the EXTRA_DATA argument and the code length from resources. onCreateView builds the
 * EncryptionComponent binding after checking each required view. onViewCreated styles the PinView,
 * observes profileVM.updatePhone, starts the SMS Retriever, and routes verify, close and cancel
 * taps to PhoneVerifyClickHandler. smsReceiver listens for the local OTP broadcast only between
 * onResume and onPause.
 */
package app.profile

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.brinodor.FunctionObserver
import app.dialog.BaseDialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastSender
import app.postjob.ui.SwitchingTextWatcher
import app.receiver.MultiEventReceiver
import app.ui.text.Utils
import app.ui.text.setGone
import app.ui.text.setThrottledClickListener
import app.login.LoginUiCallbacks as ResultCallbacks
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.utils.PinView
import androidx.core.content.res.ResourcesCompat as ColorResources
import app.glue.CallbackAdapter as TaskListener
import viewlookup.ViewLookup
import views.EncryptionComponent
import javax.inject.Inject

class OtpVerifyFragment : BaseDialogFragment() {

    lateinit var binding: EncryptionComponent

    @Inject
    lateinit var navigator: Utils

    /**
     * Not injected or assigned in this class; it must be set before onViewCreated, because reading
     * it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var profileVM: ProfileVM
    var phone: String = ""
    var otpLength = 0
    /**
     * Read only in onViewCreated, so it must be set before the view is created for textView7 to be
     * hidden.
     */
    var hideHint = false
    val otpLiveData = MutableLiveData<Any?>()
    /**
     * Built once with this fragment and kind 8, so the same instance is registered in onResume and
     * unregistered in onPause.
     */
    val smsReceiver = MultiEventReceiver(this, 8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        di.Injector.inject(this)
        // The !! throws NullPointerException when the arguments or the EXTRA_DATA string are
        // missing, so callers must supply the number.
        phone = arguments?.getString("EXTRA_DATA")!!

        otpLength = resources.getInteger(R.integer.otp_valid_length)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_otp_verify, container, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.button_verify
        val buttonVerify = ViewLookup.findChild(view, R.id.button_verify) as TextView?
        if (buttonVerify != null) {
            missingId = R.id.button_cancel
            val buttonCancel = ViewLookup.findChild(view, R.id.button_cancel) as TextView?
            if (buttonCancel != null) {
                missingId = R.id.image_close
                val imageClose = ViewLookup.findChild(view, R.id.image_close) as ImageView?
                if (imageClose != null) {
                    missingId = R.id.otp_view
                    val otpView = ViewLookup.findChild(view, R.id.otp_view) as PinView?
                    if (otpView != null) {
                        missingId = R.id.textView7
                        val textView7 = ViewLookup.findChild(view, R.id.textView7) as TextView?
                        if (textView7 != null) {
                            missingId = R.id.title
                            if (ViewLookup.findChild(view, R.id.title) as TextView? != null) {
                                missingId = R.id.tv_description
                                val description = ViewLookup.findChild(view, R.id.tv_description) as TextView?
                                if (description != null) {
                                    // Reached only after all seven lookups succeed; title is
                                    // checked but not kept in the binding.
                                    binding = EncryptionComponent(
                                        view as ConstraintLayout, buttonVerify, buttonCancel,
                                        imageClose, otpView, textView7, description
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the lookup that returned null; for example, a layout without otp_view
        // reports R.id.otp_view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        super.onPause()
        // Balances the registration in onResume, so no broadcast reaches the receiver after the
        // fragment pauses.
        BroadcastSender.getInstance(requireContext()).unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Goes through LocalBroadcastManager, so only in-app local broadcasts with exactly this
        // action reach smsReceiver.
        val intentFilter = IntentFilter("com.lanletra.recruiter.ACTION_OTP_RECEIVED")
        BroadcastSender.getInstance(requireContext()).registerReceiver(smsReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        with(binding) {
            // Shows only the last four characters, e.g. "9876543210" gives "3210"; a shorter
            // number is shown whole.
            description.text =
                getString(R.string.request_otp_dialog_description, phone.takeLast(4))

            // The observer is tied to viewLifecycleOwner, so it stops receiving updates when the
            // view is destroyed, even if the fragment lives on.
            profileVM.updatePhone(phone).observe(
                viewLifecycleOwner,
                FunctionObserver(PhoneVerifyClickHandler(this@OtpVerifyFragment, 3), 17)
            )

            val borderColor = ColorResources.getColorStateList(
                resources, R.color.hint_color,
                activity?.theme
            )

            otpView.setTextColor(
                ColorResources.getColorStateList(
                    resources, R.color.black,
                    activity?.theme
                )
            )
            otpView.setLineColor(borderColor)
            otpView.setAnimationEnable(true)
            otpView.isCursorVisible = true
            val cursorColor =
                resources.getColor(
                    R.color.purple_200_alpha_25,
                    activity?.theme
                )

            otpView.setCursorColor(cursorColor)

            // getDimensionPixelSize rounds the dimension to whole pixels, as setCursorWidth takes
            // an Int.
            val conversion = resources.getDimensionPixelSize(R.dimen.otp_cursor_width)

            otpView.setCursorWidth(conversion)
            otpView.setItemBackgroundResources(R.drawable.image_background)

            otpView.addTextChangedListener(SwitchingTextWatcher(this@OtpVerifyFragment, 5))

            if (hideHint) {
                textView7.setGone()
            }

            // Each button gets its own PhoneVerifyClickHandler kind (0 verify, 1 close, 2 cancel)
            // and a 1000 ms throttle interval.
            buttonVerify.setThrottledClickListener(1000L, PhoneVerifyClickHandler(this@OtpVerifyFragment, 0))
            imageClose.setThrottledClickListener(1000L, PhoneVerifyClickHandler(this@OtpVerifyFragment, 1))
            buttonCancel.setThrottledClickListener(1000L, PhoneVerifyClickHandler(this@OtpVerifyFragment, 2))

            // Started each time the view is created; success goes to TaskListener, and failure
            // goes to ServiceCallbacks, which ignores it.
            val client = SmsRetriever.getClient(requireContext())
            val task = client.startSmsRetriever()
            task.addOnSuccessListener(TaskListener(ResultCallbacks(18), 29))
            task.addOnFailureListener(ServiceCallbacks(0))
        }
    }
}
