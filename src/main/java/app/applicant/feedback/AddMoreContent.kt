/*
 * Builds one layout node through the Compose composer and places a label and an icon inside it.
 * The node gets a measure policy, the current composition locals and a modifier derived from
 * Modifier. The label text is taken from the size of items. The click callback is a handler built
 * from the shared state and stored in the composition slot table. invoke expects a Composer as its
 * second argument, and it must close the node and the replace group it opens before it returns.
 */
package app.applicant.feedback

import I.q0_2
import I.s0_2
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import app.ui.common.AppColors
import b1.N_2
import com.lanletra.recruiter.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import sg.ComposableSlot3
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

// Content of the animated "N more" row; the two variants differ only in
// their group key and in the click action they remember.
class AddMoreContent(
    @JvmField val items: ArrayList<*>?,
    @JvmField val state: MutableState<Any?>,
    @JvmField val variant: Int
) : ComposableSlot3 {

    /**
     * Variant 0 takes the first branch and every other value takes the second. The scope and
     * changed arguments are never read.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        when (this.variant) {
            0 -> {
                // If composerArg is not a Composer, this cast throws ClassCastException.
                val composer = composerArg as androidx.compose.runtime.Composer
                val modifier = Modifier
                val paddedModifier = androidx.compose.foundation.layout.a_2.q(modifier, 2, 0.0f, 0.0f, 0.0f, 14)
                val horizontal = I.j_2.a
                val vertical = Alignment.Top
                val measurePolicy: s0_2 = q0_2.a(horizontal, vertical, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = r0.a_2.c(composer, paddedModifier)
                val constructor = Q0.k_2.b
                // Emit the row's layout node
                composer.startReusableNode()
                // On first composition the node is created from constructor, and on recomposition
                // the existing node is reused. In either case startReusableNode must be matched by
                // the endNode call before the return.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, measurePolicy, Q0.k_2.g)
                f0.b_2.z(composer, localMap, Q0.k_2.f)
                val setKeyHash = Q0.k_2.j
                // This step runs only when the node is new or when the current slot value differs
                // from compoundKeyHash. If the hash is unchanged, nothing is written.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    w6.b_2.i(keyHash, composer, keyHash, setKeyHash)
                }
                f0.b_2.z(composer, materialized, Q0.k_2.d)
                // Remembered click action
                composer.startReplaceGroup(-1278255834)
                // The handler is built only when the stored value is the androidx.compose.runtime.Composer.Empty sentinel. Later
                // calls reuse that first instance, so it keeps the state it captured then.
                var remembered = composer.rememberedValue()
                if (remembered === androidx.compose.runtime.Composer.Empty) {
                    remembered = ItemsClickHandler(this.state, 0)
                    // The handler is written to the same slot that rememberedValue just read. Both
                    // calls sit inside this replace group, so the positions line up.
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                // onClick is attached to a modifier built from the bare Modifier rather than from
                // paddedModifier.
                val clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7)
                val list = items
                // The count is the list size minus two, and a null list counts as zero. Five items
                // give "3 more", and a null list gives "-2 more".
                X1_2.b("${(list?.size ?: 0) - 2} more", clickableModifier, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 3, 0, null,
                        N_2.a(AppColors.textStyle(composer.consume(Z1_2.b) as Typography, composer), AppColors.linkText, 0L, null, null, null, 0L, 0, 0L, null,
                        null, 16777214), composer, 0, 3072, 57340)
                // This call comes after the label, so its content is emitted after the label
                // inside the same node.
                F2.d_2.e(r8.f_2.G(R.drawable.ic_add_more, composer, 54), "add more sign", null, null, composer, 48, 124)
                composer.endNode()
                return Unit
            }
            else -> {
                // This branch mirrors the first one step for step, so any edit made there must be
                // repeated here to keep the two rows alike.
                val composer = composerArg as androidx.compose.runtime.Composer
                val modifier = Modifier
                val paddedModifier = androidx.compose.foundation.layout.a_2.q(modifier, 2, 0.0f, 0.0f, 0.0f, 14)
                val horizontal = I.j_2.a
                val vertical = Alignment.Top
                val measurePolicy: s0_2 = q0_2.a(horizontal, vertical, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = r0.a_2.c(composer, paddedModifier)
                val constructor = Q0.k_2.b
                // Emit the row's layout node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, measurePolicy, Q0.k_2.g)
                f0.b_2.z(composer, localMap, Q0.k_2.f)
                val setKeyHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    w6.b_2.i(keyHash, composer, keyHash, setKeyHash)
                }
                f0.b_2.z(composer, materialized, Q0.k_2.d)
                // Remembered click action
                composer.startReplaceGroup(-1278133526)
                var remembered = composer.rememberedValue()
                if (remembered === androidx.compose.runtime.Composer.Empty) {
                    // The handler argument is fixed at 1 no matter what the variant field holds,
                    // so a variant of 2 or -1 also builds a handler with 1.
                    remembered = ItemsClickHandler(this.state, 1)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                val clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7)
                val list = items
                // The count rule is the same as in the first branch: three items give "1 more".
                X1_2.b("${(list?.size ?: 0) - 2} more", clickableModifier, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 3, 0, null,
                        N_2.a(AppColors.textStyle(composer.consume(Z1_2.b) as Typography, composer), AppColors.linkText, 0L, null, null, null, 0L, 0, 0L, null,
                        null, 16777214), composer, 0, 3072, 57340)
                F2.d_2.e(r8.f_2.G(R.drawable.ic_add_more, composer, 54), "add more sign", null, null, composer, 48, 124)
                // This closes the node opened by startReusableNode. The replace group was already
                // closed, so the nesting stays balanced.
                composer.endNode()
                return Unit
            }
        }
    }
}
