/*
 * Lets the user view and edit their company's details, and upload a company logo, in a dialog.
 * onCreate injects dependencies and restores the user from JSON kept in preferences. onCreateView
 * inflates the binding, and onViewCreated then fills the labels with the user's entityType, wires
 * the buttons and prefills the fields from user.company. A picked logo is compressed, then
 * uploaded through profileVM while a bottom sheet is shown; the sheet is dismissed when the upload
 * LiveData emits a path. City and locality lookups fill selectedCity and selectedLocality
 * asynchronously, so both stay null until their observers fire.
 */
package app.profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.data.viewModels.LocationViewModel
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import app.ui.credits.CommonUtils.Companion.errorLog as logError
import app.ui.credits.trackFragmentEvent as setAnalyticsEvent
import app.files.FileCopier as ImageCompressor
import app.files.pickedFile
import app.dialog.BaseDialogFragment
import app.database.RecruiterTypeConverters
import androidx.core.net.toFile
import app.inapp.view.CompanyDetailsBinding
import app.media.PickImageContract
import app.ui.text.Utils
import app.ui.text.addRegexFilter
import app.ui.text.loadRoundedImage
import app.ui.text.trackScreen as logScreenView
import app.ui.text.setThrottledClickListener
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.CompanyLogoType
import app.credits.sheets.HiltBottomSheetFragment
import app.brinodor.FunctionObserver
import app.common2.EditTextUtils
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.text.Regex
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

class CompanyDetailsFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView. onViewCreated, bindProfileData and saveDetails all read it, so
     * none of them can run before the view is created.
     */
    lateinit var binding: CompanyDetailsBinding
    @Inject
    lateinit var profileVM : ProfileVM

    @Inject
    lateinit var uiHelper: Utils

    /** uiHelper under the name the screen's handlers use (CompanyProfileHandler). */
    val utils: Utils
        get() = uiHelper

    @Inject
    lateinit var converters: RecruiterTypeConverters

    @Inject
    lateinit var metadataVM: MetadataVM
    /**
     * Stays null when no "user_object" preference is stored; bindProfileData then sets only labels
     * and listeners.
     */
    var user : User? = null
    @Inject
    lateinit var locationVM : LocationViewModel
    // Location
    var selectedLocality : Locality? = null
    var selectedCity : LocationCity? = null

    /** Leaves the form for the dashboard screen [destinationId] (back to it when it is on the stack). */
    fun moveToHomePage(destinationId: Int) {
        val navController = findNavController()
        // popBackStack returns false when destinationId is not on the back stack; in that case the
        // screen only goes up one level.
        if (!navController.popBackStack(destinationId, false)) navController.navigateUp()
    }

    /** The save tap: the form is checked and the company details are sent (CompanyProfileHandler 4). */
    fun saveDetails() {
        CompanyProfileHandler(this, 4).invoke(binding.updateChip)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the converters call below, or reading the lateinit field
        // throws.
        di.Injector.inject(this)
        logScreenView("Basic Details Screen")
        val userString = AppPrefs.preferences.getString("user_object",null)
        userString?.let {
            user = converters.jsonToUser(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CompanyDetailsBinding.inflate(layoutInflater,container,false)
        // The pattern matches only runs of ASCII letters and spaces.
        binding.etAboutCompany.addRegexFilter(Regex("^[a-zA-Z ]*"))
        return binding.root
    }

    /**
     * It is registered in a property initializer, which runs while the fragment is constructed;
     * registerForActivityResult has to be called before the fragment is started. The result starts
     * a coroutine because uploadCompanyLogo suspends.
     */
    val photoPickerLauncher = registerForActivityResult(
        PickImageContract(0),
        { uri -> lifecycleScope.launch { uploadCompanyLogo(uri) }}
    )

    suspend fun uploadCompanyLogo(uri: Uri?) {
        // No image returned means nothing is compressed or uploaded.
        if (uri == null) return
        try {
            val context = requireContext()
            // Compression finishes before the loader appears, so the sheet covers only the upload.
            val compressedFile = ImageCompressor.compress(context, pickedFile(context, uri)) { }
            // Show loader
            val progressDialogFragment = HiltBottomSheetFragment()
            progressDialogFragment.show(childFragmentManager, "ProgressDialogFragment")
            // The observer holds only a weak reference, so it does not keep the sheet alive; if
            // the sheet has been collected, the dismiss is skipped.
            val weakReference = WeakReference(progressDialogFragment)

            val profileLiveData = profileVM.uploadFile(CompanyLogoType.COMPANY_LOGO, compressedFile)
            // The observer is tied to the view lifecycle, so it stops once the view is destroyed.
            // Each emitted path dismisses the loader and reloads the logo.
            profileLiveData.observe(viewLifecycleOwner, FunctionObserver { path ->
                weakReference.get()?.dismiss()
                binding.ivCompanyLogo.loadRoundedImage(
                    url = path,
                    placeholder = R.drawable.ic_company_placeholder,
                    corners = 4
                )
            })
        } catch (e: Exception) {
            // Any failure is only logged, including requireContext throwing when the fragment is
            // detached.
            logError(e.message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnalyticsEvent(AnalyticsEvent.COMPANY_DETAILS_SHOWN)
        // Address input is limited to letters, digits, spaces and hyphens.
        binding.etCompanyAddress.addRegexFilter(Regex("^[A-Za-z0-9 -]*"))
        bindProfileData()

    }

    private fun bindProfileData() {
        // Setup dynamic employer terminology
        val role = user?.entityType
        binding.tvTitle.text = getString(R.string.complete_profile_title, role)
        binding.tvSizeLabel.text = getString(R.string.company_size_label, role)
        binding.etAboutCompany.hint = getString(R.string.about_your_employer, role)
        binding.tvAboutLabel.text = getString(R.string.about_label, role)
        binding.tvWebsiteLabel.text = getString(R.string.website_label, role)
        binding.tvAddressLabel.text = getString(R.string.address_label, role)
        binding.tvEmailLabel.text = getString(R.string.email_label, role)
        binding.tvPerksLabel.text = getString(R.string.perks_label, role)

        // The cross goes back through the activity's dispatcher, while cancel goes to the
        // menu_profile destination.
        binding.cross.setThrottledClickListener(1000L) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.cancelChip.setThrottledClickListener(1000L) {
            moveToHomePage(R.id.menu_profile)
        }
        binding.ivCompanyLogo.setThrottledClickListener(1000L) {
            lifecycleScope.launch {
                photoPickerLauncher.launch(
                    "image/*"
                )
            }
        }
        // Tap Any Where To Close Keyboard
        binding.logoOverlay.setOnTouchListener { view, motionEvent ->
            EditTextUtils.hideKeyboard(view)
            binding.etCompanySize.clearFocus()
            binding.etAboutCompany.clearFocus()
            binding.etCompanyWebsite.clearFocus()
            binding.etCompanyEmail.clearFocus()
            binding.etCompanyAddress.clearFocus()
            // Returning true consumes the touch, so taps on the overlay only hide the keyboard and
            // clear focus.
            return@setOnTouchListener true
        }
        binding.closeChip.setOnCloseIconClickListener(ChipResetClickListener(this, 1))
        binding.updateChip.setThrottledClickListener(1000L) {
            saveDetails()
        }
        val citiesList = locationVM.loadCities()
        // The observer ignores the list; attaching it is what makes the LiveData active.
        citiesList.observe(viewLifecycleOwner, FunctionObserver { })
        // Without a user, nothing further runs, including the logo load at the end.
        val currentUser = user ?: return
        // Fill form fields
        val company = currentUser.company

        if (company != null) {
            company.companyAbout?.let { binding.etAboutCompany.setText(it) }

            company.companySize?.let {
                // Only positive sizes are shown: 25 becomes "25", while 0 leaves the field empty.
                if (it.toInt() > 0) binding.etCompanySize.setText(it.toInt().toString())
            }

            company.cityId?.let { cityId ->
                val cityLiveData = locationVM.getLocationCity(cityId)
                cityLiveData.observe(viewLifecycleOwner, FunctionObserver { city -> selectedCity = city })
                val localityId = company.localityId
                // The call is made with 0f, 0f and only the pair's first LiveData is used. If no
                // locality has the company's localityId, selectedLocality becomes null.
                val localityLiveData = locationVM.loadLocalities(cityId, 0f, 0f).first
                localityLiveData.observe(viewLifecycleOwner, FunctionObserver { localities ->
                    selectedLocality = localities.firstOrNull { it.id == localityId }
                })
            }

            company.companyEmail?.let { binding.etCompanyEmail.setText(it) }
            company.companyWebsite?.let { binding.etCompanyWebsite.setText(it) }
            company.companyAddress?.let { binding.etCompanyAddress.setText(it) }
        }

        // A missing company passes a null url, so the placeholder drawable is shown.
        binding.ivCompanyLogo.loadRoundedImage(
            url = company?.logoUrl,
            placeholder = R.drawable.ic_company_placeholder,
            corners = 4
        )
    }
}
