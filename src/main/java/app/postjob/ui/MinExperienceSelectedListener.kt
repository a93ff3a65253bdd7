/*
 * Reacts to the minimum-experience spinner on PostJobPageTwo by saving the chosen index to
 * preferences and updating jobPost's experience range. Positions 1 to 7 set minExp from
 * experienceOptions, rebuild the max-experience dropdown through the shared Ref holders and
 * restore a matching maxExp selection. Higher positions store a fixed range and hide the max
 * spinner.
 */
package app.postjob.ui

import android.view.View
import android.widget.AdapterView
import app.companysearch.ListDropdownAdapter
import app.ui.credits.trackFragmentEvent
import app.ui.text.buildExtendedDurationOptions
import app.ui.text.setGone
import app.ui.text.show
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.Data
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlin.jvm.internal.Ref

class MinExperienceSelectedListener(
    private val pageTwo: PostJobPageTwo,
    private val experienceOptions: ArrayList<Data>,
    private val isMaxExperiencePrefilled: Ref.BooleanRef,
    private val maxExperienceOptions: Ref.ObjectRef<ArrayList<Data>>,
    private val maxExperienceDropdownAdapter: Ref.ObjectRef<ListDropdownAdapter>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        AppPrefs.preferences.edit().putInt(
            "min_experience_index", position
        ).apply()
        // Position 0 clears minExp only, leaving maxExp and the max spinner as they were.
        if (position <= 0) {
            pageTwo.jobPost.minExp = null
            return
        }

        if (position <= 7) {
            pageTwo.binding.tvTo.show()
            pageTwo.binding.spMaxYear.show()
            pageTwo.jobPost.minExp = experienceOptions[position].data
            pageTwo.updateMinExpNudge(pageTwo.jobPost.minExp)
            // A prefilled max is cleared when a new minimum is picked, so the restore step below
            // selects nothing.
            if (isMaxExperiencePrefilled.element) {
                pageTwo.jobPost.maxExp = null
            }
            pageTwo.trackFragmentEvent(
                AnalyticsEvent.POST_PAGETWO_MIN_EXP_SELECTED,
                paramsMap = hashMapOf(
                    "job_edit" to pageTwo.jobPost.hasJobId().toString(),
                    "job_id" to pageTwo.jobPost.jobId.toString(),
                    "job_min_exp" to pageTwo.jobPost.minExp.toString(),
                    "is_first_job" to pageTwo.isDraft.toString()
                )
            )
            // Max experience keeps the open option (index 0) and everything above the chosen minimum
            maxExperienceOptions.element =
                ArrayList<Data>().apply {
                    // Example: with position 3, the options whose index is 0 or 4 and above are
                    // kept, so a max at or below the minimum cannot be picked.
                    buildExtendedDurationOptions(pageTwo.getString(R.string.exp_years)).forEach {
                        if (it.index == 0 || it.index > position) {
                            add(it)
                        }
                    }
                }
            maxExperienceDropdownAdapter.element =
                ListDropdownAdapter(
                    pageTwo.requireContext(),
                    maxExperienceOptions.element
                )
            pageTwo.binding.spMaxYear.adapter = maxExperienceDropdownAdapter.element
            // Only a maxExp that matches a remaining option is reselected. A value removed by the
            // filter stays in jobPost while the spinner keeps its default position.
            pageTwo.jobPost.maxExp?.let { maxExp ->
                maxExperienceOptions.element.forEachIndexed { index, maxOption ->
                    if (maxExp == maxOption.data) {
                        pageTwo.binding.spMaxYear.setSelection(index)
                    }
                }
            }
            // isFresherAllowed is set to false only in this branch. The branch for higher
            // positions leaves it as it was.
            pageTwo.jobPost.isFresherAllowed = false
        } else {
            // Positions above 7 store fixed values and hide the max spinner, so that range cannot
            // be edited.
            pageTwo.jobPost.minExp = 73
            pageTwo.jobPost.maxExp = 360
            pageTwo.binding.tvTo.setGone()
            pageTwo.binding.spMaxYear.setGone()
            pageTwo.updateMinExpNudge(pageTwo.jobPost.minExp)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
