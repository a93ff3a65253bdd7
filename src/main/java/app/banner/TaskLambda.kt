/*
 * Packs the arguments of one of ten calls into six untyped fields plus a kind tag, so that one
 * function object can make that call later. Each constructor fixes kind and stores its arguments
 * in fields whose roles differ by constructor, and invoke casts the fields back and dispatches on
 * kind. Kinds 0 to 8 treat the first argument as a UiComposer and render one composable. Any other
 * kind treats it as an HTML tag name and mutates containers passed in at construction. The second
 * argument is never read, and every branch returns Unit.
 */
package app.banner

import android.support.v4.media.session.b_2
import app.auth2.ResendTimerViewModel
import app.common.UiUtils
import app.credits.ui.PaymentFlowActions
import app.credits.ui.PremiumUpsellUtils
import bannerui.AppBannerComposable
import candidate.CandidateState
import candidateui.CandidateComposables
import collections.CollectionIndexUtils
import collections.ListUtils
import collections.MutableCollectionUtils
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.PaymentFlow
import dialogs.DialogComposables
import html.HtmlTags
import htmlstyle.TextStyle
import htmltext.TextRun
import app.dashboard3.JobPostScreens
import kotlin.jvm.internal.Ref
import runtime.ComposerFlags
import runtime.UiComposer
import state.ObservableState
import ui.credit.JobSkuListState

// Shared body of several composable content lambdas and of an HTML end-tag callback; [kind] selects which one runs.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class TaskLambda : (Any?, Any?) -> Any? {
    /**
     * Set once by the chosen constructor to a value from 0 to 9; invoke sends every value outside
     * 0 to 8 to the end-tag branch.
     */
    val kind: Int
    /**
     * The payload fields have no fixed meaning: each constructor assigns its arguments in its own
     * order, and the branch for its kind casts each field back to that exact type, so changing one
     * side alone fails with a ClassCastException when invoked.
     */
    val subject: Any?
    val detail: Any?
    val action: Any?
    val handler: Any?
    val label: Any?
    val extra: Any?

    constructor(
        subject: ObservableState,
        detail: ArrayList<*>,
        action: Function0<*>,
        handler: Function1<*, *>,
        label: Function0<*>,
        extra: Function0<*>,
        mask: Int
    ) {
        // Kind 8, for JobPostScreen: the ObservableState goes to subject and the list to detail.
        kind = 8
        this.subject = subject
        this.detail = detail
        this.action = action
        this.handler = handler
        this.label = label
        this.extra = extra
    }

    constructor(
        subject: ObservableState,
        action: Function0<*>,
        handler: Function1<*, *>,
        label: String,
        extra: String,
        detail: String,
        mask: Int
    ) {
        // Kind 2, for StateBanner: the three strings are passed on in the order label, extra,
        // detail.
        kind = 2
        this.subject = subject
        this.action = action
        this.handler = handler
        this.label = label
        this.extra = extra
        this.detail = detail
    }

    constructor(
        detail: CandidateState,
        handler: Function1<*, *>,
        subject: Function1<*, *>,
        action: Function0<*>,
        label: Function0<*>,
        extra: Function0<*>,
        mask: Int
    ) {
        // Kind 4, for CandidateActions: the CandidateState is kept in detail, and the first two
        // functions in handler and subject.
        kind = 4
        this.detail = detail
        this.handler = handler
        this.subject = subject
        this.action = action
        this.label = label
        this.extra = extra
    }

    constructor(
        subject: ResendTimerViewModel,
        action: Function0<*>,
        detail: Function0<*>,
        label: Function0<*>,
        extra: Function0<*>,
        handler: Function1<*, *>,
        mask: Int
    ) {
        kind = 5
        this.subject = subject
        this.action = action
        this.detail = detail
        this.label = label
        this.extra = extra
        this.handler = handler
    }

    constructor(
        subject: Long?,
        label: String,
        detail: PaymentFlow,
        extra: Function2<*, *, *>,
        handler: Function1<*, *>,
        action: Function0<*>,
        mask: Int
    ) {
        // Kind 7, for PaymentFlowContent: subject may hold a null Long, and extra holds a
        // two-argument function.
        kind = 7
        this.subject = subject
        this.label = label
        this.detail = detail
        this.extra = extra
        this.handler = handler
        this.action = action
    }

    constructor(
        label: String,
        extra: String,
        handler: String,
        subject: String,
        action: Function0<*>,
        detail: Function0<*>,
        mask: Int
    ) {
        // Kind 1, for ConfirmationDialog: the four strings are passed on in the order label,
        // extra, handler, subject.
        kind = 1
        this.label = label
        this.extra = extra
        this.handler = handler
        this.subject = subject
        this.action = action
        this.detail = detail
    }

    constructor(
        detail: StringBuilder,
        handler: ArrayList<*>,
        subject: ArrayList<*>,
        action: LinkedHashSet<*>,
        extra: Ref.IntRef,
        label: Ref.ObjectRef<*>
    ) {
        // Kind 9, the end-tag callback, takes no mask, and every field is a mutable container that
        // invoke changes in place instead of returning a result.
        kind = 9
        this.handler = handler
        this.subject = subject
        this.detail = detail
        this.action = action
        this.label = label
        this.extra = extra
    }

    constructor(
        subject: List<*>,
        detail: List<*>,
        handler: Function1<*, *>,
        label: String,
        extra: String,
        action: String,
        mask: Int
    ) {
        kind = 3
        this.subject = subject
        this.detail = detail
        this.handler = handler
        this.label = label
        this.extra = extra
        this.action = action
    }

    constructor(
        handler: Function1<*, *>,
        action: Function0<*>,
        subject: Function1<*, *>,
        label: String,
        extra: String,
        detail: Function1<*, *>,
        mask: Int
    ) {
        // Kind 0, for b_2.o: handler, subject and detail each hold a one-argument function.
        kind = 0
        this.handler = handler
        this.action = action
        this.subject = subject
        this.label = label
        this.extra = extra
        this.detail = detail
    }

    constructor(
        handler: JobSkuListState,
        subject: ArrayList<*>,
        detail: JobSkuMetadata,
        label: String,
        extra: String,
        action: Function0<*>,
        mask: Int
    ) {
        // Kind 6, for JobSkuSelection: the JobSkuListState is kept in handler and the SKU metadata
        // in detail.
        kind = 6
        this.handler = handler
        this.subject = subject
        this.detail = detail
        this.label = label
        this.extra = extra
        this.action = action
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as UiComposer
                // Every composable branch passes its flags through updateChangedFlags; only kind 3
                // starts from 385 instead of 1.
                val flags = ComposerFlags.updateChangedFlags(1)
                b_2.o(
                    handler as (Any?) -> Unit, action as () -> Unit, subject as (Any?) -> Unit,
                    label as String, extra as String, detail as (Any?) -> Unit, composer, flags
                )
                return Unit
            }
            1 -> {
                val composer = p1 as UiComposer
                val flags = ComposerFlags.updateChangedFlags(1)
                DialogComposables.ConfirmationDialog(
                    label as String, extra as String, handler as String, subject as String,
                    action as () -> Unit, detail as () -> Unit, composer, flags
                )
                return Unit
            }
            2 -> {
                val composer = p1 as UiComposer
                val flags = ComposerFlags.updateChangedFlags(1)
                AppBannerComposable.StateBanner(
                    subject as ObservableState, action as () -> Unit, handler as (Any?) -> Unit,
                    label as String, extra as String, detail as String, composer, flags
                )
                return Unit
            }
            3 -> {
                val composer = p1 as UiComposer
                val flags = ComposerFlags.updateChangedFlags(385)
                AppBannerComposable.OptionsBanner(
                    subject as List<*>, detail as List<*>, handler as (Any?) -> Unit,
                    label as String, extra as String, action as String, composer, flags
                )
                return Unit
            }
            4 -> {
                val composer = p1 as UiComposer
                val flags = ComposerFlags.updateChangedFlags(1)
                CandidateComposables.CandidateActions(
                    detail as CandidateState, handler as (Any?) -> Unit, subject as (Any?) -> Unit,
                    action as () -> Unit, label as () -> Unit, extra as () -> Unit, composer, flags
                )
                return Unit
            }
            5 -> {
                val composer = p1 as UiComposer
                val flags = ComposerFlags.updateChangedFlags(1)
                UiUtils.ResendTimerContent(
                    subject as ResendTimerViewModel, action as () -> Unit, detail as () -> Unit,
                    label as () -> Unit, extra as () -> Unit, handler as (Any?) -> Unit, composer, flags
                )
                return Unit
            }
            6 -> {
                val composer = p1 as UiComposer
                val flags = ComposerFlags.updateChangedFlags(1)
                PremiumUpsellUtils.JobSkuSelection(
                    handler as JobSkuListState, subject as ArrayList<*>, detail as JobSkuMetadata,
                    label as String, extra as String, action as () -> Unit, composer, flags
                )
                return Unit
            }
            7 -> {
                val composer = p1 as UiComposer
                val flags = ComposerFlags.updateChangedFlags(1)
                // extra is cast to a two-argument function here, the only branch that does so.
                PaymentFlowActions.PaymentFlowContent(
                    subject as Long?, label as String, detail as PaymentFlow, extra as (Any?, Any?) -> Unit,
                    handler as (Any?) -> Unit, action as () -> Unit, composer, flags
                )
                return Unit
            }
            8 -> {
                val composer = p1 as UiComposer
                val flags = ComposerFlags.updateChangedFlags(1)
                JobPostScreens.JobPostScreen(
                    subject as ObservableState, detail as ArrayList<*>, action as () -> Unit,
                    handler as (Any?) -> Unit, label as () -> Unit, extra as () -> Unit, composer, flags
                )
                return Unit
            }
            else -> {
                // Closing HTML tag: starts a new text run after block tags and unwinds list depth and style nesting.
                val name = p1 as String
                // One entry is removed from the handler list for every closing tag, whatever its
                // name, before any other state changes.
                MutableCollectionUtils.removeLast(handler as ArrayList<*>)
                val runs = subject as ArrayList<TextRun>
                val lastRun = ListUtils.lastOrNull(runs)
                // With no runs yet, lastRun is null and lastRunEmpty is false, so a block tag can
                // still add the first run.
                val lastRunEmpty = lastRun != null && TextRun.isEmpty(lastRun)
                val isBlockTag = HtmlTags.blockTags.contains(name)
                val styleRef = label as Ref.ObjectRef<TextStyle?>
                // Example: closing a block tag other than li when the only run holds text appends
                // a space to the buffer, adds a second run, records index 1 and clears the style;
                // closing li, or any tag right after an empty run, skips all of this.
                if (isBlockTag && name != "li" && !lastRunEmpty) {
                    (detail as StringBuilder).append(' ')
                    // An empty run list gives the new run null attributes; otherwise it copies the
                    // attributes of the current last run.
                    runs.add(if (runs.isEmpty()) TextRun(null, null, 15) else TextRun(ListUtils.last(runs).attributes, null, 11))
                    (action as LinkedHashSet<Int>).add(CollectionIndexUtils.lastIndex(runs))
                    // A block tag that also reaches the parent step below leaves the style null,
                    // since null has no parent.
                    styleRef.element = null
                }
                if (name == "ul" || name == "ol") {
                    val listDepth = extra as Ref.IntRef
                    // Clamped at 0: closing a list at depth 0 leaves depth 0 instead of -1, while
                    // depth 2 becomes 1.
                    val next = listDepth.element - 1
                    listDepth.element = if (next >= 0) next else 0
                } else if (!HtmlTags.ignoredTags.contains(name)) {
                    // br keeps the current style; every other tag here replaces it with its
                    // parent, and a null style stays null.
                    if (name != "br") {
                        styleRef.element = styleRef.element?.parent
                    }
                }
                return Unit
            }
        }
    }
}
