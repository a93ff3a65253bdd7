/*
 * Shows a job whose database search is not available in the app. It logs an analytics event with
 * the job's id, shows the title and company from the navigation arguments, and lets either back
 * control pop the back stack.
 */
package com.lanletra.recruiter

import app.ui.credits.logEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.lanletra.recruiter.databinding.ResDexBinding
import app.user.prefs.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import app.di3.InjectableFragment
import app.di3.JobFragmentArgs
import app.ui.text.setThrottledClickListener

@AndroidEntryPoint
class ResDexFragment : InjectableFragment() {

    /**
     * navArgs() reads the fragment's arguments lazily, the first time job is used in
     * onViewCreated.
     */
    val viewModel: JobFragmentArgs by navArgs()
    private lateinit var binding: ResDexBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ResDexBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        logEvent(
            requireContext(),
            AnalyticsEvent.DB_NOT_AVAILABLE_ON_APP_LANDED,
            mapOf("job_id" to viewModel.job.jobId.toString())
        )

        binding.titleText.text = viewModel.job.title.toString()
        // A null company shows as an empty subtitle.
        binding.subtitleText.text = viewModel.job.company ?: ""


        // Both controls pop the same back stack entry, and 1000L is the throttle interval given to
        // each listener.
        binding.goBack.setThrottledClickListener(1000L) {
            NavHostFragment.findNavController(this).popBackStack()
        }
        binding.backbutton.setThrottledClickListener(1000L) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }
}
