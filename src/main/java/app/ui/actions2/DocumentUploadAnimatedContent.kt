/*
 * Builds the body of an animated content lambda. It uses only the second argument, cast to the
 * Composer, and emits one full-size layout that hosts DocumentUploadContent. A fixed run of
 * remembered values (measurer, layout scope, remeasure flag, constraint set and tracker) is built
 * here. The same instances go both to the measure policy and to the content, so the content's
 * writes and callbacks reach the objects the policy holds.
 */
package app.ui.actions2

import androidx.compose.ui.layout.MeasurePolicy
import O0.MultiMeasureLayoutCall
import android.content.Context
import com.lanletra.recruiter.data.entities.verification.Certificate
import Fb.ConstraintLayoutMeasurePolicy as ConstraintMeasurePolicy
import app.screening.ParamApplier
import Fb.ConstraintHelpersChanged as RemeasureCallback
import f0.SnapshotMutationPolicies
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.runtime.Composer
import app.ui.util.j_2
import y.G_2
import androidx.compose.ui.platform.LocalDensity

/**
 * AnimatedVisibility content: sets up a full-size ConstraintLayout and hosts [DocumentUploadContent] in it.
 */
class DocumentUploadAnimatedContent(
    @JvmField val context: Context,
    @JvmField val onHeaderClick: Function0<Unit>,
    @JvmField val showBanner: MutableState<Boolean>,
    @JvmField val bannerState: G_2,
    @JvmField val certificates: ArrayList<Certificate>,
    @JvmField val pendingCertificates: ArrayList<Certificate>,
    @JvmField val onCertificateClick: Function1<Certificate, Unit>,
    @JvmField val showAll: MutableState<Boolean>,
    @JvmField val onSubmit: Function0<Unit>,
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(animatedVisibilityScope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        Z.v(-1003410150, 212064437, composer, false)
        val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
        // Each rememberedValue call reads the next slot in order. The reads below must keep this
        // sequence, or the casts fail on values cached by an earlier composition.
        var v = composer.rememberedValue()
        val companion = androidx.compose.runtime.Composer.Empty
        val measurer = (if (v === companion) Z.u(density, composer) else v) as u1.q_2
        v = composer.rememberedValue()
        val layoutScope = (if (v === companion) Z.s(composer) else v) as j_2
        v = composer.rememberedValue()
        if (v === companion) {
            v = f0.b_2.v(false)
            composer.updateRememberedValue(v)
        }
        val remeasureRequester = v as MutableState<Boolean>
        v = composer.rememberedValue()
        val constraintSet = (if (v === companion) Z.t(layoutScope, composer) else v) as u1.l_2
        v = composer.rememberedValue()
        val tracker = (if (v === companion) Z.g(Unit, SnapshotMutationPolicies.c, composer) else v) as MutableState<Unit>
        // composer.changed stores 257 in a slot, and a constant reads as changed only on the first
        // composition. After that, the policy is rebuilt only when the measurer instance changes.
        val dirtyFlags = composer.changedInstance(measurer) or composer.changed(257)
        v = composer.rememberedValue()
        if (dirtyFlags || v === companion) {
            v = ConstraintMeasurePolicy(tracker, measurer, constraintSet, remeasureRequester, 10)
            composer.updateRememberedValue(v)
        }
        val measurePolicy = v as MeasurePolicy
        v = composer.rememberedValue()
        if (v === companion) {
            // This is remembered once. remeasureRequester and constraintSet keep their identity
            // across compositions, so the cached callback stays bound to them.
            v = RemeasureCallback(remeasureRequester, constraintSet, 10)
            composer.updateRememberedValue(v)
        }
        val onRemeasure = v as Function0<Unit>
        val layoutChanged = composer.changedInstance(measurer)
        v = composer.rememberedValue()
        if (layoutChanged || v === companion) {
            v = ParamApplier(measurer, 10)
            composer.updateRememberedValue(v)
        }
        val modifier = Y0.SemanticsModifierCall.a(fillMaxSize, false, v as Function1<Any?, Unit>)
        // tracker goes both to the measure policy and to DocumentUploadContent, which writes it on
        // every run it doesn't skip.
        MultiMeasureLayoutCall.a(modifier, n0.c_2.e(1200550679, DocumentUploadContent(tracker, layoutScope, onRemeasure, context, onHeaderClick, showBanner, bannerState, certificates, pendingCertificates, onCertificateClick, showAll, onSubmit), composer), measurePolicy, composer, 48)
        // No replace group is started explicitly in this method. In DocumentUploadContent, the key
        // pair given to Z.v is opened as two starts and one end, which leaves one group open, like
        // the one closed here.
        composer.endReplaceGroup()
        return Unit
    }
}
