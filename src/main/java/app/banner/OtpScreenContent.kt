/*
 * Builds two Compose screens from state the caller owns: a form sheet with a header image and
 * close icon, and a four-box OTP entry screen. Each MutableState is read during composition and
 * also handed to remembered handler objects, so both this code and the caller work on the same
 * state objects. In the OTP screen, the text, focus and key handlers of every box share the four
 * digit states, the focus index, the error flag and the focus requester array. The verify and
 * resend controls read state and otpCode to decide what is shown or enabled.
 */
package app.banner

import android.support.v4.media.session.b_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.SemanticsSetter
import app.account.ui.ClickLambda
import app.form.FieldChangeHandler
import app.job.status.KeyboardActionHandler
import app.otp.BackClickHandler
import app.otp.ConditionalIntSetter
import app.otp.OtpBackspaceHandler
import app.otp.OtpDigitHandler
import app.otp.OtpSemanticsSetter
import app.otp.ResendOtpClickHandler
import theme.AppShapes
import theme.AppTypography as AppTextStyles
import theme.BorderColor
import theme.ErrorColor
import theme.PrimaryColor
import theme.SubtitleColor
import theme.bodyText
import theme.otpField
import theme.screenTitle
import theme.buttonTypography
import app.ui.session.ScreenState
import com.bumptech.glide.d_2
import com.lanletra.recruiter.R

/**
 * Only two callbacks are wrapped: onClose in a remembered ClickLambda for the close icon, and
 * onCountChanged in a FieldChangeHandler. The other callbacks are passed on as they are.
 */
@Composable
fun FormSheetContent(
    onClose: () -> Unit,
    title: String,
    onOptionSelected: (Any?) -> Unit,
    onFieldSelected: (Any?) -> Unit,
    onReasonChanged: (Any?) -> Unit,
    onItemClick: (Any?) -> Unit,
    selectionState: MutableState<*>,
    countState: MutableState<Int>,
    checkedState: MutableState<Boolean>,
    onCountChanged: (Any?) -> Unit,
    onToggle: (Any?) -> Unit,
    selectedReason: String,
    fieldState: MutableState<Int>,
) {
    Box(contentAlignment = Alignment.TopCenter) {
        // The 37.5 dp top padding is half the 75 dp header image drawn at the top of the same Box,
        // so the image overlaps the first 37.5 dp of this column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 37.5.dp),
        ) {
            b_2.u(null, title)
            // countState, checkedState and fieldState are unwrapped to their current values here.
            // selectionState reaches only the handler below.
            b_2.e(
                onOptionSelected,
                onFieldSelected,
                countState.value,
                onReasonChanged,
                onItemClick,
                remember(selectionState, countState, checkedState, onCountChanged) {
                    // Rebuilt only when one of the four remember keys changes, so the handler
                    // holds the current states and callback.
                    FieldChangeHandler(onCountChanged, selectionState, countState, checkedState, 6)
                },
                checkedState.value,
                onToggle,
                fieldState.value,
                selectedReason,
            )
        }
        // Declared after the Column, so the Box draws it on top of the column's content.
        Image(
            painter = painterResource(R.drawable.ic_otp_sheet_header),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 0.dp)
                .align(Alignment.TopCenter)
                .size(75.dp),
        )
        // Close icon in the top end corner
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier
                .clickable(onClick = remember(onClose) { ClickLambda(1, onClose) })
                .padding(top = 60.dp, end = 15.dp)
                .align(Alignment.TopEnd),
        )
    }
}

@Composable
fun OtpScreenContent(
    state: ScreenState,
    otpCode: String,
    onVerify: () -> Unit,
    onBack: (Any?) -> Unit,
    digit0: MutableState<String>,
    digit1: MutableState<String>,
    digit2: MutableState<String>,
    digit3: MutableState<String>,
    resendCount: MutableState<Int>,
    focusedIndex: MutableState<Int>,
    isError: MutableState<Boolean>,
    keyboardController: SoftwareKeyboardController?,
    focusRequesters: MutableState<Array<FocusRequester>>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .padding(top = 18.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 44 dp size is set before the padding, so the icon gets 44 − 25 = 19 dp of width
            // and 44 − 24 = 20 dp of height. clickable comes after the padding and covers only
            // that inner area.
            Image(
                painter = painterResource(R.drawable.ic_otp_back),
                contentDescription = "back button",
                modifier = Modifier
                    .size(44.dp)
                    .padding(start = 13.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                    .semantics(properties = remember { SemanticsSetter(28) })
                    .clickable(onClick = remember(onBack) { BackClickHandler(onBack, 0) }),
            )
            Text(
                text = stringResource(R.string.otp_verification),
                style = MaterialTheme.typography.screenTitle,
            )
        }
        // Reading state.phoneNumber.value here makes this line recompose when the number changes.
        Text(
            text = "We have sent an OTP on ${state.phoneNumber.value}",
            modifier = Modifier.padding(start = 44.dp, top = 10.dp),
            style = AppTextStyles.bodyText.copy(color = SubtitleColor),
        )
        // The semantics setter is remembered without keys, so it is created once for the life of
        // this composable.
        Box(
            modifier = Modifier
                .padding(start = 39.dp, top = 8.dp)
                .wrapContentSize()
                .semantics(properties = remember { OtpSemanticsSetter(0) }),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row {
                // One bordered box per OTP digit; the border shows a filled, focused or error state
                for (i in 0 until 4) {
                    // Checks run in order: a non-empty digit in its own box, then focus, then
                    // error. For example, with isError true, digit1 "5" and focusedIndex 2, boxes
                    // 1 and 2 get PrimaryColor and boxes 0 and 3 get ErrorColor.
                    Box(
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(48.dp)
                            .border(
                                1.dp,
                                if (digit0.value.length > 0 && i == 0) PrimaryColor
                                else if (digit1.value.length > 0 && i == 1) PrimaryColor
                                else if (digit2.value.length > 0 && i == 2) PrimaryColor
                                else if (digit3.value.length > 0 && i == 3) PrimaryColor
                                else if (focusedIndex.value == i) PrimaryColor
                                else if (isError.value) ErrorColor else BorderColor,
                                AppShapes.otpField,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Each field shows only its own digit state, with the when falling through
                        // to digit3 for i = 3. focusRequesters.value must hold at least four
                        // entries, because it is indexed by i.
                        BasicTextField(
                            value = when (i) {
                                0 -> digit0.value
                                1 -> digit1.value
                                2 -> digit2.value
                                else -> digit3.value
                            },
                            onValueChange = remember(i, keyboardController, otpCode) {
                                // Keyed on i, keyboardController and otpCode, so a new handler is
                                // built whenever otpCode changes. The digit, focus requester and
                                // error states it receives are not keys.
                                OtpDigitHandler(
                                    i,
                                    keyboardController,
                                    otpCode,
                                    digit0,
                                    digit1,
                                    digit2,
                                    digit3,
                                    focusRequesters,
                                    isError,
                                    0,
                                )
                            },
                            modifier = Modifier
                                .focusRequester(focusRequesters.value[i])
                                .onFocusChanged(remember(i) { ConditionalIntSetter(i, focusedIndex, 0) })
                                .onKeyEvent(
                                    remember(i, keyboardController) {
                                        // Keyed on i and keyboardController. The focus setter
                                        // above is keyed on i alone, so it keeps the focusedIndex
                                        // state it got on first composition.
                                        OtpBackspaceHandler(i, keyboardController, focusRequesters, 0)
                                    }
                                ),
                            textStyle = AppTextStyles.otpDigitText.copy(textAlign = TextAlign.Center),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = if (i == 3) ImeAction.Done else ImeAction.Next,
                            ),
                            keyboardActions = if (i == 3) {
                                // Only the last box gets a Done action, matching ImeAction.Done
                                // above. Both actions wrap onVerify with different integer codes
                                // and are rebuilt when onVerify changes.
                                KeyboardActions(onDone = remember(onVerify) { KeyboardActionHandler(1, onVerify) })
                            } else {
                                // Boxes 0 to 2 use ImeAction.Next and get this handler instead.
                                KeyboardActions(onNext = remember(onVerify) { KeyboardActionHandler(2, onVerify) })
                            },
                            singleLine = true,
                        )
                    }
                }
            }
        }

        // Any count of 1 or more replaces the clickable Resend OTP link with the count message.
        // The link is offered only while the count is 0 or less.
        if (resendCount.value >= 1) {
            Text(
                text = stringResource(R.string.verify_otp_resend_count, resendCount.value),
                modifier = Modifier.padding(start = 44.dp, top = 8.dp),
                style = AppTextStyles.bodyText.copy(color = SubtitleColor),
            )
        } else {
            // The click handler is keyed on state, so a new ScreenState instance yields a new
            // handler.
            Text(
                text = "Resend OTP",
                modifier = Modifier
                    .padding(start = 44.dp, top = 8.dp)
                    .clickable(onClick = remember(state) { ResendOtpClickHandler(state, 1) })
                    .semantics(properties = remember { OtpSemanticsSetter(1) }),
                style = AppTextStyles.bodyText.copy(color = PrimaryColor),
            )
        }
        // The boolean argument is true only when state is not loading and otpCode has exactly 4
        // characters. With isLoading false, "123" gives false and "1234" gives true.
        d_2.c(
            Modifier
                .padding(start = 44.dp, top = 16.dp, bottom = 26.dp)
                .semantics(properties = remember { SemanticsSetter(29) }),
            48.dp,
            stringResource(R.string.login_verify),
            null,
            buttonTypography(androidx.compose.material.MaterialTheme.typography).buttonText,
            !state.isLoading.value && otpCode.isNotEmpty() && otpCode.length == 4,
            remember(onVerify) { ClickLambda(17, onVerify) },
        )
    }
}
