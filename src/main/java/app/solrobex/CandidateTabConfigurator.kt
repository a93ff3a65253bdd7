/*
 * Builds the custom view for each candidate tab and applies the filter list returned by the filter
 * screen. configureTab reads the item at a position from the fragment's tab adapter, picks a full
 * or light icon and a styled label from its selection flag, and keeps the view pager on the
 * selected tab. onFragmentResult reads Bucket filters from the result bundle, stores them in the
 * filter view model, logs an analytics event, reloads applicants with them and then clears the
 * stored result. Both methods need the fragment to be attached, since they call requireContext or
 * requireActivity.
 */
package app.solrobex

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentResultListener
import app.brinodor.BundleUtils
import app.ui.credits.CommonUtils
import app.ui.text.StyledTypefaceSpan
import app.ui.text.getTypefaceRegular
import app.ui.text.getTypefaceSemiBold
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import com.lanletra.recruiter.databinding.TabCandidateLayoutBinding
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import androidx.core.content.ContextCompat
import org.json.JSONArray
import tabs.TabConfigurator
import tabs.TabItem

class CandidateTabConfigurator(private val fragment: SolroBexFragment) : TabConfigurator,
    FragmentResultListener {
    override fun configureTab(tab: TabItem, position: Int) {
        // A null entry in the adapter list leaves this tab unconfigured.
        val item = fragment.tabAdapter.currentList[position] ?: return
        // A fresh layout is inflated on every call and replaces the tab's previous view, so
        // nothing carries over from an earlier configuration.
        val itemBinding = TabCandidateLayoutBinding.inflate(fragment.layoutInflater)
        tab.view = itemBinding.root
        tab.binder?.reset()
        // Only the four known ids map to an icon; any other id yields null, and the image view
        // then keeps whatever the layout defines.
        val icon = when (item.id) {
            "ACTIONED" -> if (item.isSelected == true) R.drawable.ic_actioned else R.drawable.ic_actioned_light
            "HIRED" -> if (item.isSelected == true) R.drawable.ic_hired else R.drawable.ic_hired_light
            "UNACTIONED" -> if (item.isSelected == true) R.drawable.ic_un_actioned else R.drawable.ic_un_actioned_light
            "REJECTED" -> if (item.isSelected == true) R.drawable.ic_rejected else R.drawable.ic_rejected_light
            else -> null
        }

        icon?.let {
            itemBinding.dotImage.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    it
                )
            )
        }

        /**
         * The tab text is taken from the `label` property of the tab item.
         */
        val text = item.label.toString()
        /**
         * The `selected` property is used to determine whether the tab is currently selected or not.
         * A selected tab is styled with `getTypefaceRegular` and the default content colour,
         * other tabs with `getTypefaceSemiBold` and the subtle content colour.
         */
        val selected = item.isSelected == true
        val spannable = SpannableStringBuilder(text)
        // Spans are applied only while the fragment has a context; when it is detached the label
        // shows as plain, unstyled text.
        fragment.context?.let {
            if (selected) {
                val typefaceSpan = StyledTypefaceSpan(getTypefaceRegular(it))
                // Each span covers the whole label, from index 0 to its length.
                spannable.setSpan(typefaceSpan, 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val foregroundSpan =
                    ForegroundColorSpan(
                        fragment.resources.getColor(
                            R.color.colorContentDefault,
                            fragment.activity?.theme
                        )
                    )
                spannable.setSpan(
                    foregroundSpan,
                    0,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                val typefaceSpan = StyledTypefaceSpan(getTypefaceSemiBold(it))
                spannable.setSpan(typefaceSpan, 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val foregroundSpan = ForegroundColorSpan(
                    fragment.resources.getColor(
                        R.color.colorContentSubtle,
                        fragment.activity?.theme
                    )
                )
                spannable.setSpan(
                    foregroundSpan,
                    0,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        itemBinding.text1.text = spannable
        itemBinding.count.text = item.count.toString()
        //set the currently selected tab
        if (item.isSelected == true) {
            // Passing false jumps the pager straight to the selected tab without a smooth scroll.
            fragment.binding.viewPager.setCurrentItem(position, false)
        }

    }

    /**
     * The request key is not inspected, so any result delivered to this listener is treated as a
     * filter list.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Android 13 and later read the list through BundleUtils; older versions use the
        // deprecated getSerializable under the EXTRA_SERIALIZABLE key, and both paths drop any
        // element that is not a Bucket.
        val items = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleUtils.getSerializableList(result)
                ?.filterIsInstance<Bucket>()
        } else {
            @Suppress("DEPRECATION") (result.getSerializable(
                "EXTRA_SERIALIZABLE"
            ) as? ArrayList<*>)?.filterIsInstance<Bucket>()
        }) as List<Bucket>

        /**
         * Sets the current filter state to the list of selected filters, tracks the `CMP_FILTER_CLICKED` event
         * with relevant information, refreshes the list of applicants with the new filters
         * and clears the filter fragment result.
         */

        val appliedFilterState = fragment.filterVM.appliedFilterState
        appliedFilterState.value = items
        // filter_ids holds the bucket ids as a JSON array string in list order; an empty selection
        // gives [].
        CommonUtils.trackFragmentEvent(
            fragment, AnalyticsEvent.CMP_FILTER_CLICKED, mapOf(
                "job_title" to fragment.job.jobTitle.orEmpty(),
                "filter_ids" to JSONArray().apply { items.forEach { put(it.id) } }.toString(),
                "tab_id" to fragment.selectedTabId,
                "job_id" to fragment.job.jobId.toString(),
                "resdex_allowed" to fragment.resdexAllowed.toString(),
            )
        )
        // Runs after appliedFilterState is set, so the view model already holds the same filters
        // this reload uses.
        fragment.refreshApplicants(filters = items)
        // Clearing on the activity's fragment manager removes the result stored under the filter
        // key, so it is not handed again to a listener registered later.
        fragment.requireActivity().supportFragmentManager.clearFragmentResult("com.lanletra.recruiter.FRAGMENT_RESULT_FILTER")
    }
}
