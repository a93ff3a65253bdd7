/*
 * Shows a searchable list of job categories in a dialog and reports the chosen title through
 * dismissCallback. Each change to the search text goes to loadCategories. That method observes the
 * view model's local categories once, taking all of them when the text is null or empty and a
 * filtered query otherwise, and submits them to the adapter. A choice reaches dismissCallback
 * through the adapter's listener or through its one-shot user-action event. Every dismissal also
 * invokes dismissCallback with an empty string.
 */
package app.postjob.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ResultCallback
import app.common.UiUtils
import com.lanletra.recruiter.databinding.CategoryDialogBinding
import app.job.category.CategoryAdapter
import app.ui.text.addAfterTextChangedListener
import app.ui.text.addRegexFilter
import app.ui.text.setThrottledClickListener
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JobCategoryDialogFragment : HiltJobCategoryFragment() {

    lateinit var metadataVM: MetadataVM
    lateinit var jobPostVM: JobPostVM
    /**
     * state is read only to check whether a job category is already set before a user-action event
     * is passed on.
     */
    var state: PostJobPageOneHandler? = null


    var dismissCallback: ResultCallback? = null
    lateinit var binding:CategoryDialogBinding
    lateinit var adapter: CategoryAdapter

    @Override
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including after a category title has already been reported
        // through the same callback.
        dismissCallback?.invoke("")
    }

    fun loadCategories(category: String?) {
        val liveData = if(category.isNullOrEmpty()) jobPostVM.localCategory() else jobPostVM.localCategory(category)
        UiUtils.observeOnce(this, liveData, {categories ->
                if(category.isNullOrEmpty()) {
                adapter.submitList(categories)
                } else {
                    adapter.submitList(categories)
                }
        })
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        lifecycleScope.launch(Dispatchers.IO) {
        }

        binding = CategoryDialogBinding.inflate(inflater,container,false)
        // The close button uses a 1000 ms throttle, and dismissAllowingStateLoss lets the dialog
        // close even after its state has been saved.
        binding.closeImage.setThrottledClickListener(throttleTime = 1000L){
            dismissAllowingStateLoss()
        }
        // The adapter must exist before onViewCreated runs, because that method observes the
        // adapter's event flow and loads the first list into it.
        adapter = CategoryAdapter(requireContext())
        adapter.listener = { category->
            dismissCallback?.invoke(category?.title)
        }
        val layoutManager = LinearLayoutManager(context)
        binding.rvCategories.layoutManager = layoutManager
        binding.rvCategories.adapter = adapter
        return binding.root
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only letters and spaces are accepted in the search field
        binding.etJobCategory.addRegexFilter(Regex("^[a-zA-Z ]*"))
        binding.etJobCategory.addAfterTextChangedListener {text->
            loadCategories(text?.toString())
        }
        // observeOnce handles a single emission, and the hasBeenHandled check skips an event that
        // was already consumed.
        UiUtils.observeOnce(this,adapter.getUserActionEventful().asLiveData()){data->
            if(!data.hasBeenHandled) {
                // The event is forwarded only when state has no job category yet or the adapter's
                // categoryEncountered flag is set.
                if (state?.jobCategory.isNullOrEmpty() || adapter.categoryEncountered) {
                    dismissCallback?.invoke(data.contentIfNotHandled?.selectedCategory)
                }
            }
        }
        // The dialog opens with the full, unfiltered category list.
        loadCategories(null)
    }
}
