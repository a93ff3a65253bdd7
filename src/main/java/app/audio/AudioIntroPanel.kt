/*
 * Compose body that the composer calls with a changed bitmask; it builds the audio panel inside
 * the scope passed as margin. It takes two constraint references, one for the bordered clickable
 * row and one for the progress bar. It then emits the row's layout nodes in nested order: the row,
 * a box holding two crossfading icons, and a column with the title and the elapsed time. Last, it
 * shows the progress slot in an animated-visibility block keyed on isPlaying. The scope's b value
 * is saved before the body runs and compared afterwards; if it changed, onDismissRequest is passed
 * to f0.b_2.i.
 */
package app.audio

import I.q0_2
import I.RowScopeInstanceRef
import I.v_2
import Kb.x_2
import V.RippleCall
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import b1.N_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import app.dashboard3.g0_2
import java.util.concurrent.TimeUnit
import app.state.StringResourceCalls
import x.A_2
import y0.I_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment

/**
 * Body of the audio introduction panel inside a constraint layout scope: a clickable row with the
 * play/pause icon, the title and the elapsed time, plus a progress bar that is shown while playing.
 */
class AudioIntroPanel(
    @JvmField val audioPanelVisible: MutableState<Unit>,
    @JvmField val margin: u1.j_2,
    @JvmField val onDismissRequest: () -> Unit,
    @JvmField val isPlaying: Boolean,
    @JvmField val onTogglePlay: () -> Unit,
    @JvmField val onPause: () -> Unit,
    @JvmField val alpha: State<y0.q_2>,
    @JvmField val duration: Long,
    @JvmField val currentTime: Long,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

	@Suppress("UNCHECKED_CAST")
	override fun invoke(composerArg: Any?, changed: Any?): Any? {
		val composer = composerArg as androidx.compose.runtime.Composer
		// Low two bits equal to 2 mean the arguments are unchanged, so while the composer may
		// skip, the whole body is skipped and the earlier output stays.
		if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			audioPanelVisible.value = Unit
			val scope = margin
			// Saved before scope.e() so the check at the end can tell whether building the
			// constraints changed scope.b.
			val helpersHashCode = scope.b
			scope.e()
			composer.startReplaceGroup(-1026789248)
			val refs = scope.d().a as u1.j_2
			// Each refs.c() call yields a new reference; the first goes to the panel row and the
			// second to the progress bar.
			val panelRef = refs.c()
			val progressRef = refs.c()
			val modifier = Modifier
			composer.startReplaceGroup(936708553)
			var fillBlock = composer.rememberedValue()
			val empty = androidx.compose.runtime.Composer.Empty
			// FILL_CONSTRAINTS is a shared instance, so it is stored only on first composition and
			// reused on every later pass.
			if (fillBlock === empty) {
				fillBlock = ConstraintBlock.FILL_CONSTRAINTS
				composer.updateRememberedValue(fillBlock)
			}
			val fillConstraints = fillBlock as Function1<u1.d_2, Unit>
			composer.endReplaceGroup()
			val panelModifier = u1.j_2.b(modifier, panelRef, fillConstraints)
			val borderColor = I_2.e(4293520629L)
			val cornerRadius = 4f
			val borderedModifier = androidx.compose.foundation.layout.a_2.m(
				StringResourceCalls.m(panelModifier, 1f, borderColor, P.h_2.b(cornerRadius)),
				0.5f
			)
			val ripple = RippleCall.a(0f, 6, true)
			composer.startReplaceGroup(936729467)
			val cachedSource = composer.rememberedValue()
			// The interaction source comes from A.s_2.r(composer) only when the slot is empty;
			// otherwise the stored one is reused, so ripple state persists across recompositions.
			val interactionSource = (if (cachedSource === empty) A.s_2.r(composer) else cachedSource) as MutableInteractionSource
			composer.endReplaceGroup()
			composer.startReplaceGroup(936721122)
			val playing = isPlaying
			val playingChanged = composer.changed(playing)
			// The non-short-circuit or makes all three changed() calls run on every pass, so each
			// value is recorded in the slot table even when an earlier one already changed.
			val toggleChanged = playingChanged or composer.changed(onTogglePlay)
			val anyChanged = toggleChanged or composer.changed(onPause)
			var clickAction = composer.rememberedValue()
			// The click lambda is rebuilt by Pb.f_2 only when isPlaying, onTogglePlay or onPause
			// differs from the last pass; otherwise the stored lambda is reused.
			if (anyChanged || clickAction === empty) {
				clickAction = Pb.f_2(playing, onTogglePlay, onPause)
				composer.updateRememberedValue(clickAction)
			}
			val onClick = clickAction as () -> Unit
			composer.endReplaceGroup()
			// Wraps the bordered modifier with onClick, the ripple and the interaction source,
			// then applies alpha.value.a with the same 4f rounded shape, so the fill follows the
			// border's corners.
			val rowModifier = androidx.compose.foundation.layout.a_2.q(
				androidx.compose.foundation.layout.a_2.m(
					androidx.compose.foundation.a_2.b(
						androidx.compose.foundation.layout.d_2.f(
							androidx.compose.foundation.a_2.e(
								borderedModifier,
								interactionSource,
								ripple,
								false,
								null,
								null,
								onClick,
								28
							),
							41f
						),
						alpha.value.a,
						P.h_2.b(cornerRadius)
					),
					cornerRadius
				),
				0f,
				0f,
				6f,
				0f,
				11
			)

			// Row
			val centerVertically = Alignment.CenterVertically
			// The row's measure policy is built from an 8f spacing value and vertical centering.
			val rowPolicy = q0_2.a(I.j_2.j(8f), centerVertically, composer, 54)
			val rowKeyHash = composer.compoundKeyHash
			val rowLocals = composer.currentCompositionLocalMap
			val rowMaterialized = r0.a_2.c(composer, rowModifier)
			val nodeFactory = Q0.k_2.b
			// Standard node emission: create the node on first composition, otherwise reuse the
			// existing one, then set measure policy, composition locals, key hash and modifier.
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			val setMeasurePolicy = Q0.k_2.g
			f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
			val setLocals = Q0.k_2.f
			f0.b_2.z(composer, rowLocals, setLocals)
			val setKeyHash = Q0.k_2.j
			// The key hash is written only on insertion or when the stored value differs, which
			// avoids needless node updates.
			if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
				w6.b_2.i(rowKeyHash, composer, rowKeyHash, setKeyHash)
			}
			val setModifier = Q0.k_2.d
			f0.b_2.z(composer, rowMaterialized, setModifier)
			// The row scope is shared by both animated-visibility calls in the icon box below.
			val rowScope = RowScopeInstanceRef.a

			// Box with the play/pause icons
			val boxPolicy = I.p_2.d(Alignment.TopStart, false)
			val boxKeyHash = composer.compoundKeyHash
			val boxLocals = composer.currentCompositionLocalMap
			val boxMaterialized = r0.a_2.c(composer, modifier)
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
			f0.b_2.z(composer, boxLocals, setLocals)
			if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
				w6.b_2.i(boxKeyHash, composer, boxKeyHash, setKeyHash)
			}
			f0.b_2.z(composer, boxMaterialized, setModifier)
			val fadeIn = A_2.e(null, 7)
			val fadeOut = A_2.f()
			val playingIcon = AudioIntroSingletons.playingIcon
			// Both icons sit in the same TopStart box and use opposite conditions (isPlaying and
			// !playing, the same value), so exactly one is visible and they crossfade in place.
			androidx.compose.animation.b_2.b(rowScope, isPlaying, null, fadeIn, fadeOut, null, playingIcon, composer, 1600518, 18)
			androidx.compose.animation.b_2.b(
				rowScope, !playing, null, A_2.e(null, 7), A_2.f(), null,
				n0.c_2.e(-907751396, x_2(8, onPause), composer), composer, 1600518, 18
			)
			// Ends the icon box; the column's and row's nodes are closed in reverse order at the
			// end of the row.
			composer.endNode()

			// Column with title and time
			val columnPolicy = v_2.a(I.j_2.c, Alignment.Start, composer, 0)
			val columnKeyHash = composer.compoundKeyHash
			val columnLocals = composer.currentCompositionLocalMap
			val columnMaterialized = r0.a_2.c(composer, modifier)
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
			f0.b_2.z(composer, columnLocals, setLocals)
			if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
				w6.b_2.i(columnKeyHash, composer, columnKeyHash, setKeyHash)
			}
			f0.b_2.z(composer, columnMaterialized, setModifier)
			val localTypography = Z1_2.b
			val titleStyle = N_2.a(
				bb.h_2.l(composer.consume(localTypography) as Typography, composer), I_2.e(4282468442L), 0L, null, null, null,
				0L, 0, 0L, null, null, 16777214
			)
			// The title is fixed text drawn with a typography style recolored by titleStyle.
			X1_2.b(
				"Audio Introduction", null, 0L,
				0L, null, null,
				null, 0L, null,
				null,
				g0_2.l(16),
				0, false, 0,
				0, null, titleStyle,
				composer,
				6, 6, 64510
			)
			// Shows the elapsed currentTime as mm:ss, or nothing when duration is zero or
			// negative. For example, 75000 ms gives 1 minute and 75 % 60 = 15 seconds, so "01:15".
			// Minutes do not wrap at an hour: 3700000 ms gives "61:40".
			val infoString =
				if (duration <= 0L) ""
				else String.format(
					"%02d:%02d",
					TimeUnit.MILLISECONDS.toMinutes(currentTime),
					TimeUnit.MILLISECONDS.toSeconds(currentTime) % 60L
				)
			val timeStyle = N_2.a(
				bb.h_2.j(composer.consume(localTypography) as Typography, composer), I_2.e(4286352290L), 0L, null, null, null,
				0L, 0, 0L, null, null, 16777214
			)
			X1_2.b(
				infoString, null, 0L, 0L,
				null, null, null, 0L,
				null, null, g0_2.l(16), 0, false,
				0, 0, null, timeStyle, composer,
				0,
				6,
				64510
			)
			composer.endNode()
			// Closes the row node; it must match the startReusableNode at the row's start.
			composer.endNode()

			// Progress bar below the panel
			composer.startReplaceGroup(936798276)
			val panelRefChanged = composer.changed(panelRef)
			var progressBlock = composer.rememberedValue()
			// The progress constraints depend on panelRef, so they are rebuilt whenever that
			// reference changes.
			if (panelRefChanged || progressBlock === empty) {
				progressBlock = dc.h_2(panelRef, 2)
				composer.updateRememberedValue(progressBlock)
			}
			val progressConstraints = progressBlock as Function1<u1.d_2, Unit>
			composer.endReplaceGroup()
			val progressModifier = u1.j_2.b(modifier, progressRef, progressConstraints)
			val enterTransition = A_2.c(null, 3)
			val exitTransition = A_2.d(null, 3)
			val progressContent = n0.c_2.e(1048828411, ProgressSlot(currentTime, duration), composer)
			// The progress slot enters and leaves with isPlaying and is placed by the constraints
			// tied to panelRef.
			androidx.compose.animation.b_2.d(isPlaying, progressModifier, enterTransition, exitTransition, null, progressContent, composer, 200064, 16)
			composer.endReplaceGroup()
			// Only when the constraint helpers changed during this pass is onDismissRequest handed
			// to f0.b_2.i.
			if (scope.b != helpersHashCode) {
				f0.b_2.i(onDismissRequest, composer)
			}
		}
		return Unit
	}
}
