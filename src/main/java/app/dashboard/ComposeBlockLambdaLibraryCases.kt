/*
 * Renders recruiter-app pieces inside Compose: each instance holds a kind and two payloads,
 * primary and secondary, and invoke(o, o2, o3) picks a case by kind, reading the Composer from o2
 * and, in most cases, change bits from o3. Cases with a skip check use those bits with
 * composer.skipping to keep their last output; the others emit on every pass. Several cases store
 * their click or dismiss action in a composer slot through rememberedValue and
 * updateRememberedValue, so callees get the same instance across passes. Each case opens its
 * layout nodes and replace groups in matched pairs that it closes itself. The file-level
 * suppressions let the unchecked payload casts compile without warnings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dashboard

import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import app.actions.CallbackAction
import Fb.ConstraintHelpersChanged as ConstraintHelpersCallback
import Fb.ConstraintLayoutMeasurePolicy as ConstraintMeasurePolicy
import Fb.DesignInfoSemantics as ConstraintSemantics
import app.applicants.ApplicantRowContent
import app.applicants.RetryAction
import app.bottomsheet.BottomSheetData
import app.candidates.ApplicantDetailContent
import app.candidates.CandidateState
import app.common.CommonItems
import app.company.CompanyDetails
import app.company.CompanyState
import app.constraints.ConstraintContent
import app.feedback.TaskFeedbackHolder
import app.filters.FilterClickAction
import app.jobs.CompanyCards
import app.jobs.JobWidgets
import app.profile.ProfileClickAction
import app.reports.ReportScreens
import app.company.profile.AccountType
import app.sheets.ModalBottomSheetHolder
import app.summary.DetailsSection
import app.ui.common.AppColors
import app.ui.common.AppFonts
import theme.ColorToken
import app.toggles.ToggleState
import theme.AppShapes
import theme.AppTypography
import app.ui.typography.TypeScale as TextToken
import app.viewmodels.SummaryViewModel
import androidx.compose.material.Typography as MaterialTypography
import b0.I1_2
import b0.y1_2
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptions
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment

/**
 * Cases of ComposeBlockLambda that only library internals reach (the real library does this work); kept aside, out of the build.
 * No caller builds these kinds (callers use kinds 3, 7, 12 and 16 only).
 */
class ComposeBlockLambdaLibraryCases(val kind: Int, val primary: Any?, val secondary: Any?) {
    /**
     * Every branch returns Unit. The delegating kinds return their helper's result, and each
     * helper ends with return Unit. Only kinds 5, 8, 14 and 17 read o, as a scope or as the inner
     * text field. o2 must be the Composer in every kind, so any other type fails the cast.
     */
    fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
        // Kinds 0, 2, 4, 11 and 13 and the default branch never read o3 and have no skip check, so
        // they emit on every pass. The default branch serves every kind not listed below,
        // including 3, 7, 12 and 16.
        when (kind) {
            // Both state values are cast to Number and then truncated by toInt(). A value of 3.7
            // is passed on as 3, and a non-numeric value fails the cast.
            0 -> {
                // Kind 0 emits one node holding TaskFeedbackHolder content followed by an I.c_2.d
                // call. primary and secondary must both be MutableState holders of numbers.
                val composer = o2 as androidx.compose.runtime.Composer
                val base = Modifier
                val columnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
                // compoundKeyHash and currentCompositionLocalMap are read before the node starts,
                // so they describe this call's own position in the composition.
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = r0.a_2.c(composer, base)
                val factory = Q0.k_2.b
                // Everything emitted between here and the endNode at the end of this case becomes
                // a child of this node. A new node is made from factory only while
                // composer.inserting is true, and the existing node is reused otherwise.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Three values are written to the node in a fixed order: columnPolicy, then
                // localMap, then materialized after the hash step. Each is paired with its own
                // Q0.k_2 key.
                f0.b_2.z(composer, columnPolicy, Q0.k_2.g)
                f0.b_2.z(composer, localMap, Q0.k_2.f)
                val setHash = Q0.k_2.j
                // This hash write follows the same rule as the one explained in
                // buildBottomSheetContent. Every node in this class repeats the pattern.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    w6.b_2.i(hash, composer, hash, setHash)
                }
                f0.b_2.z(composer, materialized, Q0.k_2.d)
                // Reading .value of both states during composition ties this block to them, so a
                // change to either state leads Compose to run it again.
                TaskFeedbackHolder.render(
                    ((primary as androidx.compose.runtime.MutableState<*>).value as Number).toInt(),
                    ((secondary as androidx.compose.runtime.MutableState<*>).value as Number).toInt(),
                    composer,
                    0
                )
                // Emitted after the feedback content, so it follows that content inside the same
                // node.
                I.c_2.d(
                    composer,
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.f(base, 20f), 1.0f)
                )
                // Closes the node opened above. Without it, the composer's node nesting would stay
                // unbalanced for whatever is emitted next.
                composer.endNode()
            }

            1 -> {
                // Kind 1 draws secondary as a chip label and picks one of two text styles by
                // comparing it with primary's current value. The secondary constructor builds this
                // kind.
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                // Skip rule: when bit 0x10 is set, bit 0x01 is clear and composer.skipping is
                // true, the block keeps its last output. For example, changed 16 can skip, while
                // 17, 1 and 0 never skip.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state's value is read on every run that is not skipped, so a selection
                    // change reruns this block.
                    val value = (primary as androidx.compose.runtime.MutableState<*>).value
                    val key = secondary as String
                    val base = Modifier
                    // The selected style applies only when the state's current value equals key. A
                    // null or non-String value always takes the plain branch.
                    if (key == value) {
                        // The two branches open replace groups with different keys. Toggling
                        // selection therefore swaps this group's content rather than mixing slots
                        // of the two styles.
                        composer.startReplaceGroup(-541504074)
                        val modifier = androidx.compose.foundation.layout.a_2.m(base, 0f)
                        // The selected style is selectedStyle recoloured with
                        // AppColors.chipSelectedText. The plain branch uses bodyStyle with
                        // AppColors.chipText and otherwise passes identical arguments.
                        val style = b1.N_2.a(
                            AppTypography.selectedStyle(composer.consume(Z1_2.b) as Typography, composer),
                            AppColors.chipSelectedText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                        )
                        // Both branches show key with a modifier built the same way and the same
                        // trailing arguments, so only the style differs when selection changes.
                        X1_2.b(
                            key, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            style, composer, 48, 3072, 57340
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-541131826)
                        val modifier = androidx.compose.foundation.layout.a_2.m(base, 0f)
                        val style = b1.N_2.a(
                            AppTypography.bodyStyle(composer.consume(Z1_2.b) as Typography, composer),
                            AppColors.chipText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                        )
                        X1_2.b(
                            key, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            style, composer, 48, 3072, 57340
                        )
                        composer.endReplaceGroup()
                    }
                }
            }

            2 -> {
                // Kind 2 shows primary's text as an annotated caption. primary must be a
                // MutableState holding a String or null.
                val composer = o2 as androidx.compose.runtime.Composer
                val modifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.d_2.r(androidx.compose.foundation.layout.d_2.p(Modifier, 3)),
                    6f
                )
                // The value is read through the state each run, so a change to it reruns this
                // case.
                val value = (primary as androidx.compose.runtime.MutableState<*>).value as String?
                val text: androidx.compose.ui.text.AnnotatedString
                // Only the exact strings "Invited for Interview" and "Other" get the "imageId"
                // slot, two spaces and a string resource. Any other value, including null, shows "
                // empty ".
                if (value == "Invited for Interview") {
                    // The two matching branches differ only in their group key and in the ID
                    // passed to r4.t_2.K. Both call Q.Y.q on the builder before appending the
                    // text.
                    composer.startReplaceGroup(653739912)
                    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                    Q.Y.q(builder, "imageId")
                    builder.append("  " + r4.t_2.K(2132017154, composer))
                    text = builder.toAnnotatedString()
                    composer.endReplaceGroup()
                } else if (value == "Other") {
                    composer.startReplaceGroup(654149298)
                    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                    Q.Y.q(builder, "imageId")
                    builder.append("  " + r4.t_2.K(2132017153, composer))
                    text = builder.toAnnotatedString()
                    composer.endReplaceGroup()
                } else {
                    // This group is opened and closed with nothing in it, so this branch still
                    // owns a group of its own, like the two branches above. The text is built
                    // after the group closes.
                    composer.startReplaceGroup(654517361)
                    composer.endReplaceGroup()
                    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                    builder.append(" empty ")
                    text = builder.toAnnotatedString()
                }
                // The caption style and colour are the same whichever branch built the text.
                val style = b1.N_2.a(
                    AppTypography.captionStyle(composer.consume(Z1_2.b) as Typography, composer), AppColors.captionText, 0L,
                    null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                // A non-Map secondary fails the cast here. Key and value types go unchecked,
                // because the cast is unchecked.
                X1_2.c(
                    text, modifier, 0L, 0L, 0L, m1.textAlignOf(3), 0L, 0, false, 0, 0, secondary as Map<String, Nothing>,
                    null, style, composer, 48, 0, 97788
                )
            }

            4 -> {
                // Kind 4 hands a CandidateState and a no-argument callback straight to
                // com.bumptech.glide.c_2.c, with no skip check. A payload of the wrong type fails
                // its cast.
                val composer = o2 as androidx.compose.runtime.Composer
                com.bumptech.glide.c_2.c(primary as CandidateState, secondary as () -> Unit, composer, 0)
            }

            5 -> {
                // Kind 5 shows up to three applicant details. Each one goes to
                // androidx.compose.animation.b_2.b with a visibility flag, and o must be the flow
                // scope those calls take first.
                val flowScope = o as I.W
                val composer = o2 as androidx.compose.runtime.Composer
                var changed = (o3 as Number).toInt()
                // When the caller left bits 0x6 unset, the block records whether flowScope
                // changed: 4 if it did, 2 if not. For example, changed 16 with an unchanged scope
                // becomes 18, which may skip. With a changed scope it becomes 20, and 20 and 0x13
                // gives 16, so the block runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(flowScope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // primary must be an Applicant. Its profile is read three times, once per
                    // detail.
                    val applicant = primary as Applicant
                    val qualification = applicant.applicantProfile?.qualificationFormatted
                    // A detail is shown only when its string is non-null and non-empty. A null
                    // applicantProfile hides all three blocks.
                    val showQualification = !qualification.isNullOrEmpty()
                    // The enter and exit values are made for the first block here. The other two
                    // blocks build fresh ones inline with the same arguments.
                    val enter = x.A_2.c(null, 3)
                    val exit = x.A_2.d(null, 3)
                    // Each detail content is built with its own fixed integer key (214748103,
                    // -1909710018 and 38020415), so the three are told apart by key as well as by
                    // position.
                    val qualificationContent = n0.c_2.e(214748103, ApplicantDetailContent(0, applicant), composer)
                    // flags keeps the caller's bits 0x2 to 0x8 and adds 0x186c00. For changed 4
                    // that gives 0x186c04. The same flags go to all three calls.
                    val flags = (changed and 0xe) or 0x186c00
                    androidx.compose.animation.b_2.b(
                        flowScope, showQualification, null, enter, exit, null, qualificationContent, composer, flags, 18
                    )
                    // The second block's visibility follows secondaryDetail only. Its content is
                    // ApplicantDetailContent kind 1 over the same applicant.
                    val secondaryDetail = applicant.applicantProfile?.secondaryDetail
                    androidx.compose.animation.b_2.b(
                        flowScope, !secondaryDetail.isNullOrEmpty(), null, x.A_2.c(null, 3), x.A_2.d(null, 3), null,
                        n0.c_2.e(-1909710018, ApplicantDetailContent(1, applicant), composer), composer, flags, 18
                    )
                    val tertiaryDetail = applicant.applicantProfile?.tertiaryDetail
                    // This block's visibility comes from tertiaryDetail, but its content is built
                    // from secondary rather than from the applicant.
                    androidx.compose.animation.b_2.b(
                        flowScope, !tertiaryDetail.isNullOrEmpty(), null, x.A_2.c(null, 3), x.A_2.d(null, 3), null,
                        n0.c_2.e(38020415, ApplicantRowContent(secondary as kotlin.jvm.internal.Ref.ObjectRef<*>, 3), composer),
                        composer, flags, 18
                    )
                }
            }

            6 -> {
                // Kind 6 shows a heading, then a row holding one button for each string in
                // primary. Each button's click action is a FilterClickAction built from secondary
                // and that button's text.
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = Modifier
                    val titleModifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, 10f, 12f, 0.0f, 9)
                    // The heading takes its text from r4.t_2.K, and its style is headingStyle
                    // recoloured with AppColors.bodyText.
                    X1_2.b(
                        r4.t_2.K(2132018220, composer), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null,
                        b1.N_2.a(
                            AppTypography.headingStyle(composer.consume(Z1_2.b) as Typography, composer), AppColors.bodyText,
                            0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65532
                    )
                    val rowModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                    val rowPolicy = I.q0_2.a(I.j_2.f, Alignment.Top, composer, 6)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = r0.a_2.c(composer, rowModifier)
                    val factory = Q0.k_2.b
                    // This row node stays open for the whole loop, so every button is its child.
                    // The endNode after the loop's group closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
                    f0.b_2.z(composer, localMap, Q0.k_2.f)
                    val setHash = Q0.k_2.j
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        w6.b_2.i(hash, composer, hash, setHash)
                    }
                    f0.b_2.z(composer, materialized, Q0.k_2.d)
                    // The loop runs inside one replace group, so a change in the array's length
                    // changes only this group's content.
                    composer.startReplaceGroup(1430577274)
                    // An unchecked cast: primary must be a String array. An empty array leaves an
                    // empty row under the heading.
                    val values = primary as Array<String>
                    val length = values.size
                    for (index in 0 until length) {
                        val s = values[index]
                        // Only index 2 gets 0f in place of 4f. With more than three entries, the
                        // later buttons keep 4f.
                        val buttonModifier = androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.d_2.b(base, 82f, 0.0f, 2),
                            0.0f, 14f, if (index == 2) 0f else 4f, 0.0f, 9
                        )
                        val buttonBackground = AppColors.buttonBackground
                        val textColor = AppColors.bodyText
                        val style = b1.N_2.a(
                            AppTypography.buttonStyle(composer.consume(Z1_2.b) as Typography, composer), textColor, 0L, null,
                            null, null, 0L, 0, 0L, null, null, 16777214
                        )
                        val f = 36f
                        val icon: androidx.compose.ui.graphics.vector.ImageVector?
                        if (index != 0) {
                            if (index != 1) {
                                composer.startReplaceGroup(-1049481729)
                                composer.endReplaceGroup()
                                icon = null
                            } else {
                                composer.startReplaceGroup(-726593935)
                                icon = r8.f_2.G(2131231338, composer, 54)
                                composer.endReplaceGroup()
                            }
                        } else {
                            composer.startReplaceGroup(-726597326)
                            icon = r8.f_2.G(2131231328, composer, 54)
                            composer.endReplaceGroup()
                        }
                        // This group wraps only the remember step for the click action.
                        composer.startReplaceGroup(-726588267)
                        val onSelect = secondary as (Any?) -> Unit
                        // The action depends on both onSelect and the button text s, so each
                        // button stores and reuses its own FilterClickAction.
                        val clickChanged = composer.changed(onSelect) or composer.changed(s)
                        // If neither onSelect nor s changed and the slot already holds an action,
                        // the stored FilterClickAction is passed again. The button then sees the
                        // same instance across passes.
                        var action = composer.rememberedValue()
                        if (clickChanged || action == androidx.compose.runtime.Composer.Empty) {
                            action = FilterClickAction(onSelect, s, 1)
                            composer.updateRememberedValue(action)
                        }
                        val onClick = action as () -> Unit
                        composer.endReplaceGroup()
                        // All buttons share f (36f), the background colour, the text colour and
                        // the style. They differ only in modifier, icon, text and click action.
                        com.bumptech.glide.e_2.b(
                            buttonModifier, null, icon, s, f, buttonBackground, 0L, textColor, 0.0f, 0.0f, null, false,
                            onClick, style, false, null, composer, 24576, 0, 53058
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }

            8 -> {
                // Kind 8 has the same body as companyRefreshIndicator. Only the source of
                // refreshing differs: here it comes from primary's paging value, there from
                // CompanyState.refreshing.
                val scope = o as I.t_2
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                // dirty follows the kind 5 rule. Unless the caller already set bits 0x6, a changed
                // scope adds 4 and an unchanged one adds 2.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val indicatorDefaults = d0.j_2.a
                    val modifier = scope.a(Modifier, Alignment.TopCenter)
                    // refreshing is true only when the compared value equals Q3.S_2.b. Any other
                    // value passes false.
                    val refreshing = (primary as R3.b_2<*>).b().a == Q3.S_2.b
                    val indicatorColor = AppColors.refreshIndicator
                    val containerColor = y0.q_2.e
                    // secondary is passed first and must be a d0.x_2. The modifier places the call
                    // at scope's top centre.
                    indicatorDefaults.a(secondary as d0.x_2, refreshing, modifier, containerColor, indicatorColor, 0.0f, composer, 3072, 32)
                }
            }

            9 -> {
                // Kind 9 passes CommonItems.ErrorItem a text derived from primary and a retry
                // action built over secondary.
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // primary must be a Q3.Q_2. Its b field is turned into the text on every run
                    // that is not skipped.
                    val errorText = ih.StringValueOf.k((primary as Q3.Q_2).b)
                    composer.startReplaceGroup(-1538716875)
                    val pagingItems = secondary as R3.b_2<*>
                    val itemsChanged = composer.changedInstance(pagingItems)
                    var action = composer.rememberedValue()
                    // The retry action is rebuilt only when composer.i returns true for
                    // pagingItems. errorText is recomputed on every pass.
                    if (itemsChanged || action == androidx.compose.runtime.Composer.Empty) {
                        action = RetryAction(pagingItems, 16)
                        composer.updateRememberedValue(action)
                    }
                    val onRetry = action as () -> Unit
                    composer.endReplaceGroup()
                    // The second argument to ErrorItem is fixed at false in this case.
                    CommonItems.ErrorItem(errorText, false, onRetry, composer, 0)
                }
            }

            10 -> return buildBottomSheetContent(o, o2, o3)

            11 -> return infoBanner(o, o2, o3)

            13 -> return bottomSheet(o, o2, o3)

            14 -> return searchFieldDecoration(o, o2, o3)

            15 -> return summaryItem(o, o2, o3)

            17 -> return companyRefreshIndicator(o, o2, o3)

            18 -> return companyDetailsItem(o, o2, o3)

            19 -> {
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 19 passes the expansion flag, selection and companies of a
                    // CompanyState, plus secondary as the callback, to JobWidgets.CompanyList. The
                    // state is read on each run that is not skipped.
                    val state = primary as CompanyState
                    val expanded = state.isExpanded
                    val companies = state.companies
                    JobWidgets.CompanyList(expanded, state.selection, companies, secondary as (Any?) -> Unit, composer, 0)
                }
            }

            20 -> return buttonLabel(o, o2, o3)

            21 -> return subTabMenuItem(o, o2, o3)

            else -> {
                // The default branch builds a column holding one checked row per string in
                // primary, then a closing row about job validity. primary must be an ArrayList of
                // String, and secondary a String or null.
                val composer = o2 as androidx.compose.runtime.Composer
                val base = Modifier
                val modifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.d_2.d(base, 1.0f),
                            0.0f, -12f, 1
                        ),
                        16f, 0.0f, 2
                    ),
                    0.0f, 0.0f, 0.0f, 2f, 7
                )
                val columnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = r0.a_2.c(composer, modifier)
                val factory = Q0.k_2.b
                // This outer node stays open through all date rows and the validity row. The
                // second of the two endNode calls at the end closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, columnPolicy, Q0.k_2.g)
                f0.b_2.z(composer, localMap, Q0.k_2.f)
                val setHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != hash) {
                    w6.b_2.i(hash, composer, hash, setHash)
                }
                f0.b_2.z(composer, materialized, Q0.k_2.d)
                // Wrapping the loop in one group confines a change in the number of dates to this
                // group.
                composer.startReplaceGroup(-1169802586)
                // An empty list emits no date rows. The validity row below is emitted in every
                // case.
                val expiryDates = primary as ArrayList<String>
                // Rows come out in list order. Duplicate dates each get their own row.
                for (dates in expiryDates) {
                    val rowModifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, 5f, 0.0f, 0.0f, 13)
                    val verticalCenter = Alignment.CenterVertically
                    val rowPolicy = I.q0_2.a(I.j_2.j(4f), verticalCenter, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = r0.a_2.c(composer, rowModifier)
                    val rowFactory = Q0.k_2.b
                    // Each date row opens its own node and closes it before the next iteration, so
                    // the rows are siblings inside the outer column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
                    f0.b_2.z(composer, rowLocalMap, Q0.k_2.f)
                    val rowSetHash = Q0.k_2.j
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        w6.b_2.i(rowHash, composer, rowHash, rowSetHash)
                    }
                    f0.b_2.z(composer, rowMaterialized, Q0.k_2.d)
                    // Every date row starts with the same icon, with content description
                    // "Checked", followed by the date text in bodyStyle.
                    b0.S_2.b(r8.f_2.G(2131231369, composer, 6), "Checked", null, AppColors.iconTint, composer, 48, 4)
                    y1_2.b(
                        dates, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        b1.N_2.a(
                            AppTypography.bodyStyle(composer.consume(I1_2.a) as MaterialTypography, composer), AppColors.bodyText, 0L,
                            null, null, null, 0L, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // The validity row is built after the loop's group closes, so it is always the
                // last child of the column.
                val validityModifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, 5f, 0.0f, 0.0f, 13)
                val validityPolicy = I.q0_2.a(I.j_2.j(4f), Alignment.Top, composer, 6)
                val validityHash = composer.compoundKeyHash
                val validityLocalMap = composer.currentCompositionLocalMap
                val validityMaterialized = r0.a_2.c(composer, validityModifier)
                val validityFactory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(validityFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, validityPolicy, Q0.k_2.g)
                f0.b_2.z(composer, validityLocalMap, Q0.k_2.f)
                val validitySetHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != validityHash) {
                    w6.b_2.i(validityHash, composer, validityHash, validitySetHash)
                }
                f0.b_2.z(composer, validityMaterialized, Q0.k_2.d)
                val iconModifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, 3f, 0.0f, 0.0f, 13)
                // This icon repeats the date rows' icon but adds iconModifier, so it gets its own
                // offset inside the validity row.
                b0.S_2.b(r8.f_2.G(2131231369, composer, 6), "Checked", iconModifier, AppColors.iconTint, composer, 432, 0)
                // A null secondary becomes the text "null" through the string template, giving
                // "Job validity will be extended till null".
                y1_2.b(
                    "Job validity will be extended till ${secondary as String?}", null, 0L, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    b1.N_2.a(
                        AppTypography.bodyStyle(composer.consume(I1_2.a) as MaterialTypography, composer), AppColors.bodyText, 0L, null,
                        null, null, 0L, 0, 0L, null, null, 16777214
                    ),
                    composer, 0, 0, 65534
                )
                // The first endNode closes the validity row and the second closes the outer
                // column. Dropping either would leave a node open.
                composer.endNode()
                composer.endNode()
            }
        }
        return Unit
    }

    // Bottom sheet column: a centred title followed by the caller's content.
    private fun buildBottomSheetContent(o: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as androidx.compose.runtime.Composer
        // o3 supplies the change bits. o is not read by this case.
        val changed = (o3 as Number).toInt()
        // The composer.S() path needs bit 0x10 set and bit 0x01 clear in changed, and also
        // composer.C() to return true. For example, 16 and 48 qualify, but 17 does not.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            val modifier = androidx.compose.foundation.layout.a_2.m(
                I.c_2.m(androidx.compose.foundation.a_2.b(base, y0.q_2.e, y0.I_2.a)),
                16f
            )
            // The column opens with the title and then the caller's content, both as children of
            // the node started below.
            val columnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
            // Emits the layout node of the container.
            val hash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy, Q0.k_2.g)
            f0.b_2.z(composer, localMap, Q0.k_2.f)
            val setHash = Q0.k_2.j
            // The hash is written on first insertion, when composer.O is true, or when
            // composer.M() no longer matches composer.P. Otherwise the write is skipped.
            if (composer.inserting || composer.rememberedValue() != hash) {
                w6.b_2.i(hash, composer, hash, setHash)
            }
            f0.b_2.z(composer, materialized, Q0.k_2.d)
            // columnScope is handed to secondary's content as its first argument.
            val columnScope = I.y_2.a
            val titleModifier = androidx.compose.foundation.layout.d_2.f(base, 40f)
            // The title style comes from field c of titleStyles and is recoloured with
            // AppColors.sheetTitle.
            val typography = AppTypography.titleStyles(composer.consume(I1_2.a) as MaterialTypography)
            val titleStyle = b1.N_2.a(
                typography.c as androidx.compose.ui.text.TextStyle, AppColors.sheetTitle, 0L, null, null, null, 0L, 0, 0L, null, null,
                16777214
            )
            val textAlign = m1.textAlignOf(3)
            // The title is emitted before the caller's content runs, so the content always appears
            // after the title. secondary must be an n0.b_2, or its cast fails.
            y1_2.b(
                primary as String, titleModifier, 0L, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 48, 0, 65020
            )
            (secondary as n0.b_2).invoke(columnScope, composer, 6)
            // This closes the column only after the caller's content has emitted, so everything
            // that content emits lands inside it.
            composer.endNode()
        }
        return Unit
    }

    // Info banner with a gradient background; every listed word of the text is highlighted.
    private fun infoBanner(o: Any?, o2: Any?, o3: Any?): Any? {
        // There is no skip check, so the banner is rebuilt on every pass. o and o3 are not read.
        val composer = o2 as androidx.compose.runtime.Composer
        val base = Modifier
        val bannerModifier = androidx.compose.foundation.layout.d_2.p(
            androidx.compose.foundation.layout.d_2.d(base, 1.0f),
            3
        )
        val startColor = AppColors.bannerGradientStart
        val gradientStart = y0.q_2(startColor)
        val endColor = AppColors.bannerGradientEnd
        // The gradient uses two colours in order, bannerGradientStart then bannerGradientEnd.
        val colors = gg.z_2.j(gradientStart, y0.q_2(endColor))
        val f = 4f
        val modifier = androidx.compose.foundation.layout.a_2.q(
            androidx.compose.foundation.a_2.a(bannerModifier, y0.z_2(0L, 9187343241974906880L, colors), P.h_2.b(8f), 4),
            0.0f, f, 0.0f, f, 5
        )
        val verticalCenter = Alignment.CenterVertically
        // The row's children come in emission order: the info icon first, then the text.
        val rowPolicy = I.q0_2.a(I.j_2.a, verticalCenter, composer, 48)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = r0.a_2.c(composer, modifier)
        val factory = Q0.k_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
        f0.b_2.z(composer, localMap, Q0.k_2.f)
        val setHash = Q0.k_2.j
        if (composer.inserting || composer.rememberedValue() != hash) {
            w6.b_2.i(hash, composer, hash, setHash)
        }
        f0.b_2.z(composer, materialized, Q0.k_2.d)
        val topAlignment = Alignment.Top
        // VerticalAlignElement gives the icon its own top alignment, apart from the verticalCenter
        // passed for the row.
        val alignElement = VerticalAlignElement(topAlignment)
        val f2 = 12f
        val f3 = 10f
        val iconModifier = androidx.compose.foundation.layout.a_2.q(alignElement, f2, f2, 0.0f, f3, 4)
        F2.d_2.d(p8.b_2.K(2131231495, composer, 6), "info_icon", iconModifier, null, null, 0.0f, null, composer, 48, 120)
        // The outer group holds the whole text build, and the inner group opened below holds only
        // the highlight loop.
        composer.startReplaceGroup(1827103599)
        val builder = androidx.compose.ui.text.AnnotatedString.Builder()
        // The pushed base style is never popped, so it stays open over all of the text appended
        // after it.
        builder.pushStyle(
            b1.N_2.a(
                AppTypography.bodyStyle(composer.consume(Z1_2.b) as Typography, composer), y0.q_2.b, 0L, null, null, null, 0L,
                0, 0L, null, null, 16777214
            ).a
        )
        val text = primary as String
        // The whole text is appended once under the base style. The loop below only layers an
        // extra style over ranges of it, using positions found inside primary.
        builder.append(text)
        composer.startReplaceGroup(1827110901)
        // An empty list in secondary leaves the whole text in the base style.
        for (boldText in secondary as List<String>) {
            // indexOf finds only the first occurrence, so a listed word is styled once even if the
            // text repeats it. Example: text "Add 2 jobs today" with word "jobs" gives start 6 and
            // end 10.
            val start = text.indexOf(boldText)
            // end is computed before the start check. For a missing word, start is -1 and end is
            // the word's length minus 1, and the check below drops it. For example, "xyz" missing
            // from the text gives start -1, end 2 and no style.
            val end = boldText.length + start
            // The highlight style is looked up again for each listed word inside the loop.
            val boldStyle = AppTypography.style(composer.consume(Z1_2.b) as Typography, composer).a
            if (start >= 0) {
                builder.addStyle(boldStyle, start, end)
            }
        }
        composer.endReplaceGroup()
        // Built only after the loop, so every highlight range is already added.
        val annotated = builder.toAnnotatedString()
        composer.endReplaceGroup()
        val textModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.d_2.d(base, 1.0f),
            f3, f3, f3, f3
        )
        if (!(1.0f > 0.0)) {
            J.IllegalArgumentThrower.a("invalid weight; must be greater than zero")
        }
        // A weight of 1.0f with fill set to true gives the text the row width that remains after
        // the icon.
        X1_2.c(
            annotated, textModifier.a(LayoutWeightElement(1.0f, true)), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
            null, null, composer, 0, 0, 262140
        )
        composer.endNode()
        return Unit
    }

    private fun bottomSheet(o: Any?, o2: Any?, o3: Any?): Any? {
        // There is no skip check, so ModalBottomSheetHolder.show runs on every pass with primary
        // as its data. o and o3 are not read.
        val composer = o2 as androidx.compose.runtime.Composer
        composer.startReplaceGroup(1337241558)
        val onDismissRequest = secondary as (Any?) -> Unit
        val changed = composer.changed(onDismissRequest)
        var action = composer.rememberedValue()
        // A new CallbackAction is built only when composer.g returns true for onDismissRequest or
        // the slot still holds androidx.compose.runtime.Composer.Empty. Otherwise the stored instance is passed to
        // ModalBottomSheetHolder again.
        if (changed || action == androidx.compose.runtime.Composer.Empty) {
            action = CallbackAction(onDismissRequest, 28)
            composer.updateRememberedValue(action)
        }
        val onDismiss = action as () -> Unit
        composer.endReplaceGroup()
        // The dismiss action given here is the remembered CallbackAction, not secondary itself.
        ModalBottomSheetHolder.show(primary as BottomSheetData, onDismiss, null, null, composer, 0)
        return Unit
    }

    // Decoration of a text field: bordered box with a hint while the text is empty.
    private fun searchFieldDecoration(o: Any?, o2: Any?, o3: Any?): Any? {
        // o must be a two-argument function. It is called below with the composer and the
        // forwarded bits.
        val innerTextField = o as (Any?, Any?) -> Any?
        val composer = o2 as androidx.compose.runtime.Composer
        val changed = (o3 as Number).toInt()
        // When the caller leaves bits 0x6 unset, this block fills them itself: 4 if
        // composer.i(innerTextField) is true, otherwise 2. Example: changed 0 with composer.i true
        // gives dirty 4.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
        // The composer.S() path needs dirty and 0x13 to equal 18, meaning 0x10 and 0x2 are set and
        // 0x1 is clear. Dirty 18 qualifies, but dirty 4 from a true composer.i never does.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillWidth = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
            // The border, the background and CompanyCards.clipped all get a shape from
            // AppShapes.rounded on the same shapes, so they share one outline.
            val shapes = AppShapes.shapes
            val modifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.a_2.b(
                    r4.t_2.m(
                        CompanyCards.clipped(fillWidth, AppShapes.rounded(shapes, composer)),
                        1f,
                        AppColors.colorOf(ColorToken.BORDER),
                        AppShapes.rounded(shapes, composer)
                    ),
                    AppColors.colorOf(ColorToken.WHITE),
                    y0.I_2.a
                ),
                12f
            )
            // The box starts at Alignment.TopStart. Both the hint and the inner field are emitted
            // inside it.
            val boxPolicy = I.p_2.d(Alignment.TopStart, false)
            val hash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, boxPolicy, Q0.k_2.g)
            f0.b_2.z(composer, localMap, Q0.k_2.f)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != hash) {
                w6.b_2.i(hash, composer, hash, setHash)
            }
            f0.b_2.z(composer, materialized, Q0.k_2.d)
            composer.startReplaceGroup(-426711695)
            // The hint is emitted only while the text in primary is empty. It always comes before
            // innerTextField, so the field is emitted after the hint inside the same container.
            if ((primary as String).isEmpty()) {
                // The hint always uses the BODY_2 token and the MUTED_FOREGROUND colour, whatever
                // style the field itself uses.
                val hintStyle = AppTypography.styleOf(TextToken.BODY_2)
                val hintColor = AppColors.colorOf(ColorToken.MUTED_FOREGROUND)
                y1_2.b(
                    secondary as String, null, hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    hintStyle, composer, 0, 0, 65530
                )
            }
            composer.endReplaceGroup()
            // Only bits 0x2, 0x4 and 0x8 of dirty are forwarded. For dirty 18 that passes 2.
            innerTextField.invoke(composer, dirty and 0xe)
            // Closes the box after the inner field has emitted, so the field stays inside it.
            composer.endNode()
        }
        return Unit
    }

    private fun summaryItem(o: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as androidx.compose.runtime.Composer
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // primary must be a SummaryViewModel. All seven of its flows are read on each run that
            // is not skipped, and secondary is passed on as the callback.
            val viewModel = primary as SummaryViewModel
            // Every flow value is cast to a nullable type, so a null value is passed on to
            // DetailsSection.Content rather than failing the cast.
            val visible = f0.b_2.m(viewModel.visibleFlow, composer, 0).value as Boolean?
            val title = f0.b_2.m(viewModel.titleFlow, composer, 0).value as String?
            val subtitle = f0.b_2.m(viewModel.subtitleFlow, composer, 0).value as String?
            val description = f0.b_2.m(viewModel.descriptionFlow, composer, 0).value as String?
            val label = f0.b_2.m(viewModel.labelFlow, composer, 0).value as String?
            val detail = f0.b_2.m(viewModel.detailFlow, composer, 0).value as String?
            DetailsSection.Content(
                visible, title, subtitle, description,
                f0.b_2.m(viewModel.countFlow, composer, 0).value as Int?, label, detail,
                secondary as (Any?) -> Unit, composer, 0
            )
        }
        return Unit
    }

    private fun companyRefreshIndicator(o: Any?, o2: Any?, o3: Any?): Any? {
        // primary must be a CompanyState here, whereas kind 8 expects a paging value.
        val scope = o as I.t_2
        val composer = o2 as androidx.compose.runtime.Composer
        val changed = (o3 as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val indicatorDefaults = d0.j_2.a
            val modifier = scope.a(Modifier, Alignment.TopCenter)
            // refreshing is passed as the second argument. The other arguments are built exactly
            // as in kind 8.
            val refreshing = (primary as CompanyState).refreshing
            val indicatorColor = AppColors.refreshIndicator
            val containerColor = y0.q_2.e
            indicatorDefaults.a(secondary as d0.x_2, refreshing, modifier, containerColor, indicatorColor, 0.0f, composer, 3072, 32)
        }
        return Unit
    }

    private fun companyDetailsItem(o: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as androidx.compose.runtime.Composer
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-356157995)
            // secondary must be a one-argument function, or the cast fails before anything is
            // remembered.
            val onClick = secondary as (Any?) -> Unit
            val clickChanged = composer.changed(onClick)
            var action = composer.rememberedValue()
            // ProfileClickAction is rebuilt only when composer.g returns true for onClick or the
            // slot is empty. Between passes, CompanyCards.DetailsCard receives the stored
            // instance.
            if (clickChanged || action == androidx.compose.runtime.Composer.Empty) {
                action = ProfileClickAction(onClick, 13)
                composer.updateRememberedValue(action)
            }
            val callback = action as () -> Unit
            composer.endReplaceGroup()
            // The card gets the remembered ProfileClickAction and never secondary directly.
            // primary must be CompanyDetails.
            CompanyCards.DetailsCard(primary as CompanyDetails, callback, composer, 0)
        }
        return Unit
    }

    private fun buttonLabel(o: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as androidx.compose.runtime.Composer
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Font size 14.sp, letter spacing 0.sp, the AppFonts.family font and the colour
            // y0.q_2.e are fixed. Only the text in primary and the modifier in secondary vary.
            val letterSpacing = 0.sp
            val fontFamily = AppFonts.family
            val fontWeight = f1.u_2.B
            val fontSize = 14.sp
            val textColor = y0.q_2.e
            // secondary must be a Modifier, and a wrong type fails the cast before the text is
            // drawn.
            X1_2.b(
                primary as String, secondary as androidx.compose.ui.Modifier, textColor, fontSize, null, fontWeight, fontFamily,
                letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 14355840, 0, 130832
            )
        }
        return Unit
    }

    private fun subTabMenuItem(o: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as androidx.compose.runtime.Composer
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The names are crossed here: option is read from secondary and onSubTabSelected from
            // primary. The label below is built from primary, and the row counts as selected only
            // when the two are equal.
            val option = secondary as SubTab
            val onSubTabSelected = primary as SubTab
            // Equality here follows SubTab's own equals.
            val isSelected = onSubTabSelected == option
            // A selected row gets the MUTED2 colour as its background, and an unselected one gets
            // y0.q_2.j.
            val background = if (isSelected) AppColors.colorOf(ColorToken.MUTED2) else y0.q_2.j
            val base = Modifier
            val f = 8f
            // The background gets the same AppShapes.rounded shape as the search field in case 14.
            // 8f is passed on both sides of the size calls.
            val modifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.n(
                            androidx.compose.foundation.layout.a_2.o(base, f, 0.0f, 2),
                            190f
                        ),
                        40f
                    ),
                    background,
                    AppShapes.rounded(AppShapes.shapes, composer)
                ),
                f, 0.0f, 2
            )
            val verticalCenter = Alignment.CenterVertically
            // 54 is passed for this row, as in the date rows of the default branch.
            val rowPolicy = I.q0_2.a(I.j_2.g, verticalCenter, composer, 54)
            val hash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
            f0.b_2.z(composer, localMap, Q0.k_2.f)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != hash) {
                w6.b_2.i(hash, composer, hash, setHash)
            }
            f0.b_2.z(composer, materialized, Q0.k_2.d)
            // The count suffix appears only for a positive count. Label "Shortlisted" with count 3
            // gives "Shortlisted (3)". With count 0 or null it gives "Shortlisted " and keeps the
            // trailing space.
            y1_2.b(
                onSubTabSelected.label + " " +
                        (onSubTabSelected.count?.let { count ->
                            if (count > 0) "($count)" else ""
                        } ?: ""),
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                b1.N_2.a(
                    AppTypography.styleOf(TextToken.BODY_2), AppColors.colorOf(ColorToken.FOREGROUND), 0L, null,
                    null, null, 0L, 0, 0L, null, null, 16777214
                ),
                composer, 0, 0, 65534
            )
            // This group holds only the optional icon, so showing or hiding the icon changes only
            // this group.
            composer.startReplaceGroup(-928178712)
            // Only the selected row carries the trailing "Expand" icon.
            if (isSelected) {
                val iconModifier = androidx.compose.foundation.layout.d_2.k(base, 16f)
                b0.S_2.b(I0.ScrollCalls.q(), "Expand", iconModifier, AppColors.iconTint, composer, 432, 0)
            }
            composer.endReplaceGroup()
            // Closes the row node, after the label and the optional icon.
            composer.endNode()
        }
        return Unit
    }

    /**
     * Builds a kind-1 block. The arguments come as (secondary, primary), the reverse of the
     * primary constructor. Swapping them exchanges the chip label and the state it is compared
     * with.
     */
    constructor(
        secondary: String?,
        primary: androidx.compose.runtime.MutableState<*>?
    ) : this(1, primary, secondary)
}
