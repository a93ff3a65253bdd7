package app.applicant.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.ApplicantAdapter
import app.applicant.ui.ItemCandidateDuringClosureBinding as ShimmerItemBinding
import app.job.status.StatusUiState
import app.audio.AudioUiState
import app.ui.ActionDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

class JobDetailsViewHolder(
    val owner: ApplicantAdapter,
    val context: Context,
    val callbacks: ActionDispatcher,
    v: View,
) :
    RecyclerView.ViewHolder(v) {

    val binding: ShimmerItemBinding = ShimmerItemBinding.bind(v)

   /**
    * Seeded from owner.job once, when the holder is created; later changes to owner.job show up
    * only if this flow is updated.
    */
   val jobState = MutableStateFlow(
       StatusUiState(
           job = owner.job,
           isOtherSelected = false,
           submittedValue = "",
           showHiredInfoDialog = false
       )

   )

    val isSaved = MutableStateFlow<Boolean>(false)
    val isApplied = MutableStateFlow<Boolean>(false)
    val errorState = MutableStateFlow<NetworkError?>(null)
    val pendingAction = MutableStateFlow<ActionId?>(null)
    val selectedItem = MutableStateFlow<Any?>(null)
    val isLoading = MutableStateFlow(false)

    /**
     * Starts idle: no progress, not playing, zero duration and position, no failure.
     */
    val viewState = MutableStateFlow(
        AudioUiState(
            false,
            false,
            0L,
            0L,
            false
        )
    )


    init {
        // Compositions survive detach and recycling and are disposed only when the view tree's
        // lifecycle is destroyed.
        binding.jobDetailsCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        binding.jobStatusCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        binding.hiredCandidateComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

    }

}
