/*
 * Lets the user set a company name, with suggestions, and a company logo inside a bottom sheet. A
 * coroutine started in onViewCreated keeps user equal to the latest recruiter details from the
 * data store, while name edits replace user with an edited copy. Text and suggestion events go
 * through updateCompanyName or removeCompanyName, which toggle the update chip and
 * hasUnsavedChanges. Picking an image goes from pickFileLauncher to updatePrefEntitiesImage and
 * then uploadCompanyLogo, which copies the file and uploads it through profileVM behind a progress
 * sheet.
 */
package app.profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import Bb.RecruiterApi
import app.serialization.BaseBottomSheetDialogFragment
import app.companysearch.CompanyNameAdapter
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import app.credits.sheets.HiltBottomSheetFragment
import app.databinding.CompanyLogoBinding
import app.datastore.FlowAdapter
import app.datastore.dataStoreManager
import app.files.FileCopier
import app.files.pickedFile
import app.ui.credits.CommonUtils
import app.ui.text.Utils
import app.ui.text.addAfterTextChangedListener
import app.ui.text.trackScreen as logScreenView
import app.ui.text.setThrottledClickListener
import app.user.prefs.AnalyticsEvent
import app.user.prefs.CompanyLogoType
import com.lanletra.recruiter.base.entities.Company
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.data.viewModels.ProfileVM
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class CompanyNameAndLogoFragment : BaseBottomSheetDialogFragment() {

    lateinit var apiInterface: RecruiterApi
    var user: User? = null
    lateinit var binding: CompanyLogoBinding
    /**
     * Set by name edits and logo removal; cleared by a blank name or an update-chip click.
     */
    var hasUnsavedChanges = false

    lateinit var profileVM: ProfileVM
    var loader: Utils? = null
    lateinit var utils: Utils
    /**
     * Defaults to a no-op and is passed to the progress helper when the logo is removed.
     */
    var dismissAction: () -> Unit = { }

    /**
     * Registered in a field initializer because Activity Result launchers must be registered
     * before the fragment is started; the uri is null if the picker is cancelled.
     */
    val pickFileLauncher =
        registerForActivityResult(OpenDocument()) { uri ->
            updatePrefEntitiesImage(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        di.Injector.inject(this)
        logScreenView(this, "Basic Details Screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CompanyLogoBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.trackFragmentEvent(
            this,
            AnalyticsEvent.COMPANY_DETAILS_SHOWN
        )

        // Keeps the cached recruiter details in sync with the data store
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope rather than the view's. Each emission
            // overwrites user, which also discards any name edit made by updateCompanyName.
            FlowAdapter(
                dataStoreManager.observe(
                    Json.encodeToString(User.serializer().nullable, null),
                    "recruiter_details_v1"
                ),
                3
            ).collectLatest {
                user = it
            }
        }
        val adapter = CompanyNameAdapter(
            requireContext(),
            lifecycleScope,
            apiInterface
        )
        binding.etCompanyName.setAdapter(adapter)
        binding.cross.setThrottledClickListener(1000L) {
            removeImageIfConfirmed(view)
        }
        binding.ivCompanyLogo.setThrottledClickListener(1000L) {
            pickFileLauncher.launch(arrayOf("image/*"))

        }

        binding.etCompanyName.addAfterTextChangedListener { edittable ->
            edittable?.let {edittable.toString().takeIf { it.isNotBlank() }?.let {
                binding.cross.visibility = View.VISIBLE
                updateCompanyName(it)
            } ?: run {
                binding.cross.visibility = View.GONE
                removeCompanyName()
            } }

        }

        binding.etCompanyName.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                val company = parent.getItemAtPosition(position) as String
                binding.etCompanyName.apply {
                    setText(company)
                    // Puts the cursor after the chosen suggestion's last character.
                    setSelection(company.length)
                }
                updateCompanyName(company)
            }

        binding.updateChip.setThrottledClickListener(1000L) {
            if(hasUnsavedChanges) {
                hasUnsavedChanges = false
            }
        }

    }

    private fun removeImageIfConfirmed(view: View) {

        // Does nothing when user is null or has no logo URL. The removal runs only in the callback
        // passed to CommonUtils.removeCompanyImage.
        if (!user?.company?.logoUrl.isNullOrEmpty()) {
            CommonUtils.removeCompanyImage(parent = view) {
                removeCompanyImage()
            }
        }

    }

    private fun removeCompanyImage() {
        // The loader is kept in a field and dereferenced with !! right after being assigned, so
        // that dereference cannot see null.
        loader = CommonUtils.getLoaderHelper(binding.ivCompanyLogo)
        CommonUtils.showAndHideNetworkProgressBar(
            lifecycleScope,
            loader!!.showController(),
            dismissAction
        )
        hasUnsavedChanges = true
    }


    private fun updatePrefEntitiesImage(uri: Uri?) {
        // Tied to the view lifecycle, so the upload coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            uploadCompanyLogo(uri)
        }
    }

    suspend fun uploadCompanyLogo(uri: Uri?) {
        if (uri == null) return

        try {
            // File and content URIs are read into a local file; any read or copy failure is
            // caught below and only logged.
            val requestFile =
                FileCopier.copy(
                    requireContext(),
                    pickedFile(requireContext(), uri),
                    { source -> source }
                )


            val progressDialog = HiltBottomSheetFragment()
            childFragmentManager?.let { fm ->
                progressDialog.show(fm, "ProgressDialogFragment")
            }

            // The observer holds only a weak reference, so it does not keep the progress sheet
            // alive. Every value the LiveData emits calls dismiss.
            val progressDialogRef = WeakReference(progressDialog)
            val liveData = profileVM.uploadFile(CompanyLogoType.COMPANY_LOGO, requestFile)

            liveData.observe(viewLifecycleOwner) {
                progressDialogRef.get()?.dismiss()
            }

        } catch (e: Exception) {
            CommonUtils.debugLog(e.message)
        }
    }

    fun updateCompanyName(companyName: String) {
        binding.updateChip.visibility = View.VISIBLE
        hasUnsavedChanges = true

        // If user is null it stays null, yet the chip and flag still change. A missing company
        // gets a new Company with a null id, and any name change also clears logoUrl.
        user = user?.copy(
            company = (user?.company ?: Company(company_id = null))
                .copy(companyName = companyName, logoUrl = null)
        )
    }

    fun removeCompanyName(){
        binding.updateChip.visibility = View.GONE
        hasUnsavedChanges = false
    }

}
