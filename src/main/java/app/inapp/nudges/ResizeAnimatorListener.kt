/*
 * Swaps a placeholder image for the media view when a resize AnimatorSet ends. The private index,
 * set by whichever public constructor is used, picks the extra work: the FrameLayout form
 * stretches layouts to full height when the animation ends, and the helper form applies in-app
 * gravity when it starts.
 */
package app.inapp.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import android.widget.RelativeLayout
import android.view.View

/**
 * target holds a FrameLayout when caseIndex is 0 and an ActiveJobsFragment when it is 1; the casts
 * in the callbacks depend on this pairing, and container's params must be
 * FrameLayout.LayoutParams.
 */
class ResizeAnimatorListener private constructor(
    private val caseIndex: Int,
    private val container: RelativeLayout,
    private val target: Any,
    private val placeholderView: ImageView,
    private val mediaView: ImageView,
    private val animatorSet: AnimatorSet
) : Animator.AnimatorListener {

    constructor(
        container: RelativeLayout,
        target: FrameLayout,
        placeholderView: ImageView,
        mediaView: ImageView,
        animatorSet: AnimatorSet
    ) : this(0, container, target, placeholderView, mediaView, animatorSet)

    constructor(
        helper: ActiveJobsFragment,
        container: RelativeLayout,
        placeholderView: ImageView,
        mediaView: ImageView,
        animatorSet: AnimatorSet
    ) : this(1, container, helper, placeholderView, mediaView, animatorSet)

    override fun onAnimationStart(animation: Animator) {
        if (caseIndex == 0) return
        val helper = target as ActiveJobsFragment
        with(helper) {
            applyInAppGravity(
                sdkInstance,
                container.layoutParams as LayoutParams,
                config.ratingWidget
            )
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (caseIndex == 0) {
            // Stretch the container and its frame's parent to full height once resizing ends
            val holderParams = container.layoutParams as LayoutParams
            // OR keeps any horizontal bits, so CENTER_HORIZONTAL (1) becomes 49 once TOP (48) is
            // added.
            holderParams.gravity = holderParams.gravity or Gravity.TOP
            holderParams.height = LayoutParams.MATCH_PARENT
            // Assigning the params back requests a new layout so the change takes effect.
            container.layoutParams = holderParams

            val frameLayoutParams = ((target as FrameLayout).parent as View).layoutParams
            frameLayoutParams.height = LayoutParams.MATCH_PARENT
            (target.parent as View).layoutParams = frameLayoutParams
        }
        placeholderView.visibility = View.GONE
        mediaView.visibility = View.VISIBLE
        // Removing the listener stops it from running again if the same set is started later.
        animatorSet.removeListener(this)
    }

    override fun onAnimationCancel(animation: Animator) {}
}
