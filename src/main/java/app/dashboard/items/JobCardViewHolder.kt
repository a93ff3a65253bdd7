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
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

/**
 * This holds one dashboard job card. Only onUpgradePremium is required. The fragment, listener and
 * callback may be null, and the click handlers then skip whatever actions need them.
 */
internal class JobCardViewHolder(
    val fragment: DashboardFragment?,
    val actionListener: ActiveJobsFragment?,
    val selectCallback: DashboardCallback?,
    val onUpgradePremium: (Job, String) -> Unit,
    view: View
) : RecyclerViewHolder(view) {
    /**
     * This is the same view object handed to the base holder. The click handlers read their
     * Context and resources from it.
     */
    val rootView: View = view
    val binding: ShimmerItemBinding

    init {
        // The binding is built eagerly, so constructing the holder throws if the inflated item
        // lacks any required view. A holder never exists with a partial binding.
        this.binding = bindViews(view)
    }

    // The card's clicks; each runs JobCardClickHandler with the kind of that action.
    private fun click(job: Job, kind: Int) = JobCardClickHandler(this, job, kind).invoke(rootView)

    fun onViewAllCandidateClick(job: Job) = click(job, 2)

    fun onLongTailAnalyticsClicked(job: Job) = click(job, 1)

    fun onContextMenuClick(job: Job) = click(job, 3)

    fun onShareClick(job: Job) = click(job, 4)

    fun onPendingClick(job: Job) = click(job, 5)

    fun onActionClick(job: Job) = click(job, 6)

    fun onHiringClick(job: Job) = click(job, 7)

    fun onCloseButtonClick(job: Job) = click(job, 8)

    fun onUpgradeToPremium(job: Job) = click(job, 11)

    fun onStartTrialClick(job: Job) = click(job, 12)

    fun onBoostClick(job: Job) = click(job, 13)

    // Looks up every required child view; throws naming the first one that is missing.
    private fun bindViews(view: View): ShimmerItemBinding {
        // Each lookup first stores its id in missingId. When a lookup returns null, control falls
        // out of every nested if to the throw at the end, which then reports exactly that id. Keep
        // each assignment paired with its own lookup, or the error will name the wrong view.
        var missingId = 2131361990
        // findChildViewById searches the children of view, not view itself, and returns null when
        // view is not a ViewGroup. In that case this first check fails and this id is the one
        // reported.
        val didCta = findChildViewById<LinearLayout>(view, 2131361990)
        if (didCta != null) {
            // The lookups run in a fixed order and stop at the first failure. When several views
            // are missing, only the earliest one in this chain is named, so reordering changes the
            // error text but not which layouts are accepted.
            missingId = 2131362122
            val expandContainer = findChildViewById<ConstraintLayout>(view, 2131362122)
            if (expandContainer != null) {
                missingId = 2131362123
                // This is a presence-only check. The view must exist in the layout, but it is not
                // kept and never reaches the binding.
                if (findChildViewById<ConstraintLayout>(view, 2131362123) != null) {
                    missingId = 2131362128
                    val root = findChildViewById<ConstraintLayout>(view, 2131362128)
                    if (root != null) {
                        missingId = 2131362132
                        val headerContainer = findChildViewById<ConstraintLayout>(view, 2131362132)
                        if (headerContainer != null) {
                            missingId = 2131362191
                            // JobCardClickHandler positions the job popup from this view's
                            // location in the window. The layout must therefore keep it where the
                            // popup should appear.
                            val avatarImage = findChildViewById<ImageView>(view, 2131362191)
                            if (avatarImage != null) {
                                missingId = 2131362402
                                // This is another presence-only check: the layout must contain
                                // this view, yet it is not stored.
                                if (findChildViewById<FlexboxLayout>(view, 2131362402) != null) {
                                    missingId = 2131362516
                                    val ivChevron = findChildViewById<AppCompatImageView>(view, 2131362516)
                                    if (ivChevron != null) {
                                        missingId = 2131362528
                                        val icAvatar = findChildViewById<AppCompatImageView>(view, 2131362528)
                                        if (icAvatar != null) {
                                            missingId = 2131362535
                                            val newCardLayout = findChildViewById<MaterialCardView>(view, 2131362535)
                                            if (newCardLayout != null) {
                                                missingId = 2131362536
                                                val compNewCandidateCard =
                                                    findChildViewById<ConstraintLayout>(view, 2131362536)
                                                if (compNewCandidateCard != null) {
                                                    missingId = 2131362541
                                                    val errorView = findChildViewById<ComposeView>(view, 2131362541)
                                                    if (errorView != null) {
                                                        missingId = 2131362595
                                                        val bodyContainer =
                                                            findChildViewById<LinearLayout>(view, 2131362595)
                                                        if (bodyContainer != null) {
                                                            missingId = 2131362596
                                                            val sourcedButton =
                                                                findChildViewById<LinearLayout>(view, 2131362596)
                                                            if (sourcedButton != null) {
                                                                missingId = 2131362744
                                                                val actionButtonBg =
                                                                    findChildViewById<TextView>(view, 2131362744)
                                                                if (actionButtonBg != null) {
                                                                    missingId = 2131362842
                                                                    val txtTime =
                                                                        findChildViewById<View>(view, 2131362842)
                                                                    if (txtTime != null) {
                                                                        missingId = 2131362876
                                                                        val flAvatarContainer =
                                                                            findChildViewById<ImageView>(
                                                                                view,
                                                                                2131362876
                                                                            )
                                                                        if (flAvatarContainer != null) {
                                                                            missingId = 2131363053
                                                                            // The Barrier only has to be present; it is not kept
                                                                            // in the binding.
                                                                            if (findChildViewById<Barrier>(
                                                                                    view,
                                                                                    2131363053
                                                                                ) != null
                                                                            ) {
                                                                                missingId = 2131363060
                                                                                val actionButton =
                                                                                    findChildViewById<TextView>(
                                                                                        view,
                                                                                        2131363060
                                                                                    )
                                                                                if (actionButton != null) {
                                                                                    missingId = 2131363061
                                                                                    // This is a presence-only check. A layout without
                                                                                    // this view fails here even though the binding never
                                                                                    // uses it.
                                                                                    if (findChildViewById<TextView>(
                                                                                            view,
                                                                                            2131363061
                                                                                        ) != null
                                                                                    ) {
                                                                                        missingId = 2131363062
                                                                                        val experienceText =
                                                                                            findChildViewById<TextView>(
                                                                                                view,
                                                                                                2131363062
                                                                                            )
                                                                                        if (experienceText != null) {
                                                                                            missingId = 2131363067
                                                                                            val jobTitle =
                                                                                                findChildViewById<TextView>(
                                                                                                    view,
                                                                                                    2131363067
                                                                                                )
                                                                                            if (jobTitle != null) {
                                                                                                missingId = 2131363096
                                                                                                val offeredSalary =
                                                                                                    findChildViewById<AppCompatTextView>(
                                                                                                        view,
                                                                                                        2131363096
                                                                                                    )
                                                                                                if (offeredSalary != null) {
                                                                                                    missingId = 2131363098
                                                                                                    val salaryText =
                                                                                                        findChildViewById<TextView>(
                                                                                                            view,
                                                                                                            2131363098
                                                                                                        )
                                                                                                    if (salaryText != null) {
                                                                                                        missingId = 2131363154
                                                                                                        val tvExpire =
                                                                                                            findChildViewById<TextView>(
                                                                                                                view,
                                                                                                                2131363154
                                                                                                            )
                                                                                                        if (tvExpire != null) {
                                                                                                            missingId =
                                                                                                                2131363172
                                                                                                            val tvJobHead =
                                                                                                                findChildViewById<TextView>(
                                                                                                                    view,
                                                                                                                    2131363172
                                                                                                                )
                                                                                                            if (tvJobHead != null) {
                                                                                                                missingId =
                                                                                                                    2131363189
                                                                                                                val bottomComposeReport =
                                                                                                                    findChildViewById<TextView>(
                                                                                                                        view,
                                                                                                                        2131363189
                                                                                                                    )
                                                                                                                if (bottomComposeReport != null) {
                                                                                                                    missingId =
                                                                                                                        2131363227
                                                                                                                    val unactionedReportCount =
                                                                                                                        findChildViewById<TextView>(
                                                                                                                            view,
                                                                                                                            2131363227
                                                                                                                        )
                                                                                                                    if (unactionedReportCount != null) {
                                                                                                                        missingId =
                                                                                                                            2131363231
                                                                                                                        val actionedReportCount =
                                                                                                                            findChildViewById<TextView>(
                                                                                                                                view,
                                                                                                                                2131363231
                                                                                                                            )
                                                                                                                        if (actionedReportCount != null) {
                                                                                                                            missingId =
                                                                                                                                2131363236
                                                                                                                            val appliedCount =
                                                                                                                                findChildViewById<TextView>(
                                                                                                                                    view,
                                                                                                                                    2131363236
                                                                                                                                )
                                                                                                                            if (appliedCount != null) {
                                                                                                                                missingId =
                                                                                                                                    2131363237
                                                                                                                                // This view is required but not stored, like the
                                                                                                                                // other presence-only checks.
                                                                                                                                if (findChildViewById<TextView>(
                                                                                                                                        view,
                                                                                                                                        2131363237
                                                                                                                                    ) != null
                                                                                                                                ) {
                                                                                                                                    missingId =
                                                                                                                                        2131363242
                                                                                                                                    val rejCount =
                                                                                                                                        findChildViewById<TextView>(
                                                                                                                                            view,
                                                                                                                                            2131363242
                                                                                                                                        )
                                                                                                                                    if (rejCount != null) {
                                                                                                                                        missingId =
                                                                                                                                            2131363243
                                                                                                                                        val didNTYet =
                                                                                                                                            findChildViewById<TextView>(
                                                                                                                                                view,
                                                                                                                                                2131363243
                                                                                                                                            )
                                                                                                                                        if (didNTYet != null) {
                                                                                                                                            missingId =
                                                                                                                                                2131363248
                                                                                                                                            val stillHiring =
                                                                                                                                                findChildViewById<TextView>(
                                                                                                                                                    view,
                                                                                                                                                    2131363248
                                                                                                                                                )
                                                                                                                                            if (stillHiring != null) {
                                                                                                                                                missingId =
                                                                                                                                                    2131363256
                                                                                                                                                val interviewCount =
                                                                                                                                                    findChildViewById<TextView>(
                                                                                                                                                        view,
                                                                                                                                                        2131363256
                                                                                                                                                    )
                                                                                                                                                if (interviewCount != null) {
                                                                                                                                                    missingId =
                                                                                                                                                        2131363283
                                                                                                                                                    // This view is required but not stored, the same as
                                                                                                                                                    // the presence-only checks above.
                                                                                                                                                    if (findChildViewById<TextView>(
                                                                                                                                                            view,
                                                                                                                                                            2131363283
                                                                                                                                                        ) != null
                                                                                                                                                    ) {
                                                                                                                                                        missingId =
                                                                                                                                                            2131363295
                                                                                                                                                        val rejectedCountProgress =
                                                                                                                                                            findChildViewById<TextView>(
                                                                                                                                                                view,
                                                                                                                                                                2131363295
                                                                                                                                                            )
                                                                                                                                                        if (rejectedCountProgress != null) {
                                                                                                                                                            missingId =
                                                                                                                                                                2131363306
                                                                                                                                                            // The ComposeView only has to be present; it is not
                                                                                                                                                            // kept in the binding.
                                                                                                                                                            if (findChildViewById<ComposeView>(
                                                                                                                                                                    view,
                                                                                                                                                                    2131363306
                                                                                                                                                                ) != null
                                                                                                                                                            ) {
                                                                                                                                                                missingId =
                                                                                                                                                                    2131363312
                                                                                                                                                                val offeredCountProgress =
                                                                                                                                                                    findChildViewById<LinearLayout>(
                                                                                                                                                                        view,
                                                                                                                                                                        2131363312
                                                                                                                                                                    )
                                                                                                                                                                // This is the last of 39 lookups. Only when every
                                                                                                                                                                // one of them succeeds does control reach the cast
                                                                                                                                                                // and the return. Any null sends control to the
                                                                                                                                                                // throw.
                                                                                                                                                                if (offeredCountProgress != null) {
                                                                                                                                                                    // The item's root view must be a ConstraintLayout.
                                                                                                                                                                    view as ConstraintLayout
                                                                                                                                                                    // The arguments are positional and must follow
                                                                                                                                                                    // ShimmerItemBinding's parameter order. The 32
                                                                                                                                                                    // stored views go in here. The seven presence-only
                                                                                                                                                                    // lookups and the cast root are not passed.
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
        // This is reached only when some lookup returned null. getResourceName turns missingId
        // into its "package:type/entry" name for the message. If the id is unknown to these
        // resources, it throws Resources.NotFoundException instead.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            )
        )
    }
}
