package recruiter.jobs.ui

import androidx.lifecycle.ViewModel

/**
 * The thanks screen's own view model (ThanksFragment.jobsViewModel, scoped to the fragment). The
 * screen keeps its state in the fragment (thanksState) and its arguments, so this holds nothing.
 */
class CloseJobCallback : ViewModel()
