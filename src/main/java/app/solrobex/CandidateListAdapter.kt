/*
 * Shows a paged list of Applicant items, where each item's viewType picks the holder built in
 * onCreateViewHolder and onBindViewHolder fills that holder from the applicant plus adapter-wide
 * state: job, selected tab, banner, reject reasons, and the expanded and pending positions. The
 * hosting screen sets that state and the click callbacks before rows bind. Holders reach back
 * through their adapter reference to read the fields and call the callbacks. The full candidate
 * card derives its chips, labels and margins from the job's dashboard view, the selected tab id
 * and the applicant's statuses, and pushes values into the holder's state flows for its Compose
 * sections. rebindPendingItem resets the playing row, which needs attachedRv, so it only works
 * after the adapter has been attached to a list.
 */
package app.solrobex

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.credits.trackEvent
import app.solrobex.holders.PlainViewHolder
import app.solrobex.compose.RejectCandidateRow
import app.solrobex.compose.bannerList
import app.solrobex.compose.thumbsUp
import app.applicant.ui.AdapterSelection
import app.solrobex.holders.BoostOptions
import app.applicant.ui.ChipGroupViewHolder
import app.solrobex.holders.ChipGroupViewHolder2
import app.applicant.ui.CompanyNamesAdapter
import app.solrobex.holders.CandidateStatusBar
import app.solrobex.holders.HiringUndoViewHolder
import app.applicant.ui.JobDetailsViewHolder
import app.solrobex.holders.MiniBoostViewHolder
import app.dashboard.items.PremiumComposeViewHolder
import app.applicant.ui.RejectUndoViewHolder
import app.solrobex.holders.campaignCandidateList
import app.solrobex.holders.rejectCandidate
import app.ui.fragments.ApplicantViewHolder
import app.ui.fragments.BucketViewHolder
import app.ui.fragments.IconResources
import app.ui.fragments.RejectReasonViewHolder
import app.ui.fragments.SimpleTextViewHolder
import app.ui.fragments.UnderReviewRecoVerifyViewHolder
import dashboard.jobs.ComposeViewHolder
import dashboard.jobs.MultiItemDiffCallback
import app.ui.ActionDispatcher
import app.solrobex.holders.CandidateRowListener as ActionListener
import app.user.prefs.AppPrefs
import app.user.prefs.AnalyticsEvent as EventName
import app.strings.isNullOrEmptyValue
import app.dispatch6.TaggedDispatcher
import app.ui.text.createFilterChip
import app.ui.text.isPackageInstalled
import app.ui.text.loadImageWithBuilder
import app.util.profilePlaceholder
import app.ui.text.setGone
import app.ui.text.show
import app.util.throttledClick
import app.verification.VerificationMode
import com.lanletra.base.utils.toHtmlSpan
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.verification.BannerData
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectReason
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Tab
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.ui.base.ChoiceChip
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Paged adapter over Applicant. fragment is the host screen, read by the premium banner click and
 * the hiring-undo count. context inflates every row view in onCreateViewHolder.
 */
class CandidateListAdapter(
    val fragment: SolroBexFragment,
    val context: Context
) : PagingDataAdapter<Applicant, RecyclerView.ViewHolder>(MultiItemDiffCallback(3)) {
    /**
     * Must be set before selectedTabId runs (the card's status bar branch calls it), or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tabAdapter: CompanyNamesAdapter
    /**
     * Its id is compared with "UNACTIONED", "REJECTED" and "HIRED" while binding cards. A null tab
     * matches none of these, so for example the invite chip stays enabled.
     */
    var selectedTab: Tab? = null
    /**
     * Read by the card, hiring-banner, premium and mini-boost rows on every bind, so it must be
     * set before the first bind.
     */
    lateinit var job: Job
    var onRefreshClick: (() -> Unit) = {}
    /**
     * Called each time the first card binds with the banner visible on the UNACTIONED tab, so
     * rebinding that row calls it again.
     */
    var onBannerShown: (() -> Unit) = {}
    /**
     * Set in onAttachedToRecyclerView. rebindPendingItem uses it to find the laid-out holder of a
     * position.
     */
    lateinit var attachedRv: RecyclerView
    /**
     * The reject-reason row builds one chip per entry on every bind, so changes show up on that
     * row's next bind.
     */
    val rejectReasons = ArrayList<RecruiterRejectReason>()
    /**
     * Gets the applicant when a card's view-answers label is clicked.
     */
    var onApplicantClick: ((Any?) -> Unit) = {}
    val onProfileClick: ((Applicant) -> Unit) = {}
    /**
     * Called by unlockCandidate just before unlockClickListener.
     */
    var onUnlockClick: (() -> Unit) = {}
    var onReviewClick: (() -> Unit) = {}
    var recruiter: User? = null
    var actionListener: ActionListener? = null
    var recoListener: CandidateActionHandler? = null
    /**
     * Called with the applicant by the cancel chip of the WHATSAPP_COMM row (ChipGroupViewHolder).
     */
    var onRejectClick: ((Applicant) -> Unit) = {}
    /** Gets the set of selected bucket ids after each bucket chip toggle (BucketViewHolder). */
    var onBucketsSelected: ((HashSet<String>) -> Unit)? = null
    /**
     * -1 means no row is expanded. Any value above -1 shows the bucket row's backdrop.
     * feedbackPosition reads and writes this same value.
     */
    var expandedPosition = -1
    /**
     * -1 means none. A card whose bindingAdapterPosition equals it passes true as the second value
     * of its uiState copy, and rebindPendingItem stops and rebinds this row.
     */
    var pendingRebindPosition = -1
    var isDirty = false
    /**
     * The three accessors below return this field, so reading any of them before the screen sets
     * it throws.
     */
    lateinit var mediaPlayerHelper: AdapterSelection
    /**
     * showBanner decides whether the first card shows the premium layout. isIntentBanner picks
     * which image URL preference it loads.
     */
    var banner: BannerData? = null
    var unlockViewModel: DocumentViewModel? = null
    /**
     * Handed to the UNDER_REVIEW_RECO_VERIFY and UNDER_REVIEW_RECO holders when they are created.
     */
    var recoViewModel: DocumentViewModel? = null
    /**
     * Handed to each full candidate card holder when it is created.
     */
    var imageLoader: ActionDispatcher? = null
    var analyticsTracker: TaggedDispatcher? = null

    /** The audio player of the rows, under the name the screen sets it by. */
    var mediaController: AdapterSelection
        get() = mediaPlayerHelper
        set(value) {
            mediaPlayerHelper = value
        }

    /** The audio player, as the feedback callbacks reach it. */
    fun stateController(): AdapterSelection = mediaPlayerHelper

    /** The audio player, as the card's audio row reaches it. */
    fun audioPlayer(): AdapterSelection = mediaPlayerHelper

    /** The signed-in recruiter, as the screen sets it ([recruiter]). */
    var user: User?
        get() = recruiter
        set(value) {
            recruiter = value
        }

    /** The row showing the call feedback card: the expanded row ([expandedPosition]). */
    var feedbackPosition: Int
        get() = expandedPosition
        set(value) {
            expandedPosition = value
        }

    /** Whether the candidate-quality feedback sheet may show (under-review jobs only). */
    var showFeedbackSheet = false

    // RecyclerView.Adapter's notifyItemChanged and notifyDataSetChanged under the short names
    // the list observers call them by.
    fun e(position: Int) = notifyItemChanged(position)

    /**
     * notifyDataSetChanged treats every row as changed, so the list rebinds all visible rows
     * without per-item change information.
     */
    fun d() = notifyDataSetChanged()

    /** Stops the playing row's state and rebinds it (rebindPendingItem). */
    fun resetPlayback() = rebindPendingItem()

    /**
     * Same as resetPlayback: both go through rebindPendingItem.
     */
    fun resetState() = rebindPendingItem()

    /** Rebinds the row at [position] (after its applicant or the banner changed). */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    /** Rebinds every row. */
    fun refreshAll() {
        notifyDataSetChanged()
    }

    /** While true the list refuses to scroll (the screen's layout manager asks). */
    var isScrollLocked = false

    // The screen's handlers of the rows' clicks; each gets what the row hands it (an applicant, a
    // job, a banner...).
    var onFeedbackRequest: ((Any?) -> Unit)? = null
    var onCandidateClick: ((Any?) -> Unit)? = null
    var onStatusChange: ((Any?) -> Unit)? = null
    var onShareJobClick: ((Any?) -> Unit)? = null
    var onVerifyClick: ((Any?) -> Unit)? = null
    var onUpgradeClick: ((Any?) -> Unit)? = null
    var onDatabaseMatchClick: ((Any?) -> Unit)? = null
    var onCloseJobClick: ((Any?) -> Unit)? = null
    var onBannerClick: ((Any?) -> Unit)? = null

    /** The screen's handler of call clicks: gets the card's position and applicant. */
    var callClickListener: ((Int, Any?) -> Unit)? = null

    /** The screen's handler of unlock clicks: gets the card's position and applicant. */
    var unlockClickListener: ((Int, Any?) -> Unit)? = null

    /** The screen's handler of WhatsApp message clicks: gets the card's position and applicant. */
    var whatsappClickListener: ((Int, Any?) -> Unit)? = null

    /** The screen's handler of field-sales call-back requests (the WHATSAPP_COMM row). */
    var onCallBackRequest: ((Applicant) -> Unit)? = null

    /** Unlocks the candidate at [position] through the screen. */
    fun unlockCandidate(position: Int, applicant: Applicant) {
        // The no-argument screen callback runs first, then the listener that takes the position.
        // Either may be left at its default, which does nothing.
        onUnlockClick()
        unlockClickListener?.invoke(position, applicant)
    }

    /** Messages the candidate at [position] on WhatsApp through the screen. */
    fun messageCandidate(position: Int, applicant: Applicant) {
        // Does nothing while no listener is set.
        whatsappClickListener?.invoke(position, applicant)
    }

    /** Asks for a call back about the applicant's job through the screen. */
    fun onRequestCallBack(applicant: Applicant) {
        onCallBackRequest?.invoke(applicant)
    }

    /** Id of the tab currently marked as selected in [tabAdapter]. */
    fun selectedTabId(): String? {
        // isSelected is nullable, so only an explicit true counts. The result is null when no tab
        // is selected or the selected tab's id is null. Example: ids [A (false), B (true)] give
        // "B".
        return tabAdapter.currentList.firstOrNull { it.isSelected == true }?.id
    }

    /**
     * Guards the index before getItem. Example: itemCount 5 accepts 0..4, so position 5 or -1
     * gives null. getItem itself can still return null for a paging placeholder.
     */
    fun getApplicantOrNull(position: Int): Applicant? {
        if (itemCount > 0 && position > -1 && itemCount > position) {
            return getItem(position)
        }
        return null
    }

    /**
     * The applicant carries its own view type as an int that is compared with ViewType ordinals. A
     * null (placeholder) item reports 0 and gets whichever holder onCreateViewHolder picks for 0.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.viewType ?: 0
    }

    /**
     * Keeps the list so rebindPendingItem can look up laid-out holders.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.attachedRv = recyclerView
    }

    /**
     * Binds by holder class rather than by view type. For example, PlainViewHolder and
     * ComposeViewHolder have no branch and keep the content set when they were created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A placeholder item leaves the holder unchanged, still showing whatever it was last bound
        // to.
        val applicant = getItem(position) ?: return
        when (holder) {
            is JobDetailsViewHolder -> {
                val binding = holder.binding

                // The four Compose sections get fresh content on every bind, so a recycled holder
                // never keeps the previous applicant's composition.
                binding.composeContent.setContent {
                    RejectCandidateRow(holder, applicant)
                }

                binding.composeSection.setContent {
                    BoostOptions(holder)
                }

                binding.composeUiStatus.setContent {
                    CandidateStatusBar(holder)
                }

                binding.composeTags.setContent {
                    thumbsUp(applicant)
                }

                // Hidden by default on each bind. The intent-banner branch below does not hide it
                // again and leaves it to the image-load callback.
                binding.composeUi.setGone()
                // throttledClick with 1000 ms drops repeated taps inside that window. The same
                // window is used for every action chip in this adapter.
                binding.chipRemove.throttledClick(1000L) {
                    holder.onRemoveClick(applicant)
                }

                // Pre-screening answers count as present only when the list is non-null and has at
                // least one entry. Null and empty both hide the layout.
                val size = applicant.applicantProfile?.preScreeningAnswers?.size ?: 0
                if (size > 0) {
                    binding.preScreeningLayout.show()
                } else {
                    binding.preScreeningLayout.setGone()
                }

                val adapter = holder.adapter
                binding.viewAnswersLabel.throttledClick(1000L) {
                    adapter.onApplicantClick(applicant)
                }
                // True when item 0 is the sticky header, which pushes the first real card to
                // position 1.
                val hasHeaderViews =
                    adapter.getItemViewType(0) == ViewType.HEADER_INFO.ordinal

                // The banner belongs only on the first card. Example: with a header at 0, the card
                // at 1 qualifies. Without a header, the card at 0 qualifies and the one at 1 does
                // not.
                if (holder.bindingAdapterPosition == 0 || (holder.bindingAdapterPosition == 1 && hasHeaderViews)) {
                    val showBanner = adapter.banner?.showBanner == true
                    if (showBanner) {
                        // Even with showBanner true, the premium layout appears only on the
                        // UNACTIONED tab. Every other path below hides it so recycled holders
                        // don't keep it.
                        if (adapter.selectedTab?.id == "UNACTIONED") {
                            binding.premiumLayout.show()
                            binding.shimmer.startShimmer()
                            adapter.onBannerShown()
                            // Only an explicit false takes the non-intent image. A null
                            // isIntentBanner falls to the intent branch.
                            if (adapter.banner?.isIntentBanner == false) {
                                binding.premiumBanner.loadImageWithBuilder(
                                    AppPrefs.preferences.getString("premium_banner_url", "")
                                ) {}
                                binding.composeUi.setGone()
                                binding.premiumBanner.setOnClickListener {
                                    adapter.fragment.onPremiumBannerClick()
                                }
                            } else {
                                // The intent banner hands control to the holder once the image has
                                // loaded, and it sets no click listener here.
                                binding.premiumBanner.loadImageWithBuilder(
                                    AppPrefs.preferences.getString("premium_banner_intent_url", "")
                                ) {
                                    holder.onIntentBannerLoaded(adapter)
                                }
                            }
                        } else {
                            binding.premiumLayout.setGone()
                        }
                    } else {
                        binding.premiumLayout.setGone()
                    }
                } else {
                    binding.premiumLayout.setGone()
                }
                binding.chipCall.throttledClick(1000L) {
                    holder.onCallClick(applicant)
                }

                binding.viewAnswersLabel.throttledClick(1000L) {
                    adapter.onApplicantClick(applicant)
                }

                binding.clThank.setGone()
                val profile = applicant.applicantProfile
                var hasEducation = false
                var hasAssets = false
                var hasDocuments = false
                if (profile != null) {
                    // Falls back to a placeholder built from the profile when the picture can't be
                    // shown.
                    binding.ivProfile.loadImageWithBuilder(profile.profilePic) {
                        profilePlaceholder(profile)
                    }

                    // Capitalizes only the first character under the default locale. Example: "abc
                    // def" becomes "Abc def".
                    binding.tvName.text = profile.name?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }

                    binding.tvSummary.text = profile.summary?.toHtmlSpan()

                    binding.tvEdu.setGone()

                    val assets = profile.assets

                    // hasAssets records whether the profile has assets. It feeds the tvEdu margin
                    // below.
                    if (isNullOrEmptyValue(assets)) {
                        binding.tvAssest.setGone()
                        hasAssets = false
                    } else {
                        binding.tvAssest.show()
                        binding.tvAssest.text = assets?.toHtmlSpan()
                        // The icon choice compares assetType case-insensitively. Only a match with
                        // the driving-licence text gets the bike icon, and any other value,
                        // including null, gets the tyre icon.
                        if (profile.assetType?.lowercase() == "Owns Driving License".lowercase()) {
                            binding.tvAssest.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_bike,
                                0,
                                0,
                                0
                            )
                        } else {
                            binding.tvAssest.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_car_tyre,
                                0,
                                0,
                                0
                            )
                        }
                        hasAssets = true
                    }
                    binding.tvAssest.setGone()

                    val documents = profile.documents

                    // hasDocuments records whether documents are present, for the same margin
                    // decision as hasAssets.
                    if (isNullOrEmptyValue(documents)) {
                        binding.tvDocuments.setGone()
                        hasDocuments = false
                    } else {
                        binding.tvDocuments.show()
                        binding.tvDocuments.text = documents?.toHtmlSpan()
                        binding.tvDocuments.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_bike,
                            0,
                            0,
                            0
                        )
                        hasDocuments = true
                    }
                    binding.tvDocuments.setGone()

                    binding.tvLanguage.setGone()

                    binding.tvSkills.setGone()

                    binding.tvExp.setGone()

                    binding.tvIndustry.setGone()

                    binding.tvSalary.setGone()
                    // Education present. This sets the tvEdu margin and, combined with unlock
                    // state, the last uiState value.
                    hasEducation = !isNullOrEmptyValue(profile.education)
                    // Pushes the timeline into the holder's state flow, which its Compose section
                    // collects.
                    holder.timeline.value = profile.timeline
                }

                // A null flag counts as false.
                holder.isPartOfFatafat.value = applicant.isPartOfFatafat ?: false

                // Maps the raw source to the card label. Example: "Applied" gives "Direct Applies"
                // and "Applied today" gives "Applied Today". A null source gives "Already
                // Unlocked" when unlocked, otherwise "Recommended" for reco_recommended or
                // non-database profiles, otherwise "Database". Any other text is shown as it is.
                var sourceVal = applicant.jsAppliedOrCalled
                val isFromDatabase = applicant.applicantProfile?.isFromDatabase == true
                val isAlreadyUnlocked = applicant.applicantProfile?.isAlreadyUnlocked == true
                val status = applicant.status
                // Maps the raw apply source to the label shown on the card
                if (sourceVal == "Applied") {
                    sourceVal = "Direct Applies"
                } else if (sourceVal == "Applied today") {
                    sourceVal = "Applied Today"
                } else if (sourceVal == null || listOf("Applied", "Applied today").contains(sourceVal)) {
                    sourceVal = when {
                        isAlreadyUnlocked -> {
                            "Already Unlocked"
                        }

                        status == "reco_recommended" || !isFromDatabase -> {
                            "Recommended"
                        }

                        else -> {
                            "Database"
                        }
                    }
                }

                holder.source.value = sourceVal

                holder.isNewCandidate.value = applicant.isNewCandidate

                // Only the value 1 counts as verified. Null or any other number is false.
                val otpVerified = applicant.applicantProfile?.otpVerified == 1

                holder.isOtpVerified.value = otpVerified

                binding.tvAdditionalExp.throttledClick(1000L) {
                    holder.onAdditionalExpClick(applicant)
                }
                // Cast to ConstraintLayout params. With no education, assets or documents, tvEdu
                // gets margin_default; otherwise it gets padding_8.
                val layoutParams =
                    binding.tvEdu.layoutParams as ConstraintLayout.LayoutParams
                val holderContext = holder.context
                if (!hasEducation && !hasAssets && !hasDocuments) {
                    layoutParams.marginStart =
                        holderContext.resources.getDimensionPixelSize(R.dimen.margin_default)
                } else {
                    layoutParams.marginStart =
                        holderContext.resources.getDimensionPixelSize(R.dimen.padding_8)
                }
                binding.chipInvite.throttledClick(1000L) {
                    holder.onInviteClick(applicant)
                }
                // Shown on every card. Its enabled state and icon depend on invite status,
                // applicant status, job view and tab.
                binding.chipInvite.show()
                // Example: no invite status, status not shortlisted or invited, job not closed and
                // tab not REJECTED or HIRED gives an enabled blue invite icon. Any non-empty
                // inviteStatus gives a disabled tick.
                if (applicant.inviteStatus.isNullOrEmpty()) {
                    if (applicant.status !in arrayOf("r_shortlisted", "reco_r_invited")) {
                        binding.chipInvite.isChipIconVisible = true
                        binding.chipInvite.isEnabled = true
                        binding.chipInvite.setChipIconResource(R.drawable.ic_invite)
                        // dashboardView is compared with enum ordinals, so the order of the
                        // DashboardView constants matters.
                        if (adapter.job.dashboardView !in arrayOf(DashboardView.Close.ordinal)) {
                            if (adapter.selectedTab?.id !in arrayOf("REJECTED", "HIRED")) {
                                binding.chipInvite.isEnabled = true
                                binding.chipInvite.setChipIconTintResource(R.color.blue)
                            } else {
                                binding.chipInvite.isEnabled = false
                                binding.chipInvite.setChipIconTintResource(R.color.grey)
                            }
                        } else {
                            binding.chipInvite.isEnabled = false
                            binding.chipInvite.setChipIconTintResource(R.color.grey)
                        }
                    } else {
                        binding.chipInvite.isEnabled = false
                        binding.chipInvite.setChipIconResource(R.drawable.ic_tick)
                    }
                } else {
                    binding.chipInvite.isEnabled = false
                    binding.chipInvite.setChipIconResource(R.drawable.ic_tick)
                }

                // Takes the first non-empty of invite, called and messaged status. Example: invite
                // "" and called "Called" give "Called". All empty gives null and both info labels
                // stay hidden.
                var infoStatus: String? =
                    applicant.inviteStatus?.takeIf { it.isNotEmpty() }
                        ?: applicant.calledStatus?.takeIf { it.isNotEmpty() }
                        ?: applicant.messagedStatus?.takeIf { it.isNotEmpty() }
                binding.tvInvitedInfo.setGone()
                binding.tvInfoText.setGone()
                // The UNACTIONED tab uses tvInvitedInfo, and every other tab uses tvInfoText.
                if (!infoStatus.isNullOrEmpty()) {
                    if (adapter.selectedTab?.id == "UNACTIONED") {
                        binding.tvInvitedInfo.show()
                        binding.tvInvitedInfo.text = infoStatus
                    } else {
                        binding.tvInfoText.show()
                        binding.tvInfoText.text = infoStatus
                    }
                }
                // A non-empty audio URL marks the card as having audio. The shown event is tracked
                // on every such bind, including rebinds of the same row.
                val description = applicant.applicantProfile?.audioUrl
                val isDescription = !description.isNullOrEmpty()
                if (isDescription) {
                    trackEvent(
                        holderContext,
                        EventName.CMP_AUDIO_SHOWN,
                        mapOf(
                            "candidate_id" to applicant.user_id.toString(),
                            "job_id" to adapter.job.jobId.toString()
                        )
                    )
                }
                // Either unlock flag counts, and null flags count as not unlocked.
                val isUnlocked = applicant.applicantProfile?.isUnlocked == true ||
                        applicant.applicantProfile?.isAlreadyUnlocked == true

                // Values go to copy by position: audio present, whether this row is the pending
                // one, max progress, current progress (null gives 0), and education shown only
                // when unlocked.
                holder.uiState.update {
                    it.copy(
                        isDescription,
                        adapter.pendingRebindPosition == holder.bindingAdapterPosition,
                        applicant.maxProgress ?: 0L,
                        applicant.currentProgress ?: 0L,
                        hasEducation && isUnlocked
                    )
                }
                // The message chip needs all three: either WhatsApp package installed, the
                // wa_allowed_for_js_direct preference true (default false), and the applicant
                // allowing WhatsApp.
                val hasWhatsapp = (holderContext.isPackageInstalled("com.whatsapp")
                        || holderContext.isPackageInstalled("com.whatsapp.w4b")) &&
                        (AppPrefs.preferences.getBoolean(
                            "wa_allowed_for_js_direct",
                            false
                        )) &&
                        (applicant.applicantProfile?.isWhatsappAllowed == true)

                val getInviteStatus = infoStatus

                if (hasWhatsapp) {
                    (binding.chipMessage).apply {
                        show()
                        throttledClick(1000L) {
                            holder.onMessageClick(adapter, applicant)
                        }
                        // Case-insensitive substring match. Example: invite and called empty with
                        // messaged "Messaged" gives a green tick. Because infoStatus prefers
                        // invite, a non-empty invite status hides the messaged state.
                        if (getInviteStatus?.contains("messaged", true) == true) {
                            setChipIconResource(R.drawable.ic_tick)
                            setChipStrokeColorResource(R.color.green)
                        } else {
                            setChipIconResource(R.drawable.call_add)
                            setChipStrokeColorResource(R.color.orange)
                        }
                    }
                } else {
                    binding.chipMessage.setGone()
                }
                // Resets all action views before the unlock branch decides which ones to show, so
                // recycled holders start hidden.
                binding.llActions.setGone()
                binding.chipUnlock.setGone()
                binding.chipRemove.setGone()
                binding.composeUiStatus.setGone()
                if (isUnlocked) {
                    binding.llActions.show()

                    // The status bar replaces the remove chip only on live job views when the
                    // applicant's showStatusBar is set.
                    val diableStatus =
                        adapter.job.dashboardView in arrayOf(
                            DashboardView.Live.ordinal,
                            DashboardView.LiveOption.ordinal
                        ) && applicant.showStatusBar
                    if (diableStatus) {
                        val statusState = holder.statusState
                        val diableAutoLevelStatus =
                            adapter.selectedTabId() == "HIRED"
                        // On the HIRED tab the bar stays hidden. Its option is "Hired" when
                        // subStatus is null and empty otherwise, and the REJECTED tab below does
                        // the same with "Rejected".
                        if (diableAutoLevelStatus) {
                            statusState.update {
                                it.copy(
                                    show = false,
                                    option = if (applicant.subStatus == null) {
                                        "Hired"
                                    } else {
                                        ""
                                    },
                                    isBatch = false
                                )
                            }
                        } else {
                            if (adapter.selectedTabId() == "REJECTED") {
                                statusState.update {
                                    it.copy(
                                        show = false,
                                        option = if (applicant.subStatus == null) {
                                            "Rejected"
                                        } else {
                                            ""
                                        },
                                        isBatch = false
                                    )
                                }
                            } else {
                                // Other tabs show the bar only when a sub status exists, and use
                                // it as the option.
                                if (!applicant.subStatus.isNullOrEmpty()) {
                                    statusState.update {
                                        it.copy(
                                            show = true,
                                            option = applicant.subStatus ?: "",
                                            isBatch = false
                                        )
                                    }
                                } else {
                                    statusState.update {
                                        it.copy(show = false, option = "", isBatch = false)
                                    }
                                }
                            }
                        }
                        binding.chipRemove.setGone()
                        binding.composeUiStatus.show()
                        return
                    } else {
                        // Without the status bar, live job views show the remove chip and every
                        // other view hides it.
                        val enableRemove =
                            adapter.job.dashboardView in arrayOf(
                                DashboardView.Live.ordinal,
                                DashboardView.LiveOption.ordinal
                            )
                        if (enableRemove) {
                            binding.chipRemove.show()
                        } else {
                            binding.chipRemove.setGone()
                        }
                        return
                    }
                } else {
                    // Locked cards get the unlock chip. Its listener is a plain click with no 1000
                    // ms throttle.
                    binding.chipUnlock.show()
                    binding.chipUnlock.setOnClickListener {
                        holder.onUnlockClick(applicant)
                    }
                }
            }

            is RejectReasonViewHolder -> {
                // A new set on every bind, so reason selections are lost when the row rebinds. The
                // chip callbacks and the reject action all share this one set.
                val selectedIds = HashSet<Int>()
                // Cast back to this adapter class to read its reasons. It throws
                // ClassCastException if the holder is bound by another adapter.
                val reasons = (holder.bindingAdapter as CandidateListAdapter).rejectReasons
                val holderContext = holder.context
                holder.binding.apply {
                    chipRemoveFeedback.isEnabled = false
                    etOtherReason.setGone()
                    // Clears the old chips first so each rebind doesn't add a second copy of every
                    // reason.
                    cgReasons.removeAllViews()
                    reasons.forEach { reason ->
                        val chip = LayoutInflater.from(holderContext)
                            .inflate(R.layout.chip_choise, null) as ChoiceChip
                        Log.d(
                            "AABBCC_reje",
                            "id : ${reason.optionId}, label: ${reason.label}"
                        )
                        chip.apply {
                            // A null optionId gives view id 0. An icon is set for every id except
                            // -1, looked up in iconMap with more_info as the fallback.
                            id = reason.optionId ?: 0
                            text = reason.label
                            isCloseIconVisible = true
                            isChipIconVisible = true
                            textAlignment = View.TEXT_ALIGNMENT_CENTER
                            if (reason.optionId != -1) {
                                chipIcon = AppCompatResources.getDrawable(
                                    holderContext,
                                    IconResources.iconMap[reason.optionId] ?: R.drawable.more_info
                                )
                            }
                            setTextStartPaddingResource(R.dimen.padding_8)
                            iconStartPadding = holderContext.resources.getDimension(
                                R.dimen.padding_8
                            )
                            setOnClickListener {
                                holder.onReasonClick(selectedIds, reason)
                            }
                            setOnCloseIconClickListener {
                                holder.onReasonClosed(chip, selectedIds, reason)
                            }

                            cgReasons.addView(this)
                        }
                    }
                    val profile = applicant.applicantProfile

                    profile?.let {
                        // Capitalizes the name, then splits on spaces to greet by the first word.
                        // Example: "abc def" gives "Abc". split always returns at least one
                        // element, so the else path runs only when name is null.
                        val names =
                            it.name?.replaceFirstChar { x -> if (x.isLowerCase()) x.titlecase(Locale.getDefault()) else x.toString() }
                                ?.split(" ")

                        if (!names.isNullOrEmpty()) {
                            tvTitle.text = holderContext.getString(
                                R.string.i_am_not_interested,
                                names[0]
                            )
                        } else {
                            tvTitle.text = it.name?.replaceFirstChar { x ->
                                if (x.isLowerCase()) x.titlecase(
                                    Locale.getDefault()
                                ) else x.toString()
                            }
                        }
                    }

                    tvUndo.throttledClick(1000L) {
                        holder.onUndoClick(applicant)
                    }

                    chipRemoveFeedback.throttledClick(1000L) {
                        // The reject action receives the same set the reason chips fill.
                        holder.performRejectAction(selectedIds, applicant)
                    }
                    // The holder reacts to focus changes of the free-text reason field, which
                    // starts hidden on each bind.
                    etOtherReason.onFocusChangeListener =
                        View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                            holder.onOtherReasonFocusChanged(hasFocus)
                        }
                }
            }

            is BucketViewHolder -> {
                // Cast back to this adapter to read expandedPosition.
                val adapter = holder.bindingAdapter as CandidateListAdapter
                holder.binding.apply {
                    cgFilters.removeAllViews()
                    // A new selection set per bind, shared by the chip click and close callbacks.
                    // The holder passes selections out, for example to onBucketsSelected.
                    val selectedIds = HashSet<String>()
                    // One chip per filter bucket, with the close icon hidden. A null filters list
                    // leaves the group empty.
                    applicant.filters?.forEach { bucket ->
                        val chip = filtersContainer.context.createFilterChip()
                        chip.apply {
                            isCloseIconVisible = false
                            setEnsureMinTouchTargetSize(false)
                            throttledClick(1000L) {
                                holder.onChipClicked(bucket, selectedIds)
                            }
                            setOnCloseIconClickListener {
                                holder.onChipClosed(bucket, selectedIds)
                            }
                            text = bucket.label
                            cgFilters.addView(this)
                        }
                    }
                    // The backdrop shows whenever any row is expanded, not only this one.
                    if (adapter.expandedPosition > -1) {
                        backdrop.show()
                    } else {
                        backdrop.setGone()
                    }
                }
            }

            is SimpleTextViewHolder -> {
                // The header expects a count as text. Example: "12" gives "Showing 12 Candidates",
                // "1" gives "Showing 1 Candidate", and null or non-numeric text gives "Showing 0
                // Candidate".
                val text = applicant.infoText

                val count = text?.toIntOrNull() ?: 0

                holder.binding.tvHeader.text =
                    "Showing $count" + if (count > 1) " Candidates" else " Candidate"
            }

            is ApplicantViewHolder -> {
                holder.bindApplicant(applicant)
            }

            is UnderReviewRecoVerifyViewHolder -> {
                // The verification mode picks the message word and chip text. A null user or any
                // other mode falls back to the email wording.
                val user = holder.user
                holder.binding.apply {
                    tvMessage.text = holder.itemView.context.getString(
                        R.string.please_verify_your,
                        when (user?.verificationMode()) {
                            VerificationMode.ACCOUNT -> "account"
                            VerificationMode.DOCUMENT -> "document"
                            else -> "email"
                        }
                    )

                    chipVerifyCompany.text = when (user?.verificationMode()) {
                        VerificationMode.ACCOUNT -> holder.itemView.context.getString(R.string.enter_upi_id_continue)
                        VerificationMode.DOCUMENT -> holder.itemView.context.getString(R.string.upload_document_continue)
                        else -> holder.itemView.context.getString(R.string.enter_email_continue)
                    }
                    chipVerifyCompany.throttledClick(1000L) {
                        holder.onBankDetClickListener()
                    }
                }
            }

            is ChipGroupViewHolder -> {
                val adapter = holder.adapter
                holder.binding.apply {
                    // The applicant's name fills the description's format argument.
                    tvDescription.text = adapter.context.getString(
                        R.string.provide_additional_information_encourage_apps,
                        applicant.applicantProfile?.name
                    )
                    chipRequestCallBack.throttledClick(1000L) {
                        holder.requestCallBack(applicant)
                    }
                    chipCancel.throttledClick(1000L) {
                        adapter.onRejectClick(applicant)
                    }
                }
            }

            is HiringUndoViewHolder -> {
                // Remaining vacancies equal vacancies minus (the count of the tab at index 2 plus
                // locallyHiredCount), clamped at 0. Example: 5 - (3 + 1) gives 1, and 2 - (3 + 0)
                // gives 0. The host's tab list needs at least three entries.
                holder.uiState.update {
                    val adapter = holder.adapter
                    val vacancies = adapter.job.vacancies ?: 0
                    val hostFragment = adapter.fragment
                    var remaining = vacancies - (hostFragment.tabAdapter.currentList[2].count +
                            hostFragment.locallyHiredCount)
                    if (remaining <= 0) {
                        remaining = 0
                    }
                    it.copy(
                        applicant.applicantProfile?.name,
                        applicant.applicantProfile?.profilePic,
                        applicant.applicantProfile?.mobile,
                        remaining
                    )
                }
            }

            is ChipGroupViewHolder2 -> {
                // Values go to copy by position: the selected tab's count, vacancies, whole days
                // since closure, and whether the job is closed or expired.
                val job = job
                holder.uiState.update {
                    it.copy(
                        holder.adapter.selectedTab?.count ?: 0,
                        job.vacancies ?: 0,
                        job.closedAt?.let { jobClosureDate ->
                            val currentTime = Date()
                            // Days are floored. Example: closed 36 hours ago gives 1. A closure
                            // date in the future, or a null closedAt, gives 0.
                            if (currentTime.time >= jobClosureDate.time) {
                                TimeUnit.MILLISECONDS.toDays(currentTime.time - jobClosureDate.time).toInt()
                            } else {
                                0
                            }
                        } ?: 0,
                        job.dashboardView in arrayOf(
                            DashboardView.Close.ordinal,
                            DashboardView.Expired.ordinal
                        )
                    )
                }
            }

            is RejectUndoViewHolder -> {
                // The whole applicant becomes the holder's state, which its Compose content
                // collects.
                holder.uiState.value = applicant
            }

            is PremiumComposeViewHolder -> {
                val job = job
                holder.job = job
                // The state is true only for a premium job plan.
                holder.uiState.update { job.plan == JobPlan.PREMIUM.type }
            }

            is MiniBoostViewHolder -> {
                val job = job
                holder.uiState.update { job }
            }
        }
    }

    /**
     * Matches viewType against ViewType ordinals in order. Any unmatched value, including an
     * ordinal without its own branch, falls through to the full candidate card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Despite its name, this is the adapter's context. It is used for inflation and handed to
        // several holders.
        val inflater = context
        return when {

            viewType == ViewType.REMOVE.ordinal -> {
                val compose = LayoutInflater.from(inflater)
                    .inflate(R.layout.item_remove_candidate, parent, false)
                // Inflated against the parent without attaching it, so RecyclerView can add it
                // itself.
                RejectReasonViewHolder(inflater, actionListener, compose)
            }

            viewType == ViewType.REJECT_UNDO.ordinal -> {
                // Created with no content. The holder supplies the composition from its state.
                val compose = ComposeView(inflater)
                RejectUndoViewHolder(this, compose as View)
            }

            viewType == ViewType.REJECT_CANDIDATE_BANNER.ordinal -> {
                val compose = ComposeView(inflater)
                // Content is set once at creation and nothing changes it on bind, so every row of
                // this type shows the same banner.
                compose.setContent { rejectCandidate() }
                return PlainViewHolder(compose)
            }

            viewType == ViewType.THANKS.ordinal -> {
                val view = LayoutInflater.from(inflater).inflate(R.layout.item_thanks, parent, false)
                PlainViewHolder(view)
            }

            viewType == ViewType.BELLY_FILTERS.ordinal -> {
                val compose =
                    LayoutInflater.from(inflater).inflate(R.layout.item_filters, parent, false)
                BucketViewHolder(compose)
            }

            viewType == ViewType.UNDER_REVIEW_RECO_VERIFY.ordinal -> {
                val compose =
                    LayoutInflater.from(inflater).inflate(R.layout.item_reco_verify, parent, false)
                // The recruiter is passed at creation, so a holder built earlier keeps the user
                // object it was given.
                UnderReviewRecoVerifyViewHolder(recruiter, recoViewModel, compose)
            }

            viewType == ViewType.HEADER_INFO.ordinal -> {
                val compose =
                    LayoutInflater.from(inflater).inflate(R.layout.item_info_text_sticky, parent, false)
                SimpleTextViewHolder(compose)
            }

            viewType == ViewType.UNDER_REVIEW_RECO.ordinal -> {
                val compose =
                    LayoutInflater.from(inflater).inflate(R.layout.item_candidate_list, parent, false)
                ApplicantViewHolder(
                    inflater,
                    recoViewModel,
                    recoListener,
                    compose
                )
            }

            viewType == ViewType.WHATSAPP_COMM.ordinal -> {
                val compose =
                    LayoutInflater.from(inflater).inflate(R.layout.item_connect_to_field_sales, parent, false)
                ChipGroupViewHolder(this, compose)
            }

            viewType == ViewType.HIRING_UNDO.ordinal -> {
                // Compose rows use the parent's context, while inflated rows use the adapter's
                // context.
                val compose = ComposeView(parent.context)
                HiringUndoViewHolder(this, compose as View)
            }

            viewType == ViewType.HIRING_CANDIDATE_BANNER.ordinal -> {
                val compose = ComposeView(parent.context)
                ChipGroupViewHolder2(this, compose)
            }

            viewType == ViewType.BASIC_PREMIUM.ordinal -> {
                val compose = ComposeView(parent.context)
                PremiumComposeViewHolder(this, compose)
            }

            viewType == ViewType.CAMPAIGN.ordinal -> {
                val compose = ComposeView(parent.context)
                val view = PlainViewHolder(compose)
                MutableStateFlow(false)
                compose.setContent {
                    // The campaign content gets the adapter itself rather than the item, and
                    // nothing rebinds it per position.
                    campaignCandidateList(this@CandidateListAdapter)
                }
                return view
            }

            viewType == ViewType.ADD_SCREENING_QUESTIONS.ordinal -> {
                val compose = ComposeView(parent.context)
                ComposeViewHolder(this, compose)
            }

            viewType == ViewType.MINI_BOOST.ordinal -> {
                val compose = ComposeView(parent.context)
                MiniBoostViewHolder(this, compose)
            }

            viewType == ViewType.DB_BANNER.ordinal -> {
                val compose = ComposeView(parent.context)
                val view = PlainViewHolder(compose)
                compose.setContent {
                    // The banner content receives its own holder, set once at creation.
                    bannerList(view)
                }
                return view
            }

            else -> {
                // The default card holder gets the adapter, context and imageLoader for its click
                // handlers.
                val compose =
                    LayoutInflater.from(inflater).inflate(R.layout.item_candidate_during_closure, parent, false)
                JobDetailsViewHolder(this, inflater, imageLoader, compose)
            }
        }
    }

    /**
     * Stops the playback state of the pending row when it is laid out
     * (findViewHolderForAdapterPosition returns null for rows off screen), then asks for a rebind
     * of that row, on screen or not. pendingRebindPosition is left unchanged, so a rebind before
     * the caller moves it still marks this row as the pending one.
     */
    fun rebindPendingItem() {
        if (pendingRebindPosition > -1) {
            val holder = attachedRv.findViewHolderForAdapterPosition(pendingRebindPosition)
            // Only full candidate cards carry an isPlaying flag. Other holder kinds at that
            // position are only rebound.
            if (holder != null && holder is JobDetailsViewHolder) {
                holder.uiState.update {
                    it.copy(isPlaying = false)
                }
            }
            notifyItemChanged(pendingRebindPosition)
        }
    }
}
