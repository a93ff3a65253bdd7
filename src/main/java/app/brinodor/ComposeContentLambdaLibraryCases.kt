/*
 * Renders one Compose screen or sheet for the object in `captured`, with `kind` choosing the case.
 * Every case first skips when the caller reports no change and the composer is skipping; otherwise
 * it reads values from the captured fragment, sheet or model, builds its callbacks and calls the
 * matching screen composable. Callbacks are remembered in the composer's slots inside replace
 * groups with fixed keys and are rebuilt only when the captured instance changes, so their
 * identity stays stable between recompositions. The order of group starts, slot reads and slot
 * writes in a case has to stay the same on every pass, because the composer finds remembered
 * values by position.
 */
package app.brinodor

import android.os.Bundle
import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions.ActionLambda
import app.actions.NoArgMethodRef
import app.actions.OneArgMethodRef
import app.applicant.feedback.StateSetter
import app.callbacks.NoArgCallbackRef
import app.solrobex.ResumeAction
import app.solrobex.ResumeActionHandler
import app.solrobex.ui.ResumeScreens
import app.company.profile.CreditActionLink
import app.companyrole.CompanyRoleBottomSheet
import app.companyrole.CompanyRoleDialogAction
import app.companyrole.CompanyRoleSelectAction
import app.companyrole.UndoToastAction
import app.companyrole.UndoToastBottomSheet
import app.companyrole.ui.CompanyRoleScreens
import app.compose.util.ComposeHandlers
import app.credits.sheets.ComposeScreenFragment
import app.credits.sheets.ConfirmBottomSheet
import app.credits.sheets.ConfirmDismissAction
import app.credits.sheets.CreditStateAction
import app.credits.sheets.CreditStateBottomSheet
import app.credits.sheets.ErrorBottomSheet
import app.credits.sheets.InfoBottomSheet
import app.credits.sheets.MessageBottomSheet
import app.credits.summary.CreditSummaryItem
import app.credits.summary.ui.CreditSummaryViews
import app.dashboard.ActiveJobsFragment
import app.dashboard.ActiveJobsOverlay
import app.dashboard.ClosedJobsOverlay
import app.dashboard.ClosedJobsTab
import app.dashboard.UnderReviewFragment
import app.dashboard.UnderReviewOverlay
import app.dashboard.items.ComposeDashboardViewHolder
import app.dashboard2.RefreshBundleCollector
import app.dialog.BaseDialogFragment
import app.input.InputChangeHandler
import app.input.sheets.EntityInputBottomSheet
import app.input.sheets.EntityInputSheetAction
import app.input.sheets.InputBottomSheet
import app.input.sheets.InputSheetAction
import app.dashboard3.JobPostScreens
import app.plans.JobPlans
import app.postjob.model.ThanksState
import app.postjob.screens.JobPlanScreens
import app.postjob.thanks.ThanksScreens
import app.postjob.ui.JobPlanAction
import app.postjob.ui.ThanksAction
import app.postjob.ui.ThanksFragmentArgs
import app.profile.JoinCompanyAction
import app.profile.JoinCompanyFragment
import app.reflect.CallableRef
import app.refs.TwoArgMethodRef
import app.screening.ScreeningPreviewFragment
import app.screens.Screens
import app.sheets.ui.AlertViews
import app.sheets.ui.SharedViews
import app.eventlog.TaskDispatcher as SplashAction
import app.ui.components.Components
import app.ui.dialogs.DialogViews
import app.ui.common.AppColors
import theme.ColorToken
import app.ui.theme.ThemeKt
import theme.AppTypography as TypographyExt
import app.ui.tokens.ShapeTokens
import app.ui.typography.TypeScale
import app.ui.typography.TypographyTokens
import app.util.Bundles
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.viewModels.ScreeningViewModel
import com.lanletra.recruiter.data.viewModels.ShareViewModel
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.postjob.JobPlanFragment
import com.lanletra.recruiter.ui.postjob.ThanksFragment
import com.lanletra.recruiter.ui.profile.ProfileFragment
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment
import animation.Transitions
import compose.foundation.internal.Preconditions
import compose.layout.Arrangements
import compose.layout.Boxes
import compose.layout.Rows
import compose.layout.Spacers
import compose.material.MaterialText
import compose.material.MaterialTypography
import compose.material.TypographyLocals
import compose.material3.Material3Icon
import compose.material3.Material3Locals
import compose.material3.Material3Text
import androidx.compose.material3.Typography
import compose.runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerCompanion
import compose.runtime.ComposerGroups
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import ui.Alignments
import compose.ui.BaseModifier
import ui.ComposedModifiers
import compose.ui.draw.Clipping
import androidx.compose.material.Colors
import compose.ui.graphics.Graphics
import nodes.NodeSetters as UiNodeSetters
import compose.ui.node.updates.NodeUpdates
import androidx.compose.ui.text.TextStyle
import navigation.handlers.Navigator

/**
 * Cases of ComposeContentLambda that only library internals reach (the real library does this
 * work); kept aside, out of the build. Here nothing in the app builds these kinds: the screens
 * that own them set their Compose content themselves; ComposeContentLambda keeps kinds 7, 15, 16
 * and 29 (the splash), which the app builds.
 */
class ComposeContentLambdaLibraryCases(
    @JvmField val captured: Any,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // These three values are read once per call and shared by the cases below; `empty` is the
        // marker that rememberedValue returns when a slot has never been written.
        val rectangleShape = Graphics.RectangleShape
        val modifier = BaseModifier.Instance
        val empty = androidx.compose.runtime.Composer.Empty
        // Kinds with no branch here, including 7, 15 and 16 and any value above 28, fall to the
        // else and emit nothing.
        when (kind) {
            // The low two bits of `changed` equal 2 when the caller reports nothing changed;
            // together with a skipping composer the whole body is skipped and the previous output
            // is kept.
            0 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The group key must be the same on every pass so the remembered callback is found
                // at the same slot.
                composer.startReplaceGroup(383963661)
                val content = captured as ScreeningSheetContent
                // changedInstance compares by identity: a new content object, or an empty slot on
                // the first pass, creates a fresh ActionLambda, and otherwise the stored one is
                // reused.
                val contentChanged = composer.changedInstance(content)
                var onAction = composer.rememberedValue()
                if (contentChanged || onAction === empty) {
                    onAction = ActionLambda(content, 4)
                    composer.updateRememberedValue(onAction)
                }
                val onActionClick = onAction as () -> Unit
                composer.endReplaceGroup()
                // The screen receives the content's title, message and action label with the
                // remembered click callback.
                com.bumptech.glide.c_2.l(0, composer, content.title, content.message, content.actionLabel, onActionClick)
            }

            1 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The loading flow is collected as state, so each new value recomposes this case
                // and the overlay fades in or out; a non-Boolean value would fail the cast.
                androidx.compose.animation.b_2.d(
                    ComposeRuntime.collectAsState((captured as ActiveJobsFragment).loadingState, composer, 0).value as Boolean,
                    null, Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3), null, ActiveJobsOverlay.content,
                    composer, 200064, 18,
                )
            }

            // Same overlay pattern as kind 1, driven by the closed-jobs tab's loading state and
            // its own overlay content.
            2 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                androidx.compose.animation.b_2.d(
                    ComposeRuntime.collectAsState((captured as ClosedJobsTab).loadingState, composer, 0).value as Boolean,
                    null, Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3), null, ClosedJobsOverlay.content,
                    composer, 200064, 18,
                )
            }

            3 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val loading = ComposeRuntime.collectAsState((captured as UnderReviewFragment).loadingState, composer, 0)
                // Unlike kinds 1 and 2, this overlay gets a modifier built from the scrim colour
                // and the rectangle shape, and different trailing numbers in the call below.
                val overlayModifier = androidx.compose.foundation.a_2.b(modifier, Colors.Scrim, rectangleShape)
                androidx.compose.animation.b_2.d(
                    loading.value as Boolean, overlayModifier, Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3),
                    null, UnderReviewOverlay.content, composer, 200112, 16,
                )
            }

            4 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kinds 4 and 5 differ only in the first argument, true here and false there, and
                // in the trailing numbers; both call the dialog's backAction.
                ComposeHandlers.BackHandler(true, (captured as BaseDialogFragment).backAction as () -> Unit, composer, 6, 0)
            }

            5 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ComposeHandlers.BackHandler(false, (captured as BaseDialogFragment).backAction as () -> Unit, composer, 0, 1)
            }

            6 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fragment = captured as ScreeningPreviewFragment
                // A missing title is shown as an empty string rather than failing.
                val title = fragment.title ?: ""
                // The view model is reached through fragment.viewModel.value and must be a
                // ScreeningViewModel; its question state goes to the screen unchanged.
                val questionsState = (fragment.viewModel.value as ScreeningViewModel)
                    .candidateScreeningQuestionsUIState
                composer.startReplaceGroup(-901674282)
                val fragmentChanged = composer.changedInstance(fragment)
                var onClose = composer.rememberedValue()
                if (fragmentChanged || onClose === empty) {
                    onClose = ActionLambda(fragment, 10)
                    composer.updateRememberedValue(onClose)
                }
                val onCloseClick = onClose as () -> Unit
                composer.endReplaceGroup()
                // The third argument is passed as null; the close callback is ActionLambda kind
                // 10, remembered like the others.
                Screens.ScreeningQuestionsScreen(title, questionsState, null, onCloseClick, composer, 0)
            }

            8 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Four callbacks follow, each in its own group with a distinct key so their slots
                // cannot collide; all four are rebuilt together when the sheet instance changes.
                composer.startReplaceGroup(-718761334)
                val sheet = captured as CompanyRoleBottomSheet
                val selectChanged = composer.changedInstance(sheet)
                var onSelect = composer.rememberedValue()
                if (selectChanged || onSelect === empty) {
                    onSelect = CompanyRoleSelectAction(sheet, 0)
                    composer.updateRememberedValue(onSelect)
                }
                val onSelectRole = onSelect as (Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-718698047)
                val firstChanged = composer.changedInstance(sheet)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === empty) {
                    firstAction = CompanyRoleDialogAction(sheet, 0)
                    composer.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-718611974)
                val secondChanged = composer.changedInstance(sheet)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = CompanyRoleDialogAction(sheet, 1)
                    composer.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-718608937)
                val thirdChanged = composer.changedInstance(sheet)
                var thirdAction = composer.rememberedValue()
                if (thirdChanged || thirdAction === empty) {
                    thirdAction = CompanyRoleDialogAction(sheet, 2)
                    composer.updateRememberedValue(thirdAction)
                }
                val onThirdAction = thirdAction as () -> Unit
                composer.endReplaceGroup()
                // The three dialog actions are passed first and the role-select callback, which
                // takes one argument, last.
                CompanyRoleScreens.CompanyRoleSheet(0, composer, onFirstAction, onSecondAction, onThirdAction, onSelectRole)
            }

            9 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1574340993)
                val sheet = captured as UndoToastBottomSheet
                // This case uses changed, which compares with equals, rather than changedInstance,
                // which compares by identity, so an equal but different sheet instance keeps the
                // old callbacks.
                val firstChanged = composer.changed(sheet)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === empty) {
                    firstAction = UndoToastAction(sheet, 0)
                    composer.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1574323907)
                val secondChanged = composer.changed(sheet)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = UndoToastAction(sheet, 1)
                    composer.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as () -> Unit
                composer.endReplaceGroup()
                // The first remembered action is passed first and the second one second.
                Screens.UndoSheet(onFirstAction, onSecondAction, composer, 0)
            }

            10 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val handler = captured as ResumeActionHandler
                // Title and subtitle are collected as separate states, so a change in either flow
                // recomposes the sheet; each value must be a String for the casts below.
                val titleState = ComposeRuntime.collectAsState(handler.titleFlow, composer, 0)
                val subtitleState = ComposeRuntime.collectAsState(handler.subtitleFlow, composer, 0)
                composer.startReplaceGroup(-1600709914)
                val firstChanged = composer.changedInstance(handler)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === empty) {
                    firstAction = ResumeAction(handler, 0)
                    composer.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1600687358)
                val secondChanged = composer.changedInstance(handler)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = ResumeAction(handler, 1)
                    composer.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1600664857)
                val thirdChanged = composer.changedInstance(handler)
                var thirdAction = composer.rememberedValue()
                if (thirdChanged || thirdAction === empty) {
                    thirdAction = ResumeAction(handler, 2)
                    composer.updateRememberedValue(thirdAction)
                }
                val onThirdAction = thirdAction as () -> Unit
                composer.endReplaceGroup()
                // The three ResumeAction callbacks (indices 0, 1 and 2) are passed in index order
                // after the two texts.
                ResumeScreens.ResumeActionSheet(
                    0, composer, titleState.value as String, subtitleState.value as String,
                    onFirstAction, onSecondAction, onThirdAction,
                )
            }

            11 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Draws the captured applicant with no callbacks; the skip check above is the only
                // logic.
                Components.ApplicantCard(captured as Applicant, composer, 0)
            }

            12 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1073429425)
                // The text state is remembered without any key, so it is created once on the first
                // pass and survives recompositions while this case stays in the composition.
                var textValue = composer.rememberedValue()
                if (textValue === empty) {
                    textValue = ComposeRuntime.mutableStateOf("")
                    composer.updateRememberedValue(textValue)
                }
                val textState = textValue as MutableState<*>
                // The error flag gets its own slot under a second key, read through
                // ComposerGroups.endAndStartGroup and created as false on the first pass.
                var errorValue = ComposerGroups.endAndStartGroup(composer, false, 1073431604)
                if (errorValue === empty) {
                    errorValue = ComposeRuntime.mutableStateOf(false)
                    composer.updateRememberedValue(errorValue)
                }
                val errorState = errorValue as MutableState<*>
                composer.endReplaceGroup()
                // Two fresh references are made on each pass; secondRef is given to both the
                // submit handler and the change handler, so they share it.
                val firstRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val secondRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val title = textState.value as String
                val showError = errorState.value as Boolean
                val hasText = !kotlin.text.C_2.A(textState.value as String)
                val sheet = captured as InputBottomSheet
                // The submit handler is not remembered: a new InputChangeHandler is built on every
                // pass that is not skipped.
                val onSubmit = InputChangeHandler(sheet, firstRef, secondRef, textState, 3)
                composer.startReplaceGroup(1073483672)
                var clearAction = composer.rememberedValue()
                if (clearAction === empty) {
                    // The clear action only needs the text state, which never changes identity, so
                    // it is created once and never rebuilt.
                    clearAction = StateSetter(textState, 13)
                    composer.updateRememberedValue(clearAction)
                }
                val onClear = clearAction as () -> Unit
                composer.endReplaceGroup()
                val onChange = InputChangeHandler(sheet, secondRef, textState, errorState, 4)
                composer.startReplaceGroup(1073575755)
                val sheetChanged = composer.changedInstance(sheet)
                var dismissAction = composer.rememberedValue()
                if (sheetChanged || dismissAction === empty) {
                    // The dismiss action is the only callback tied to the sheet instance and is
                    // rebuilt when changedInstance reports a new sheet.
                    dismissAction = InputSheetAction(sheet, 0)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.endReplaceGroup()
                // The current text, error flag and hasText are passed with the four callbacks; 384
                // is passed as the flag argument.
                com.bumptech.glide.b_2.d(onSubmit, title, onClear, onChange, onDismiss, showError, hasText, composer, 384)
            }

            // Mirrors kind 12 for the entity sheet, with handler indices 5 and 6 instead of 3 and
            // 4 and clear-action index 14 instead of 13.
            13 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(360223371)
                var textValue = composer.rememberedValue()
                if (textValue === empty) {
                    textValue = ComposeRuntime.mutableStateOf("")
                    composer.updateRememberedValue(textValue)
                }
                val textState = textValue as MutableState<*>
                var errorValue = ComposerGroups.endAndStartGroup(composer, false, 360225550)
                if (errorValue === empty) {
                    errorValue = ComposeRuntime.mutableStateOf(false)
                    composer.updateRememberedValue(errorValue)
                }
                val errorState = errorValue as MutableState<*>
                composer.endReplaceGroup()
                val firstRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val secondRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val entityName = textState.value as String
                val showError = errorState.value as Boolean
                val hasText = !kotlin.text.C_2.A(textState.value as String)
                val sheet = captured as EntityInputBottomSheet
                val onSubmit = InputChangeHandler(sheet, firstRef, secondRef, textState, 5)
                composer.startReplaceGroup(360277586)
                var clearAction = composer.rememberedValue()
                if (clearAction === empty) {
                    clearAction = StateSetter(textState, 14)
                    composer.updateRememberedValue(clearAction)
                }
                val onClear = clearAction as () -> Unit
                composer.endReplaceGroup()
                val onChange = InputChangeHandler(sheet, secondRef, textState, errorState, 6)
                composer.startReplaceGroup(360362213)
                val sheetChanged = composer.changedInstance(sheet)
                var dismissAction = composer.rememberedValue()
                if (sheetChanged || dismissAction === empty) {
                    dismissAction = EntityInputSheetAction(sheet, 0)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.endReplaceGroup()
                // The entry screen receives the same arguments in the same order as the kind 12
                // screen.
                Components.EntityInputSheet(onSubmit, entityName, onClear, onChange, onDismiss, showError, hasText, composer, 384)
            }

            14 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Shows up to three items (title, location, openings) in that order and puts a
                // divider only between an item and a present next item.
                val job = captured as Job
                val name = job.title
                // The group wraps the title part whether or not a title exists, so the slot layout
                // keeps the same shape when the title turns null.
                composer.startReplaceGroup(-1536935417)
                val city = job.location
                if (name != null) {
                    MaterialText.Text(
                        name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copyDefault(
                            TypographyExt.caption(composer.consume(TypographyLocals.LocalTypography) as MaterialTypography, composer),
                            Graphics.Color(4287205277L), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214,
                        ),
                        composer, 0, 0, 65534,
                    )
                    composer.startReplaceGroup(-1536931498)
                    // Traced: title "Driver" with location null gives no divider, and the openings
                    // text, if any, then follows the title without one.
                    if (city != null) {
                        // vertical divider between the job details
                        Spacers.Spacer(
                            composer,
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.d_2.f(modifier, 12f), 1f),
                                Graphics.Color(4292007393L), rectangleShape,
                            ),
                        )
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                // A null location shows no location text and no divider before the openings.
                composer.startReplaceGroup(-1536920596)
                val count = job.openings
                if (city != null) {
                    MaterialText.Text(
                        city, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copyDefault(
                            TypographyExt.caption(composer.consume(TypographyLocals.LocalTypography) as MaterialTypography, composer),
                            Graphics.Color(4287205277L), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214,
                        ),
                        composer, 0, 0, 65534,
                    )
                    composer.startReplaceGroup(-1536916522)
                    // Same divider as above, shown between location and openings only when an
                    // openings count follows.
                    if (count != null) {
                        Spacers.Spacer(
                            composer,
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.d_2.f(modifier, 12f), 1f),
                                Graphics.Color(4292007393L), rectangleShape,
                            ),
                        )
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                if (count != null) {
                    val intValue = count.toInt()
                    // One opening is shown as "1 opening", while 0 or 3 give "0 openings" and "3
                    // openings"; String.format uses the default locale, so the digits follow it.
                    MaterialText.Text(
                        if (count.toInt() == 1) String.format("%d opening", intValue) else String.format("%d openings", intValue),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copyDefault(
                            TypographyExt.caption(composer.consume(TypographyLocals.LocalTypography) as MaterialTypography, composer),
                            Graphics.Color(4287205277L), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214,
                        ),
                        composer, 0, 0, 65534,
                    )
                }
            }

            17 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fragment = captured as JoinCompanyFragment
                // When companyAlreadyExists, its result or the field is null, toString on the null
                // gives the text "null" rather than an empty string; the address line behaves the
                // same.
                val checking = fragment.companyAlreadyExists?.result?.companyName.toString()
                val city = fragment.companyAlreadyExists?.result?.companyAddress.toString()
                // Three JoinCompanyAction callbacks (indices 0, 1 and 2), each rebuilt when the
                // fragment instance changes.
                composer.startReplaceGroup(456584277)
                val firstChanged = composer.changedInstance(fragment)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === empty) {
                    firstAction = JoinCompanyAction(fragment, 0)
                    composer.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(456592877)
                val secondChanged = composer.changedInstance(fragment)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = JoinCompanyAction(fragment, 1)
                    composer.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(456587275)
                val thirdChanged = composer.changedInstance(fragment)
                var thirdAction = composer.rememberedValue()
                if (thirdChanged || thirdAction === empty) {
                    thirdAction = JoinCompanyAction(fragment, 2)
                    composer.updateRememberedValue(thirdAction)
                }
                val onThirdAction = thirdAction as () -> Unit
                composer.endReplaceGroup()
                // The screen gets the company name, the address and the three callbacks in index
                // order.
                android.support.v4.media.session.b_2.g(0, composer, checking, city, onFirstAction, onSecondAction, onThirdAction)
            }

            18 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-430218659)
                var remembered = composer.rememberedValue()
                val fragment = captured as ProfileFragment
                // The dialog state is taken from the fragment only on the first pass and never
                // rechecked, so if the fragment later replaces dialogState this case keeps reading
                // the first object.
                if (remembered === empty) {
                    remembered = fragment.dialogState
                    composer.updateRememberedValue(remembered)
                }
                val dialogState = remembered as MutableState<*>
                composer.endReplaceGroup()
                // The banner flag comes from the shared view model's flow, so emitting a new value
                // recomposes the themed content.
                val bannerState = ComposeRuntime.collectAsState(
                    (fragment.shareViewModel.value as ShareViewModel).showCompanyRoleBanner, composer, 0,
                )
                // The themed body is a remembered composable lambda whose StatefulContentLambda
                // (kind 7) receives the fragment, the banner state and the dialog state.
                ThemeKt.AppTheme(
                    ComposableLambdaKt.rememberComposableLambda(-1261884910, true, StatefulContentLambda(fragment, bannerState, dialogState, 7), composer, 54),
                    composer, 48,
                )
            }

            19 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Builds a row by hand: a padded row node holding a clipped icon box, a spacer, a
                // weighted label, a spacer and a navigate icon.
                val rowModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 14f)
                val verticalAlignment = Alignments.CenterVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                val factory = UiNodeSetters.Constructor
                // A new node is created only while inserting for the first time; on later passes
                // the existing node is reused and only its values are updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.SetMeasurePolicy
                // The measure policy, composition locals and modifier are written through node
                // setters; setNodeValue updates the node only when the value differs.
                ComposeRuntime.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                val setLocals = UiNodeSetters.SetResolvedCompositionLocals
                ComposeRuntime.setNodeValue(composer, rowLocals, setLocals)
                val setKeyHash = UiNodeSetters.SetCompositeKeyHash
                // The key hash is written only on insert or when the stored hash differs, so an
                // unchanged row skips this update.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.SetModifier
                ComposeRuntime.setNodeValue(composer, rowMaterialized, setModifier)
                // The icon box has a fixed size, is clipped to the default rounded shape and
                // filled with the muted colour.
                val iconBoxModifier = androidx.compose.foundation.a_2.b(
                    Clipping.clip(
                        androidx.compose.foundation.layout.d_2.k(modifier, 40f),
                        ShapeTokens.roundedShape(ShapeTokens.Default, composer),
                    ),
                    AppColors.colorOf(ColorToken.MUTED), rectangleShape,
                )
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.Center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = ComposedModifiers.materialize(composer, iconBoxModifier)
                // The box node is opened inside the row node, so the icon below becomes the box's
                // child and the box a child of the row.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                ComposeRuntime.setNodeValue(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeRuntime.setNodeValue(composer, boxMaterialized, setModifier)
                val link = captured as CreditActionLink
                val icon = link.icon
                val iconModifier = androidx.compose.foundation.layout.d_2.k(modifier, 20f)
                val foreground = ColorToken.FOREGROUND
                Material3Icon.Icon(icon, null, iconModifier, AppColors.colorOf(foreground), composer, 432, 0)
                // Closing the box here makes the spacer and label that follow children of the row,
                // not of the box.
                composer.endNode()
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.n(modifier, 12f))
                val labelStyle = TypeScale.styleFor(TypographyTokens.EMPHASIS_4)
                val labelColor = AppColors.colorOf(foreground)
                // LayoutWeightElement needs a weight above zero; the literal 1.0 passes the check.
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // With weight 1 and fill true the label takes all width left after the icons and
                // spacers, so the navigate icon stays at the end.
                val element = LayoutWeightElement(1.0f, true)
                Material3Text.Text(
                    link.label, element, labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composer, 0, 0, 65528,
                )
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.n(modifier, 8f))
                Material3Icon.Icon(
                    Components.navigateIcon(), "Navigate", androidx.compose.foundation.layout.d_2.k(modifier, 24f),
                    AppColors.colorOf(foreground), composer, 432, 0,
                )
                // Closes the row node opened at the start of this case.
                composer.endNode()
            }

            20 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // All values are read from the sheet on each recomposition; missing city name and
                // plan label are shown as empty strings.
                val sheet = captured as CreditStateBottomSheet
                val creditState = sheet.creditState
                val isProcessing = sheet.isProcessing
                // The plan list is fetched again on every pass that is not skipped.
                val plans = JobPlans.allPlans()
                val skuMetaData = sheet.skuMetadata
                val firstCityName = sheet.firstCityName ?: ""
                val planLabel = sheet.planLabel ?: ""
                val creditCount = sheet.creditCount
                composer.startReplaceGroup(-445858141)
                val firstChanged = composer.changedInstance(sheet)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === empty) {
                    firstAction = CreditStateAction(sheet, 0)
                    composer.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-445852515)
                val secondChanged = composer.changedInstance(sheet)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = CreditStateAction(sheet, 1)
                    composer.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as () -> Unit
                composer.endReplaceGroup()
                // The two CreditStateAction callbacks (indices 0 and 1) are passed last, after the
                // plans, metadata and processing flag.
                Screens.CreditStateScreen(
                    creditState, plans, skuMetaData, firstCityName, creditCount, isProcessing, planLabel,
                    onFirstAction, onSecondAction, composer, 0,
                )
            }

            21 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A missing title becomes an empty string; the message and action label are passed
                // as they are.
                val sheet = captured as InfoBottomSheet
                val title = sheet.title ?: ""
                val message = sheet.message
                val actionLabel = sheet.actionLabel
                composer.startReplaceGroup(686137681)
                val sheetChanged = composer.changedInstance(sheet)
                var action = composer.rememberedValue()
                if (sheetChanged || action === empty) {
                    action = ActionLambda(sheet, 26)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                composer.endReplaceGroup()
                // The single action is ActionLambda kind 26, rebuilt only when the sheet instance
                // changes.
                SharedViews.InfoSheet(0, composer, title, message, actionLabel, onAction)
            }

            22 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val sheet = captured as ErrorBottomSheet
                val title = sheet.title
                val message = sheet.message
                val actionLabel = sheet.actionLabel
                val iconRes = sheet.iconRes
                // Every value the error sheet shows, including whether it can be cancelled, is
                // read from the sheet on each pass.
                val cancelable = sheet.cancelable
                composer.startReplaceGroup(418545231)
                val sheetChanged = composer.changedInstance(sheet)
                var dismiss = composer.rememberedValue()
                if (sheetChanged || dismiss === empty) {
                    // A method reference to the sheet's dismiss(), written to the slot before the
                    // local is set; both hold the same object.
                    val dismissRef = NoArgMethodRef(0, sheet, ErrorBottomSheet::class.java, "dismiss", "dismiss()V", 0, 28)
                    composer.updateRememberedValue(dismissRef)
                    dismiss = dismissRef
                }
                val onDismissRef = dismiss as CallableRef
                composer.endReplaceGroup()
                // The reference is passed as the dismiss callback, so the sheet dismisses itself
                // when the view calls it.
                AlertViews.ErrorSheet(title, actionLabel, message, cancelable, iconRes, onDismissRef as () -> Unit, composer, 0)
            }

            23 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(827614026)
                val sheet = captured as ConfirmBottomSheet
                // Like kind 9 this uses equals-based changed, so an equal sheet instance keeps the
                // stored ConfirmDismissAction callbacks.
                val firstChanged = composer.changed(sheet)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === empty) {
                    firstAction = ConfirmDismissAction(sheet, 0)
                    composer.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(827616202)
                val secondChanged = composer.changed(sheet)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = ConfirmDismissAction(sheet, 1)
                    composer.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as () -> Unit
                composer.endReplaceGroup()
                // The two actions (indices 0 and 1) are passed in index order.
                DialogViews.ConfirmSheet(onFirstAction, onSecondAction, composer, 0)
            }

            24 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val sheet = captured as MessageBottomSheet
                // A missing title becomes an empty string; description and call-to-action label
                // pass through.
                val title = sheet.title ?: ""
                val description = sheet.description
                val ctaLabel = sheet.ctaLabel
                composer.startReplaceGroup(1808496652)
                val sheetChanged = composer.changedInstance(sheet)
                var action = composer.rememberedValue()
                if (sheetChanged || action === empty) {
                    action = ActionLambda(sheet, 27)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                composer.endReplaceGroup()
                // The single action is ActionLambda kind 27, remembered against the sheet
                // instance.
                com.bumptech.glide.b_2.r(0, composer, title, description, ctaLabel, onAction)
            }

            25 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1641860464)
                val screen = captured as ComposeScreenFragment
                val screenChanged = composer.changedInstance(screen)
                var action = composer.rememberedValue()
                if (screenChanged || action === empty) {
                    // The screen's only callback, ActionLambda kind 28, rebuilt only when the
                    // screen fragment instance changes.
                    action = ActionLambda(screen, 28)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                composer.endReplaceGroup()
                com.bumptech.glide.d_2.s(onAction, composer, 0)
            }

            26 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val item = captured as CreditSummaryItem
                // Draws a summary from the item's title, subtitle and amount with no callbacks.
                CreditSummaryViews.CreditSummary(item.title, item.subtitle, item.amount, composer, 0)
            }

            27 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The text gets a modifier built from the base modifier with 5 as its first value.
                val paddingModifier = androidx.compose.foundation.layout.a_2.q(modifier, 5f, 0.0f, 0.0f, 0.0f, 14)
                // The route's label is drawn with the label style of the Material 3 typography
                // read from the composition locals.
                Material3Text.Text(
                    (captured as RecruiterRoute).label, paddingModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null,
                    TypeScale.of(composer.consume(Material3Locals.LocalTypography) as Typography).labelStyle as TextStyle,
                    composer, 48, 0, 65532,
                )
            }

            28 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The navigation controller is created here with no extra navigators and is passed
                // to the dashboard and to the refresh effect below.
                val navController = DialogViews.rememberNavController(emptyArray<Navigator>(), composer)
                composer.startReplaceGroup(-226677139)
                val fragment = captured as UserDashboardFragment
                val navigateChanged = composer.changedInstance(fragment)
                var navigate = composer.rememberedValue()
                if (navigateChanged || navigate === empty) {
                    // Each dashboard callback is a method reference to the fragment in its own
                    // keyed group; the leading 1, 0 and 2 match the parameter counts in the
                    // signatures.
                    navigate = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onNavigate",
                        "onNavigate(Lcom/lanletra/recruiter/base/enums/RecruiterRoute;)V", 0, 14,
                    )
                    composer.updateRememberedValue(navigate)
                }
                val onNavigate = navigate as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226675536)
                val coinChanged = composer.changedInstance(fragment)
                var coinClicked = composer.rememberedValue()
                if (coinChanged || coinClicked === empty) {
                    // The coin and navigation clicks take no arguments and use NoArgCallbackRef
                    // rather than OneArgMethodRef.
                    val coinRef = NoArgCallbackRef(0, fragment, UserDashboardFragment::class.java, "onCoinClicked", "onCoinClicked()V", 0, 1)
                    composer.updateRememberedValue(coinRef)
                    coinClicked = coinRef
                }
                val onCoinClicked = coinClicked as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226673708)
                val navigationChanged = composer.changedInstance(fragment)
                var navigationClick = composer.rememberedValue()
                if (navigationChanged || navigationClick === empty) {
                    val navigationRef = NoArgCallbackRef(
                        0, fragment, UserDashboardFragment::class.java, "onNavigationClick", "onNavigationClick()V", 0,
                        2,
                    )
                    composer.updateRememberedValue(navigationRef)
                    navigationClick = navigationRef
                }
                val onNavigationClick = navigationClick as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226671855)
                val widgetChanged = composer.changedInstance(fragment)
                var widgetAction = composer.rememberedValue()
                if (widgetChanged || widgetAction === empty) {
                    val widgetRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onWidgetAction",
                        "onWidgetAction(Lcom/lanletra/recruiter/base/entities/userdashboard/DashboardWidget;)V", 0, 20,
                    )
                    composer.updateRememberedValue(widgetRef)
                    widgetAction = widgetRef
                }
                val onWidgetAction = widgetAction as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226670290)
                val repostChanged = composer.changedInstance(fragment)
                var repostJob = composer.rememberedValue()
                if (repostChanged || repostJob === empty) {
                    val repostRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onRepostJob",
                        "onRepostJob(Lcom/lanletra/recruiter/base/entitiesv2/JobData;)V", 0, 21,
                    )
                    composer.updateRememberedValue(repostRef)
                    repostJob = repostRef
                }
                val onRepostJob = repostJob as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226668757)
                val shareChanged = composer.changedInstance(fragment)
                var shareJob = composer.rememberedValue()
                if (shareChanged || shareJob === empty) {
                    val shareRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "shareJob",
                        "shareJob(Lcom/lanletra/recruiter/base/entitiesv2/JobData;)V", 0, 22,
                    )
                    composer.updateRememberedValue(shareRef)
                    shareJob = shareRef
                }
                val onShareJob = shareJob as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226667348)
                val editChanged = composer.changedInstance(fragment)
                var editJob = composer.rememberedValue()
                if (editChanged || editJob === empty) {
                    val editRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onEditJob",
                        "onEditJob(Lcom/lanletra/recruiter/base/entitiesv2/JobData;)V", 0, 23,
                    )
                    composer.updateRememberedValue(editRef)
                    editJob = editRef
                }
                val onEditJob = editJob as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226665875)
                val closeChanged = composer.changedInstance(fragment)
                var closeJob = composer.rememberedValue()
                if (closeChanged || closeJob === empty) {
                    val closeRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onCloseJob",
                        "onCloseJob(Lcom/lanletra/recruiter/base/entitiesv2/JobData;)V", 0, 24,
                    )
                    composer.updateRememberedValue(closeRef)
                    closeJob = closeRef
                }
                val onCloseJob = closeJob as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226664041)
                val hiredChanged = composer.changedInstance(fragment)
                var viewHired = composer.rememberedValue()
                if (hiredChanged || viewHired === empty) {
                    val hiredRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onViewHiredCandidate",
                        "onViewHiredCandidate(Lcom/lanletra/recruiter/base/entitiesv2/JobData;)V", 0, 25,
                    )
                    composer.updateRememberedValue(hiredRef)
                    viewHired = hiredRef
                }
                val onViewHiredCandidate = viewHired as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226661864)
                val candidatesChanged = composer.changedInstance(fragment)
                var viewCandidates = composer.rememberedValue()
                if (candidatesChanged || viewCandidates === empty) {
                    val candidatesRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onViewCandidatesClick",
                        "onViewCandidatesClick(Lcom/lanletra/recruiter/base/entitiesv2/JobData;)V", 0, 15,
                    )
                    composer.updateRememberedValue(candidatesRef)
                    viewCandidates = candidatesRef
                }
                val onViewCandidatesClick = viewCandidates as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226660118)
                val boostChanged = composer.changedInstance(fragment)
                var boost = composer.rememberedValue()
                if (boostChanged || boost === empty) {
                    val boostRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onBoost",
                        "onBoost(Lcom/lanletra/recruiter/base/entitiesv2/JobData;)V", 0, 16,
                    )
                    composer.updateRememberedValue(boostRef)
                    boost = boostRef
                }
                val onBoost = boost as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226658740)
                val upgradeChanged = composer.changedInstance(fragment)
                var upgrade = composer.rememberedValue()
                if (upgradeChanged || upgrade === empty) {
                    // onUpgrade takes both the job and a string, so it is the only two-argument
                    // reference.
                    val upgradeRef = TwoArgMethodRef(
                        2, fragment, UserDashboardFragment::class.java, "onUpgrade",
                        "onUpgrade(Lcom/lanletra/recruiter/base/entitiesv2/JobData;Ljava/lang/String;)V", 0, 3,
                    )
                    composer.updateRememberedValue(upgradeRef)
                    upgrade = upgradeRef
                }
                val onUpgrade = upgrade as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226657168)
                val completeChanged = composer.changedInstance(fragment)
                var completeJob = composer.rememberedValue()
                if (completeChanged || completeJob === empty) {
                    val completeRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onCompleteJob",
                        "onCompleteJob(Lcom/lanletra/recruiter/base/entitiesv2/JobData;)V", 0, 17,
                    )
                    composer.updateRememberedValue(completeRef)
                    completeJob = completeRef
                }
                val onCompleteJob = completeJob as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-226655406)
                val databaseChanged = composer.changedInstance(fragment)
                var databaseClick = composer.rememberedValue()
                if (databaseChanged || databaseClick === empty) {
                    val databaseRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onDatabaseClick",
                        "onDatabaseClick(Lcom/lanletra/recruiter/base/entitiesv2/JobData;)V", 0, 18,
                    )
                    composer.updateRememberedValue(databaseRef)
                    databaseClick = databaseRef
                }
                val onDatabaseClick = databaseClick as CallableRef
                composer.endReplaceGroup()
                // The selected route is read from the fragment on each pass and not remembered.
                val selectedRoute = fragment.selectedRoute
                composer.startReplaceGroup(-226652040)
                val destinationChanged = composer.changedInstance(fragment)
                var destinationSelected = composer.rememberedValue()
                if (destinationChanged || destinationSelected === empty) {
                    val destinationRef = OneArgMethodRef(
                        1, fragment, UserDashboardFragment::class.java, "onDestinationSelected",
                        "onDestinationSelected(Lcom/lanletra/recruiter/base/enums/RecruiterRoute;)V", 0, 19,
                    )
                    composer.updateRememberedValue(destinationRef)
                    destinationSelected = destinationRef
                }
                val onDestinationSelected = destinationSelected as CallableRef
                composer.endReplaceGroup()
                // Every reference is cast to the plain function type the dashboard expects, in the
                // order it declares them.
                com.bumptech.glide.e_2.i(
                    navController, onNavigationClick as () -> Unit, onCoinClicked as () -> Unit,
                    onNavigate as (Any?) -> Unit, onWidgetAction as (Any?) -> Unit, onRepostJob as (Any?) -> Unit,
                    onShareJob as (Any?) -> Unit, onEditJob as (Any?) -> Unit, onCloseJob as (Any?) -> Unit,
                    onViewHiredCandidate as (Any?) -> Unit, onViewCandidatesClick as (Any?) -> Unit,
                    onBoost as (Any?) -> Unit, onUpgrade as (Any?, Any?) -> Unit, onCompleteJob as (Any?) -> Unit,
                    onDatabaseClick as (Any?) -> Unit, selectedRoute, onDestinationSelected as (Any?) -> Unit,
                    composer, 0,
                )
                // Until refreshEvents emits, the collected value is an empty bundle, so the first
                // pass runs the effect with it.
                val initialBundle = Bundles.emptyBundle()
                val refreshBundle = ComposeHandlers.collectWithInitial(fragment.refreshEvents, initialBundle, composer, 0)
                    .value as Bundle
                composer.startReplaceGroup(-226643433)
                // A non-short-circuit `or` makes both changedInstance calls run on every pass,
                // which keeps their slot positions the same; a new bundle or controller rebuilds
                // the collector.
                val effectChanged = composer.changedInstance(refreshBundle) or composer.changedInstance(navController)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    // The collector captures the current bundle and controller; the null third
                    // argument is part of its construction.
                    effect = RefreshBundleCollector(refreshBundle, navController, null)
                    composer.updateRememberedValue(effect)
                }
                val refreshEffect = effect as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                // The effect is keyed on the bundle, so each new refresh bundle cancels the
                // running effect and starts it again with the new collector.
                ComposeRuntime.launchedEffect(composer, refreshBundle, refreshEffect)
            }

            else -> Unit
        }
    }
}
