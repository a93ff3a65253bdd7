/*
 * Supplies the bodies of a two-argument function whose behaviour is fixed at construction by the
 * integer branch, with twenty numbered cases and a default. Every case except 18 treats the first
 * argument as a Compose Composer and the second as a number; its low two bits, together with
 * composer.skipping, decide whether the body runs or the group is skipped. A running body casts
 * first and second to the types that case expects. It builds or reuses callbacks through the
 * composer's remembered slots, keyed on the captured objects, and hands them with state to a
 * composable or to the layout code in LandingContent. Case 18 instead compares its arguments with
 * the captured values and returns a Boolean; all other cases return Unit.
 */
package app.brinodor

import app.actions.ClickAction
import app.actions.ExpandAction
import app.applicant.actions.ApplicantActionCard
import app.applicant.cards.ExpandToggleCard
import app.applicant.cards.ProfileBannerCard
import app.applicant.cards.StatusCard
import app.applicant.ui.AdapterAction
import app.applicant.ui.ApplicantAction
import app.applicant.ui.ComposeContentViewHolder
import app.applicant.ui.ComposeSectionViewHolder
import app.applicant.ui.HolderAction
import app.applicant.ui.JobCardViewHolder as ApplicantJobCardViewHolder
import app.applicant.ui.JobDetailsViewHolder
import app.applicant.ui.RejectUndoViewHolder
import app.applicant.ui.SectionComposeViewHolder
import app.banners.ActionBanner
import app.callbacks.ValueCallback
import app.callbacks.ViewCallback
import app.solrobex.ApplicantAdapter
import app.confirm.ConfirmAction
import app.credits.ui.CreditsDialog
import app.dashboard.JobCardViewHolder
import app.dashboard.items.PremiumCardViewHolder
import app.dashboard.items.PremiumComposeViewHolder
import app.fragmentactions.FragmentAction
import app.items.ComposeItemViewHolder
import app.lornetia.ui.BoostBanner
import app.lornetia.ui.JobActionButton
import app.postjob.ui.PostJobPageTwoCallback
import app.premium.UnlockCard
import app.responses.CandidateActionRow
import app.result.ApiSuccess
import app.screening.DocumentViewerComposable
import app.screening.ScreeningQuestionsComposable
import app.semantics.SemanticsSetter
import app.text.BulletTextHolder
import app.toggles.ToggleAction
import app.ui.common.AppColors
import theme.ColorToken as ColorRole
import theme.AppTypography as TextStyles
import ui.credit.PostingDialogFragment
import app.ui.typography.TypeScale as TextToken
import app.ui.typography.TypographyTokens
import app.undo.UndoRejectCard
import app.wrappers.CallbackInvoker

import kotlinx.coroutines.flow.MutableStateFlow
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import androidx.compose.material.Typography as MaterialTypography
import b0.I1_2
import b0.y1_2
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.runtime.MutableIntState

import androidx.compose.ui.platform.ComposeView

import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.metadata.EnhancedJDResponse
import com.lanletra.recruiter.base.entitiesv2.JobTabCountsTab
import com.lanletra.recruiter.base.enums.BoostStatus
import com.lanletra.recruiter.base.network.JobTabFilterResponse
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.viewModels.ScreeningViewModel
import com.lanletra.recruiter.ui.home.ScreeningQuestionsFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import com.lanletra.recruiter.ui.verification.DocumentViewerFragment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Composable content for several screens; [branch] selects the content and [first]/[second]
 * carry its captured values. Callbacks are cached in the composition and rebuilt only when
 * the values they capture change.
 */
@Suppress("UNCHECKED_CAST")
class RecruiterScreenLambda(val branch: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any {

    // Landing page: heading, bullet points, free posting button and illustration.
    private fun LandingContent(p1: Any?, p2: Any?): Any {
        // p1 must be a Composer and p2 a Number, or the cast throws ClassCastException. Further
        // down, first must be an ArrayList<String> and second a one-argument function.
        val composer = p1 as androidx.compose.runtime.Composer
        // The body is skipped only when both conditions hold. p2's low two bits must equal 2 (for
        // example p2 = 6 gives 6 and 3 = 2), and the composer must report skipping. A p2 of 0 or 1
        // always runs the body.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The plain Modifier is the base for every chain in this method. The outer node takes
            // it through d_2.d with 1.0f, and the column, rows, button and image each build their
            // own chain from the same base.
            val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            // The outer node's layout policy is built from Alignment.TopStart and false, and is
            // applied at the setPolicy step below.
            val boxPolicy = I.p_2.d(Alignment.TopStart, false)
            // The key hash and composition locals are read before startReusableNode, so they
            // belong to this position in the composition. r0.a_2.c receives the composer and the
            // full-width modifier.
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = r0.a_2.c(composer, fullWidth)
            val constructor = Q0.k_2.b
            // Every startReusableNode needs a matching endNode. This outer node is closed by the
            // last endNode of the method, after the image.
            composer.startReusableNode()
            // A node is created with Q0.k_2.b only while the composer is inserting. On later
            // passes the existing node is reused through useNode, so the setters below update it
            // instead of rebuilding it.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Policy, locals, key hash and modifier are applied in this order, each paired with
            // its Q0.k_2 setter. The same four steps repeat for the column and for every row.
            val setPolicy = Q0.k_2.g
            f0.b_2.z(composer, boxPolicy, setPolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, boxLocals, setLocals)
            val setKeyHash = Q0.k_2.j
            // The key hash setter runs only on first insertion, or when the remembered value
            // differs from the current hash. An unchanged position skips the call.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                w6.b_2.i(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, boxModifier, setModifier)
            // boxScope is read here but used only after the column is closed, to place the
            // illustration inside the outer node.
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstanceRef.a
            // The column's policy is built from I.j_2.c and Alignment.Start. The column reuses the
            // outer node's constructor and setters.
            val columnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy, setPolicy)
            f0.b_2.z(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                w6.b_2.i(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            f0.b_2.z(composer, columnModifier, setModifier)
            // These two values are shared by the heading, the rows and the button, so changing one
            // moves all of them. The heading gets 24, 20, 24 and 16, and each row gets 24, 0, 24
            // and 4 with mask 2 through a_2.q.
            val mediumPadding = 20f
            val largePadding = 24f
            val headingModifier = androidx.compose.foundation.layout.a_2.p(modifier, largePadding, mediumPadding, largePadding, 16f)
            // The style comes from the Typography held in the composition local Z1_2.b, so the
            // heading follows whatever that local supplies. If the local holds another type, the
            // cast throws.
            val headingStyle = TextStyles.titleStyle(composer.consume(Z1_2.b) as Typography, composer)
            // The heading text and AppColors.primaryText are fixed here. The trailing integers go
            // to X1_2.b unchanged and must stay in step with its parameter list.
            X1_2.b("I want to hire staff for FREE", headingModifier, AppColors.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, headingStyle, composer, 6, 0, 65528)
            // This replace group wraps the loop, so the number of rows can change between passes
            // without shifting the slots that follow. It closes right after the loop.
            composer.startReplaceGroup(-121696172)
            // first must be an ArrayList<String>; another List type throws here. An empty list
            // emits no rows, only the heading, button and image.
            for (point in first as ArrayList<String>) {
                val rowPadding = androidx.compose.foundation.layout.a_2.q(modifier, largePadding, 0f, largePadding, 4f, 2)
                val centerVertically = Alignment.CenterVertically
                // Each point gets its own row node, with vertical centring and the same four
                // setter steps as the outer node.
                val rowPolicy = I.q0_2.a(I.j_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = r0.a_2.c(composer, rowPadding)
                val rowConstructor = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
                f0.b_2.z(composer, rowLocals, Q0.k_2.f)
                val rowSetKeyHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    w6.b_2.i(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                f0.b_2.z(composer, rowModifier, Q0.k_2.d)
                // The icon spacing comes from a_2.q with 0, 0, 8, 0 and 11. The icon is obtained
                // from p8.b_2.K with an id and has an empty content description.
                val iconPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0f, 0f, 8f, 0f, 11)
                F2.d_2.d(p8.b_2.K(2131231261, composer, 6), "", iconPadding, null, null, 0f, null, composer, 432, 120)
                // Each row reads its style from the same composition local as the heading, once
                // per point.
                val pointStyle = TextStyles.bodyStyle(composer.consume(Z1_2.b) as Typography, composer)
                X1_2.b(point, null, AppColors.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, pointStyle, composer, 0, 0,
                    65530)
                // Closes the row node for this point. Without it, the next point would nest inside
                // this row and the column's endNode would close the wrong node.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // The button gets padding 20, 8, 0 and 20 with mask 4 through a_2.q, and that chain is
            // then passed to d_2.n with 160.
            val buttonModifier = androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.a_2.q(modifier, mediumPadding, 8f,
                0f, mediumPadding, 4), 160f)
            composer.startReplaceGroup(-121662197)
            // The semantics setter captures nothing from this call. It is created once, when the
            // slot still holds Composer.Empty, and reused on every later pass without a key check.
            var cachedSemantics = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (cachedSemantics == empty) {
                cachedSemantics = SemanticsSetter(23)
                composer.updateRememberedValue(cachedSemantics)
            }
            val semantics = cachedSemantics as (Any?) -> Unit
            composer.endReplaceGroup()
            // The remembered semantics function is attached to the button modifier through
            // Y0.SemanticsModifierCall.a with false.
            val semanticModifier = Y0.SemanticsModifierCall.a(buttonModifier, false, semantics)
            val buttonLabel = r4.t_2.K(2132018213, composer)
            composer.startReplaceGroup(-121655621)
            // second must be a one-argument function, which CallbackInvoker wraps. changed
            // compares by equals, so an equal but distinct function keeps the cached wrapper,
            // while an unequal one replaces it.
            val onClick = second as (Any?) -> Unit
            val clickChanged = composer.changed(onClick)
            var cachedAction = composer.rememberedValue()
            if (clickChanged || cachedAction == empty) {
                cachedAction = CallbackInvoker(onClick, 29)
                composer.updateRememberedValue(cachedAction)
            }
            val action = cachedAction as () -> Unit
            composer.endReplaceGroup()
            // The button receives the semantic modifier, the label from r4.t_2.K and the cached
            // action. The trailing integers are passed through unchanged.
            com.bumptech.glide.c_2.a(semanticModifier, null, buttonLabel, 0f, 0L, action, null, false, false, null, composer, 0, 986)
            // Closes the column node. Everything emitted after this line belongs to the outer
            // node.
            composer.endNode()
            // The image is sized through d_2.l with 112 and 120 and given 3 of spacing through
            // a_2.q with mask 11. boxScope.a then places it with r0.c_2.w inside the outer node,
            // as a sibling of the column.
            val imageModifier = boxScope.a(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.l(modifier, 112f,
                120f), 0f, 0f, 3f, 0f, 11), r0.c_2.w)
            F2.d_2.d(p8.b_2.K(2131231529, composer, 6), "ic_landing_recruiter", imageModifier, null, null, 0f, null, composer, 48, 120)
            // Closes the outer node opened at the top, balancing the first startReusableNode.
            composer.endNode()
        }
        return Unit
    }

    /**
     * Callers must pass arguments that match the branch: a Composer and a flags Number for every
     * case but 18, which takes two values to compare. Each call runs exactly one case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // branch is fixed at construction, so an instance always produces the same content. Any
        // value outside 0 to 19, for example 25 or -1, falls to the default case, which expects a
        // PostingDialogFragment and a ComposeView.
        when (branch) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fragment.viewModel.value must be a ScreeningViewModel. The UI state is
                    // fetched each time this body runs; it is not remembered.
                    val fragment = first as ScreeningQuestionsFragment
                    val uiState = (fragment.viewModel.value as ScreeningViewModel).getScreeningQuestionsUIState()
                    // Each callback has its own replace group, so its remembered slot keeps a
                    // fixed position whichever callbacks are rebuilt.
                    composer.startReplaceGroup(-195232207)
                    val composeView = second as ComposeView
                    // changedInstance compares by identity. A new ComposeView instance, even an
                    // equal one, replaces the cached ViewCallback, while the same instance keeps
                    // it.
                    val viewChanged = composer.changedInstance(composeView)
                    var cachedBack = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // On the first pass the slot holds Composer.Empty, so the callback is created
                    // once before any comparison can keep it.
                    if (viewChanged || cachedBack == empty) {
                        cachedBack = ViewCallback(composeView, 3)
                        composer.updateRememberedValue(cachedBack)
                    }
                    val onBack = cachedBack as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-195227956)
                    // onChange captures only the fragment, so only a different fragment instance
                    // rebuilds FragmentCallback variant 1.
                    val fragmentChanged = composer.changedInstance(fragment)
                    var cachedChange = composer.rememberedValue()
                    if (fragmentChanged || cachedChange == empty) {
                        cachedChange = FragmentCallback(fragment, 1)
                        composer.updateRememberedValue(cachedChange)
                    }
                    val onChange = cachedChange as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // The fragment's source, jobId and categoryId are read directly each time and
                    // do not key any callback. A change to them alone leaves both callbacks
                    // cached.
                    ScreeningQuestionsComposable(uiState, onBack, onChange, fragment.source, fragment.jobId, fragment.categoryId, composer, 0)
                }
            }
            1 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1515782930)
                    // The click action captures both the holder and the job, so a new instance of
                    // either rebuilds it. The checks are joined with or, which, unlike ||, always
                    // evaluates both. Each changedInstance call therefore reads its slot on every
                    // pass and later slots stay aligned.
                    val holder = first as JobCardViewHolder
                    val holderChanged = composer.changedInstance(holder)
                    val job = second as Job
                    val changed = holderChanged or composer.changedInstance(job)
                    var cached = composer.rememberedValue()
                    if (changed || cached == androidx.compose.runtime.Composer.Empty) {
                        cached = ClickAction(3, holder, job)
                        composer.updateRememberedValue(cached)
                    }
                    val action = cached as () -> Unit
                    composer.endReplaceGroup()
                    // JobActionButton receives ClickAction variant 3 built from this holder and
                    // job.
                    JobActionButton(action, composer, 0)
                }
            }
            2 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(24399395)
                    // Same as case 1, with a PremiumCardViewHolder and ClickAction variant 4. The
                    // two job buttons differ only in the action they are given.
                    val holder = first as PremiumCardViewHolder
                    val holderChanged = composer.changedInstance(holder)
                    val job = second as Job
                    val changed = holderChanged or composer.changedInstance(job)
                    var cached = composer.rememberedValue()
                    if (changed || cached == androidx.compose.runtime.Composer.Empty) {
                        cached = ClickAction(4, holder, job)
                        composer.updateRememberedValue(cached)
                    }
                    val action = cached as () -> Unit
                    composer.endReplaceGroup()
                    JobActionButton(action, composer, 0)
                }
            }
            3 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1237109586)
                    val holder = first as JobDetailsViewHolder
                    val holderChanged = composer.changedInstance(holder)
                    // ValueCallback variant 7 takes one argument, which CandidateActionRow
                    // supplies when it calls it. The holder and fragment are keyed by identity.
                    val fragment = second as SolroBexFragment
                    val changed = holderChanged or composer.changedInstance(fragment)
                    var cached = composer.rememberedValue()
                    if (changed || cached == androidx.compose.runtime.Composer.Empty) {
                        cached = ValueCallback(7, holder, fragment)
                        composer.updateRememberedValue(cached)
                    }
                    val action = cached as (Any?) -> Unit
                    composer.endReplaceGroup()
                    CandidateActionRow(action, composer, 0)
                }
            }
            4 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // first must be a ComposeItemViewHolder whose uiState is a MutableStateFlow,
                    // or the casts throw. The flow goes to f0.b_2.m along with the composer.
                    f0.b_2.m((first as ComposeItemViewHolder).uiState as MutableStateFlow<*>, composer, 0)
                    composer.startReplaceGroup(-498314544)
                    val adapter = second as ApplicantAdapter
                    val adapterChanged = composer.changedInstance(adapter)
                    var cached = composer.rememberedValue()
                    // The banner action depends only on the adapter, so only a new adapter
                    // instance rebuilds AdapterAction variant 0.
                    if (adapterChanged || cached == androidx.compose.runtime.Composer.Empty) {
                        cached = AdapterAction(adapter, 0)
                        composer.updateRememberedValue(cached)
                    }
                    val action = cached as () -> Unit
                    composer.endReplaceGroup()
                    ActionBanner(action, composer, 0)
                }
            }
            5 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Three callbacks are built here. Resume and undo both capture the holder and
                    // the applicant and differ only in the variant, 0 or 1, passed to
                    // ApplicantAction.
                    val holder = first as JobDetailsViewHolder
                    composer.startReplaceGroup(1995527438)
                    val holderChanged = composer.changedInstance(holder)
                    val applicant = second as Applicant
                    val changed = holderChanged or composer.changedInstance(applicant)
                    var cachedResume = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (changed || cachedResume == empty) {
                        cachedResume = ApplicantAction(holder, applicant, 0)
                        composer.updateRememberedValue(cachedResume)
                    }
                    val onResume = cachedResume as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1995534706)
                    // The reject callback captures only the holder, so only the holder keys it. A
                    // new applicant leaves the cached HolderAction in place.
                    val rejectChanged = composer.changedInstance(holder)
                    var cachedReject = composer.rememberedValue()
                    if (rejectChanged || cachedReject == empty) {
                        cachedReject = HolderAction(holder, 0)
                        composer.updateRememberedValue(cachedReject)
                    }
                    val onReject = cachedReject as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1995537345)
                    val undoChanged = composer.changedInstance(holder) or composer.changedInstance(applicant)
                    var cachedUndo = composer.rememberedValue()
                    if (undoChanged || cachedUndo == empty) {
                        cachedUndo = ApplicantAction(holder, applicant, 1)
                        composer.updateRememberedValue(cachedUndo)
                    }
                    val onUndo = cachedUndo as () -> Unit
                    composer.endReplaceGroup()
                    // holder.isApplied is read directly on each pass and is not a key. A change to
                    // it alone reaches the card without rebuilding any callback.
                    ApplicantActionCard(holder.isApplied, onResume, onReject, onUndo, composer, 0)
                }
            }
            6 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val vh = first as ApplicantJobCardViewHolder
                    // The expanded flag comes from vh.expanded through f0.b_2.m, and its value is
                    // cast to Boolean. A null or non-Boolean value throws.
                    val expanded = f0.b_2.m(vh.expanded, composer, 0).value as Boolean
                    composer.startReplaceGroup(-969248451)
                    val holderChanged = composer.changedInstance(vh)
                    val adapter = second as ApplicantAdapter
                    val changed = holderChanged or composer.changedInstance(adapter)
                    var cached = composer.rememberedValue()
                    if (changed || cached == androidx.compose.runtime.Composer.Empty) {
                        cached = ClickAction(8, vh, adapter)
                        composer.updateRememberedValue(cached)
                    }
                    val action = cached as () -> Unit
                    composer.endReplaceGroup()
                    ExpandToggleCard(expanded, action, composer, 0)
                }
            }
            7 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1488932065)
                    val adapter = first as ApplicantAdapter
                    val adapterChanged = composer.changedInstance(adapter)
                    val vh = second as PremiumComposeViewHolder
                    // The adapter is keyed by identity but the holder by changed, which uses
                    // equals. An equal but different PremiumComposeViewHolder keeps the old
                    // ClickAction variant 9.
                    val changed = adapterChanged or composer.changed(vh)
                    var cached = composer.rememberedValue()
                    if (changed || cached == androidx.compose.runtime.Composer.Empty) {
                        cached = ClickAction(9, adapter, vh)
                        composer.updateRememberedValue(cached)
                    }
                    val action = cached as () -> Unit
                    composer.endReplaceGroup()
                    UnlockCard(action, composer, 0)
                }
            }
            8 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The holder's uiState is read once per pass and passed unkeyed. AdapterAction
                    // variants 1, 2 and 3 each depend only on the adapter, so a new adapter
                    // rebuilds all three and nothing else does.
                    val state = (first as SectionComposeViewHolder).uiState
                    composer.startReplaceGroup(1202995744)
                    val adapter = second as ApplicantAdapter
                    val bannerChanged = composer.changedInstance(adapter)
                    var cachedBanner = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (bannerChanged || cachedBanner == empty) {
                        cachedBanner = AdapterAction(adapter, 1)
                        composer.updateRememberedValue(cachedBanner)
                    }
                    val onBanner = cachedBanner as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1203001563)
                    val companyChanged = composer.changedInstance(adapter)
                    var cachedCompany = composer.rememberedValue()
                    if (companyChanged || cachedCompany == empty) {
                        cachedCompany = AdapterAction(adapter, 2)
                        composer.updateRememberedValue(cachedCompany)
                    }
                    val onCompany = cachedCompany as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1202998716)
                    val unlockChanged = composer.changedInstance(adapter)
                    var cachedUnlock = composer.rememberedValue()
                    if (unlockChanged || cachedUnlock == empty) {
                        cachedUnlock = AdapterAction(adapter, 3)
                        composer.updateRememberedValue(cachedUnlock)
                    }
                    val onUnlock = cachedUnlock as () -> Unit
                    composer.endReplaceGroup()
                    ProfileBannerCard(state, onBanner, onCompany, onUnlock, composer, 0)
                }
            }
            9 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val vh = first as ComposeSectionViewHolder
                    val state = vh.uiState
                    composer.startReplaceGroup(1857224873)
                    val adapter = second as ApplicantAdapter
                    // ClickAction variant 10 captures the adapter and then the holder, and both
                    // are keyed by identity. The holder's uiState goes to StatusCard unkeyed.
                    val changed = composer.changedInstance(adapter) or composer.changedInstance(vh)
                    var cached = composer.rememberedValue()
                    if (changed || cached == androidx.compose.runtime.Composer.Empty) {
                        cached = ClickAction(10, adapter, vh)
                        composer.updateRememberedValue(cached)
                    }
                    val action = cached as () -> Unit
                    composer.endReplaceGroup()
                    StatusCard(state, action, composer, 0)
                }
            }
            10 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The job read from the holder's state may be null. In that case no group is
                    // opened and nothing is emitted, so the branch yields empty content.
                    val job = f0.b_2.m((first as ComposeContentViewHolder).state, composer, 0).value as Job?
                    if (job != null) {
                        val boost = job.boostDetails
                        // Missing boost details or a missing status fall back to INELIGIBLE. A
                        // status string that matches no BoostStatus name makes valueOf throw; the
                        // stack trace is printed and INELIGIBLE is used. valueOf matches names
                        // exactly, so a lower-case form of a constant's name also lands here.
                        val status = try {
                            BoostStatus.valueOf(boost?.status ?: "INELIGIBLE")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            BoostStatus.INELIGIBLE
                        }
                        // A missing expiry or start date becomes an empty string and a missing
                        // count becomes 0, so BoostBanner always receives non-null values.
                        val expiry = boost?.expiryDate ?: ""
                        val startEligibleDate = boost?.startEligibleDate ?: ""
                        val count = boost?.currentMiniBoostCount ?: 0
                        composer.startReplaceGroup(1517794898)
                        val adapter = second as ApplicantAdapter
                        // ClickAction variant 11 captures the job read on this pass. A new Job
                        // object from the state, or a new adapter, rebuilds the action.
                        val changed = composer.changedInstance(adapter) or composer.changedInstance(job)
                        var cached = composer.rememberedValue()
                        if (changed || cached == androidx.compose.runtime.Composer.Empty) {
                            cached = ClickAction(11, adapter, job)
                            composer.updateRememberedValue(cached)
                        }
                        val action = cached as () -> Unit
                        composer.endReplaceGroup()
                        BoostBanner(expiry, startEligibleDate, status, count, action, composer, 0)
                    }
                }
            }
            11 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val vh = first as RejectUndoViewHolder
                    val state = vh.state
                    composer.startReplaceGroup(1134732055)
                    val adapter = second as ApplicantAdapter
                    // ValueCallback variant 10 takes one argument, which UndoRejectCard supplies.
                    // The holder's state is passed unkeyed.
                    val changed = composer.changedInstance(adapter) or composer.changedInstance(vh)
                    var cached = composer.rememberedValue()
                    if (changed || cached == androidx.compose.runtime.Composer.Empty) {
                        cached = ValueCallback(10, adapter, vh)
                        composer.updateRememberedValue(cached)
                    }
                    val action = cached as (Any?) -> Unit
                    composer.endReplaceGroup()
                    UndoRejectCard(state, action, composer, 0)
                }
            }
            12 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One full-width row is emitted, holding the tab label and, only for the
                    // selected tab, a 16-size icon described as Selected.
                    val modifier = Modifier
                    val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    // The row's policy uses I.j_2.g with vertical centring. It goes through the
                    // same four setter steps as the nodes in LandingContent.
                    val rowPolicy = I.q0_2.a(I.j_2.g, Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val rowModifier = r0.a_2.c(composer, fullWidth)
                    val constructor = Q0.k_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
                    f0.b_2.z(composer, locals, Q0.k_2.f)
                    val setKeyHash = Q0.k_2.j
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        w6.b_2.i(keyHash, composer, keyHash, setKeyHash)
                    }
                    f0.b_2.z(composer, rowModifier, Q0.k_2.d)
                    // first must be a non-null JobTabCountsTab, and its label is read on each
                    // pass.
                    val me = first as JobTabCountsTab
                    val label = me.label
                    // Unlike the other cases, this one reads typography from I1_2.a as the
                    // material Typography and uses its scale.c style.
                    val scale = TypographyTokens.typeScale(composer.consume(I1_2.a) as MaterialTypography)
                    y1_2.b(label, null, AppColors.tabText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        scale.c as androidx.compose.ui.text.TextStyle, composer, 0, 0, 65530)
                    composer.startReplaceGroup(-430634378)
                    // Selection compares this tab by equals with the current value of the
                    // MutableState held in second, so a null current value selects nothing. The
                    // replace group lets the icon appear or disappear without shifting later
                    // slots.
                    if (me == (second as MutableState<*>).value as JobTabCountsTab?) {
                        b0.S_2.b(T5.j_2.C(), "Selected", androidx.compose.foundation.layout.d_2.k(modifier, 16f),
                            AppColors.selectedTint, composer, 432, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the row node opened above, after both the label and the optional
                    // icon.
                    composer.endNode()
                }
            }
            13 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The content shows only while the MutableState in second holds false and the
                    // options list has more than five entries. Null options count as 0, so nothing
                    // is shown.
                    val showAll = second as MutableState<*>
                    if (!(showAll.value as Boolean)) {
                        val data = first as JobTabFilterResponse
                        if ((data.options?.size ?: 0) > 5) {
                            val padding = androidx.compose.foundation.layout.a_2.o(Modifier, 0f, 8f, 1)
                            composer.startReplaceGroup(-1856218606)
                            // ToggleAction variant 9 is created once, when the slot is empty, and
                            // is never rebuilt because no key is checked. It receives the
                            // MutableState object rather than its current value.
                            var cached = composer.rememberedValue()
                            if (cached == androidx.compose.runtime.Composer.Empty) {
                                cached = ToggleAction(showAll, 9)
                                composer.updateRememberedValue(cached)
                            }
                            val onClick = cached as () -> Unit
                            composer.endReplaceGroup()
                            val clickable = androidx.compose.foundation.a_2.f(padding, false, null, onClick, 7)
                            // The label receives the count beyond five: with 8 options, 8 − 5 = 3
                            // goes to Z.n with "+" and " New". The style comes from b1.N_2.a with
                            // the CAPTION_1 token and the PRIMARY colour.
                            y1_2.b(Z.n((data.options?.size ?: 0) - 5, "+", " New"), clickable, 0L, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null,
                                b1.N_2.a(TypographyTokens.styleFor(TextToken.CAPTION_1), AppColors.colorFor(ColorRole.PRIMARY), 0L, null, null,
                                    null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65532)
                        }
                    }
                }
            }
            14 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // This case tests the inverse of the usual skip condition. The body runs unless
                // p2's low bits are 2 and the composer is skipping, and the skip sits in the else.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    // The text is read through f0.b_2.m, cast to CharSequence and split on a
                    // bullet with one space on each side. "Day • Night • Weekend" yields three
                    // items, text without the separator yields one item, and empty text yields one
                    // empty item.
                    val items = (f0.b_2.m((first as BulletTextHolder).text, composer, 0).value as CharSequence).split(" \u2022 ")
                    composer.startReplaceGroup(-1168549954)
                    val activeCount = second as MutableIntState
                    // A replace group is opened for every item, including those beyond
                    // activeCount, so the group count follows items.size. Only indices below
                    // activeCount are shown: with three items and activeCount 2, indices 0 and 1
                    // appear.
                    items.forEachIndexed { index, item ->
                        composer.startReplaceGroup(-1168548178)
                        if (index < activeCount.value) {
                            // Visible items use a caption style from the theme, adjusted through
                            // b1.N_2.a with a colour from y0.I_2.e. Each item goes to Z.o together
                            // with a bullet string.
                            val style = b1.N_2.a(TextStyles.captionStyle(composer.consume(Z1_2.b) as Typography, composer), y0.I_2.e(4285362311L), 0L, null,
                                null, null, 0L, 0, 0L, null, null, 16777214)
                            X1_2.b(Z.o(item, "  \u2022  "), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, style, composer, 0, 0, 65534)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // The More row appears only while hidden items remain. With five items and
                    // activeCount 2, 5 − 2 = 3 goes to A.s_2.u with " More". Once activeCount
                    // reaches items.size, the row is no longer emitted.
                    if (items.size > activeCount.value) {
                        val centerVertically = Alignment.CenterVertically
                        val modifier = Modifier
                        val rowPolicy = I.q0_2.a(I.j_2.a, centerVertically, composer, 48)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap
                        val rowModifier = r0.a_2.c(composer, modifier)
                        val constructor = Q0.k_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
                        f0.b_2.z(composer, locals, Q0.k_2.f)
                        val setKeyHash = Q0.k_2.j
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            w6.b_2.i(keyHash, composer, keyHash, setKeyHash)
                        }
                        f0.b_2.z(composer, rowModifier, Q0.k_2.d)
                        composer.startReplaceGroup(-1998198035)
                        // split returns a new list on every run, so changedInstance reports a
                        // change and ClickAction variant 21 is rebuilt each time this body runs.
                        // The action receives the MutableIntState object itself, not its current
                        // count.
                        val itemsChanged = composer.changedInstance(items)
                        var cached = composer.rememberedValue()
                        if (itemsChanged || cached == androidx.compose.runtime.Composer.Empty) {
                            cached = ClickAction(21, activeCount, items)
                            composer.updateRememberedValue(cached)
                        }
                        val onClick = cached as () -> Unit
                        composer.endReplaceGroup()
                        val clickable = androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7)
                        val linkStyle = TextStyles.linkStyle(composer.consume(Z1_2.b) as Typography, composer)
                        X1_2.b(A.s_2.u(items.size - activeCount.value, " More"), clickable, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0, 65532)
                        // A trailing icon from p8.b_2.K follows the More text inside the same row,
                        // without a modifier.
                        F2.d_2.d(p8.b_2.K(2131231249, composer, 6), "", null, null, null, 0f, null, composer, 48, 124)
                        // Closes the More row's node, balancing the startReusableNode above.
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // first must be an ApiSuccess. A null success value falls back to a default
                    // EnhancedJDResponse, so the content never receives null.
                    val jd = (first as ApiSuccess).value as EnhancedJDResponse? ?: EnhancedJDResponse()
                    val fragment = second as PostJobPageTwo
                    val jobPost = fragment.jobPost
                    val errorMessage = fragment.jobPostField
                    // Both callbacks capture only the fragment and use PostJobPageTwoCallback
                    // variants 26 and 27. Each has its own replace group, so their slots stay
                    // separate.
                    composer.startReplaceGroup(720202599)
                    val contactChanged = composer.changedInstance(fragment)
                    var cachedContact = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (contactChanged || cachedContact == empty) {
                        cachedContact = PostJobPageTwoCallback(fragment, 26)
                        composer.updateRememberedValue(cachedContact)
                    }
                    val onContactNumberCallback = cachedContact as (Any?) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(720210100)
                    val editChanged = composer.changedInstance(fragment)
                    var cachedEdit = composer.rememberedValue()
                    if (editChanged || cachedEdit == empty) {
                        cachedEdit = PostJobPageTwoCallback(fragment, 27)
                        composer.updateRememberedValue(cachedEdit)
                    }
                    val openEditJobDescriptionFragmentCallback = cachedEdit as (Any?) -> Unit
                    composer.endReplaceGroup()
                    val user = fragment.user
                    // Null fragment items become an empty list. user.companyId and isEditMode are
                    // read directly on each pass and do not key the callbacks.
                    val editModeList = fragment.items ?: emptyList()
                    com.bumptech.glide.b_2.e(jd, jobPost, errorMessage, onContactNumberCallback, openEditJobDescriptionFragmentCallback,
                        user.companyId, editModeList, fragment.isEditMode, composer, 0)
                }
            }
            // Delegates to LandingContent with the same arguments and returns its Unit directly.
            16 -> return LandingContent(p1, p2)
            17 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Uses the same inverted skip test as case 14, with the skip in the else.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    composer.startReplaceGroup(1958514501)
                    // first must be a List<String>. Because it is captured at construction, it
                    // stays the same instance across passes of this object, so the changedInstance
                    // check below does not see a change.
                    val items = first as List<String>
                    val modifier = Modifier
                    val activeCount = second as MutableIntState
                    items.forEachIndexed { index, item ->
                        composer.startReplaceGroup(1958516157)
                        // Only indices below activeCount become chips. Each chip is given
                        // AppColors.chipBackground with P.h_2.b(8), then 8 by 6 inner padding, and
                        // its text style is read from the theme.
                        if (index < activeCount.value) {
                            val background = AppColors.chipBackground
                            val horizontalPadding = 8f
                            val chip = androidx.compose.foundation.a_2.b(modifier, background, P.h_2.b(horizontalPadding))
                            val verticalPadding = 6f
                            X1_2.b(item, androidx.compose.foundation.layout.a_2.p(chip, horizontalPadding, verticalPadding, horizontalPadding,
                                verticalPadding), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyles.chipStyle(composer.consume(Z1_2.b) as Typography, composer), composer, 0, 0, 65532)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // With seven items and activeCount 3, 7 − 3 = 4 goes to Z.n with "+ " and "
                    // More". The clickable text gets the same 8 and 6 padding as the chips.
                    if (items.size > activeCount.value) {
                        val horizontalPadding = 8f
                        val verticalPadding = 6f
                        val padding = androidx.compose.foundation.layout.a_2.p(modifier, horizontalPadding, verticalPadding, horizontalPadding,
                            verticalPadding)
                        composer.startReplaceGroup(1958547988)
                        val itemsChanged = composer.changedInstance(items)
                        var cached = composer.rememberedValue()
                        if (itemsChanged || cached == androidx.compose.runtime.Composer.Empty) {
                            // ExpandAction variant 20 receives the MutableIntState and the list
                            // and is keyed only on the list.
                            cached = ExpandAction(20, activeCount, items)
                            composer.updateRememberedValue(cached)
                        }
                        val onClick = cached as () -> Unit
                        composer.endReplaceGroup()
                        val clickable = androidx.compose.foundation.a_2.f(padding, false, null, onClick, 7)
                        val linkStyle = TextStyles.linkStyle(composer.consume(Z1_2.b) as Typography, composer)
                        X1_2.b(Z.n(items.size - activeCount.value, "+ ", " More"), clickable, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0, 65532)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                // This case does not compose anything. Both arguments are cast to a nullable
                // Hg.l_2 and each is compared by equals with the matching captured value. It
                // returns true only when both match, and two nulls count as equal. A wrong type in
                // any of the four values throws ClassCastException.
                val left = p1 as Hg.l_2?
                val right = p2 as Hg.l_2?
                return left == (first as Hg.b_2?) && right == (second as Hg.b_2?)
            }
            19 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // FragmentAction variant 5 captures the fragment from second, and first must
                    // be the String handed to DocumentViewerComposable.
                    composer.startReplaceGroup(1393232106)
                    val fragment = second as DocumentViewerFragment
                    val fragmentChanged = composer.changedInstance(fragment)
                    var cached = composer.rememberedValue()
                    if (fragmentChanged || cached == androidx.compose.runtime.Composer.Empty) {
                        cached = FragmentAction(fragment, 5)
                        composer.updateRememberedValue(cached)
                    }
                    val action = cached as () -> Unit
                    composer.endReplaceGroup()
                    DocumentViewerComposable(first as String, action, composer, 0)
                }
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The credits type is read from fragment.postingMode on each pass and is not a
                    // key. onDismiss depends only on the fragment, through FragmentAction variant
                    // 8.
                    val fragment = first as PostingDialogFragment
                    val creditsType = fragment.postingMode
                    composer.startReplaceGroup(58985961)
                    val fragmentChanged = composer.changedInstance(fragment)
                    var cachedDismiss = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (fragmentChanged || cachedDismiss == empty) {
                        cachedDismiss = FragmentAction(fragment, 8)
                        composer.updateRememberedValue(cachedDismiss)
                    }
                    val onDismiss = cachedDismiss as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(58990228)
                    val container = second as ComposeView
                    // onUpdate captures both the container and the fragment, so a new instance of
                    // either rebuilds ConfirmAction variant 16.
                    val changed = composer.changedInstance(container) or composer.changedInstance(fragment)
                    var cachedUpdate = composer.rememberedValue()
                    if (changed || cachedUpdate == empty) {
                        cachedUpdate = ConfirmAction(16, container, fragment)
                        composer.updateRememberedValue(cachedUpdate)
                    }
                    val onUpdate = cachedUpdate as () -> Unit
                    composer.endReplaceGroup()
                    CreditsDialog(creditsType, onDismiss, onUpdate, composer, 0)
                }
            }
        }
        // Every case except 16 and 18, which return early, ends here. invoke therefore yields Unit
        // for all composing cases, including those that skipped their group.
        return Unit
    }
}
