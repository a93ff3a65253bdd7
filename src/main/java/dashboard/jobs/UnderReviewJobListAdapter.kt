/*
 * Pages dashboard rows and draws each under-review job into one of four view holders.
 * getItemViewType reads the job's own viewType number, onCreateViewHolder compares that number
 * with DashboardView ordinals to pick and inflate a holder, and onBindViewHolder then branches on
 * the holder's runtime class to fill it. The fragment, listener and jobActions fields are handed
 * to holders only when they are created, so they must be set before the list first lays out. The
 * items flow re-emits the loaded rows after every page update. InsideSalesViewHolder matches no
 * bind branch, so it is shown as created and never filled here.
 */
package dashboard.jobs

import androidx.core.content.ContextCompat
import app.async.CoroutineLauncher
import androidx.paging.PagingDataAdapter
import y0.I_2
import app.common2.setOnSafeClickListener
import app.dashboard.items.ComposeDashboardViewHolder
import app.dashboard.items.DashboardViewHolder
import app.dashboard.items.JobActionHandler
import app.dashboard.items.JobClickAction
import app.dashboard.items.JobListViewHolder
import app.dashboard.items.PhoneClickSpan
import app.dashboard.items.InsideSalesViewHolder
import app.dashboard.items.actionCoroutine
import app.dashboard.items.suspendActionCoroutine
import app.dashboard.items.reviewCoroutine
import app.dashboard.items.JobListener
import app.dispatch2.ActionCallback
import app.dispatch2.ActionThunk
import app.dashboard.BoostProduct
import app.dashboard.JobActions
import app.dispatch2.CallbackDispatcher
import app.ui.common.AppColors
import app.ui.text.StyledTypefaceSpan
import app.ui.text.setGone
import app.ui.text.show
import app.ui.text.setThrottledClickListener
import app.ui.text.fromHtmlCompat
import app.ui.text.extractTenDigitNumber
import app.ui.text.getTypefaceRegular
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.base.enums.UserType
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlin.coroutines.EmptyCoroutineContext
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.recyclerview.widget.RecyclerView

/**
 * Items are typed Any but every bind and view-type lookup casts them to Job, so the paged data is
 * expected to hold only jobs or null placeholders.
 */
class UnderReviewJobListAdapter(val context: Context) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(MultiItemDiffCallback(2)) {

    /**
     * Read only inside onCreateViewHolder, so a holder keeps whatever fragment was set when it was
     * built; changing this later does not reach holders that already exist.
     */
    var fragment: DashboardFragment? = null
    /**
     * Passed only to JobListViewHolder, the fallback holder type.
     */
    var listener: JobListener? = null
    /**
     * Passed only to InsideSalesViewHolder, at creation time.
     */
    var jobActions: ((JobActions) -> Unit)? = null
    var callback: ((BoostProduct) -> Unit)? = null

    /** The loaded rows, sent again after every page update (the under-review tab's state). */
    val items: Flow<List<Any>> get() = onPagesUpdatedFlow.map { snapshot().items }

    /**
     * A null item, such as a paging placeholder, reports 0, and onCreateViewHolder compares 0
     * against the same DashboardView ordinals as any other value.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as Job?
        return item?.viewType ?: 0
    }

    /**
     * Returns at once for a null item, leaving the recycled holder showing its previous content.
     * Each holder branch sets both states of every view it toggles, so a row reused for a
     * different job does not keep stale visibility.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as Job? ?: return

        val isDashboardViewHolder = holder is DashboardViewHolder

        // Read once here and shared by all three holder branches below.
        val postedBy = item.postedBy
        val clientName = item.companyName
        val noOfOpenings = item.noOfOpenings
        val salary = item.salary
        val address = item.address
        val jobTitle = item.jobTitle
        val jobId = item.jobId

        if (isDashboardViewHolder) {
            val viewHolder = holder
            val prefs = AppPrefs.preferences
            // Read from shared preferences on every bind, defaulting to false when the key was
            // never written.
            val isCreditBetaUser = prefs.getBoolean("isCreditBetaUser", false)

            val binding = viewHolder.binding

            // The draft look needs both conditions: with the flag false, a job whose status is
            // "DRAFT" still falls to the else branch and shows "Job Under Review". Both branches
            // set ivPremiumTag, tvCompleteNow, contextMenu and llCreditReserved, so switching a
            // recycled row between the two states leaves none of them stale.
            if (isCreditBetaUser && item.status == "DRAFT") {
                binding.ivPremiumTag.setGone()
                binding.tvCompleteNow.show()
                // Action code 0 here, while the context menu below uses code 1; the same
                // JobClickAction type serves both buttons and tells them apart by this number.
                binding.tvCompleteNow.setThrottledClickListener(
                    1000,
                    JobClickAction(viewHolder, item, 0)
                )
                binding.textOne.text = "Draft"
                binding.textOne.setBackgroundResource(R.drawable.bg_draft)
                binding.textOne.setTextColor(Color.parseColor("#414B5D"))
                binding.llCreditReserved.setGone()
                binding.contextMenu.setGone()
            } else {
                binding.tvCompleteNow.setGone()
                binding.textOne.text = "Job Under Review"
                binding.textOne.setBackgroundResource(R.drawable.bg_inreview)
                binding.textOne.setTextColor(Color.parseColor("#CC8600"))
                binding.frameLayout.setBackgroundColor(
                    I_2.E(AppColors.primaryColor)
                )
                binding.containerLayout.setBackgroundResource(R.drawable.onboarding_bg)
                binding.ivPremiumTag.setGone()
                binding.contextMenu.show()
                binding.llCreditReserved.setGone()
            }

            // Without a job description URL the row shows the job's own title, address, salary and
            // openings; with one it describes the uploaded file instead and hides salary and
            // openings.
            if (item.jdUrl.isNullOrEmpty()) {
                binding.textFive.text = jobTitle
                val textTwo = binding.tvAddress
                if (!address.isNullOrEmpty()) {
                    textTwo.show()
                    textTwo.text = address
                } else textTwo.setGone()

                val textNine = binding.tvSalary
                if (!salary.isNullOrEmpty()) {
                    textNine.show()
                    textNine.text = salary
                } else textNine.setGone()

                val textSix = binding.tvNoOfOpenings
                // A null count is treated as 0 and hides the view; 1 gives "1 opening" and 3 gives
                // "3 openings".
                if ((noOfOpenings ?: 0) > 0) {
                    textSix.show()
                    val text = if (noOfOpenings == 1) {
                        String.format("%d opening", noOfOpenings)
                    } else String.format("%d openings", noOfOpenings)
                    textSix.text = text
                } else textSix.setGone()
            } else {
                // The title comes from the job_jd_details string resource, formatted with the job
                // id.
                binding.textFive.text = String.format(
                    viewHolder.root.context.getString(R.string.job_jd_details),
                    jobId
                )

                // The address view is reused to show the uploaded file's name.
                binding.tvAddress.text = item.jdFilename
                binding.tvAddress.show()
                binding.tvSalary.setGone()
                binding.tvNoOfOpenings.setGone()
            }

            binding.textFour.text = item.createdOn
            // Bound even in the draft state, where the menu view was just hidden.
            binding.contextMenu.setThrottledClickListener(1000, JobClickAction(viewHolder, item, 1))
            // Without LinkMovementMethod the TextView would not send taps to the clickable span
            // set below.
            binding.drawableText.movementMethod = LinkMovementMethod.getInstance()

            // Makes the first phone number in the status message clickable and highlighted
            val statusMsg = item.statusMsg
            // A null status message yields null text, which clears whatever a recycled row showed
            // before.
            val spannableString = if (statusMsg != null) {
                // The HTML is converted first, and a SpannableStringBuilder copy is made so more
                // spans can be added on top of those the HTML produced.
                val formattedText = fromHtmlCompat(statusMsg)
                val spannableString = SpannableStringBuilder(formattedText)
                // An empty result means no number was found, and the message is shown without any
                // extra spans.
                val phone = extractTenDigitNumber(formattedText.toString())
                if (phone.isNotEmpty()) {
                    // The search runs on the converted text, not the raw HTML, so the offsets line
                    // up with the builder; the pos check skips styling if the number is not found
                    // verbatim. Only the first occurrence is styled.
                    val pos = formattedText.indexOf(phone, ignoreCase = false)
                    if (pos > -1) {
                        // The click, typeface and colour spans all cover the same range. For "Call
                        // 9876543210 now", pos is 5 and the range is 5 to 15. INCLUSIVE_EXCLUSIVE
                        // means text inserted at the start would join the span and text at the end
                        // would not.
                        spannableString.setSpan(
                            PhoneClickSpan(viewHolder, phone, 0),
                            pos,
                            pos + phone.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        spannableString.setSpan(
                            StyledTypefaceSpan(viewHolder.root.context.getTypefaceRegular()),
                            pos,
                            pos + phone.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    viewHolder.root.context, R.color.button_color
                                )
                            ),
                            pos,
                            pos + phone.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                spannableString
            } else {
                null
            }

            binding.drawableText.text = spannableString
            // A null isConsultant counts as false, so the client line is hidden.
            val consultantJob = item.isConsultant == true
            val textClientName = binding.tvClientName
            if (consultantJob) {
                textClientName.show()
                textClientName.text = "Posted for $clientName"
            } else textClientName.setGone()

            // runBlocking holds the calling thread until reviewCoroutine finishes, then the result
            // is cast to User?. A null user or an unparsed user type falls back to RECRUITER,
            // which hides the posted-by block.
            val user = CoroutineLauncher.runBlocking(EmptyCoroutineContext, reviewCoroutine)
                    as User?

            val userType = UserType.fromString(user?.userType) ?: UserType.RECRUITER
            // Only non-recruiters see who posted the job; the badge shows the first character
            // uppercased, so "ops team" gives "O".
            if (userType != UserType.RECRUITER && !postedBy.isNullOrEmpty()) {
                val postedByLayout = binding.llPostedBy
                postedByLayout.show()

                binding.textEight.text = postedBy[0].uppercase()
                binding.textSeven.text = postedBy
            } else binding.llPostedBy.setGone()

            // Each holder branch returns on its own once its views are filled.
            return
        } else if (holder is ComposeDashboardViewHolder) {
            val viewHolder = holder
            // Stored on the holder so its own handlers can refer to the bound job.
            viewHolder.jobId = jobId

            val prefs = AppPrefs.preferences
            val isCreditBetaUser = prefs.getBoolean("isCreditBetaUser", false)
            val binding = viewHolder.binding
            // Set before the plan checks so the payment-pending path further down can overwrite
            // it.
            binding.textOne.text = "Job Under Review"
            if (isCreditBetaUser) {
                // The plan is compared by its string type; BASIC jobs get primary-colour styling
                // with the menu visible, and every other plan gets stroke-colour styling.
                if (item.jobPlan == JobPlan.BASIC.type) {
                    binding.ivPremiumTag.setGone()
                    binding.containerLayout.setBackgroundResource(R.drawable.onboarding_bg)
                    binding.cardView.strokeColor = I_2.E(AppColors.primaryColor)
                    binding.cardView.strokeWidth = 1
                    binding.frameLayout.setBackgroundColor(
                        I_2.E(AppColors.primaryColor)
                    )
                    binding.llCreditReserved.setGone()
                    binding.contextMenu.show()
                } else {
                    // A job back under review after an edit keeps its menu and premium tag;
                    // otherwise the menu is hidden and the credit-reserved strip is shown unless
                    // payment is still pending.
                    if (item.jobUnderReviewAfterEdit == true) {
                        binding.contextMenu.show()
                        binding.llCreditReserved.setGone()
                        binding.ivPremiumTag.show()
                    } else {
                        binding.contextMenu.setGone()
                        binding.ivPremiumTag.setGone()
                        // String interpolation turns a null status into the text "null", which
                        // never matches, so a null status shows the credit-reserved strip.
                        val isPaymentPending = "${item.status}" == "PAYMENT_PENDING"
                        if (!isPaymentPending) {
                            binding.llCreditReserved.show()
                            // Clicks on the strip go through a CallbackDispatcher built with this
                            // holder and code 2.
                            binding.llCreditReserved.setOnSafeClickListener(
                                CallbackDispatcher(
                                    viewHolder,
                                    2
                                )
                            )
                        } else {
                            binding.llCreditReserved.setGone()
                            // Turns the status into title case for display: "PAYMENT_PENDING"
                            // becomes "payment_pending", splits into "payment" and "pending", and
                            // is joined as "Payment Pending".
                            val status = "${item.status}".lowercase()
                                .split("_")
                                .joinToString(" ") { w ->
                                    w.replaceFirstChar { f -> f.uppercase() }
                                }
                            binding.textOne.text = status
                        }
                    }

                    // Stored on the holder from paidJobCreditAmount, with null stored as 0.
                    viewHolder.pendingCount = item.paidJobCreditAmount ?: 0

                    binding.cardView.strokeColor = I_2.E(AppColors.strokeColor)
                    binding.cardView.strokeWidth = 1
                    binding.frameLayout.setBackgroundColor(
                        I_2.E(AppColors.strokeColor)
                    )
                    binding.containerLayout.setBackgroundResource(
                        R.drawable.onboarding_bg_2
                    )
                }
            } else {
                // For non-beta users the row gets primary-colour styling plus the extra-job ribbon
                // check below.
                binding.frameLayout.setBackgroundColor(
                    I_2.E(AppColors.primaryColor)
                )
                binding.containerLayout.setBackgroundResource(R.drawable.onboarding_bg)
                binding.ivPremiumTag.setGone()
                binding.contextMenu.show()
                binding.llCreditReserved.setGone()

                // The match is exact and case-sensitive, so only "Extra" gets the ribbon.
                val isExtraJob = item.jobDistinction == "Extra"
                val textFive = binding.textFive
                if (isExtraJob) {
                    // Places the icon at the end of the title; the padding of 10 is in pixels.
                    textFive.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_exta_jobs,
                        0
                    )
                    textFive.compoundDrawablePadding = 10
                    binding.rowLayoutOne.setBackground(
                        binding.rowLayoutOne.resources.getDrawable(R.drawable.job_item_bg_ribbon, null)
                    )
                } else {
                    // Clearing the drawables keeps a recycled row from showing a previous job's
                    // ribbon icon.
                    textFive.setCompoundDrawables(null, null, null, null)
                    binding.rowLayoutOne.setBackground(
                        binding.rowLayoutOne.resources.getDrawable(R.drawable.job_item_bg, null)
                    )
                }
            }

            val root = viewHolder.root
            binding.drawableText.movementMethod = LinkMovementMethod.getInstance()

            // Makes the first phone number in the status message clickable and highlighted
            val statusMsg = item.statusMsg
            val spannableString = if (statusMsg != null) {
                val formattedText = fromHtmlCompat(statusMsg)
                val spannableString = SpannableStringBuilder(formattedText)
                val phone = extractTenDigitNumber(formattedText.toString())
                if (phone.isNotEmpty()) {
                    val pos = formattedText.indexOf(phone, ignoreCase = false)
                    if (pos > -1) {
                        // Same phone styling as the draft-capable holder above, but the click span
                        // is built with code 1 instead of 0.
                        spannableString.setSpan(
                            PhoneClickSpan(viewHolder, phone, 1),
                            pos,
                            pos + phone.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        val context = root.context
                        spannableString.setSpan(
                            StyledTypefaceSpan(context.getTypefaceRegular()),
                            pos,
                            pos + phone.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(root.context, R.color.button_color)
                            ),
                            pos,
                            pos + phone.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                spannableString
            } else {
                null
            }
            binding.drawableText.text = spannableString

            val consultantJob = item.isConsultant
            val textClientName = binding.tvClientName
            if (consultantJob == true) {
                textClientName.show()
                textClientName.text = "Posted for $clientName"
            } else textClientName.setGone()

            // Runs after the plan branches and overrides whatever menu visibility they chose; a
            // null allowAction hides the menu.
            if (item.allowAction != true) {
                binding.contextMenu.setGone()
            } else binding.contextMenu.show()

            val jdUrl = item.jdUrl
            // Same file-versus-job choice as in the other dashboard holder.
            if (jdUrl.isNullOrEmpty()) {
                binding.textFive.text = jobTitle
                val textTwo = binding.tvAddress
                if (!address.isNullOrEmpty()) {
                    textTwo.show()
                    textTwo.text = address
                } else textTwo.setGone()

                val textNine = binding.tvSalary
                if (!salary.isNullOrEmpty()) {
                    textNine.show()
                    textNine.text = salary
                } else textNine.setGone()

                val textSix = binding.tvNoOfOpenings
                if ((noOfOpenings ?: 0) > 0) {
                    textSix.show()
                    val text = if (noOfOpenings == 1) {
                        String.format("%d opening", noOfOpenings)
                    } else String.format("%d openings", noOfOpenings)
                    textSix.text = text
                } else textSix.setGone()
            } else {
                binding.textFive.text = String.format(
                    root.context.getString(R.string.job_jd_details),
                    jobId
                )

                binding.tvAddress.text = item.jdFilename
                binding.tvAddress.show()
                binding.tvSalary.setGone()
                binding.tvNoOfOpenings.setGone()
            }

            binding.textFour.text = item.createdOn
            // Each click builds a fresh ActionCallback with code 5, this holder and the bound job,
            // and calls it with the clicked view.
            binding.contextMenu.setThrottledClickListener(
                1000, { view -> ActionCallback(
                    5,
                    viewHolder,
                    item
                ).invoke(view) }
            )

            // Same user lookup as above, here through actionCoroutine.
            val user = CoroutineLauncher.runBlocking(EmptyCoroutineContext, actionCoroutine)
                    as User?

            val userType = UserType.fromString(user?.userType) ?: UserType.RECRUITER
            if (userType != UserType.RECRUITER && !postedBy.isNullOrEmpty()) {
                val postedByLayout = binding.llPostedBy
                postedByLayout.show()

                binding.textEight.text = postedBy[0].uppercase()
                binding.textSeven.text = postedBy
            } else binding.llPostedBy.setGone()

            return
        } else if (holder is JobListViewHolder) {
            val viewHolder = holder
            val binding = viewHolder.binding

            binding.jobTitle.text = jobTitle

            // A null flag counts as false; it enables the view-candidates button and also decides
            // below whether the pending and action tiles take taps.
            val allowToViewProfile = item.showViewAllCandidate ?: false
            binding.tvViewCandidates.isEnabled = allowToViewProfile

            val isExtraJob = item.jobDistinction == "Extra"
            val titleView = binding.jobTitle
            // Same ribbon rule as above, applied to this layout's title and row.
            if (isExtraJob) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_exta_jobs,
                    0
                )
                titleView.compoundDrawablePadding = 10
                binding.rowLayout.setBackground(
                    binding.rowLayout.resources.getDrawable(R.drawable.job_item_bg_ribbon, null)
                )
            } else {
                titleView.setCompoundDrawables(null, null, null, null)
                binding.rowLayout.setBackground(
                    binding.rowLayout.resources.getDrawable(R.drawable.job_item_bg, null)
                )
            }

            val tvAddress = binding.tvAddress
            if (!address.isNullOrEmpty()) {
                tvAddress.show()
                tvAddress.text = address
            } else tvAddress.setGone()

            val tvSalary = binding.tvSalary
            if (!salary.isNullOrEmpty()) {
                tvSalary.show()
                tvSalary.text = salary
            } else tvSalary.setGone()

            if ((noOfOpenings ?: 0) > 0) {
                binding.tvNoOfOpenings.show()
                val openings = if (noOfOpenings == 1) {
                    String.format("%d opening", noOfOpenings)
                } else {
                    String.format("%d openings", noOfOpenings)
                }
                binding.tvNoOfOpenings.text = openings
            } else {
                binding.tvNoOfOpenings.setGone()
            }

            val pendingCount = item.pendingCount
            // A null or zero count shows "0"; any other value is padded to two digits, so 7 gives
            // "07" and 123 stays "123".
            val text = if ((pendingCount ?: 0) == 0 || pendingCount == null) {
                "0"
            } else {
                String.format("%02d", pendingCount)
            }

            binding.pendingCount.text = text

            val newCount = item.newCount
            val newCountText = binding.tvNewCount
            // Shown only for a positive count, padded to two digits, so 3 gives "03 New".
            if ((newCount ?: 0) > 0) {
                val text = String.format("%02d New", newCount)
                binding.tvNewCount.text = text
                newCountText.show()
            } else newCountText.setGone()

            val actionCount = item.actionCount
            val text2 = if ((actionCount ?: 0) == 0 || actionCount == null) {
                "0"
            } else {
                String.format("%02d", actionCount)
            }

            binding.actionCount.text = text2
            binding.postedOn.text = item.postedOn
            // The four JobActionHandler instances share this holder and job and differ only by
            // code: 0 for the menu, 1 for view candidates, 2 for pending and 3 for action.
            binding.contextMenu.setThrottledClickListener(
                1000,
                JobActionHandler(viewHolder, item, 0)
            )

            binding.tvViewCandidates.setThrottledClickListener(
                1000,
                JobActionHandler(viewHolder, item, 1)
            )

            // A tile takes taps only when profile viewing is allowed and its count is above 0, so
            // a null or zero count leaves it inert.
            if (allowToViewProfile && (pendingCount ?: 0) > 0) {
                binding.clPending.setThrottledClickListener(
                    1000,
                    JobActionHandler(viewHolder, item, 2)
                )
            } else {
                // A recycled row must not keep the previous job's listener
                binding.clPending.setOnClickListener(null)
            }

            // Same rule as the pending tile, keyed on the action count.
            if (allowToViewProfile && (actionCount ?: 0) > 0) {
                binding.clAction.setThrottledClickListener(
                    1000,
                    JobActionHandler(viewHolder, item, 3)
                )
            } else {
                binding.clAction.setOnClickListener(null)
            }

            binding.tvViewCandidates.isEnabled = allowToViewProfile
            val consultantJob = item.isConsultant == true
            val tvClientName = binding.tvClientName
            if (consultantJob == true) {
                tvClientName.show()
                val clientText = "Posted for $clientName"
                binding.tvClientName.text = clientText
            } else binding.tvClientName.setGone()

            // Same user lookup as above, here through suspendActionCoroutine.
            val user = CoroutineLauncher.runBlocking(EmptyCoroutineContext, suspendActionCoroutine)
                    as User?

            val userType = UserType.fromString(user?.userType) ?: UserType.RECRUITER
            if (userType != UserType.RECRUITER && !postedBy.isNullOrEmpty()) {
                val postedByLayout = binding.llPostedBy
                postedByLayout.show()

                binding.postedByInitial.text = postedBy[0].uppercase()
                binding.postedByName.text = postedBy
            } else binding.llPostedBy.setGone()

            return
        }
    }

    /**
     * UnderReview and UnderReviewDraft inflate the same job_dashboard_item layout but wrap it in
     * different holder classes. InsideSalesUi gets a bare ComposeView, and any other number falls
     * through to JobListViewHolder. Inflating with attachToRoot false leaves attaching the view to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DashboardView.UnderReview.ordinal) {
            ComposeDashboardViewHolder(
                fragment,
                LayoutInflater.from(context).inflate(R.layout.job_dashboard_item, parent, false)
            )
        } else if (viewType == DashboardView.UnderReviewDraft.ordinal) {
            DashboardViewHolder(
                fragment,
                LayoutInflater.from(context).inflate(R.layout.job_dashboard_item, parent, false)
            )
        } else if (viewType == DashboardView.InsideSalesUi.ordinal) {
            // No XML is inflated here; the ComposeView is built from the adapter's context and
            // given whatever jobActions holds at this moment.
            InsideSalesViewHolder(ComposeView(context), jobActions)
        } else {
            JobListViewHolder(
                fragment,
                listener,
                LayoutInflater.from(context).inflate(R.layout.job_list_item, parent, false)
            )
        }
    }
}
