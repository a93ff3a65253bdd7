/*
 * Emits, inside an animated-visibility scope, a banner that tells how many job posts are left, or
 * emits nothing when the counts rule it out. It decides visibility from the counts and limits,
 * then picks a background colour and an icon drawable id. It stores the id in a G_2 holder and
 * passes it with the counts to JobPostHeader, which draws the row inside the box. The box node is
 * opened and closed by hand on the composer, so every property write must stay between
 * startReusableNode and endNode.
 */
package app.jobpost2

import androidx.compose.ui.layout.MeasurePolicy
import Q0.i_2
import Q0.j_2
import Q0.k_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.G_2
import androidx.compose.ui.Modifier
import app.ui.common.AppColors
import androidx.compose.animation.AnimatedVisibilityScope
import y0.I_2
import androidx.compose.ui.Alignment

class AnimatedJobPostVisibility(
    @JvmField val isPaidPosting: Boolean,
    @JvmField val freeJobPostsLeft: Int,
    @JvmField val paidJobPostsLeft: Int,
    @JvmField val freeJobPostLimit: Int,
    @JvmField val paidJobPostLimit: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as AnimatedVisibilityScope
        val composer = o1 as Composer
        (o2 as Number).toInt()
        // Shown when paid posting is chosen, or when some count is nonzero and either paid posts
        // remain or the free count lies in 0..freeJobPostLimit. Example: free 0, paid 0 and not
        // paid emits nothing; free 3, limit 5, paid 0 shows the banner.
        if ((freeJobPostsLeft != 0 || paidJobPostsLeft != 0) &&
            (paidJobPostsLeft > 0 || (freeJobPostsLeft >= 0 && freeJobPostsLeft <= freeJobPostLimit)) ||
            isPaidPosting
        ) {
            // True when paid posts remain or the posting is paid. It selects the paid colours and
            // icon, and JobPostHeader uses it to pick the paid wording and count.
            val buttonRemoveMessage = if (paidJobPostsLeft > 0) true else isPaidPosting
            val background = if (!buttonRemoveMessage) {
                // This branch is reached only with isPaidPosting false and paidJobPostsLeft at
                // most 0, so the free count is within 0..limit here. At free 5 of limit 5 the
                // y0.q_2.j colour is used; below the limit the remaining colour is used.
                if (freeJobPostsLeft < freeJobPostLimit) AppColors.remainingBackground else y0.q_2.j
            } else {
                // A paid count above the paid limit, such as 7 of 5, gets the exceeded colour; an
                // equal or lower count gets the within-limit colour.
                if (paidJobPostsLeft > paidJobPostLimit) AppColors.exceededBackground else AppColors.withinLimitBackground
            }
            val iconRes = G_2(0)
            // The icon follows the same split as the background: the team icon for free posts, the
            // up arrow above the paid limit, and the down arrow otherwise.
            iconRes.a = when {
                !buttonRemoveMessage -> R.drawable.team_60
                paidJobPostsLeft > paidJobPostLimit -> R.drawable.arrow_upward
                else -> R.drawable.arrow_downward
            }
            val modifier = Modifier
            // Box modifier: the base Modifier chained with 1.0F and then 36f, followed by the
            // chosen background with I_2.a.
            val boxModifier: Modifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(
                        modifier, 1.0F), 36f),
                background,
                I_2.a)
            val measurePolicy: MeasurePolicy = I.p_2.d(Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = r0.a_2.c(composer, boxModifier)
            val constructor: j_2 = k_2.b
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the existing node is
            // reused, and only its properties are written below.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, measurePolicy, k_2.g)
            f0.b_2.z(composer, localMap, k_2.f)
            val setCompositeKeyHash: i_2 = k_2.j
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged recomposition skips the write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                w6.b_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            f0.b_2.z(composer, materialized, k_2.d)
            val rowModifier: Modifier = androidx.compose.foundation.layout.d_2.q(modifier, 3)
            val arrangement: I.d_2 = I.j_2.e
            // The row's content is the JobPostHeader lambda, wrapped by n0.c_2.e together with a
            // constant key and the composer.
            I.c_2.c(
                rowModifier,
                arrangement,
                arrangement,
                null,
                0,
                0,
                n0.c_2.e(
                    -1839095867,
                    JobPostHeader(iconRes, buttonRemoveMessage, paidJobPostsLeft, freeJobPostsLeft),
                    composer
                ),
                composer,
                1573302,
                56
            )
            // Must pair with startReusableNode above; both sit inside the visibility check, so a
            // hidden banner opens no node at all.
            composer.endNode()
        }
        return Unit
    }
}
