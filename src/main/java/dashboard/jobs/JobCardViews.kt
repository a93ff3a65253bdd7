/*
 * Gives ShimmerItemBinding's generically named views card-specific names as internal read-only
 * extension properties, so callers can write tvSalary instead of textTen. Each getter reads the
 * binding field again on every access and holds no state of its own. Several getters also cast, so
 * they depend on the inflated layout putting a view of that class in that slot.
 */
package dashboard.jobs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.inapp.view.ShimmerItemBinding
import com.google.android.material.card.MaterialCardView

// The views of a live job card (layout item_live_job_card, bound by JobCardViewHolder into the
// first view set of ShimmerItemBinding) under the names JobListAdapter binds them by.

internal val ShimmerItemBinding.boostButton: LinearLayout get() = linearLayout
internal val ShimmerItemBinding.clAction: ConstraintLayout get() = constraintOne
internal val ShimmerItemBinding.clLowerLayout: ConstraintLayout get() = constraintTwo
internal val ShimmerItemBinding.clPending: ConstraintLayout get() = constraintThree
internal val ShimmerItemBinding.contextMenu: ImageView get() = imageView
internal val ShimmerItemBinding.ivBoostTag: View get() = viewOne
internal val ShimmerItemBinding.ivPremiumTag: View get() = viewTwo
/**
 * The cast runs at each access, not when the binding is made. It throws ClassCastException if the
 * layout's groupOne is any other view class.
 */
internal val ShimmerItemBinding.card: MaterialCardView get() = groupOne as MaterialCardView
internal val ShimmerItemBinding.background: View get() = groupTwo
/**
 * A ComposeView, so the trial nudge is given Compose content inside this view-based card.
 */
internal val ShimmerItemBinding.jobPremiumTrialNudge: ComposeView get() = composeView
internal val ShimmerItemBinding.premiumBg: View get() = viewThree
internal val ShimmerItemBinding.llPostedBy: View get() = viewFour
internal val ShimmerItemBinding.paidJobText: TextView get() = textOne
internal val ShimmerItemBinding.share: View get() = viewFive
internal val ShimmerItemBinding.upgradeToPremium: View get() = viewSix
internal val ShimmerItemBinding.tvActionCount: TextView get() = textTwo
internal val ShimmerItemBinding.tvAddress: TextView get() = textThree
internal val ShimmerItemBinding.tvClientName: TextView get() = textFour
/**
 * Kept as AppCompatTextView rather than widened to TextView, so callers get the compat type
 * without a cast.
 */
internal val ShimmerItemBinding.tvViewCandidates: AppCompatTextView get() = compatText
internal val ShimmerItemBinding.tvActiveJob: TextView get() = textFive
/**
 * This line and the next three cast viewSeven through viewTen, which the binding types more
 * loosely. Each cast fails at access if that slot holds a view that is not a TextView.
 */
internal val ShimmerItemBinding.tvExpiringOn: TextView get() = viewSeven as TextView
internal val ShimmerItemBinding.title: TextView get() = viewEight as TextView
internal val ShimmerItemBinding.tvPostedByInitial: TextView get() = viewNine as TextView
internal val ShimmerItemBinding.tvPendingCount: TextView get() = viewTen as TextView
internal val ShimmerItemBinding.tvPostedByName: TextView get() = textSix
internal val ShimmerItemBinding.tvNewCount: TextView get() = textSeven
internal val ShimmerItemBinding.tvNoOfOpenings: TextView get() = textEight
internal val ShimmerItemBinding.tvCloseJob: TextView get() = textNine
internal val ShimmerItemBinding.tvSalary: TextView get() = textTen
internal val ShimmerItemBinding.subtitle: TextView get() = textEleven
internal val ShimmerItemBinding.tvHiring: TextView get() = textTwelve
