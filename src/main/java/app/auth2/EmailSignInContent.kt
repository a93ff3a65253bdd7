/*
 * Builds the email step of sign-in as a composable lambda: an outlined Google row, an "or"
 * divider, a labelled email field with conditional error text, and a verify button, all inside one
 * column. invoke emits five layout nodes by hand and closes each with endNode in reverse order, so
 * the column opened first is closed last. Each callback is created once, stored in the composer's
 * slot table, and rebuilt only when one of its keys changes. The shared email, error and focus
 * states go to the field's handlers and are read here to choose the border, the error text and
 * whether the button is enabled.
 */
package app.auth2

import I.q0_2

import com.lanletra.recruiter.R
import kotlinx.coroutines.CoroutineScope
import Q.a0_2
import Q.keyboardOptionsOf

import androidx.compose.ui.focus.FocusManager

import V.B1_2
import V.M1_2
import V.X1_2
import androidx.compose.material3.Typography
import V.Z0_2
import V.Z1_2
import V.a1_2

import actions.ContextClickAction

import android.content.Context

import b1.SpanStyleCall
import b1.N_2

import androidx.compose.runtime.MutableState

import handlers.ActionCallback
import handlers.StateHandler

import input.KeyboardActionCallback

import app.dashboard3.g0_2

import keyboard.KeyEventCallback


import app.ui.common.AppColors
import theme.AppShapes
import theme.AppTypography
import y0.I_2
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Email sign-in body: a "Continue with Google" button, an "or" divider, a labelled email field
 * with an inline error, and a "Verify with OTP" button. The MutableState-typed properties are read through
 * `.value` and cast. hasEmailError and isEmailFocused must hold a Boolean and emailText a String,
 * or the casts throw.
 */
class EmailSignInContent(
    val context: Context,
    val onBackClick: () -> Unit,
    val inputController: w0.i_2,
    val emailState: FocusManager,
    val focusRequester: FocusRequester,
    val onFocusChange: Function1<*, *>,
    val viewModel: AuthScreenViewModel,
    val emailPattern: Regex,
    val errorMessageRes: Int,
    val onVerifyOtp: () -> Unit,
    val hasEmailError: MutableState<Any?>,
    val isEmailFocused: MutableState<Any?>,
    val emailText: MutableState<Any?>
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Runs top to bottom once per composition and only emits UI, returning Unit. The sequence of
     * startReplaceGroup/endReplaceGroup keys and remembered slots must stay the same on every run.
     * Reordering, adding or skipping a remember call outside its group shifts the slot positions
     * that later rememberedValue calls read.
     */
    override fun invoke(animatedVisibilityScope: Any?, composerArg: Any?, changed: Any?): Any? {
        // Throws ClassCastException if the second argument is not a Composer. Nothing else in the
        // body can run without it.
        val composer = composerArg as androidx.compose.runtime.Composer
        composer.startReplaceGroup(1261654663)
        var rememberedRequester = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // Composer.Empty marks a slot never written, so N.b_2() runs only on the first
        // composition. Later compositions reuse the stored instance, which the email field's
        // modifier and focus handler need to share.
        if (rememberedRequester === empty) {
            rememberedRequester = N.b_2()
            composer.updateRememberedValue(rememberedRequester)
        }
        val bringIntoViewRequester = rememberedRequester as N.b_2
        composer.endReplaceGroup()
        // This remember sits outside any replace group, directly after the previous group. Its
        // slot position therefore depends on the group above staying unconditional.
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = f0.b_2.n(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        // The bare Modifier companion is the root of every modifier chain below. No chain inherits
        // padding from another.
        val modifier = Modifier

        // Outer column
        val columnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = r0.a_2.c(composer, modifier)
        // One node constructor serves all five nodes emitted in this method: the column, the
        // Google box and its two rows, and the divider box.
        val constructor = Q0.k_2.b
        composer.startReusableNode()
        // While inserting, a new node is created. On recomposition the existing node at this
        // position is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = Q0.k_2.g
        f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
        val setLocals = Q0.k_2.f
        f0.b_2.z(composer, columnLocals, setLocals)
        val setHash = Q0.k_2.j
        // The hash is written when the node is new or when the stored value differs from the
        // current compoundKeyHash. Otherwise the call is skipped. The same check is repeated for
        // every node below.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            w6.b_2.i(columnHash, composer, columnHash, setHash)
        }
        val setModifier = Q0.k_2.d
        f0.b_2.z(composer, columnModifier, setModifier)

        // "Continue with Google" button
        val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        // The value 24 is reused as the side inset for the Google button, divider line, label,
        // field, error text and verify button, so their edges line up.
        val horizontalPadding = 24f
        val googleButtonPadding = androidx.compose.foundation.layout.a_2.q(
            fullWidth, horizontalPadding, horizontalPadding, horizontalPadding, 0.0f, 8
        )
        composer.startReplaceGroup(-341038333)
        val contextChanged = composer.changedInstance(context)
        // Kotlin's `or` evaluates both sides, unlike `||`. Both composer.changed calls therefore
        // run on every composition, which keeps the slot table in step. The action is rebuilt when
        // context is a different instance or onBackClick has changed.
        val clickKeysChanged = contextChanged or composer.changed(onBackClick)
        var rememberedClick = composer.rememberedValue()
        if (clickKeysChanged || rememberedClick === empty) {
            rememberedClick = ContextClickAction(context, onBackClick, 6)
            composer.updateRememberedValue(rememberedClick)
        }
        val onGoogleClick = rememberedClick as Function0<*>
        composer.endReplaceGroup()
        // The Google button's click uses the remembered ContextClickAction. A stable lambda avoids
        // rebuilding the clickable modifier on each recomposition.
        val clickableModifier = androidx.compose.foundation.a_2.f(googleButtonPadding, false, null, onGoogleClick, 7)
        val borderWidth = 1f
        val buttonOutline = AppColors.buttonOutline
        val shapes = AppShapes.shapes
        // borderWidth 1f is used here for the outline and again as the divider line's height.
        val borderedModifier = r4.t_2.m(clickableModifier, borderWidth, buttonOutline, AppShapes.cornerShape(shapes, composer))
        val topStart = Alignment.TopStart
        val boxPolicy = I.p_2.d(topStart, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = r0.a_2.c(composer, borderedModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
        f0.b_2.z(composer, boxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            w6.b_2.i(boxHash, composer, boxHash, setHash)
        }
        f0.b_2.z(composer, boxModifier, setModifier)
        val spaceBetween = I.j_2.g
        val centerVertically = Alignment.CenterVertically
        val smallSpacing = 8f
        val rowModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.a_2.n(modifier, 12f, smallSpacing),
            1.0f
        )
        // The row spreads its two children apart (spaceBetween) and centers them vertically: the
        // icon-and-text group on one side and the arrow icon on the other.
        val rowPolicy = q0_2.a(spaceBetween, centerVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = r0.a_2.c(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
        f0.b_2.z(composer, rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            w6.b_2.i(rowHash, composer, rowHash, setHash)
        }
        f0.b_2.z(composer, rowMaterialized, setModifier)
        val innerRowPolicy = q0_2.a(I.j_2.a, Alignment.Top, composer, 0)
        val innerRowHash = composer.compoundKeyHash
        val innerRowLocals = composer.currentCompositionLocalMap
        val innerRowModifier = r0.a_2.c(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        f0.b_2.z(composer, innerRowPolicy, setMeasurePolicy)
        f0.b_2.z(composer, innerRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != innerRowHash) {
            w6.b_2.i(innerRowHash, composer, innerRowHash, setHash)
        }
        f0.b_2.z(composer, innerRowModifier, setModifier)
        // The Google icon is the first child of the inner row, and the button text follows it with
        // an 8f start padding.
        F2.d_2.d(p8.b_2.K(R.drawable.ic_google, composer, 6), "", null, null, null, 0.0f, null, composer, 48, 124)
        val googleTextModifier = androidx.compose.foundation.layout.a_2.q(modifier, smallSpacing, 0.0f, 0.0f, 0.0f, 14)
        val localTypography = Z1_2.b
        val googleTextStyle = AppTypography.buttonStyle(composer.consume(localTypography) as Typography, composer)
        val primaryText = AppColors.primaryText
        X1_2.b(
            "Continue with Google", googleTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            N_2.a(googleTextStyle, primaryText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 54, 0, 65532
        )
        // Closes the inner row. The arrow emitted next therefore becomes the outer row's second
        // child, not a sibling of the text.
        composer.endNode()
        F2.d_2.d(p8.b_2.K(R.drawable.ic_arrow_right, composer, 6), "", modifier, null, null, 0.0f, null, composer, 432, 120)
        // Closes the outer row and then the bordered box. After these two calls the column is
        // again the open parent.
        composer.endNode()
        composer.endNode()

        // "or" divider
        val dividerWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        val sectionSpacing = 20f
        // Full width with 20f top padding separates the divider from the Google button.
        val dividerModifier = androidx.compose.foundation.layout.a_2.q(dividerWidth, 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
        val dividerPolicy = I.p_2.d(topStart, false)
        val dividerHash = composer.compoundKeyHash
        val dividerLocals = composer.currentCompositionLocalMap
        val dividerMaterialized = r0.a_2.c(composer, dividerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        f0.b_2.z(composer, dividerPolicy, setMeasurePolicy)
        f0.b_2.z(composer, dividerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != dividerHash) {
            w6.b_2.i(dividerHash, composer, dividerHash, setHash)
        }
        f0.b_2.z(composer, dividerMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstanceRef.a
        val thinLine = androidx.compose.foundation.layout.d_2.f(modifier, borderWidth)
        val center = Alignment.Center
        // The line is a full-width strip whose height is borderWidth (1f), aligned to the box
        // center and inset 24f on each side.
        val lineModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.d_2.d(boxScope.a(thinLine, center), 1.0f),
            horizontalPadding, 0.0f, 2
        )
        val dividerColor = AppColors.divider
        val rectangleShape = I_2.a
        I.p_2.a(androidx.compose.foundation.a_2.b(lineModifier, dividerColor, rectangleShape), composer, 0)
        val orStyle = N_2.a(
            AppTypography.dividerStyle(composer.consume(localTypography) as Typography, composer), AppColors.dividerText,
            0L, null, null, null, 0L, 0, 0L, null, null, 16777214
        )
        // The "or" text is also center-aligned in the same box and emitted after the line. It
        // carries its own background color and 2f horizontal padding.
        X1_2.b(
            "or",
            boxScope.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.o(modifier, 2f, 0.0f, 2),
                    AppColors.dividerBackground, rectangleShape
                ),
                center
            ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, orStyle, composer, 6, 0, 65532
        )
        // Closes the divider box and returns to the column.
        composer.endNode()

        // Field label with a required marker
        val labelBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
        // pushStyle returns an index, and pop(index) in finally removes that style even if append
        // throws. The "*" appended after the pop is therefore outside the primaryText span.
        val styleIndex = labelBuilder.pushStyle(SpanStyleCall(primaryText, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
        try {
            labelBuilder.append("Personal Email-ID ")
        } finally {
            labelBuilder.pop(styleIndex)
        }
        labelBuilder.append("*")
        val label = labelBuilder.toAnnotatedString()
        val labelColor = AppColors.labelText
        val labelStyle = AppTypography.labelStyle(composer.consume(localTypography) as Typography, composer)
        X1_2.c(
            label, androidx.compose.foundation.layout.a_2.q(modifier, horizontalPadding, sectionSpacing, 0.0f, 0.0f, 12),
            labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, labelStyle, composer, 48, 0, 131064
        )

        // Email field
        val fieldModifier = androidx.compose.foundation.relocation.a_2.a(
            androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.p(modifier, 3f), 1.0f),
                    horizontalPadding, 0.0f, 2
                ),
                0.0f, 6f, 0.0f, 0.0f, 13
            ),
            bringIntoViewRequester
        )
        // The border color is chosen in order error, then focus. With hasError true the color is
        // errorOutline whatever the focus. With hasError false and focus true it is
        // focusedOutline. With both false it is unfocusedOutline. isEmailFocused is only read when
        // hasError is false.
        val hasError = hasEmailError.value as Boolean
        // Error outline wins over focus state
        val borderedField = r4.t_2.m(
            fieldModifier, 1.5f,
            if (hasError) AppColors.errorOutline else if (isEmailFocused.value as Boolean) AppColors.focusedOutline else AppColors.unfocusedOutline,
            AppShapes.cornerShape(shapes, composer)
        )
        composer.startReplaceGroup(-340930167)
        val controllerChanged = composer.changedInstance(inputController)
        val keyKeysChanged = controllerChanged or composer.changed(emailState)
        var rememberedKeyHandler = composer.rememberedValue()
        // The key handler is rebuilt when inputController is a new instance or emailState has
        // changed.
        if (keyKeysChanged || rememberedKeyHandler === empty) {
            rememberedKeyHandler = KeyEventCallback(inputController, emailState, 2)
            composer.updateRememberedValue(rememberedKeyHandler)
        }
        val onKeyEvent = rememberedKeyHandler as Function1<*, *>
        composer.endReplaceGroup()
        // The key-event handler wraps the bordered field and is then tied to focusRequester. Focus
        // requests made through that requester target this field.
        val focusableField = androidx.compose.ui.focus.FocusModifiers.b(androidx.compose.ui.input.key.OnKeyEventModifier.a(borderedField, onKeyEvent), focusRequester)
        composer.startReplaceGroup(-340917511)
        val scopeChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(bringIntoViewRequester)
        val focusKeysChanged = scopeChanged or composer.changed(onFocusChange)
        var rememberedFocusHandler = composer.rememberedValue()
        // The focus handler is rebuilt only when the coroutine scope, the requester from the first
        // remember, or onFocusChange changes. isEmailFocused is captured when the handler is
        // built.
        if (focusKeysChanged || rememberedFocusHandler === empty) {
            val focusHandler = StateHandler(coroutineScope, onFocusChange, isEmailFocused, bringIntoViewRequester, 16)
            composer.updateRememberedValue(focusHandler)
            rememberedFocusHandler = focusHandler
        }
        val onFocusChanged = rememberedFocusHandler as Function1<*, *>
        composer.endReplaceGroup()
        val focusAwareField = androidx.compose.foundation.a_2.h(androidx.compose.ui.focus.FocusModifiers.c(focusableField, onFocusChanged), true, null)
        // The field shows whatever emailText holds at this composition. Edits reach the screen
        // only through onValueChange updating that state, which triggers recomposition.
        val value = emailText.value as String
        val keyboardOptions = keyboardOptionsOf(0, 6, 7, 115)
        composer.startReplaceGroup(-340864625)
        val keyboardKeysChanged = composer.changed(emailState)
        var rememberedDone = composer.rememberedValue()
        // The keyboard done action depends only on emailState and is rebuilt when it changes.
        if (keyboardKeysChanged || rememberedDone === empty) {
            rememberedDone = KeyboardActionCallback(emailState, 3)
            composer.updateRememberedValue(rememberedDone)
        }
        val onDone = rememberedDone as Function1<*, *>
        composer.endReplaceGroup()
        val keyboardActions = a0_2(onDone, null, 62)
        val inputStyle = N_2.a(
            AppTypography.inputStyle(composer.consume(localTypography) as Typography, composer),
            0L, 0L, null, null, null, 0L, 5, 0L, null, null, 16744447
        )
        val containerColor = y0.q_2.e
        val fieldAccent = AppColors.fieldAccent
        val errorOutline = AppColors.errorOutline
        val otherColor = y0.q_2.j
        val colors = B1_2.d(containerColor, fieldAccent, errorOutline, otherColor, otherColor, otherColor, composer, 2096771)
        val fieldShape = AppShapes.cornerShape(composer.consume(a1_2.a) as Z0_2, composer)
        // hasEmailError is read again after the border was chosen. Both reads happen in the same
        // composition, so they see the same value unless the state is written in between.
        val isError = hasEmailError.value as Boolean
        composer.startReplaceGroup(-340901516)
        val viewModelChanged = composer.changedInstance(viewModel)
        val valueKeysChanged = viewModelChanged or composer.changedInstance(emailPattern)
        var rememberedOnValueChange = composer.rememberedValue()
        // The value handler is keyed on viewModel and emailPattern. It also receives emailText and
        // hasEmailError, so the same MutableState objects read in this method are the ones passed
        // to it.
        if (valueKeysChanged || rememberedOnValueChange === empty) {
            val valueHandler = StateHandler(viewModel, emailPattern, emailText, hasEmailError, 17)
            composer.updateRememberedValue(valueHandler)
            rememberedOnValueChange = valueHandler
        }
        val onValueChange = rememberedOnValueChange as Function1<*, *>
        composer.endReplaceGroup()
        M1_2.a(
            value, onValueChange, focusAwareField, false, inputStyle, EmailFieldSlots.label, isError, null,
            keyboardOptions, keyboardActions, true, 0, 0, fieldShape, colors, composer, 12582912, 232280
        )
        composer.startReplaceGroup(-340838326)
        // The replace group wraps this conditional so that adding or removing the error text does
        // not shift the slot positions of the verify callback remembered below.
        if (hasEmailError.value as Boolean) {
            val errorMessage = r4.t_2.K(errorMessageRes, composer)
            val errorModifier = androidx.compose.animation.AnimateContentSizeModifier.a(
                androidx.compose.foundation.layout.a_2.q(modifier, horizontalPadding, smallSpacing, 0.0f, 0.0f, 12)
            )
            val errorStyle = AppTypography.errorStyle(AppTypography.typography, composer)
            X1_2.b(
                errorMessage, errorModifier, AppColors.errorText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, errorStyle, composer, 0, 0, 65528
            )
        }
        composer.endReplaceGroup()

        // "Verify with OTP" button
        val buttonModifier = androidx.compose.foundation.layout.a_2.q(modifier, horizontalPadding, 16f, 0.0f, 52f, 4)
        val buttonHeight = 40f
        val buttonTextSize = g0_2.l(17)
        val isVerifyEnabled = !(f0.b_2.m(viewModel.isLoading, composer, 0).value as Boolean) &&
            (emailText.value as String).length > 0 &&
            !(hasEmailError.value as Boolean)
        composer.startReplaceGroup(-340812576)
        val verifyChanged = composer.changedInstance(viewModel) or composer.changedInstance(context)
        val verifyKeysChanged = verifyChanged or composer.changed(onVerifyOtp)
        var rememberedVerify = composer.rememberedValue()
        // The verify action is rebuilt when viewModel or context is a new instance, or when
        // onVerifyOtp has changed.
        if (verifyKeysChanged || rememberedVerify === empty) {
            rememberedVerify = ActionCallback(viewModel, context, onVerifyOtp, 15)
            composer.updateRememberedValue(rememberedVerify)
        }
        val onVerifyClick = rememberedVerify as Function0<*>
        composer.endReplaceGroup()
        com.bumptech.glide.c_2.a(
            buttonModifier, null, "Verify with OTP", buttonHeight, buttonTextSize, onVerifyClick, null, isVerifyEnabled,
            false, null, composer, 28032, 834
        )
        // Closes the outer column opened at the start, which balances the five startReusableNode
        // calls with five endNode calls.
        composer.endNode()
        return Unit
    }
}
