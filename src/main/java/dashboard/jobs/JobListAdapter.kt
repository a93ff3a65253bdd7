/*
 * Turns paged Job records into dashboard cards. For each job it picks a live job card, a
 * Compose-hosted inside-sales row, or a premium card for every other view type. The callbacks and
 * fragment references kept in the fields are handed to each holder when onCreateViewHolder builds
 * it, so they must be assigned before the list first lays out. The alias properties let
 * ActiveJobsFragment set the same fields under its own names. Each bind reads the
 * "isCreditBetaUser" preference and the stored user, then shows or hides views by plan, boost
 * status, counts and permission flags. markBoostInProgress and markJobBoosted redraw one loaded
 * card after a boost.
 */
package dashboard.jobs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import app.dashboard.BoostProduct
import kotlinx.coroutines.flow.Flow
import androidx.recyclerview.widget.RecyclerView
import app.common2.setOnSafeClickListener
import app.credits.ui.CreditUiUtils
import app.dashboard.actions.ActionType
import app.dashboard.compose.StartTrialBanner
import app.dashboard.ActiveJobsFragment
import app.dashboard.home.DashboardItemClickHandler
import app.dashboard.items.JobCardViewHolder
import app.dashboard.items.PremiumCardViewHolder
import app.dashboard.items.InsideSalesViewHolder
import app.dashboard.sales.DashboardComposeHandler
import app.ui.text.setGone as gone
import app.extensions.invisible
import app.ui.text.setThrottledClickListener
import app.ui.text.show
import theme.CardStrokeColor
import app.ui.theme.AppTheme as LanleTraTheme
import app.user.prefs.AppPrefs
import app.user.prefs.getUser
import com.lanletra.base.utils.toHtmlSpan
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.base.enums.UserType
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Paging adapter over Job items, diffed by JobDiffCallback. context is only used for
 * LayoutInflater and for constructing the inside-sales ComposeView in onCreateViewHolder.
 */
class JobListAdapter(
    val context: Context
) : PagingDataAdapter<Job, RecyclerView.ViewHolder>(JobDiffCallback(0)) {

    /**
     * Passed into JobCardViewHolder and PremiumCardViewHolder as they are created. A holder built
     * before this is set receives null, and reassigning it later does not reach holders that
     * already exist.
     */
    var fragment: DashboardFragment? = null
    /**
     * Backing field for jobListener. Like fragment, the two card holders receive its value at
     * creation.
     */
    var jobActions: ActiveJobsFragment? = null
    /**
     * Backing field for onItemEvent. Nothing in this adapter's create or bind path calls it
     * directly.
     */
    var onJobClick: ((job: Job) -> Unit)? = null
    /**
     * Starts as a no-op, so holders always receive a non-null action handler. The onAction setter
     * replaces this lambda, but holders already created keep the one passed to them.
     */
    var onJobAction: (job: Job, actionType: ActionType) -> Unit = { job, action -> }
    /**
     * Backing field for onResult, handed to both card holders at creation.
     */
    var clickHandler: DashboardItemClickHandler? = null
    /**
     * Backing field for onSecondaryAction, handed only to InsideSalesViewHolder.
     */
    var salesUiHandler: DashboardComposeHandler? = null

    // The names ActiveJobsFragment wires the adapter by.

    /** The fragment whose handlers the cards call (onJobClick, boost, shareJob2...). */
    var jobListener: ActiveJobsFragment?
        get() = jobActions
        set(value) { jobActions = value }

    /** Called with a card's job for the sales contact CTA. */
    var onResult: DashboardItemClickHandler?
        get() = clickHandler
        set(value) { clickHandler = value }

    /** Called with the job and the source ("DASHBOARD", "NUDGE") of an upgrade tap. */
    var onAction: (Any?, Any?) -> Any?
        get() = { job, source -> onJobAction(job as Job, source as ActionType) }
        set(value) { onJobAction = { job, source -> value(job, source) } }

    /** Called with a job when a card reports an item event; defaults to none. */
    var onItemEvent: ((Any?) -> Any?)?
        get() = onJobClick?.let { handler -> { job -> handler(job as Job) } }
        set(value) { onJobClick = value?.let { handler -> { job -> handler(job) } } }

    /** Called with a boost product picked from a card. */
    var itemCallback: ((BoostProduct) -> Unit)? = null

    /** The list's load states (refresh, prepend, append), as the fragment observes them. */
    val events: Flow<CombinedLoadStates> get() = loadStateFlow

    /** Opens contact sales from the inside-sales row. */
    var onSecondaryAction: DashboardComposeHandler?
        get() = salesUiHandler
        set(value) { salesUiHandler = value }

    /**
     * Returns the job's own viewType, which onCreateViewHolder compares with DashboardView
     * ordinals; a placeholder (null item) yields -1. Any value matching neither LiveOption nor
     * InsideSalesUi, -1 included, produces a premium card holder, and onBindViewHolder then leaves
     * a placeholder's holder unbound.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.viewType ?: -1
    }

    /**
     * Both card branches follow the same order. They set title and stroke, branch on the
     * credit-beta preference, then fill address, salary, openings, counts, menus and posted-by.
     * Holders are recycled, so a view keeps the state of the job previously bound there unless the
     * path taken for this job sets it again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders return here, so the recycled view keeps whatever the previous binding left
        // in it. Holders of any other type, such as InsideSalesViewHolder, get no binding in
        // this method.
        val dashboardJob = getItem(position) ?: return
        when (holder) {
            is PremiumCardViewHolder -> {
                // Inside this block, unqualified names such as title, counts, postedOn and
                // countPending read the Job's properties. The locals below copy a few of them once
                // for the checks that follow.
                with(dashboardJob) {
                    val plan = jobPlan
                    // newCount with null read as 0. It is only used to decide whether tvNewCount
                    // is shown.
                    val openings = newCount ?: 0
                    val salaryTitle = salary
                    val location = address
                    val boostDetails = boostDetails

                    holder.binding.title.text = title?.trim()
                    holder.binding.subtitle.text = postedOn
                    // True when either flag is exactly true, with null counting as false. For
                    // example, showViewAllCandidate = null with isResdexAllowed = true gives true,
                    // while both null gives false.
                    val isAllowedToViewCandidates = showViewAllCandidate == true || isResdexAllowed == true
                    // The pending and action tiles get a tap handler only with permission and a
                    // count above zero, and a null count is treated as 0. So countPending = 2 with
                    // permission wires the tap, while 0 or null does not.
                    if (isAllowedToViewCandidates && (countPending ?: 0) > 0 ) {
                        holder.binding.clPending.setThrottledClickListener(1000L) { holder.onPendingClick(dashboardJob) }
                    }
                    if (isAllowedToViewCandidates && (countAction ?: 0) > 0 ) {
                        holder.binding.clAction.setThrottledClickListener(1000L) { holder.onActionClick(dashboardJob) }
                    }
                    val rawTitle = title
                    holder.binding.title.text = rawTitle
                    // CardStrokeColor is a Compose Color, so it is converted to a packed ARGB Int
                    // before the view-based card takes it.
                    val color = CardStrokeColor.toArgb()
                    holder.binding.card.strokeColor = color
                    holder.binding.card.strokeWidth = 1
                    holder.binding.tvActiveJob.show()
                    holder.binding.tvExpiringOn.gone()

                    // Default tap for the candidates CTA. It stays in the beta branch, and the
                    // non-beta branch below replaces it on every path.
                    holder.binding.tvViewCandidates.setThrottledClickListener(1000L) {
                        holder.viewActions(dashboardJob)
                    }
                    // These start hidden on each bind, along with tvExpiringOn above. The plan
                    // branches below then show only what applies to this job, and a recycled card
                    // does not carry them over.
                    holder.binding.jobPremiumTrialNudge.gone()
                    holder.binding.boostButton.gone()
                    holder.binding.ivBoostTag.gone()
                    holder.binding.upgradeToPremium.gone()


                    // Read on every bind. True selects the credit layout with plan styling, boost
                    // and upgrade controls. False selects the counts-based layout with
                    // sales-contact CTA text.
                    val isCreditBetaUser = AppPrefs.preferences.getBoolean("isCreditBetaUser", false)
                    if (isCreditBetaUser) {
                        // Enabled only with permission. The cohort check below can turn it back on
                        // for restricted basic jobs.
                        holder.binding.tvViewCandidates.isEnabled = isAllowedToViewCandidates
                        // Only an exact match with JobPlan.PREMIUM.type gets premium styling here.
                        // Any other plan value, null included, goes to the upgrade path.
                        if (plan == JobPlan.PREMIUM.type) {
                            holder.binding.tvExpiringOn.show()
                            // Formats hiringEndDate as two-digit day, short month name and
                            // two-digit year. Locale.US keeps month names in English whatever the
                            // device language.
                            val dateText = hiringEndDate?.let { jobExpiry ->
                                val sdf = SimpleDateFormat("dd MMM, yy", Locale.US)
                                sdf.format(jobExpiry)
                            }
                            holder.binding.tvExpiringOn.text = "Expiring on $dateText"
                            holder.binding.premiumBg.setBackgroundResource(R.drawable.premium_bg)
                            holder.binding.ivPremiumTag.show()
                            // Chooses boost controls from the status string. ELIGIBLE and
                            // INELIGIBLE_JOB_EXPIRING both offer the boost button in place of the
                            // upgrade button. INPROGRESS may show the boost tag. Any other status,
                            // or no boostDetails at all, hides all three.
                            when (boostDetails?.status) {
                                "ELIGIBLE", "INELIGIBLE_JOB_EXPIRING" -> {
                                    holder.binding.upgradeToPremium.invisible()
                                    holder.binding.boostButton.show()
                                    holder.binding.boostButton.setOnSafeClickListener {
                                        holder.onBoostClick(dashboardJob)
                                    }
                                }

                                "INPROGRESS" -> {
                                    // markBoostInProgress writes INPROGRESS with an expiry one day
                                    // ahead, so the rebind it triggers lands here. A missing
                                    // expiry string or a null parse result hides the tag.
                                    val expiryDateStr = boostDetails?.expiryDate
                                    val expiryDate = if (boostDetails != null && expiryDateStr != null) {
                                        CreditUiUtils.parseTimestamp(expiryDateStr)
                                    } else null
                                    val date = Date()
                                    // Compares with the device clock at bind time. Once the expiry
                                    // has passed, the next bind hides the tag even though the
                                    // status still says INPROGRESS.
                                    if (expiryDate != null && date.before(expiryDate)) {
                                        holder.binding.ivBoostTag.show()
                                    } else {
                                        holder.binding.ivBoostTag.gone()
                                    }
                                }

                                else -> {
                                    holder.binding.upgradeToPremium.gone()
                                    holder.binding.boostButton.gone()
                                    holder.binding.ivBoostTag.gone()
                                }
                            }
                        } else {
                            // Only an exact true builds the banner, and setContent replaces any
                            // composition this ComposeView held from a previous bind. The banner's
                            // callback and the view's click listener below both lead to
                            // onStartTrialClick.
                            if (showPremiumInsight == true) {
                                with(holder.binding.jobPremiumTrialNudge) {
                                    setContent {
                                        LanleTraTheme {
                                            StartTrialBanner {
                                                holder.onStartTrialClick(dashboardJob)
                                            }
                                        }
                                    }
                                    show()
                                }
                            }
                            // Non-premium cards offer the upgrade button here, drop the premium
                            // tag, and route taps to onUpgradeClick.
                            holder.binding.upgradeToPremium.show()
                            holder.binding.ivPremiumTag.gone()
                            holder.binding.upgradeToPremium.setOnSafeClickListener {
                                holder.onUpgradeClick(dashboardJob)
                            }
                            holder.binding.jobPremiumTrialNudge.setOnSafeClickListener {
                                holder.onStartTrialClick(dashboardJob)
                            }
                            // card_stroke_bg replaces any premium_bg a recycled card may still
                            // have.
                            holder.binding.premiumBg.setBackgroundResource(R.drawable.card_stroke_bg)
                        }

                        // Show lock icon for basic jobs with cohort restriction
                        if (plan == JobPlan.BASIC.type && isCohortRestricted) {
                            // Overrides the permission-based state set above. A cohort-restricted
                            // basic job keeps a tappable CTA, with a lock icon on its right, even
                            // when candidate viewing is not allowed.
                            holder.binding.tvViewCandidates.isEnabled = true
                            holder.binding.tvViewCandidates.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_lock_16, 0)
                        } else {
                            // Clears the right-hand drawable so a recycled card does not keep
                            // another job's lock.
                            holder.binding.tvViewCandidates.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    } else {
                        // Non-beta path: no lock, upgrade button or premium tag. The subtitle
                        // shows the HTML counts text when it is not blank, otherwise postedOn.
                        holder.binding.tvViewCandidates.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        holder.binding.upgradeToPremium.gone()
                        holder.binding.ivPremiumTag.gone()
                        holder.binding.tvViewCandidates.isEnabled = isAllowedToViewCandidates
                        if (!counts.isNullOrBlank()) {
                            holder.binding.subtitle.text = counts?.toHtmlSpan()
                        } else {
                            holder.binding.subtitle.text = postedOn
                        }
                        holder.binding.tvViewCandidates.isEnabled = isAllowedToViewCandidates
                        // The CTA choice depends on counts being null or not, not on blankness. So
                        // counts = "" keeps postedOn as the subtitle above but still enters this
                        // branch and picks its CTA from showViewAllCandidate.
                        if (counts != null) {
                            if (showViewAllCandidate == true) {
                            holder.binding.tvViewCandidates.text = ContextCompat.getString(holder.binding.tvViewCandidates.context, R.string.view_all_candidates)
                            holder.binding.tvViewCandidates.setThrottledClickListener(1000L) { holder.onViewAllCandidate(dashboardJob) }
                            } else {
                                // The sales-contact CTA is always enabled and always routes to
                                // onLongTailAnalyticsClicked; only its label varies. It shows the
                                // email text (default "Email us") during a restricted hour and the
                                // call text (default "Contact Sales") otherwise. It shows "Contact
                                // Sales" when there is no emailContactInformation.
                                holder.binding.tvViewCandidates.isEnabled = true
                                emailContactInformation?.let { contactInfo ->
                                    if (contactInfo.isRestrictedHour == true) {
                                        holder.binding.tvViewCandidates.text = contactInfo.emailCtaText ?: "Email us"
                                    } else {
                                        holder.binding.tvViewCandidates.text = contactInfo.callCtaText ?: "Contact Sales"
                                    }
                                } ?: run {
                                    holder.binding.tvViewCandidates.text = "Contact Sales"
                                }
                                holder.binding.tvViewCandidates.setThrottledClickListener(1000L) { holder.onLongTailAnalyticsClicked(dashboardJob) }
                            }
                        } else {
                            // With counts null, the CTA falls back to the full candidate list.
                            holder.binding.tvViewCandidates.text = ContextCompat.getString(holder.binding.tvViewCandidates.context, R.string.view_all_candidates)
                            holder.binding.tvViewCandidates.setThrottledClickListener(1000L) { holder.onViewAllCandidate(dashboardJob) }
                        }
                        // Case-sensitive match. "Extra" jobs get a fire icon after the title with
                        // 10 px padding and the bordered background. All others have the icon
                        // cleared and get the white card background.
                        if (jobDistinction == "Extra") {
                            holder.binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_local_fire_department, 0)
                            holder.binding.title.compoundDrawablePadding = 10
                            holder.binding.background.background = holder.binding.background.resources.getDrawable(
                                R.drawable.bg_border,
                                null
                            )
                        } else {
                            holder.binding.title.setCompoundDrawables(null, null, null, null)
                            holder.binding.background.background = holder.binding.background.resources.getDrawable(
                                R.drawable.background_white_card,
                                null
                            )
                        }
                    }

                    // Same preference, read again. paidJobText appears only for non-beta users
                    // with non-blank counts, and in that case the counts text shows both here and
                    // in the subtitle.
                    val isCreditNewUserUser = AppPrefs.preferences.getBoolean("isCreditBetaUser", false)
                    if (isCreditNewUserUser || counts.isNullOrBlank()) {
                        holder.binding.paidJobText.gone()
                    } else {
                        holder.binding.paidJobText.text = counts?.toHtmlSpan()
                        holder.binding.paidJobText.show()
                    }

                    // Uses isNullOrEmpty rather than a blank check, so an address of " " still
                    // shows its TextView.
                    val hideAddress = location.isNullOrEmpty()
                    if (hideAddress) {
                        holder.binding.tvAddress.gone()
                    } else {
                        holder.binding.tvAddress.show()
                        holder.binding.tvAddress.text = location
                    }
                    val hideSalary = salaryTitle.isNullOrEmpty()
                    if (hideSalary) {
                        holder.binding.tvSalary.gone()
                    } else {
                        holder.binding.tvSalary.show()
                        holder.binding.tvSalary.text = salaryTitle
                    }
                    // Null or non-positive hides the line. For example, 1 gives "1 opening" and 5
                    // gives "5 openings".
                    val hasOpenings = (noOfOpenings ?: 0) > 0
                    if (hasOpenings) {
                        holder.binding.tvNoOfOpenings.show()
                        holder.binding.tvNoOfOpenings.text = if (noOfOpenings == 1) {
                            String.format("%d opening", noOfOpenings)
                        } else {
                            String.format("%d openings", noOfOpenings)
                        }
                    } else {
                        holder.binding.tvNoOfOpenings.gone()
                    }
                    val pendingCount = countPending
                    // Null and 0 both print "0". Any other count is zero-padded to two digits, so
                    // 7 shows "07" and 123 shows "123".
                    holder.binding.tvPendingCount.text = when {
                        pendingCount == null || pendingCount == 0 -> "0"
                        else -> String.format("%02d", pendingCount)
                    }
                    // For example, newCount = 4 shows "04 New", while null or 0 hides the label.
                    if (openings > 0) {
                        holder.binding.tvNewCount.text = String.format(
                            "%02d New",
                            newCount
                        )
                        holder.binding.tvNewCount.show()
                    } else {
                        holder.binding.tvNewCount.gone()
                    }
                    val actionCount = countAction
                    holder.binding.tvActionCount.text = when {
                        actionCount == null || actionCount == 0 -> "0"
                        else -> String.format("%02d", actionCount)
                    }
                    // Menu and share taps are wired on each bind of a loaded job and pass the
                    // bound job to the holder.
                    with(holder.binding) {
                        contextMenu.setThrottledClickListener(1000L) { holder.onContextMenuClick(dashboardJob) }
                        share.setThrottledClickListener(1000L) { holder.onShareClick(dashboardJob) }
                    }
                    // Hidden first, then shown only for consultants, with the company name after
                    // "Posted for ".
                    holder.binding.tvClientName.gone()
                    val isConsultant = isConsultant
                    if (isConsultant == true) {
                        holder.binding.tvClientName.show()
                        val clientName ="Posted for $companyName"
                        holder.binding.tvClientName.text = clientName
                    }

                    // Runs after all the branches above, so it overrides anything they showed.
                    // Only an explicit false hides these actions; null leaves them as set.
                    if (allowAction == false) {
                        holder.binding.contextMenu.gone()
                        holder.binding.boostButton.gone()
                        holder.binding.paidJobText.gone()
                        holder.binding.jobPremiumTrialNudge.gone()
                        holder.binding.tvViewCandidates.gone()
                        holder.binding.upgradeToPremium.gone()
                    }
                    // runBlocking waits for the suspending AppPrefs.getUser call to return before
                    // binding continues, on whichever thread calls onBindViewHolder.
                    val currentUser: User? = runBlocking { AppPrefs.getUser() }

                    // A missing user or a null result from fromString falls back to RECRUITER,
                    // which hides the posted-by row.
                    val userType = UserType.fromString(currentUser?.userType) ?: UserType.RECRUITER
                    val showPostedBy = userType != UserType.RECRUITER &&  postedBy.isNullOrEmpty() == false
                    if (showPostedBy) {
                        holder.binding.llPostedBy.show()
                        // showPostedBy ensures postedBy is non-empty, so name[0] exists. The
                        // initial is that first character upper-cased; for example, "team" gives
                        // "T".
                        val result:String? = postedBy?.let { name -> "${name[0].toString().uppercase()}" }
                        holder.binding.tvPostedByInitial.text = result
                        holder.binding.tvPostedByName.text = postedBy
                    } else {
                        holder.binding.llPostedBy.gone()
                    }
                }

            }

            is JobCardViewHolder -> {
                // Maps the same fields as the premium branch, with these differences. The CTA
                // defaults to onViewAllCandidateClick, and the credit layout treats every
                // non-BASIC plan as premium. A cohort-restricted basic job also hides
                // clLowerLayout, and hiring and close-job taps are wired.
                with(dashboardJob) {
                    val plan = jobPlan
                    val openings = newCount ?: 0
                    val salaryTitle = salary
                    val location = address
                    val boostDetails = boostDetails

                    holder.binding.title.text = title?.trim()
                    holder.binding.title.text = title
                    holder.binding.tvActiveJob.show()
                    holder.binding.subtitle.text = postedOn
                    val isAllowedToViewCandidates = showViewAllCandidate == true || isResdexAllowed == true
                    // Default tap. The non-beta branch sets it again, either to this same handler
                    // or to the sales-contact one.
                    holder.binding.tvViewCandidates.setThrottledClickListener(1000L) { holder.onViewAllCandidateClick(dashboardJob) }
                    if (isAllowedToViewCandidates && (countPending ?: 0) > 0 ) {
                        holder.binding.clPending.setThrottledClickListener(1000L) { holder.onPendingClick(dashboardJob) }
                    }
                    if (isAllowedToViewCandidates && (countAction ?: 0) > 0 ) {
                        holder.binding.clAction.setThrottledClickListener(1000L) { holder.onActionClick(dashboardJob) }
                    }
                    val color = CardStrokeColor.toArgb()
                    holder.binding.card.strokeColor = color
                    holder.binding.card.strokeWidth = 1
                    holder.binding.tvExpiringOn.gone()

                    val isCreditNewUserUser = AppPrefs.preferences.getBoolean("isCreditBetaUser", false)
                    if (isCreditNewUserUser) {
                        holder.binding.tvViewCandidates.isEnabled = isAllowedToViewCandidates
                        holder.binding.tvViewCandidates.text = ContextCompat.getString(holder.binding.tvViewCandidates.context, R.string.view_all_candidates)
                        // Only an exact match with JobPlan.BASIC.type takes the upgrade path.
                        // Every other value, PREMIUM and null included, gets the premium
                        // background, expiry line, tag and boost handling.
                        when (plan) {
                            JobPlan.BASIC.type -> {
                                if (showPremiumInsight == true) {
                                    with(holder.binding.jobPremiumTrialNudge) {
                                        setContent {
                                            LanleTraTheme {
                                                StartTrialBanner {
                                                    holder.onStartTrialClick(dashboardJob)
                                                }
                                            }
                                        }
                                        show()
                                    }
                                }
                                holder.binding.upgradeToPremium.show()
                                holder.binding.ivPremiumTag.gone()
                                holder.binding.upgradeToPremium.setOnSafeClickListener {
                                    // Upgrade taps on this card go to onUpgradeToPremium rather
                                    // than onUpgradeClick.
                                    holder.onUpgradeToPremium(dashboardJob)
                                }

                                holder.binding.jobPremiumTrialNudge.setOnSafeClickListener {
                                    holder.onStartTrialClick(dashboardJob)
                                }


                                holder.binding.premiumBg.setBackgroundResource(
                                    R.drawable.card_stroke_bg
                                )
                            }

                            else -> {
                                holder.binding.premiumBg.setBackgroundResource(
                                    R.drawable.premium_bg
                                )
                                val dateText = hiringEndDate?.let { jobExpiry ->
                                    val sdf = SimpleDateFormat("dd MMM, yy", Locale.US)
                                    sdf.format(jobExpiry)
                                }
                                holder.binding.tvExpiringOn.text = "Expiring on $dateText"
                                holder.binding.tvExpiringOn.show()
                                holder.binding.ivPremiumTag.show()
                                // Same status mapping as the premium card. INPROGRESS shows the
                                // tag only while the parsed expiry is still ahead of the current
                                // time.
                                when (boostDetails?.status) {
                                    "ELIGIBLE", "INELIGIBLE_JOB_EXPIRING" -> {
                                        holder.binding.upgradeToPremium.invisible()
                                        holder.binding.boostButton.show()
                                        holder.binding.boostButton.setOnSafeClickListener {
                                            holder.onBoostClick(dashboardJob)
                                        }
                                    }

                                    "INPROGRESS" -> {
                                        val expiryDateStr = boostDetails?.expiryDate
                                        val expiryDate =
                                            if (boostDetails != null && expiryDateStr != null) {
                                                CreditUiUtils.parseTimestamp(expiryDateStr)
                                            } else null
                                        val date = Date()
                                        if (expiryDate != null && date.before(expiryDate)) {
                                            holder.binding.ivBoostTag.show()
                                        } else {
                                            holder.binding.ivBoostTag.gone()
                                        }
                                    }

                                    else -> {
                                        holder.binding.upgradeToPremium.gone()
                                        holder.binding.boostButton.gone()
                                        holder.binding.ivBoostTag.gone()
                                    }
                                }
                            }
                        }

                        // Show lock icon for basic jobs with cohort restriction
                        if (plan == JobPlan.BASIC.type && isCohortRestricted) {
                            // Overrides the permission state for cohort-restricted basic jobs and
                            // also hides clLowerLayout. The else branch shows it again, so a
                            // recycled card gets it back.
                            holder.binding.tvViewCandidates.isEnabled = true
                            holder.binding.tvViewCandidates.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_lock_16, 0)
                            // Hide the lower layout while the lock icon is shown
                            holder.binding.clLowerLayout.gone()
                        } else {
                            holder.binding.tvViewCandidates.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            holder.binding.clLowerLayout.show()
                        }
                    } else {
                        // Mirrors the premium card's non-beta path, with candidate-list taps going
                        // to onViewAllCandidateClick.
                        holder.binding.tvViewCandidates.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        holder.binding.upgradeToPremium.gone()
                        holder.binding.ivPremiumTag.gone()
                        holder.binding.tvViewCandidates.isEnabled = isAllowedToViewCandidates
                        holder.binding.tvViewCandidates.isEnabled = isAllowedToViewCandidates
                        if (!counts.isNullOrBlank()) {
                            holder.binding.subtitle.text = counts?.toHtmlSpan()
                        } else {
                            holder.binding.subtitle.text = postedOn
                        }
                        // As in the premium card, null counts and non-null counts take different
                        // CTA paths. counts = "" keeps postedOn as the subtitle yet still takes
                        // its CTA from showViewAllCandidate.
                        if (counts != null) {
                                if (showViewAllCandidate == true) {
                                holder.binding.tvViewCandidates.text = ContextCompat.getString(holder.binding.tvViewCandidates.context, R.string.view_all_candidates)
                                holder.binding.tvViewCandidates.setThrottledClickListener(1000L) { holder.onViewAllCandidateClick(dashboardJob) }
                                } else {
                                    holder.binding.tvViewCandidates.isEnabled = true
                                    emailContactInformation?.let { contactInfo ->
                                        if (contactInfo.isRestrictedHour == true) {
                                            holder.binding.tvViewCandidates.text = contactInfo.emailCtaText ?: "Email us"
                                        } else {
                                            holder.binding.tvViewCandidates.text = contactInfo.callCtaText ?: "Contact Sales"
                                        }
                                    } ?: run {
                                        holder.binding.tvViewCandidates.text = "Contact Sales"
                                    }
                                    holder.binding.tvViewCandidates.setThrottledClickListener(1000L) { holder.onLongTailAnalyticsClicked(dashboardJob) }
                                }
                        } else {
                                holder.binding.tvViewCandidates.text = ContextCompat.getString(holder.binding.tvViewCandidates.context, R.string.view_all_candidates)
                            holder.binding.tvViewCandidates.setThrottledClickListener(1000L) { holder.onViewAllCandidateClick(dashboardJob) }
                        }
                        if (jobDistinction == "Extra") {
                            holder.binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_local_fire_department, 0)
                            holder.binding.title.compoundDrawablePadding = 10
                            holder.binding.background.background = holder.binding.background.resources.getDrawable(
                                R.drawable.bg_border,
                                null
                            )
                        } else {
                            holder.binding.title.setCompoundDrawables(null, null, null, null)
                            holder.binding.background.background = holder.binding.background.resources.getDrawable(
                                R.drawable.background_white_card,
                                null
                            )
                        }
                    }

                    // Beta users and blank counts also clear the title icon and reset the white
                    // background, undoing the "Extra" styling set above. For example, a non-beta
                    // "Extra" job with null counts ends up with no fire icon and no border.
                    val isCreditNewUserUserPaidJob = AppPrefs.preferences.getBoolean("isCreditBetaUser", false)
                    if (isCreditNewUserUserPaidJob || counts.isNullOrBlank()) {
                        holder.binding.paidJobText.gone()
                        holder.binding.title.setCompoundDrawables(null, null, null, null)
                        holder.binding.background.background = holder.binding.background.resources.getDrawable(
                            R.drawable.background_white_card,
                            null
                        )
                    } else {
                        holder.binding.paidJobText.text = counts?.toHtmlSpan()
                        holder.binding.paidJobText.show()
                    }

                    val hideAddress = location.isNullOrEmpty()
                    if (hideAddress) {
                        holder.binding.tvAddress.gone()
                    } else {
                        holder.binding.tvAddress.show()
                        holder.binding.tvAddress.text = location
                    }
                    val hideSalary = salaryTitle.isNullOrEmpty()
                    if (hideSalary) {
                        holder.binding.tvSalary.gone()
                    } else {
                        holder.binding.tvSalary.show()
                        holder.binding.tvSalary.text = salaryTitle
                    }
                    val hasOpenings = (noOfOpenings ?: 0) > 0
                    if (hasOpenings) {
                        holder.binding.tvNoOfOpenings.show()
                        holder.binding.tvNoOfOpenings.text = if (noOfOpenings == 1) {
                            String.format("%d opening", noOfOpenings)
                        } else {
                            String.format("%d openings", noOfOpenings)
                        }
                    } else {
                        holder.binding.tvNoOfOpenings.gone()
                    }
                    val pendingCount = countPending
                    holder.binding.tvPendingCount.text = when {
                        pendingCount == null || pendingCount == 0 -> "0"
                        else -> String.format("%02d", pendingCount)
                    }
                    if (openings > 0) {
                        holder.binding.tvNewCount.text = String.format(
                            "%02d New",
                            newCount
                        )
                        holder.binding.tvNewCount.show()
                    } else {
                        holder.binding.tvNewCount.gone()
                    }
                    val actionCount = countAction
                    holder.binding.tvActionCount.text = when {
                        actionCount == null || actionCount == 0 -> "0"
                        else -> String.format("%02d", actionCount)
                    }
                    // Menu and share are wired on every bind of a loaded live card.
                    holder.binding.contextMenu.setThrottledClickListener(1000L) { holder.onContextMenuClick(dashboardJob) }
                    holder.binding.share.setThrottledClickListener(1000L) { holder.onShareClick(dashboardJob) }
                    if (isAllowedToViewCandidates && (countPending ?: 0) > 0 ) {
                        holder.binding.clPending.setThrottledClickListener(1000L) { holder.onPendingClick(dashboardJob) }
                    }
                    if (isAllowedToViewCandidates && (countAction ?: 0) > 0 ) {
                        holder.binding.clAction.setThrottledClickListener(1000L) { holder.onActionClick(dashboardJob) }
                    }
                    // Only the live card wires the hiring and close-job taps.
                    holder.binding.tvHiring.setThrottledClickListener(1000L) { holder.onHiringClick(dashboardJob) }
                    holder.binding.tvCloseJob.setThrottledClickListener(1000L) { holder.onCloseButtonClick(dashboardJob) }
                    val isConsultant = isConsultant
                    // Unlike the premium card, this sets tvClientName in both branches: shown for
                    // consultants, hidden otherwise.
                    if (isConsultant == true) {
                        holder.binding.tvClientName.show()
                        val clientName ="Posted for $companyName"
                        holder.binding.tvClientName.text = clientName
                    } else {
                        holder.binding.tvClientName.gone()
                    }
                    // Same blocking user read as the premium branch, made once per bind.
                    val currentUser: User? = runBlocking { AppPrefs.getUser() }

                    val userType = UserType.fromString(currentUser?.userType) ?: UserType.RECRUITER
                    val showPostedBy = userType != UserType.RECRUITER && postedBy.isNullOrEmpty() == false
                    if (showPostedBy) {
                        holder.binding.llPostedBy.show()
                        val result:String? = postedBy?.let { name -> "${name[0].toString().uppercase()}" }
                        holder.binding.tvPostedByInitial.text = result
                        holder.binding.tvPostedByName.text = postedBy
                    } else {
                        holder.binding.llPostedBy.gone()
                    }
                }
            }
        }

    }

    /**
     * Builds a holder for the view type returned by getItemViewType. Both card layouts are
     * inflated with attachToRoot false because RecyclerView attaches item views itself. Each card
     * holder receives the current fragment, jobActions, clickHandler and onJobAction values.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {

            // View types are matched against enum ordinals, so reordering DashboardView constants
            // changes which card a given viewType gets.
            DashboardView.LiveOption.ordinal -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_live_job_card, parent, false)
                JobCardViewHolder(fragment, jobActions, clickHandler, onJobAction, view)
            }

            DashboardView.InsideSalesUi.ordinal -> {
                val composeView = ComposeView(context)
                    // Built in code rather than inflated, and it receives only salesUiHandler.
                    InsideSalesViewHolder(composeView, salesUiHandler)
                }

            else -> {
                // Fallback for every other view type, including the -1 that placeholders report.
                val view = LayoutInflater.from(context).inflate(R.layout.item_premium_job_card, parent, false)
                PremiumCardViewHolder(fragment, jobActions, clickHandler, onJobAction, view)
            }
        }
    }

    /**
     * Sets INPROGRESS and a one-day expiry on the boostDetails of loaded jobs with this jobId,
     * then requests a rebind so the card's INPROGRESS branch runs.
     */
    fun markBoostInProgress(jobId: Long) {
        // Stays -1 when nothing matches. If several loaded items share the jobId, each is updated,
        // but this ends on the last match, and that is the only row notified.
        var targetIndex = -1


        // snapshot().items lists only the loaded items, without placeholders.
        snapshot().items.forEachIndexed { index, item ->
            if (item.jobId == jobId) {

                // A job with null boostDetails is left unchanged, though its index is still
                // recorded and notified.
                item.boostDetails?.status = "INPROGRESS"

                item.boostDetails?.let {
                    // Expiry is the device time plus one calendar day in the default time zone,
                    // written as "yyyy-MM-dd HH:mm:ss". For example, a call at 14:30 stores 14:30
                    // on the following day.
                    item.boostDetails?.expiryDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(
                        GregorianCalendar().apply {
                            add(Calendar.DAY_OF_MONTH, 1)
                        }.time)

                }
                targetIndex = index
            }
        }
        // Skips the notify when there was no match. The size check takes a fresh snapshot() after
        // the loop.
        if (targetIndex > -1 && targetIndex < snapshot().items.size) {
            notifyItemChanged(targetIndex)
        }
    }

    /** Marks the boost of the job just boosted as running and redraws its card. */
    fun updateJob(jobId: Long) = markBoostInProgress(jobId)

    /** Redraws the card of the job just boosted; a job outside the loaded pages is left alone. */
    fun markJobBoosted(jobId: Long) {
        // indexOfFirst runs over the full snapshot, where placeholders appear as null, hence
        // it?.jobId. Only the first match is redrawn, and a job outside the loaded pages gives -1
        // and no notify. The job's data is not changed here, so the card rebinds with whatever the
        // item already holds.
        val index = snapshot().indexOfFirst { it?.jobId == jobId }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }
}
