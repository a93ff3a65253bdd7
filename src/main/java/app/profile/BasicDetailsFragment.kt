/*
 * Runs a bottom-sheet form for editing a recruiter's company details: about text, size, address,
 * city and locality. A data-store flow of the saved User fills the labels and fields and triggers
 * a city load. A city, whether picked or matched from the saved id, triggers a locality load into
 * the second autocomplete field. Saving requires a loaded user, both selections and three
 * non-empty text fields, then writes the merged values back to the data store and pops the back
 * stack.
 */
package app.profile

import com.lanletra.recruiter.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.datastore.FlowAdapter
import Bb.ApiResult
import app.serialization.BaseBottomSheetDialogFragment
import app.datastore.RecruiterDataStore
import app.inapp.view.CompanyDetailsTwoBinding
import app.serialization.SerializerFactory
import app.serialization.SerializerHolder
import app.ui.text.addRegexFilter
import app.ui.text.trackScreen as logScreenView
import app.ui.text.setThrottledClickListener
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.data.viewModels.LocationViewModel
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.credits.trackFragmentEvent

class BasicDetailsFragment : BaseBottomSheetDialogFragment() {

  /**
   * Assigned in onCreateView; any access before that throws UninitializedPropertyAccessException.
   */
  lateinit var binding: CompanyDetailsTwoBinding

  /**
   * Nothing in this class assigns it, so it must be set before the first user emission reaches
   * loadCities.
   */
  lateinit var locationVM: LocationViewModel

  private lateinit var metadataVM: MetadataVM

  /**
   * Stays null until the data-store collector receives a non-null User; while it is null,
   * saveBasicDetails does nothing.
   */
  private var user: User? = null

  private lateinit var profileVM: ProfileVM

  /**
   * Holds whichever list loaded last, cities or localities. Each load clears it and refills it;
   * clicks read their item from the clicked field's own adapter instead.
   */
  private val suggestions = arrayListOf<Any>()

  /**
   * Set either by a click in the city field or by matching the saved cityId after cities load;
   * saving requires it.
   */
  var selectedCity: LocationCity? = null

  /**
   * Set by a click or by matching the saved localityId; it is not cleared when a different city is
   * picked.
   */
  var selectedLocality: Locality? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection runs here so the view models can be used once onViewCreated starts its loads.
    di.Injector.inject(this)
    logScreenView("Basic Details Screen")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the dialog attaches the returned root itself.
    binding = CompanyDetailsTwoBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    trackFragmentEvent(AnalyticsEvent.COMPANY_DETAILS_SHOWN)

    // The pattern admits only ASCII letters, digits, spaces and hyphens in the address.
    binding.etCompanyAddress.addRegexFilter("^[A-Za-z0-9 -]*".toRegex())

    // On a fresh fragment user is still null here, so these strings format a null entityType until
    // the collector below rewrites them.
    binding.salaryText.text = getString(R.string.add_company_address_hint, user?.entityType)
    binding.titleText.text = getString(R.string.enter_company_name_hint, user?.entityType)
    binding.container.hint = getString(R.string.share_more_about_company_what_they_do, user?.entityType)
    binding.subtitleText.text = getString(R.string.what_do_you_do_company, user?.entityType)
    binding.locationText.text = getString(R.string.company_location_hint, user?.entityType)


    // The throttle ignores repeat taps within 1000 ms, so a double tap pops only once.
    binding.cross.setThrottledClickListener(delayMillis = 1000L) {
      requireActivity().supportFragmentManager.popBackStack()
    }

    binding.updateChip.setThrottledClickListener(delayMillis = 1000L) {
      saveBasicDetails()
    }

    // Get city and locality
    binding.countText.onItemClickListener =
      AdapterView.OnItemClickListener { parent, _, position, _ ->
        val item = parent.getItemAtPosition(position)
        // The item comes from the city field's adapter, so the type check only passes a
        // city.
        if (item is LocationCity) {
          binding.countText.setText(item.cityName)
          selectedCity = item

          // Once city is set, show localities for it
          loadLocalities(item, "")
        }
      }

    binding.footerText.onItemClickListener =
      AdapterView.OnItemClickListener { parent, _, position, _ ->
        val item = parent.getItemAtPosition(position)
        // Same guard: only a locality from the locality field's adapter is taken.
        if (item is Locality) {
          binding.footerText.setText(item.name)
          selectedLocality = item
        }
      }

    // Collection runs in lifecycleScope, and collectLatest cancels an unfinished block when a
    // newer User arrives.
    lifecycleScope.launch {

      FlowAdapter(
        RecruiterDataStore.dataStoreManager.observe(
          SerializerHolder.instance.get(SerializerFactory.create(User.serializer()), null),
          "recruiter_details_v1"
        ),
        3
      )
        .collectLatest { user ->
          if (user == null) {
            // A null emission is skipped, so the previous user and field values stay in place.
            return@collectLatest
          }
          // Caching the user lets saveBasicDetails and loadLocalities read its company later.
          this@BasicDetailsFragment.user = user
          binding.salaryText.text = getString(R.string.add_company_address_hint, user.entityType)
          binding.locationText.text = getString(R.string.company_location_hint, user.entityType)
          binding.subtitleText.text =
            getString(R.string.what_do_you_do_company, user.entityType)
          binding.titleText.text = getString(R.string.enter_company_name_hint, user.entityType)
          binding.container.hint =
            getString(R.string.share_more_about_company_what_they_do, user.entityType)

          // Set basic details as initial data
          user.company?.companyAbout?.let {
            binding.container.setText(it)
          }
          // A size of zero or less leaves the field blank instead of showing "0".
          user.company?.companySize?.takeIf { it.toInt() > 0 }?.let {
            binding.statusText.setText(it.toInt().toString())
          }
          user.company?.companyAddress?.let {
            binding.etCompanyAddress.setText(it)
          }

          // Fetch cities
          locationVM.loadCities()
            .observe(viewLifecycleOwner, Observer {
              it.handleResult(
                onSuccess = { cityResult ->
                  suggestions.clear()
                  val cities = cityResult.data ?: emptyList()
                  suggestions.addAll(cities)
                  val adapter = ArrayAdapter(
                    requireContext(), android.R.layout.select_dialog_item, cities
                  )
                  binding.countText.threshold = 2
                  binding.countText.setAdapter(adapter)

                  user.company?.cityId?.let { cityId ->
                    val matchedCity = cities.find { it.id == cityId }
                    // If the saved city is not in the loaded list, nothing is preselected and no
                    // localities load.
                    if (matchedCity != null) {
                      selectedCity = matchedCity
                      binding.countText.setText(matchedCity.cityName)

                      // Load localities for the pre-selected city
                      loadLocalities(matchedCity, "")
                    }
                  }
                },
                onError = {
                },
                onLoading = {
                }
              )
            })
        }
    }
  }

  /**
   * Loads localities for the given city into the locality field and preselects the saved one. Both
   * the city click and the saved-city match call it, and each call adds another observer.
   */
  fun loadLocalities(city: LocationCity, query: String) {
    locationVM.loadLocalities(
      city.id.toString(),
      0.0f,
      0.0f
    ).first.observe(viewLifecycleOwner, Observer {
      // Each emitted value is wrapped as a success, so the onSuccess branch below does the work.
      ApiResult.Success(it).handleResult<List<Locality>>(
        onSuccess = { localityResult ->
          suggestions.clear()
          val localities = localityResult.data ?: emptyList()
          suggestions.addAll(localities)
          val adapter = ArrayAdapter(
            requireContext(), android.R.layout.select_dialog_item, localities
          )
          binding.footerText.threshold = 2
          binding.footerText.setAdapter(adapter)

          // Set selected locality if matches saved ID
          user?.company?.localityId?.let { localityId ->
            val matchedLocality = localities.find { it.id == localityId }
            // A saved locality is applied only when it belongs to this city's list. Otherwise the
            // current selection is left as it is.
            if (matchedLocality != null) {
              selectedLocality = matchedLocality
              binding.footerText.setText(matchedLocality.name)
            }
          }
        },
        onError = {},
        onLoading = {}
      )
    })
  }

  /**
   * Validates the form, builds an updated user and persists it. Any failed check returns silently
   * and the sheet stays open.
   */
  private fun saveBasicDetails() {
    user?.let { currentUser ->
      if (selectedCity == null) {
        // return@let leaves only the let block, so an early exit skips both the write and the
        // navigation.
        return@let
      }
      if (selectedLocality == null) {
        return@let
      }
      if (binding.container.text.isNullOrEmpty()) {
        return@let
      }

      // Non-empty text is required, but toIntOrNull below turns a non-numeric size into null.
      if (binding.statusText.text.isNullOrEmpty()) {
        return@let
      }
      if (binding.etCompanyAddress.text.isNullOrEmpty()) {
        return@let
      }


      // If the cached user has no company, the company stays null and none of the form values are
      // carried.
      val updatedUser = currentUser.copy(
        company = currentUser.company?.copy( // Keep existing company fields
          companyAbout = binding.container.text.toString(),
          localityId = selectedLocality?.id?.toString(),
          cityId = selectedCity?.id?.toString(),
          companySize = binding.statusText.text.toString().toIntOrNull(),
          companyAddress = binding.etCompanyAddress.text.toString(),
        )
      )
      // The back-stack pop runs only after edit returns, so the write is attempted before the
      // sheet closes.
      lifecycleScope.launch {
        // The transform starts from the stored value, not the cached user. When nothing is stored
        // it yields null. Only isConsultant and the company object come from updatedUser, so other
        // top-level fields keep their stored values.
        RecruiterDataStore.dataStoreManager.edit(
          key = "recruiter_details_v1",
          serializer = User.serializer(),
          transform = { oldDetails ->
            oldDetails?.copy(
              isConsultant = updatedUser.isConsultant,
              company = updatedUser.company?.copy( // Keep existing company fields
                companyAbout = updatedUser.company?.companyAbout,
                localityId = updatedUser.company?.localityId,
                companySize = updatedUser.company?.companySize,
                companyAddress = updatedUser.company?.companyAddress,
                cityId = updatedUser.company?.cityId,
              )
            )
          }
        )

        // Navigate back to all details fragment
        requireActivity().supportFragmentManager.popBackStack()
      }
    }
  }
}
