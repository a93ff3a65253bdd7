/*
 * Bundles several two-argument composable bodies into one function object. Each constructor fills
 * the five Any? slots c, d, e, f, i and the Int b, and fixes kind. invoke then dispatches on kind
 * and casts the slots back to the types that branch expects. Every branch casts the first argument
 * to a Composer; only kinds 3 and 5 read the second argument, as a changed-flags bitmask. Kinds 0,
 * 1, 2, 4 and the fallback pass the slots on to another composable, while kinds 3 and 5 build
 * their content inline from refs taken in order from a shared scope.
 */
package G4

import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import b0.F_2
import androidx.compose.material.Typography as MaterialTypography
import b0.N0_2
import b0.MaterialThemeCall
import b0.i1_2
import b0.y1_2
import b1.N_2
import com.lanletra.recruiter.base.entitiesv2.FaqsItem
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.runtime.MutableIntState
import app.banner2.L_2
import y.B_2
import y.D0_2
import y.w0_2
import y.z0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Several composable lambdas sharing one class; [kind] selects which body runs.
 */
class ComposableLambdaGroup : kotlin.jvm.internal.r, Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke. The kind-3, kind-4 and kind-5 constructors fix it; the generic
     * constructor takes it from the caller, and any value outside 0 to 5 falls to the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * What a slot holds depends on kind: in kinds 3 and 5, c is the trigger state written on every
     * non-skipped run; in kind 4 it is the modifier; otherwise it is the first generic argument.
     */
    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    @JvmField
    val e: Any?

    @JvmField
    val b: Int

    /**
     * In kind 3, f is the FAQ item, i is the expanded-index state and b is this entry's index. In
     * kind 5, i is the trailing icon and b is the icon id.
     */
    @JvmField
    val f: Any?

    @JvmField
    val i: Any?

    constructor(
        trigger: MutableState<Any?>,
        scope: u1.j_2,
        onHelpersChanged: Function0<Unit>,
        index: Int,
        item: FaqsItem,
        expandedIndex: MutableIntState
    ) : super(2) {
        // Storing the index in b and the shared expanded-index state in i lets branch 3 compare
        // the two on every run to decide whether this entry is open.
        kind = 3
        c = trigger
        d = scope
        e = onHelpersChanged
        b = index
        f = item
        i = expandedIndex
    }

    /**
     * The callback goes into f and the title into e, which reverses the kind-3 layout; branch 5
     * reads them in that reversed way.
     */
    constructor(
        trigger: MutableState<Any?>,
        scope: u1.j_2,
        onHelpersChanged: Function0<Unit>,
        iconId: Int,
        title: String,
        trailingIcon: androidx.compose.ui.graphics.vector.ImageVector
    ) : super(2) {
        kind = 5
        c = trigger
        d = scope
        f = onHelpersChanged
        b = iconId
        e = title
        i = trailingIcon
    }

    /**
     * Arguments fill c, d, e, f and i in order, and flags goes to b. The caller's kind must match
     * the casts of the branch it selects, or invoke can throw ClassCastException.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        flags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        c = first
        d = second
        e = third
        f = fourth
        i = fifth
        b = flags
    }

    /**
     * The scope goes into d and the modifier into c; branch 4 passes d before c, so the call
     * receives them in its own order.
     */
    constructor(
        scope: z0_2,
        modifier: androidx.compose.ui.Modifier,
        layout: B_2,
        source: x.n_2,
        content: n0.b_2,
        flags: Int
    ) : super(2) {
        kind = 4
        d = scope
        c = modifier
        e = layout
        f = source
        i = content
        b = flags
    }

    /**
     * In every branch, o is the Composer and the result is Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as androidx.compose.runtime.Composer
                val changed = f0.b_2.C(b or 1)
                G4.r.c(c as androidx.compose.ui.Modifier, d as p_2, e as String, f as r0.e_2, i as O0.j_2, composer, changed)
                return Unit
            }
            1 -> {
                val composer = o as androidx.compose.runtime.Composer
                val changed = f0.b_2.C(b or 1)
                MaterialThemeCall.a(c as F_2, d as N0_2, e as i1_2, f as MaterialTypography, i as n0.b_2, composer, changed)
                return Unit
            }
            2 -> {
                val composer = o as androidx.compose.runtime.Composer
                val changed = f0.b_2.C(b) or 1
                (c as n0.b_2).f(d, e, f, i as Float?, composer, changed)
                return Unit
            }
            3 -> {
                // FAQ entry: question, the answer while expanded, and an up/down toggle icon.
                val composer = o as androidx.compose.runtime.Composer
                // The group is skipped when the low two bits of o1 equal 2 and the composer
                // reports skipping. For example, o1 = 6 gives 6 and 3 = 2, so nothing below runs;
                // o1 = 7 gives 3, so the body runs.
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (c as MutableState<Any?>).setValue(Unit)
                    val scope = d as u1.j_2
                    // The scope's b is read before e() runs, so the check at the end can tell
                    // whether building the content changed it.
                    val helpersHash = scope.b
                    scope.e()
                    composer.startReplaceGroup(1751456713)
                    // Refs come from successive c() calls on the same object, so the order (text
                    // first, icon second) decides which ref each constraint block and modifier
                    // targets. Swapping the two calls would swap the placements.
                    val refs = scope.d().a as u1.j_2
                    val textRef = refs.c()
                    val iconRef = refs.c()
                    val modifier = Modifier
                    composer.startReplaceGroup(-1606066915)
                    val iconChanged = composer.changed(iconRef)
                    var textConstraints = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The text constraints are built from iconRef, so they are rebuilt only when
                    // iconRef changed or nothing has been remembered yet; otherwise the remembered
                    // block is reused.
                    if (iconChanged || textConstraints === empty) {
                        textConstraints = dc.h_2(iconRef, 14)
                        composer.updateRememberedValue(textConstraints)
                    }
                    composer.endReplaceGroup()
                    val columnModifier = u1.j_2.b(modifier, textRef, textConstraints as Function1<Any?, Unit>)
                    val measurePolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
                    val compoundKey = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = r0.a_2.c(composer, columnModifier)
                    val factory = Q0.k_2.b
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, measurePolicy, Q0.k_2.g)
                    f0.b_2.z(composer, locals, Q0.k_2.f)
                    val setKey = Q0.k_2.j
                    // The compound key is written again only when inserting or when the remembered
                    // value differs from the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compoundKey) {
                        w6.b_2.i(compoundKey, composer, compoundKey, setKey)
                    }
                    f0.b_2.z(composer, materialized, Q0.k_2.d)
                    val spacing = 20f
                    val expandedIndex = i as MutableIntState
                    val current = expandedIndex.B()
                    val index = b
                    // The last of the four spacing values is 0 only when this entry's index equals
                    // the expanded index. For example, index 2 with expanded index 2 gives 20, 20,
                    // 20, 0, while expanded index 5 gives 20 on all four.
                    val questionModifier = androidx.compose.foundation.layout.a_2.p(
                        modifier, spacing, spacing, spacing, if (current == index) 0f else spacing
                    )
                    val faq = f as FaqsItem
                    val question = faq.question.toString()
                    val typography = Z1_2.b
                    X1_2.b(
                        question, questionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        N_2.a(
                            bb.h_2.v(composer.consume(typography) as Typography, composer), bb.b_2.U, 0L, null, null, null, 0L, 0,
                            0L, null, null, 16777214
                        ), composer, 0, 0, 65532
                    )
                    // The answer is emitted only while the expanded index equals this entry's
                    // index, and it sits in its own replace group so it can appear and disappear
                    // between runs.
                    composer.startReplaceGroup(974913243)
                    if (expandedIndex.B() == index) {
                        o6.b_2.e(
                            androidx.compose.foundation.layout.a_2.q(modifier, spacing, 0f, spacing, spacing, 2),
                            faq.answer.toString(), null, null, 0L, 0L, 0L, 0L, 0, false, 0, null, null,
                            N_2.a(
                                bb.h_2.l(composer.consume(typography) as Typography, composer), bb.b_2.r, 0L, null, null, null, 0L,
                                0, 0L, null, null, 16777214
                            ), null, composer, 6, 786428
                        )
                    }
                    composer.endReplaceGroup()
                    // This closes the column node; the icon that follows is a sibling placed
                    // through its own ref.
                    composer.endNode()
                    composer.startReplaceGroup(-1606027379)
                    var iconConstraints = composer.rememberedValue()
                    // Unlike the text constraints, these depend on no ref, so they are stored on
                    // the first run and never rebuilt.
                    if (iconConstraints === empty) {
                        iconConstraints = rc.a_2.a
                        composer.updateRememberedValue(iconConstraints)
                    }
                    composer.endReplaceGroup()
                    val iconBase = u1.j_2.b(modifier, iconRef, iconConstraints as Function1<Any?, Unit>)
                    val iconPadding = 8f
                    val iconModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.k(
                            androidx.compose.foundation.layout.a_2.q(iconBase, 0f, iconPadding, 10f, 0f, 9), 40f
                        ), iconPadding
                    )
                    // The same expanded-index comparison drives the padding, the answer and the
                    // choice of icon, so all three switch together.
                    V.IconCall.b(
                        if (expandedIndex.B() == index) com.bumptech.glide.b_2.S() else android.support.v4.media.session.b_2.G(),
                        "Up_Down", iconModifier, bb.b_2.i, composer, 48, 0
                    )
                    composer.endReplaceGroup()
                    // The callback in e is handed on with the composer only when the scope's b
                    // differs from the value captured at the start.
                    if (scope.b != helpersHash) {
                        f0.b_2.i(e as Function0<Unit>, composer)
                    }
                }
                return Unit
            }
            4 -> {
                val composer = o as androidx.compose.runtime.Composer
                val changed = f0.b_2.C(b or 1)
                L_2.d(d as z0_2, c as androidx.compose.ui.Modifier, e as B_2, f as x.n_2, i as n0.b_2, composer, changed)
                return Unit
            }
            5 -> {
                // Job boost status row: status icon, title and trailing icon.
                val composer = o as androidx.compose.runtime.Composer
                // The skip test is the same as in kind 3: the low two bits of o1 equal 2 and the
                // composer is skipping.
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (c as MutableState<Any?>).setValue(Unit)
                    val scope = d as u1.j_2
                    val helpersHash = scope.b
                    scope.e()
                    composer.startReplaceGroup(1494422159)
                    val refs = scope.d().a as u1.j_2
                    // Three refs are taken in order: status icon, title, trailing icon. Their
                    // order decides which constraints each one receives.
                    val iconRef = refs.c()
                    val titleRef = refs.c()
                    val trailingRef = refs.c()
                    composer.startReplaceGroup(1849325387)
                    var iconConstraints = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The icon constraints depend on no ref, so they are remembered once and never
                    // rebuilt.
                    if (iconConstraints === empty) {
                        iconConstraints = xc.e_2.a
                        composer.updateRememberedValue(iconConstraints)
                    }
                    val iconModifier = Z.r(composer, false, iconRef, iconConstraints as Function1<Any?, Unit>)
                    F2.d_2.d(
                        p8.b_2.K(b, composer, 0), "Job Boost Status Icon", iconModifier, null, null, 0f, null,
                        composer, 48, 120
                    )
                    composer.startReplaceGroup(1849336504)
                    // The title constraints use both iconRef and titleRef, so a change in either
                    // one rebuilds them. The non-short-circuit or makes both changed calls run on
                    // every pass.
                    val refsChanged = composer.changed(iconRef) or composer.changed(titleRef)
                    var titleConstraints = composer.rememberedValue()
                    if (refsChanged || titleConstraints === empty) {
                        titleConstraints = Kb.h_2(iconRef, titleRef, 12)
                        composer.updateRememberedValue(titleConstraints)
                    }
                    val titleModifier = Z.r(composer, false, titleRef, titleConstraints as Function1<Any?, Unit>)
                    val titleStyle = N_2.a(
                        fb.d_2.p(fb.d_2.a, composer), bb.b_2.V, 0L, null, null, null, 0L, 0, 0L, null, null,
                        16777214
                    )
                    y1_2.b(
                        e as String, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 0, 65532
                    )
                    composer.startReplaceGroup(1849349174)
                    val titleChanged = composer.changed(titleRef)
                    var trailingConstraints = composer.rememberedValue()
                    // The trailing-icon constraints are built from titleRef alone, so only a
                    // change in titleRef rebuilds them.
                    if (titleChanged || trailingConstraints === empty) {
                        trailingConstraints = dc.h_2(titleRef, 15)
                        composer.updateRememberedValue(trailingConstraints)
                    }
                    val trailingModifier = Z.r(composer, false, trailingRef, trailingConstraints as Function1<Any?, Unit>)
                    val tint = bb.b_2.j0
                    b0.S_2.b(i as androidx.compose.ui.graphics.vector.ImageVector, null, trailingModifier, tint, composer, 48, 0)
                    composer.endReplaceGroup()
                    // As in kind 3, the callback is handed on only when the scope's b changed, but
                    // here it is read from f.
                    if (scope.b != helpersHash) {
                        f0.b_2.i(f as Function0<Unit>, composer)
                    }
                }
                return Unit
            }
            else -> {
                // This branch handles every kind outside 0 to 5.
                val composer = o as androidx.compose.runtime.Composer
                val changed = f0.b_2.C(b or 1)
                D0_2.a(c as z0_2, d as w0_2, e, f, i as B_2, composer, changed)
                return Unit
            }
        }
    }
}
