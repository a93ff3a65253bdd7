/*
 * Shows a company-name search screen: the user types a name, matching suggestions load into a
 * list, and a next button hands the typed name back through onCompanySelected. onCreateView
 * inflates the layout, requires every listed child view to exist, and keeps a LayoutBinding of the
 * root and five of those views. onViewCreated wires an initially empty CompanyNamesAdapter to the
 * list and routes text changes and next clicks to FragmentEventLambda. That class reads binding,
 * profileVM, searchJob and onCompanySelected from this fragment, so binding must be set by
 * onCreateView before any of those events fire.
 */
package profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.applicant.ui.ActionClickListener
import app.applicant.ui.CompanyNamesAdapter
import app.binding.LayoutBinding
import app.dashboard.DispatchLambda
import app.ui.text.addAfterTextChangedListener
import app.ui.text.setThrottledClickListener
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.utils.JhRecyclerView
import kotlinx.coroutines.Job

class CompanySuggestionFragment : Hilt_CompanySuggestionFragment() {
    /**
     * Called with the current suggestion list, the typed name and null when next is pressed with
     * non-empty text; if it is left null, the name is dropped but the screen still closes.
     */
    var onCompanySelected: ((ArrayList<String>, String, Any?) -> Unit)? = null
    lateinit var binding: LayoutBinding
    /**
     * Each new search coroutine cancels whatever job this holds when it starts.
     */
    var searchJob: Job? = null

    /**
     * This is not assigned in this class; it must be set before the first text change, because the
     * search queries it.
     */
    lateinit var profileVM: ProfileVM

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        val root: View = inflater.inflate(R.layout.fragment_company_suggestion, parent, false)

        // The first required view that is missing aborts inflation
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )

        val ivClose: ImageView =
            ViewBindings.findChildViewById<ImageView>(root, R.id.ivClose) ?: missingView(R.id.ivClose)
        val addCompanyToListLayout: ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.addCompanyToListLayout)
                ?: missingView(R.id.addCompanyToListLayout)
        val etJobTitle: EditText =
            ViewBindings.findChildViewById<EditText>(root, R.id.etJobTitle) ?: missingView(R.id.etJobTitle)
        val tvAddCompanyInList: TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.tvAddCompanyInList)
                ?: missingView(R.id.tvAddCompanyInList)
        val tvCompanyNameHeading: TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.tvCompanyNameHeading)
                ?: missingView(R.id.tvCompanyNameHeading)
        val next: TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.next) ?: missingView(R.id.next)
        val pbLoaderCompanies: ProgressBar =
            ViewBindings.findChildViewById<ProgressBar>(root, R.id.pbLoaderCompanies)
                ?: missingView(R.id.pbLoaderCompanies)
        val rvCompanyList: JhRecyclerView =
            ViewBindings.findChildViewById<JhRecyclerView>(root, R.id.rvCompanyList)
                ?: missingView(R.id.rvCompanyList)
        val showSuggestionCurrentListLayout: JhRecyclerView =
            ViewBindings.findChildViewById<JhRecyclerView>(root, R.id.showSuggestionCurrentListLayout)
                ?: missingView(R.id.showSuggestionCurrentListLayout)
        val divider: View =
            ViewBindings.findChildViewById<View>(root, R.id.divider) ?: missingView(R.id.divider)

        // root is cast to RelativeLayout, so the layout's root must be one; only these five
        // children are kept, and the other views are looked up only so that their absence fails
        // inflation.
        binding = LayoutBinding(
            root as RelativeLayout,
            ivClose,
            etJobTitle,
            next,
            rvCompanyList,
            divider
        )
        return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CompanyNamesAdapter()
        // The list starts empty, and FragmentEventLambda later clears and refills this same list
        // in place, so it must stay an ArrayList<String>.
        adapter.items = arrayListOf()
        (binding.rvCompanyList as JhRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        adapter.context = DispatchLambda(8, this, adapter)

        (binding.ivClose as ImageView).setOnClickListener(ActionClickListener(this, 7))
        (binding.next as TextView).setThrottledClickListener(1000L, FragmentEventLambda(this, adapter, 0))
        (binding.rvCompanyList as JhRecyclerView).adapter = adapter
        (binding.etJobTitle as EditText).addAfterTextChangedListener(FragmentEventLambda(this, adapter, 1))
    }
}
