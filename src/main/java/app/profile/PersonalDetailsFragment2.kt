/*
 * A dialog that shows the recruiter's personal details, lets the fields be unlocked for editing,
 * and sends changes or a new profile photo through ProfileVM. On view creation the fields get
 * input filters and are filled once from the first non-null registerUser value, and the update
 * chip is shown only while the email text is a valid address. Tapping the chip runs
 * submitPersonalDetails, which shows a progress sheet, observes createUpdateUser and hands a saved
 * user to onSave. A picked image goes from pickImageLauncher to uploadPhoto, which copies the file
 * and uploads it, reporting only errors to the user.
 */
package app.profile

import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import Bb.RecruiterApi
import app.profile.databinding.PersonalDetailsBinding
import androidx.core.net.toFile
import app.common.observeLiveData
import app.credits.sheets.HiltBottomSheetFragment as HiltBottomSheetFragment2
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import app.dialog.BaseDialogFragment
import app.dashboard3.DashboardAction2
import app.files.copyFile
import app.files.pickedFile
import app.ui.ActionDispatcher
import app.ui.credits.CommonUtils
import app.ui.text.Utils
import app.ui.text.addAfterTextChangedListener
import app.ui.text.addRegexFilter
import app.ui.text.addTextFilterOne
import app.ui.text.trackScreen as logScreenView
import app.ui.text.setThrottledClickListener
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.CompanyLogoType
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.data.viewModels.ProfileVM
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PersonalDetailsFragment2 : BaseDialogFragment() {
    @Inject
    lateinit var uiState: RecruiterApi
    lateinit var binding: PersonalDetailsBinding
    @Inject
    lateinit var profileVM: ProfileVM
    @Inject
    lateinit var utils: Utils
    lateinit var user: User
    @Inject
    lateinit var navigator: DashboardAction2
    @Inject
    lateinit var permissionHelper: ActionDispatcher
    /** Set by DashboardActivity.showPersonalDetails: the saved user, and the way to email verification. */
    var onSave: (User) -> Unit = {}
    var onVerifyEmail: () -> Unit = {}

    /**
     * Registered as a field initializer so it exists before the fragment reaches a started state,
     * which the AndroidX result API requires. When the picker is dismissed without a choice the
     * uri is null, and uploadPhoto then returns at once.
     */
    val pickImageLauncher =
        registerForActivityResult(GetContentContract()) { uri -> lifecycleScope.launch { uploadPhoto(uri) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreenView(this, "Personal Details Screen")
        super.onCreate(savedInstanceState)
        di.Injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PersonalDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils.trackFragmentEvent(this, AnalyticsEvent.PERSONAL_DETAILS_SHOWN)

        binding.etUserName.addTextFilterOne()
        // The name field only takes characters fitting this letters-and-spaces pattern, on top of
        // the shared filter from addTextFilterOne.
        binding.etUserName.addRegexFilter("^[a-zA-Z ]*".toRegex())  //accept alphabet and space
        binding.etRecruiterTitle.addTextFilterOne()
        // Only the first non-null registerUser emission is read, so the fields are filled once and
        // later emissions do not overwrite what the user is typing. For example, firstName "Ana"
        // and lastName "Ruiz" give "Ana Ruiz" in the name field.
        lifecycleScope.launch {
            val registerUser = profileVM.registerUser.filterNotNull().first().data
            if (registerUser != null) {
                binding.apply {
                    etUserName.setText(registerUser.firstName + " " + registerUser.lastName)
                    etEmailId.setText(registerUser.email)
                    etPhoneNo.setText(registerUser.mobile)
                    etRecruiterTitle.setText(registerUser.recruiterTitle)
                }
            }
        }

        var isEmailValid = false
        binding.etEmailId.addAfterTextChangedListener {
            isEmailValid = Patterns.EMAIL_ADDRESS.matcher(binding.etEmailId.text.toString()).matches()
            binding.updateChip.isVisible = isEmailValid
        }

        // Phone edits run the same email check, so the chip's visibility depends only on the email
        // field.
        binding.etPhoneNo.addAfterTextChangedListener {
            val text = binding.etEmailId.text.toString()
            binding.updateChip.isVisible = Patterns.EMAIL_ADDRESS.matcher(text).matches()
        }
        binding.updateChip.setThrottledClickListener(1000L) {
            submitPersonalDetails()
        }

        // Edit unlocks name, title and email and puts the cursor at the end of any existing text;
        // an empty field is set to "". The phone field gets the cursor handling but its enabled
        // state is not changed here.
        binding.edit.setThrottledClickListener(1000L) {
            binding.apply {
                etUserName.apply {
                    isEnabled = true
                    if (!text.isNullOrEmpty()) {
                        setSelection(text.length)
                    } else {
                        setText("")
                    }
                }
                etRecruiterTitle.apply {
                    isEnabled = true
                    if (!text.isNullOrEmpty()) {
                        setSelection(text.length)
                    } else {
                        setText("")
                    }
                }
                etEmailId.apply {
                    isEnabled = true
                    if (!text.isNullOrEmpty()) {
                        setSelection(text.length)
                    } else {
                        setText("")
                    }
                }
                etPhoneNo.apply {
                    if (!text.isNullOrEmpty()) {
                        setSelection(text.length)
                    } else {
                        setText("")
                    }
                }
            }
        }
    }

    /**
     * The name is trimmed before it is sent as firstName, while email and title are sent as typed,
     * and companyName is passed as null. The same three values go into the analytics event.
     */
    fun submitPersonalDetails() {

        val userName = binding.etUserName.text.toString().trim()
        val emailId = binding.etEmailId.text.toString()
        val title = binding.etRecruiterTitle.text.toString()

        CommonUtils.trackFragmentEvent(
            this, AnalyticsEvent.PERSONAL_DETAILS_UPDATE_CLICKED,
            params = mapOf(
                "user_name" to userName,
                "email_id" to emailId,
                "recruiter_title" to title
            )
        )

        val fragmentManager: FragmentManager? = parentFragmentManager
        // The progress sheet is shown before the request starts. Only a WeakReference to it is
        // kept for the observer, and cancelProgressDialog receives that reference.
        val progressDialog: DialogFragment = HiltBottomSheetFragment2()
        if (fragmentManager != null) {
            progressDialog.show(fragmentManager, "ProgressDialogFragment")
        }
        val weakReference = WeakReference(progressDialog)

        // Observed with the view lifecycle, so a result arriving after the view is destroyed is
        // not delivered and this observer does not dismiss the dialog. The dialog is dismissed on
        // every result; only errors show a snackbar, and a success hands the saved user to onSave.
        profileVM.createUpdateUser(
            companyName = null,
            recruiterTitle = title,
            email = emailId,
            firstName = userName
        ).observe(viewLifecycleOwner) { result ->
            CommonUtils.cancelProgressDialog(weakReference)
            if (result is ErrorResult) {
                requireContext().showContextSnackbar(CommonUtils.getErrorMessage(result.throwable))
            } else if (result is Success) {
                (result.data as User?)?.let(onSave)
            }
        }
    }

    /**
     * The picked Uri is resolved to a file and copied, and the copy is uploaded as PROFILE_PHOTO.
     * Only an ErrorResult gives feedback, as a snackbar. Any exception thrown while resolving,
     * copying or starting the upload is caught and only debug-logged, so the user sees no message
     * for it.
     */
    suspend fun uploadPhoto(uri: Uri?) {
        if (uri == null) return
        try {
            val appContext = requireContext()
            val uriFile = pickedFile(appContext, uri)

            val newFile = copyFile(appContext, uriFile) { msg: String -> CommonUtils.debugLog(msg) }
            observeLiveData(this, profileVM.uploadFile(CompanyLogoType.PROFILE_PHOTO, newFile)) { result ->
                if (result is ErrorResult) {
                    requireContext().showContextSnackbar(CommonUtils.getErrorMessage(result.throwable))
                }
            }
        } catch (t: Exception) {
            CommonUtils.debugLog(t.message)
        }
    }
}
