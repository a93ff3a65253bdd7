/*
 * Turns a list of Job records into dashboard rows for a RecyclerView, picking one of three holder
 * kinds for each row from the job's viewType. The list lives in an AsyncListDiffer, so callers
 * submit new lists through differ, and the item count, view types and binding all read its
 * currentList. onCreateViewHolder matches the view type against DashboardView ordinals and copies
 * the click callbacks into JobViewHolder, so those callbacks must be set before holders are
 * created. onBindViewHolder fills either XML holder from the job, a stored credit-beta flag and
 * the stored user's type; compose rows get no binding here.
 */
package dashboard.jobs

import app.dashboard.items.EmailClickableSpan
import app.dashboard.items.JobItemViewHolder
import app.dashboard.items.JobViewHolder
import app.ui.common.AppColors
import app.ui.text.StyledTypefaceSpan
import app.ui.text.extractTenDigitNumber
import app.ui.text.getTypefaceRegular
import app.ui.text.setGone
import app.ui.text.setInvisible
import app.ui.text.setThrottledClickListener
import app.ui.text.show
import app.user.prefs.AppPrefs
import app.user.prefs.UserDataStore
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.UserType
import kotlinx.coroutines.runBlocking

/**
 * context inflates every XML layout, builds the compose views, and resolves the red color and
 * typeface used for links in the reason text.
 */
class JobDashboardAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Handlers for click actions
    var onCardClick: ((Job) -> Unit)? = null
    /**
     * onCardClick and onRepostClick are copied into each JobViewHolder when it is created, so a
     * later reassignment only reaches holders created after it.
     */
    var onRepostClick: ((Job) -> Unit)? = null
    var onActionClick: ((Job) -> Unit)? = null
    /**
     * Handed to both compose holder kinds; the default does nothing.
     */
    var emptyStateFactory: () -> Unit = {}

    /**
     * Diffs each submitted list against currentList and sends the resulting updates to this
     * adapter; every position lookup goes through currentList so it matches what RecyclerView was
     * last told.
     */
    val differ: AsyncListDiffer<Job> =
        AsyncListDiffer(this, MultiItemDiffCallback(1))

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * A job with no viewType reports 0, which onCreateViewHolder maps to the DashboardView with
     * ordinal 0, or to the default JobViewHolder branch if none of the listed entries has that
     * ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = (differ.currentList[position] as Job).viewType
        return viewType ?: 0
    }

    /**
     * Binding depends on the holder class, not on the view type; a ComposeViewHolder matches
     * neither branch and is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position] as Job
        if (holder is JobViewHolder) {
            // runBlocking holds the calling thread until the stored user is read; a missing user,
            // or a type that fromString cannot resolve, is treated as RECRUITER, which hides the
            // posted-by section below.
            val user: User? = runBlocking { UserDataStore.getUser() }
            val type = UserType.fromString(user?.userType) ?: UserType.RECRUITER
            // Read from shared preferences on every bind and false when never stored.
            val isCreditBetaUser = AppPrefs.preferences.getBoolean("isCreditBetaUser", false)
            val bind = holder.binding

            // Three styling cases: beta with BASIC hides rootView and uses the white stroke
            // background with the basic stroke color; beta with any other plan uses the premier
            // background and premium stroke and shows rootView; non-beta sets the white background
            // and hides rootView without touching the card stroke.
            if (isCreditBetaUser) {
                // Exact string match, so a null jobPlan or any other value takes the premium
                // branch.
                if (item.jobPlan == "BASIC") {
                    bind.rootView.setGone()
                    bind.container.setBackgroundResource(R.drawable.item_button_stroke_white_3dp_selector)
                    bind.card.strokeWidth = 1
                    bind.card.strokeColor = AppColors.basicStrokeColor.toArgb()
                    bind.card.strokeWidth = 1
                } else {
                    bind.container.setBackgroundResource(R.drawable.premier_stroke_selector)
                    bind.card.strokeColor = AppColors.premiumStrokeColor.toArgb()
                    bind.card.strokeWidth = 1
                    bind.rootView.show()
                }
            } else {
                bind.container.setBackgroundResource(R.drawable.item_button_stroke_white_3dp_selector)
                bind.rootView.setGone()
            }
            // A job with a JD file shows a title built from its jobId plus the file name and hides
            // the note and status lines; otherwise title, address, salary and openings are shown,
            // each only when present.
            if (!item.jdUrl.isNullOrEmpty()) {
                // Fills the jd_dashboard_title resource's format argument with jobId.
                bind.typeText.text = String.format(
                    holder.root.context.getString(R.string.jd_dashboard_title),
                    item.jobId
                )
                bind.subtitleText.apply {
                    text = item.jdFilename
                    show()
                }
                bind.noteText.setGone()
                bind.statusText.setGone()
            } else {
                bind.typeText.text = item.jobTitle

                bind.subtitleText.apply {
                    if (!item.address.isNullOrEmpty()) {
                        show()
                        text = item.address
                    } else {
                        setGone()
                    }
                }

                bind.noteText.apply {
                    if (!item.salary.isNullOrEmpty()) {
                        show()
                        text = item.salary
                    } else {
                        setGone()
                    }
                }

                // A null count counts as 0 and hides the line; 1 gives "1 opening" and 3 gives "3
                // openings".
                val count = item.noOfOpenings ?: 0
                bind.statusText.apply {
                    if (count > 0) {
                        show()
                        text = if (count == 1) "%d opening".format(count) else "%d openings".format(count)
                    } else {
                        setGone()
                    }
                }
            }

            bind.titleText.apply {
                if (!item.statusMsg.isNullOrEmpty()) {
                    text = item.statusMsg
                    show()
                } else {
                    setInvisible()
                }
            }

            // In this layout salaryText serves as the repost control: it is visible only for
            // repostable jobs and its click is wired below.
            if (item.isJobRepostable) {
                bind.salaryText.show()
            } else {
                bind.salaryText.setGone()
            }

            // A null hiredCount becomes -1 so "no data" stays distinct from zero: 0 shows
            // hiredCandidateInDay but hides the action, 2 shows both, and null shows createdOn
            // instead.
            val hiredCandidateCount = item.hiredCount ?: -1

            if (hiredCandidateCount >= 0) {
                bind.locationText.text = item.hiredCandidateInDay
                if (hiredCandidateCount > 0) {
                    bind.actionText.show()
                } else {
                    bind.actionText.setGone()
                }
                // Re-registered on every bind so the lambda captures the current item; it calls
                // the holder's callback copy, and taps closer than 1000 ms apart are throttled.
                bind.actionText.setThrottledClickListener(1000L) { holder.onCardClick?.invoke(item) }
            } else {
                bind.locationText.text = item.createdOn
                bind.actionText.setGone()
            }

            // Set on each bind even when the control is hidden, so the click always forwards the
            // item bound to this row.
            bind.salaryText.setOnClickListener { holder.onRepostClick?.invoke(item) }

            // isConsultant is nullable, and only an explicit true shows the client line.
            val showClientName = item.isConsultant == true
            if (showClientName) {
                bind.dateText.apply {
                    show()
                    text = "Posted for ${item.companyName}"
                }

            } else {
                bind.dateText.setGone()
            }
            bind.bodyLayout.apply {
                // Posted-by is shown only to non-recruiter users and only when postedBy is
                // non-empty; the badge gets the first character upper-cased, so "xyz" shows "X".
                if (type == UserType.RECRUITER || item.postedBy.isNullOrEmpty()) {
                    setGone()
                } else {
                    show()
                    bind.countText.text = item.postedBy?.get(0)?.toString()?.uppercase()
                    bind.footerText.text = item.postedBy
                }
            }

        } else if (holder is JobItemViewHolder) {
            // In this layout, non-BASIC beta jobs show the reserved credit amount, e.g. 5 gives "5
            // reserved"; a null amount renders as "null reserved" through the string template.
            val isCreditBetaUser = AppPrefs.preferences.getBoolean("isCreditBetaUser", false)
            val bind = holder.binding
            if (isCreditBetaUser) {
                if (item.jobPlan == "BASIC") {
                    bind.line.setGone()
                    bind.llCreditReserved.setGone()
                    bind.card.strokeWidth = 1
                    bind.card.strokeColor = AppColors.basicStrokeColor.toArgb()
                    bind.card.strokeWidth = 1
                } else {
                    bind.line.show()
                    bind.llCreditReserved.show()
                    bind.creditReservedText.text = "${item.paidJobCreditAmount} reserved"
                    bind.card.strokeColor = AppColors.premiumStrokeColor.toArgb()
                    bind.card.strokeWidth = 1
                }
            } else {
                bind.line.setGone()
                bind.llCreditReserved.setGone()
            }

            // apply on root only scopes the block; every view is still reached through bind.
            holder.root.apply {
                if (!item.jdUrl.isNullOrEmpty()) {
                    bind.subtitleText.text = String.format(
                        holder.root.context.getString(R.string.jd_dashboard_title),
                        item.jobId
                    )
                    bind.address.apply {
                        text = item.jdFilename
                        show()
                    }
                    bind.salaryText.setGone()
                    bind.openingsText.setGone()
                } else {
                    bind.subtitleText.text = item.jobTitle

                    bind.address.apply {
                        if (!item.address.isNullOrEmpty()) {
                            show()
                            text = item.address
                        } else {
                            setGone()
                        }
                    }

                    bind.salaryText.apply {
                        if (!item.salary.isNullOrEmpty()) {
                            show()
                            text = item.salary
                        } else {
                            setGone()
                        }
                    }

                    val count = item.noOfOpenings ?: 0
                    bind.openingsText.apply {
                        if (count > 0) {
                            show()
                            text = if (count == 1) "%d opening".format(count) else "%d openings".format(count)
                        } else {
                            setGone()
                        }
                    }
                }

                // Assigned directly, so a null statusMsg clears the text.
                bind.reasonText.text = item.statusMsg

                if (item.reason.isNullOrEmpty()) {
                    bind.willCallText.setGone()
                } else {
                    bind.willCallText.show()
                    // LinkMovementMethod is what lets the ClickableSpans added below receive taps;
                    // without it the phone and e-mail links would only be styled.
                    bind.willCallText.movementMethod = LinkMovementMethod.getInstance()
                    item.reason?.let { text ->
                        val spannable = SpannableStringBuilder(text)
                        // Only the length of the result is checked, so an empty string means no
                        // phone number is linked.
                        var phnNumber = extractTenDigitNumber(text)
                        var emailID: String = ""
                        // Collect the e-mail addresses found in the text
                        val emails = mutableListOf<String>()
                        val pattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}".toPattern()
                        val matcher = pattern.matcher(text)

                        while (matcher.find()) {
                            emails.add(matcher.group())
                        }
                        emailID = emails.firstOrNull() ?: ""

                        if (phnNumber.length > 0) {
                            // indexOf links only the first occurrence; if the extracted string
                            // does not appear verbatim in the text, the result is -1 and no span
                            // is added.
                            var start = text.indexOf(phnNumber)
                            if (start > -1) {
                                // Three spans cover the same range (clickable target, typeface,
                                // red color), so the number becomes a tappable, restyled link;
                                // INCLUSIVE_EXCLUSIVE means text inserted at the start would join
                                // the span but text at the end would not.
                                spannable.setSpan(
                                    EmailClickableSpan(
                                        phoneNumber = phnNumber,
                                        activity = holder
                                    ),
                                    start,
                                    start + phnNumber.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                val robotoMedium = context.getTypefaceRegular()
                                // Apply font span
                                spannable.setSpan(
                                    StyledTypefaceSpan(robotoMedium),
                                    start,
                                    start + phnNumber.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                spannable.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                                    start,
                                    start + phnNumber.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }

                        }
                        if (emailID.length > 0) {
                            var start = text.indexOf(emailID)
                            if (start > -1) {
                                // Here the address is passed as the span's first positional
                                // argument, whereas the phone case uses the phoneNumber parameter.
                                spannable.setSpan(
                                    EmailClickableSpan(
                                        emailID,
                                        activity = holder
                                    ),
                                    start,
                                    start + emailID.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                val robotoMedium = context.getTypefaceRegular()
                                spannable.setSpan(
                                    StyledTypefaceSpan(robotoMedium),
                                    start,
                                    start + emailID.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                spannable.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                                    start,
                                    start + emailID.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // Assigned even when no span was added, in which case the reason shows as
                        // plain text.
                        bind.willCallText.text = spannable
                    }
                }
                bind.createdOnText.text = item.createdOn
                val showClientName = item.isConsultant == true
                if (showClientName) {
                    bind.clientName.apply {
                        show()
                        text = "Posted for ${item.companyName}"
                    }
                } else {
                    bind.clientName.setGone()
                }
                // A null hiredCount becomes -1, the same no-data sentinel used in the other
                // holder.
                val hiredCandidateCount = item.hiredCount ?: -1
                // hiredText is cleared when there is no hiring data.
                if (hiredCandidateCount >= 0) {
                    bind.hiredText.text = item.hiredCandidateInDay
                } else {
                    bind.hiredText.text = ""
                }
                // Same user lookup and RECRUITER fallback as the JobViewHolder branch, done again
                // for this holder.
                val user: User? = runBlocking { UserDataStore.getUser() }
                val type = UserType.fromString(user?.userType) ?: UserType.RECRUITER
                bind.llPostedBy.apply {
                    if (type == UserType.RECRUITER || item.postedBy.isNullOrEmpty()) {
                        setGone()
                    } else {
                        show()
                        bind.postedByInitial.text = item.postedBy?.get(0)?.toString()?.uppercase()
                        bind.postedByName.text = item.postedBy
                    }
                }
            }
        }
    }

    /**
     * Maps view types to holders by DashboardView ordinal, so reordering that enum changes which
     * layout each stored viewType gets.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            DashboardView.Close.ordinal -> {
                val holder = JobViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.dashboard_item_layout,
                        parent,
                        false
                    )
                )
                // Snapshots the adapter's current callbacks into the holder; binding invokes these
                // copies.
                holder.onCardClick = onCardClick
                holder.onRepostClick = onRepostClick
                holder
            }

            DashboardView.Reject.ordinal -> {
                // Rejected-job holders receive no click callbacks here.
                JobItemViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.dashboard_rejected_job_item_layout,
                        parent,
                        false
                    )
                )
            }

            DashboardView.ArchivedJob.ordinal -> {
                // Both archived view types build a ComposeView with the same factory and differ
                // only in the final argument, 0 here and 1 for the empty state.
                ComposeViewHolder(
                    ComposeView(context),
                    emptyStateFactory,
                    0
                )
            }

            DashboardView.EmptyArchivedJob.ordinal -> {
                ComposeViewHolder(
                    ComposeView(context),
                    emptyStateFactory,
                    1
                )
            }

            else -> {
                // Default to JobViewHolder for any other views
                val holder = JobViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.dashboard_item_layout,
                        parent,
                        false
                    )
                )
                // Same setup as the Close branch, so unlisted view types get the standard job
                // card.
                holder.onCardClick = onCardClick
                holder.onRepostClick = onRepostClick
                holder
            }
        }
    }
}
