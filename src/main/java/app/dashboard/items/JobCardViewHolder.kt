/*
 * Binds a job card row of a RecyclerView and routes its clicks. Construction binds every child
 * view at once through bindViews, so a layout lacking any required ID fails when the holder is
 * created, not when a view is first used. Each public click method builds a JobCardClickHandler
 * with this holder, the job and a fixed kind number, and runs it at once. The handler reads the
 * holder's fragment, actionListener, selectCallback, onUpgradePremium, rootView and binding. The
 * holder keeps no per-job state, so one instance serves whatever job the caller passes to each
 * click.
 */
package app.dashboard.items

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings.findChildViewById
import app.dashboard.ActiveJobsFragment
import app.dashboard.DashboardCallback
import app.inapp.view.ShimmerItemBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

/**
 * onUpgradePremium is required and takes the job plus a source string. fragment, actionListener
 * and selectCallback may each be null, and the clicks that depend on a null one do nothing beyond
 * any analytics logging.
 */
internal class JobCardViewHolder(
    val fragment: DashboardFragment?,
    val actionListener: ActiveJobsFragment?,
    val selectCallback: DashboardCallback?,
    val onUpgradePremium: (Job, String) -> Unit,
    view: View
) : RecyclerViewHolder(view) {
    /**
     * This is the same View given to the RecyclerView.ViewHolder constructor; the click handlers
     * take their Context and dimension resources from it.
     */
    val rootView: View = view
    /**
     * Assigned once in init and never replaced. bindViews either returns a complete binding or
     * throws, so a constructed holder always has every bound view.
     */
    val binding: ShimmerItemBinding

    init {
        // Runs during construction, after rootView is set. A NullPointerException or
        // ClassCastException from bindViews aborts creation of the holder, so a broken layout
        // shows up as soon as the adapter creates a row.
        this.binding = bindViews(view)
    }

    // The card's clicks; each runs JobCardClickHandler with the kind of that action.
    private fun click(job: Job, kind: Int) = JobCardClickHandler(this, job, kind).invoke(rootView)

    /**
     * Kind 2 asks actionListener to open the job with no selected tab and logs no analytics event.
     * It does nothing when actionListener is null.
     */
    fun onViewAllCandidateClick(job: Job) = click(job, 2)

    /**
     * Kind 1 passes the job to selectCallback if one was supplied; actionListener is not involved.
     */
    fun onLongTailAnalyticsClicked(job: Job) = click(job, 1)

    /**
     * Kind 3 asks the dashboard fragment to show the active-job menu near the card's image. The
     * position is the image's window location minus the two avatar-margin dimensions. Nothing
     * happens when fragment is null.
     */
    fun onContextMenuClick(job: Job) = click(job, 3)

    /**
     * Kind 4 hands the job to actionListener.shareJob2 with no logging.
     */
    fun onShareClick(job: Job) = click(job, 4)

    /**
     * Kind 5 logs the unactioned-click event with the job's id and title, then opens the job on
     * the UNACTIONED tab. The event is logged even when actionListener is null.
     */
    fun onPendingClick(job: Job) = click(job, 5)

    /**
     * Kind 6 is the actioned counterpart of onPendingClick: it logs the actioned event and opens
     * the ACTIONED tab.
     */
    fun onActionClick(job: Job) = click(job, 6)

    /**
     * Kind 7 logs the still-hiring event. Then, only while actionListener is added and has a
     * context, it asks the listener's dashboard view model to mark the job as still hiring and
     * observes the result on the listener's view lifecycle.
     */
    fun onHiringClick(job: Job) = click(job, 7)

    /**
     * Kind 8 logs the closed event, then passes the job to actionListener.closeHandler under the
     * same added-and-has-context check as onHiringClick.
     */
    fun onCloseButtonClick(job: Job) = click(job, 8)

    /**
     * Kind 11 calls onUpgradePremium with the job and the source DASHBOARD. No listener check
     * applies because the callback is not nullable.
     */
    fun onUpgradeToPremium(job: Job) = click(job, 11)

    /**
     * Kind 12 calls the same callback with the source NUDGE instead.
     */
    fun onStartTrialClick(job: Job) = click(job, 12)

    /**
     * Kind 13 has no case of its own in JobCardClickHandler, so it falls to the else branch, which
     * calls actionListener.boost.
     */
    fun onBoostClick(job: Job) = click(job, 13)

    // Looks up every required child view; throws naming the first one that is missing.
    private fun bindViews(view: View): ShimmerItemBinding {
        // missingId always holds the ID of the lookup being tried. It starts at boostButton, and
        // every later step reassigns it just before its own lookup, so when the chain stops, the
        // throw at the end names exactly the view that was not found. A new lookup must follow the
        // same pattern, or the error will name the wrong view.
        var missingId = R.id.boostButton
        // findChildViewById searches only below view and returns null when no descendant has the
        // ID, so the root's own ID never matches. If view is not a ViewGroup, this first lookup
        // already returns null and the error names boostButton. The boostButton LinearLayout, kept
        // as didCta, becomes the first binding argument.
        val didCta = findChildViewById<LinearLayout>(view, R.id.boostButton)
        if (didCta != null) {
            missingId = R.id.clAction
            // clAction, kept as expandContainer, is the second argument. Each lookup sits inside
            // the success branch of the previous one, so once one view is missing, no later view
            // is searched.
            val expandContainer = findChildViewById<ConstraintLayout>(view, R.id.clAction)
            if (expandContainer != null) {
                missingId = R.id.clLowerLayout
                // clLowerLayout is only checked for presence; no reference to it reaches the
                // binding, but a layout lacking it still fails. For example, if boostButton and
                // clAction are found and this lookup returns null, missingId is clLowerLayout and
                // the exception names it.
                if (findChildViewById<ConstraintLayout>(view, R.id.clLowerLayout) != null) {
                    missingId = R.id.clLowerActions
                    // clLowerActions is kept in a local named root and passed third. It is a child
                    // found by ID, not the item's own root view.
                    val root = findChildViewById<ConstraintLayout>(view, R.id.clLowerActions)
                    if (root != null) {
                        missingId = R.id.clPending
                        // clPending, kept as headerContainer, is the fourth argument to the
                        // binding.
                        val headerContainer = findChildViewById<ConstraintLayout>(view, R.id.clPending)
                        if (headerContainer != null) {
                            missingId = R.id.contextMenu
                            // The contextMenu ImageView is held in avatarImage and passed fifth.
                            // When tracing which view a binding field refers to, go by the ID
                            // rather than the local name.
                            val avatarImage = findChildViewById<ImageView>(view, R.id.contextMenu)
                            if (avatarImage != null) {
                                missingId = R.id.flJobTags
                                // flJobTags, a FlexboxLayout, is another presence-only
                                // requirement: its absence throws with this ID, but nothing from
                                // it is kept.
                                if (findChildViewById<FlexboxLayout>(view, R.id.flJobTags) != null) {
                                    missingId = R.id.ivBoostTag
                                    // ivBoostTag, requested as AppCompatImageView, is held as
                                    // ivChevron and passed sixth.
                                    val ivChevron = findChildViewById<AppCompatImageView>(view, R.id.ivBoostTag)
                                    if (ivChevron != null) {
                                        missingId = R.id.ivPremiumTag
                                        // ivPremiumTag is held as icAvatar and passed seventh;
                                        // both tag images are requested as AppCompatImageView.
                                        val icAvatar = findChildViewById<AppCompatImageView>(view, R.id.ivPremiumTag)
                                        if (icAvatar != null) {
                                            missingId = R.id.jobCard
                                            // The jobCard MaterialCardView, kept as newCardLayout,
                                            // is the eighth argument.
                                            val newCardLayout = findChildViewById<MaterialCardView>(view, R.id.jobCard)
                                            if (newCardLayout != null) {
                                                missingId = R.id.jobCardContent
                                                // jobCardContent, a ConstraintLayout kept as
                                                // compNewCandidateCard, is the ninth argument.
                                                val compNewCandidateCard =
                                                    findChildViewById<ConstraintLayout>(view, R.id.jobCardContent)
                                                if (compNewCandidateCard != null) {
                                                    missingId = R.id.jobPremiumTrialNudge
                                                    // jobPremiumTrialNudge is a ComposeView held as
                                                    // errorView and passed tenth. The binding only holds
                                                    // the view; nothing in this method sets its content.
                                                    val errorView = findChildViewById<ComposeView>(view, R.id.jobPremiumTrialNudge)
                                                    if (errorView != null) {
                                                        missingId = R.id.bodyContainer
                                                        // bodyContainer keeps its own name as a local and is
                                                        // the eleventh argument.
                                                        val bodyContainer =
                                                            findChildViewById<LinearLayout>(view, R.id.bodyContainer)
                                                        if (bodyContainer != null) {
                                                            missingId = R.id.llPostedBy
                                                            // llPostedBy, a LinearLayout kept as sourcedButton,
                                                            // is the twelfth argument.
                                                            val sourcedButton =
                                                                findChildViewById<LinearLayout>(view, R.id.llPostedBy)
                                                            if (sourcedButton != null) {
                                                                missingId = R.id.paidJobText
                                                                // paidJobText, a TextView kept as actionButtonBg, is
                                                                // the thirteenth argument.
                                                                val actionButtonBg =
                                                                    findChildViewById<TextView>(view, R.id.paidJobText)
                                                                if (actionButtonBg != null) {
                                                                    missingId = R.id.share
                                                                    // share is requested as a plain View, so any widget
                                                                    // type carrying this ID satisfies it. It is held as
                                                                    // txtTime and passed fourteenth.
                                                                    val txtTime =
                                                                        findChildViewById<View>(view, R.id.share)
                                                                    if (txtTime != null) {
                                                                        missingId = R.id.upgradeToPremium
                                                                        // upgradeToPremium is an ImageView held as
                                                                        // flAvatarContainer and passed fifteenth.
                                                                        val flAvatarContainer =
                                                                            findChildViewById<ImageView>(
                                                                                view,
                                                                                R.id.upgradeToPremium
                                                                            )
                                                                        if (flAvatarContainer != null) {
                                                                            missingId = R.id.barrierCounts
                                                                            // barrierCounts, a ConstraintLayout Barrier, is
                                                                            // checked for presence only. A layout without it
                                                                            // fails here even though no binding argument comes
                                                                            // from it.
                                                                            if (findChildViewById<Barrier>(
                                                                                    view,
                                                                                    R.id.barrierCounts
                                                                                ) != null
                                                                            ) {
                                                                                missingId = R.id.tvActionCount
                                                                                // tvActionCount, held as actionButton, is the
                                                                                // sixteenth argument.
                                                                                val actionButton =
                                                                                    findChildViewById<TextView>(
                                                                                        view,
                                                                                        R.id.tvActionCount
                                                                                    )
                                                                                if (actionButton != null) {
                                                                                    missingId = R.id.tvActionLabel
                                                                                    // tvActionLabel is presence-only, like the other
                                                                                    // label and barrier checks in this chain.
                                                                                    if (findChildViewById<TextView>(
                                                                                            view,
                                                                                            R.id.tvActionLabel
                                                                                        ) != null
                                                                                    ) {
                                                                                        missingId = R.id.tvAddress
                                                                                        // tvAddress, held as experienceText, is the
                                                                                        // seventeenth argument.
                                                                                        val experienceText =
                                                                                            findChildViewById<TextView>(
                                                                                                view,
                                                                                                R.id.tvAddress
                                                                                            )
                                                                                        if (experienceText != null) {
                                                                                            missingId = R.id.tvClientName
                                                                                            // tvClientName, held as jobTitle, is the eighteenth
                                                                                            // argument. It is not the tvJobTitle view, which is
                                                                                            // found later and kept as tvJobHead.
                                                                                            val jobTitle =
                                                                                                findChildViewById<TextView>(
                                                                                                    view,
                                                                                                    R.id.tvClientName
                                                                                                )
                                                                                            if (jobTitle != null) {
                                                                                                missingId = R.id.tvCreditReserved
                                                                                                // tvCreditReserved is the only text view requested
                                                                                                // as AppCompatTextView. Held as offeredSalary, it is
                                                                                                // the nineteenth argument.
                                                                                                val offeredSalary =
                                                                                                    findChildViewById<AppCompatTextView>(
                                                                                                        view,
                                                                                                        R.id.tvCreditReserved
                                                                                                    )
                                                                                                if (offeredSalary != null) {
                                                                                                    missingId = R.id.tvActiveJob
                                                                                                    // tvActiveJob, held as salaryText, is the twentieth
                                                                                                    // argument.
                                                                                                    val salaryText =
                                                                                                        findChildViewById<TextView>(
                                                                                                            view,
                                                                                                            R.id.tvActiveJob
                                                                                                        )
                                                                                                    if (salaryText != null) {
                                                                                                        missingId = R.id.tvExpiringOn
                                                                                                        // tvExpiringOn, held as tvExpire, is the
                                                                                                        // twenty-first argument.
                                                                                                        val tvExpire =
                                                                                                            findChildViewById<TextView>(
                                                                                                                view,
                                                                                                                R.id.tvExpiringOn
                                                                                                            )
                                                                                                        if (tvExpire != null) {
                                                                                                            missingId =
                                                                                                                R.id.tvJobTitle
                                                                                                            // tvJobTitle, held as tvJobHead, is the
                                                                                                            // twenty-second argument.
                                                                                                            val tvJobHead =
                                                                                                                findChildViewById<TextView>(
                                                                                                                    view,
                                                                                                                    R.id.tvJobTitle
                                                                                                                )
                                                                                                            if (tvJobHead != null) {
                                                                                                                missingId =
                                                                                                                    R.id.tvPostedByInitial
                                                                                                                // tvPostedByInitial, held as bottomComposeReport, is
                                                                                                                // the twenty-third argument.
                                                                                                                val bottomComposeReport =
                                                                                                                    findChildViewById<TextView>(
                                                                                                                        view,
                                                                                                                        R.id.tvPostedByInitial
                                                                                                                    )
                                                                                                                if (bottomComposeReport != null) {
                                                                                                                    missingId =
                                                                                                                        R.id.tvPendingCount
                                                                                                                    // tvPendingCount, held as unactionedReportCount, is
                                                                                                                    // the twenty-fourth argument.
                                                                                                                    val unactionedReportCount =
                                                                                                                        findChildViewById<TextView>(
                                                                                                                            view,
                                                                                                                            R.id.tvPendingCount
                                                                                                                        )
                                                                                                                    if (unactionedReportCount != null) {
                                                                                                                        missingId =
                                                                                                                            R.id.tvPostedByName
                                                                                                                        // tvPostedByName, held as actionedReportCount, is
                                                                                                                        // the twenty-fifth argument.
                                                                                                                        val actionedReportCount =
                                                                                                                            findChildViewById<TextView>(
                                                                                                                                view,
                                                                                                                                R.id.tvPostedByName
                                                                                                                            )
                                                                                                                        if (actionedReportCount != null) {
                                                                                                                            missingId =
                                                                                                                                R.id.tvNewCount
                                                                                                                            // tvNewCount, held as appliedCount, is the
                                                                                                                            // twenty-sixth argument.
                                                                                                                            val appliedCount =
                                                                                                                                findChildViewById<TextView>(
                                                                                                                                    view,
                                                                                                                                    R.id.tvNewCount
                                                                                                                                )
                                                                                                                            if (appliedCount != null) {
                                                                                                                                missingId =
                                                                                                                                    R.id.tvNewLabel
                                                                                                                                // tvNewLabel must exist for binding to succeed, but
                                                                                                                                // it is not kept.
                                                                                                                                if (findChildViewById<TextView>(
                                                                                                                                        view,
                                                                                                                                        R.id.tvNewLabel
                                                                                                                                    ) != null
                                                                                                                                ) {
                                                                                                                                    missingId =
                                                                                                                                        R.id.tvReason
                                                                                                                                    // tvReason, held as rejCount, is the twenty-seventh
                                                                                                                                    // argument.
                                                                                                                                    val rejCount =
                                                                                                                                        findChildViewById<TextView>(
                                                                                                                                            view,
                                                                                                                                            R.id.tvReason
                                                                                                                                        )
                                                                                                                                    if (rejCount != null) {
                                                                                                                                        missingId =
                                                                                                                                            R.id.tvCloseJob
                                                                                                                                        // tvCloseJob, held as didNTYet, is the twenty-eighth
                                                                                                                                        // argument.
                                                                                                                                        val didNTYet =
                                                                                                                                            findChildViewById<TextView>(
                                                                                                                                                view,
                                                                                                                                                R.id.tvCloseJob
                                                                                                                                            )
                                                                                                                                        if (didNTYet != null) {
                                                                                                                                            missingId =
                                                                                                                                                R.id.tvSalaryJob
                                                                                                                                            // tvSalaryJob, held as stillHiring, is the
                                                                                                                                            // twenty-ninth argument.
                                                                                                                                            val stillHiring =
                                                                                                                                                findChildViewById<TextView>(
                                                                                                                                                    view,
                                                                                                                                                    R.id.tvSalaryJob
                                                                                                                                                )
                                                                                                                                            if (stillHiring != null) {
                                                                                                                                                missingId =
                                                                                                                                                    R.id.tvSubtitleJob
                                                                                                                                                // tvSubtitleJob, held as interviewCount, is the
                                                                                                                                                // thirtieth argument.
                                                                                                                                                val interviewCount =
                                                                                                                                                    findChildViewById<TextView>(
                                                                                                                                                        view,
                                                                                                                                                        R.id.tvSubtitleJob
                                                                                                                                                    )
                                                                                                                                                if (interviewCount != null) {
                                                                                                                                                    missingId =
                                                                                                                                                        R.id.tvStatusMessage
                                                                                                                                                    // tvStatusMessage is presence-only.
                                                                                                                                                    if (findChildViewById<TextView>(
                                                                                                                                                            view,
                                                                                                                                                            R.id.tvStatusMessage
                                                                                                                                                        ) != null
                                                                                                                                                    ) {
                                                                                                                                                        missingId =
                                                                                                                                                            R.id.tvHiring
                                                                                                                                                        // tvHiring, held as rejectedCountProgress, is the
                                                                                                                                                        // thirty-first argument.
                                                                                                                                                        val rejectedCountProgress =
                                                                                                                                                            findChildViewById<TextView>(
                                                                                                                                                                view,
                                                                                                                                                                R.id.tvHiring
                                                                                                                                                            )
                                                                                                                                                        if (rejectedCountProgress != null) {
                                                                                                                                                            missingId =
                                                                                                                                                                R.id.composeBoostBanner
                                                                                                                                                            // composeBoostBanner is a second ComposeView that is
                                                                                                                                                            // only required to exist; unlike
                                                                                                                                                            // jobPremiumTrialNudge, it is not kept.
                                                                                                                                                            if (findChildViewById<ComposeView>(
                                                                                                                                                                    view,
                                                                                                                                                                    R.id.composeBoostBanner
                                                                                                                                                                ) != null
                                                                                                                                                            ) {
                                                                                                                                                                missingId =
                                                                                                                                                                    R.id.llCardFooter
                                                                                                                                                                // llCardFooter, held as offeredCountProgress, is the
                                                                                                                                                                // last lookup and the thirty-second argument.
                                                                                                                                                                val offeredCountProgress =
                                                                                                                                                                    findChildViewById<LinearLayout>(
                                                                                                                                                                        view,
                                                                                                                                                                        R.id.llCardFooter
                                                                                                                                                                    )
                                                                                                                                                                // At this point all thirty-nine lookups have
                                                                                                                                                                // succeeded. Only the cast of the root view can
                                                                                                                                                                // still fail, and it fails with a ClassCastException
                                                                                                                                                                // rather than the NullPointerException below.
                                                                                                                                                                if (offeredCountProgress != null) {
                                                                                                                                                                    // The item's root view must be a ConstraintLayout.
                                                                                                                                                                    view as ConstraintLayout
                                                                                                                                                                    // Arguments are positional and must follow
                                                                                                                                                                    // ShimmerItemBinding's parameter order. Thirty-two
                                                                                                                                                                    // views are passed, while the seven presence-only
                                                                                                                                                                    // lookups contribute none. Adding a view means a new
                                                                                                                                                                    // missingId step, a nested lookup and an argument in
                                                                                                                                                                    // the matching position.
                                                                                                                                                                    return ShimmerItemBinding(
                                                                                                                                                                        didCta,
                                                                                                                                                                        expandContainer,
                                                                                                                                                                        root,
                                                                                                                                                                        headerContainer,
                                                                                                                                                                        avatarImage,
                                                                                                                                                                        ivChevron,
                                                                                                                                                                        icAvatar,
                                                                                                                                                                        newCardLayout,
                                                                                                                                                                        compNewCandidateCard,
                                                                                                                                                                        errorView,
                                                                                                                                                                        bodyContainer,
                                                                                                                                                                        sourcedButton,
                                                                                                                                                                        actionButtonBg,
                                                                                                                                                                        txtTime,
                                                                                                                                                                        flAvatarContainer,
                                                                                                                                                                        actionButton,
                                                                                                                                                                        experienceText,
                                                                                                                                                                        jobTitle,
                                                                                                                                                                        offeredSalary,
                                                                                                                                                                        salaryText,
                                                                                                                                                                        tvExpire,
                                                                                                                                                                        tvJobHead,
                                                                                                                                                                        bottomComposeReport,
                                                                                                                                                                        unactionedReportCount,
                                                                                                                                                                        actionedReportCount,
                                                                                                                                                                        appliedCount,
                                                                                                                                                                        rejCount,
                                                                                                                                                                        didNTYet,
                                                                                                                                                                        stillHiring,
                                                                                                                                                                        interviewCount,
                                                                                                                                                                        rejectedCountProgress,
                                                                                                                                                                        offeredCountProgress
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because the innermost block returns.
        // getResourceName turns the integer ID into a name of the form package:id/entry, so a
        // missing tvReason gives a message ending in id/tvReason.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            )
        )
    }
}
