/*
 * Shows a searchable list of localities for the id passed as EXTRA_DATA and reports the tapped one
 * through localitySelection before closing. LocationViewModel returns a pair of LiveData: the
 * first delivers the list, which is wrapped in a static PagingData for the adapter, and the second
 * signals failure, which swaps the progress bar for a retry chip. The progress bar is hidden
 * either when the list arrives or when the adapter's refresh state settles.
 */
package app.dashboard3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashboardBinding
import app.ui.text.ChipClickListener
import app.ui.text.addRegexFilter
import app.ui.text.setGone as gone
import app.ui.text.setThrottledClickListener
import app.ui.text.show
import com.lanletra.recruiter.data.viewModels.LocationViewModel
import kotlinx.coroutines.flow.collectLatest

class LocalityPickerDialog : HiltFragmentBase() {
    lateinit var binding: DashboardBinding
    lateinit var locationViewModel: LocationViewModel
    private var extraData: String? = null
    /**
     * Receives the tapped Locality; the adapter sets it just before it dismisses the dialog.
     */
    val localitySelection = MutableLiveData<Any>()
    private val adapter = LocationCityAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extraData = arguments?.getString("EXTRA_DATA")
        // Without an id there is nothing to load, so the dialog closes at once.
        if (extraData.isNullOrEmpty()) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = DashboardBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps typed text to letters, digits and spaces.
        binding.etLocality.addRegexFilter(Regex("^[a-zA-Z\\d ]*"))

        binding.closeImage.setThrottledClickListener(1000L) {
            dismiss()
        }

        // The success observer and the load-state collector share this lambda, so either path
        // hides the spinner.
        val onLocalitiesLoaded: () -> Unit = {
            binding.progress.gone()
        }

        adapter.loadStateFlow.asLiveData(lifecycleScope.coroutineContext).observe(
            viewLifecycleOwner
        ) {
        }

        loadLocalities(onLocalitiesLoaded)
        // The location's label becomes the search field's hint.
        locationViewModel.getLocationCity(extraData.toString()).observe(viewLifecycleOwner) {
            binding.etLocality.hint = it?.label
        }
        setupRecycler(onLocalitiesLoaded)
        lifecycleScope.launchWhenCreated {
            // A NotLoading refresh means the adapter has finished applying a list, so the spinner
            // can go.
            adapter.loadStateFlow.collectLatest {
                if (it.refresh is LoadState.NotLoading) onLocalitiesLoaded()
            }
        }
    }

    private fun setupRecycler(onLocalitiesLoaded: () -> Unit) {
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycler.adapter = adapter

        // One listener serves taps on the chip and on its close icon
        val chipClickListener = ChipClickListener(binding.retryChip) {
            loadLocalities(onLocalitiesLoaded)
        }
        binding.retryChip.setOnCloseIconClickListener(chipClickListener)
        binding.retryChip.setOnClickListener(chipClickListener)
    }

    /**
     * Puts the screen back into its loading state, then observes both halves of the pair returned
     * by the view model.
     */
    private fun loadLocalities(onLocalitiesLoaded: () -> Unit) {
        binding.retryChip.gone()
        binding.progress.show()
        val localities = locationViewModel.loadLocalities(extraData.toString(), 0f, 0f)
        localities.first.observe(viewLifecycleOwner) {
            onLocalitiesLoaded()
            // PagingData.from wraps the whole list as a single static page.
            adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from<Any>(it))
        }
        localities.second.observe(viewLifecycleOwner) {
            binding.progress.gone()
            binding.retryChip.show()
        }
    }
}
