package app.applicant.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.ApplicantAdapter
import app.job.status.StatusUiState
import app.audio.AudioUiState
import app.ui.ActionDispatcher
import app.ui.text.setGone
import app.solrobex.holders.StatusBarState
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import kotlinx.coroutines.flow.MutableStateFlow

class JobDetailsViewHolder(
    val owner: ApplicantAdapter,
    val context: Context,
    val callbacks: ActionDispatcher?,
    v: View,
) :
    RecyclerView.ViewHolder(v) {

    val binding: ItemCandidateDuringClosureBinding = ItemCandidateDuringClosureBinding.bind(v)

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


    /** The list adapter that made this card. */
    val adapter: ApplicantAdapter
        get() = owner

    /** The card's position in the list (bindingAdapterPosition). */
    fun itemPosition(): Int = bindingAdapterPosition

    /** The audio row's state ([viewState]) under the name the adapter binds it by. */
    val uiState: MutableStateFlow<AudioUiState>
        get() = viewState

    /** The status bar shown on unlocked candidates of live jobs. */
    val statusState = MutableStateFlow(StatusBarState())

    // What the card's details section shows (BoostOptions), set on each bind.
    val timeline = MutableStateFlow<List<String>?>(null)
    val isPartOfFatafat = MutableStateFlow(false)
    val source = MutableStateFlow<String?>(null)
    val isNewCandidate = MutableStateFlow<Boolean?>(null)
    val isOtpVerified = MutableStateFlow(false)

    /** Calls the candidate: the screen fetches the number and starts the call. */
    fun onCallClick(applicant: Applicant) {
        if (callbacks != null) {
            callbacks.fetchApplicantPhone(bindingAdapterPosition, applicant)
        } else {
            owner.callClickListener?.invoke(bindingAdapterPosition, applicant)
        }
    }

    /** Invites (shortlists) the candidate. */
    fun onInviteClick(applicant: Applicant) {
        callbacks?.changeApplicantStatus(bindingAdapterPosition, applicant)
    }

    /** Turns the card into the reject-reasons row (REMOVE), where the recruiter confirms it. */
    fun onRemoveClick(applicant: Applicant) {
        applicant.viewType = ViewType.REMOVE.ordinal
        owner.notifyItemChanged(bindingAdapterPosition)
    }

    /** Unlocks a locked candidate. */
    fun onUnlockClick(applicant: Applicant) {
        owner.unlockCandidate(bindingAdapterPosition, applicant)
    }

    /** Shows or hides the rest of the candidate's experience. */
    fun onAdditionalExpClick(applicant: Applicant) {
        applicant.isExpVisible = !applicant.isExpVisible
        owner.notifyItemChanged(bindingAdapterPosition)
    }

    /** Messages the candidate on WhatsApp. */
    fun onMessageClick(adapter: ApplicantAdapter, applicant: Applicant) {
        adapter.messageCandidate(bindingAdapterPosition, applicant)
    }

    /** The intent banner's image has loaded: it opens the premium offer when tapped. */
    fun onIntentBannerLoaded(adapter: ApplicantAdapter) {
        binding.composeUi.setGone()
        binding.premiumBanner.setOnClickListener {
            adapter.fragment.onPremiumBannerClick()
        }
    }

}
