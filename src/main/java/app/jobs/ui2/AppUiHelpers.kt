/*
 * Builds recruiter-app Compose screens by driving the Composer directly: an account card that
 * leads through deactivate, reason and OTP sheets, a manager details form, a four-digit email OTP
 * screen, a top bar, and smaller chips, rows and headers. Each composable folds per-parameter
 * change bits into an int. It skips when the masked bits read unchanged and the composer is
 * skipping; otherwise it emits its nodes and then registers a restart object built from its own
 * arguments. Remembered values must be read back in the same order on every pass, and replace
 * groups fence the conditional blocks. Two composables fetch view models and pass plain values and
 * shifted change bits on to a content composable.
 */
package app.jobs.ui2

import I.q0_2
import androidx.compose.ui.focus.FocusManager
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import accountsettings.DeactivateReason
import accountsettings.HideSheetAction
import accountsettings.ReasonsSheetContent
import accountsettings.SettingsOption
import app.company.profile.DeferredActionInvoker as VerifyOtpAction
import alerts.AlertType
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import com.lanletra.recruiter.R
import compose.ui.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import b0.TopAppBarColorValues
import b0.TopAppBarDefaultColors
import androidx.compose.material.Typography as MaterialTypography
import b0.I1_2
import b0.RememberModalBottomSheetState
import b0.y1_2
import androidx.compose.material.ModalBottomSheetState
import com.lanletra.base.utils.isValidMobile
import com.lanletra.recruiter.base.enums.RecruiterRoute
import common.ExpandStateInit
import common.NoOpConsumer
import common.StateValueSetter
import common.TopBarRestart
import company.CompanySheetContent
import company.InvokeAction
import company.SectionRestart
import company.SheetRestart
import components.ChipIconClick
import components.IconTextChipRestart
import components.StateAction
import components.TooltipContent
import components.TooltipFieldRestart
import components.TopBarActions
import coins.CoinsChipRestart
import buttons.ClickAction
import defaults.EmptyAction
import theme.AppShapes as DesignShapes
import theme.AppTypography as DesignTypography
import app.ui.typography.TypeScale as TextToken
import androidx.compose.runtime.MutableState
import f0.Z
import header.TopBarState
import header.TopBarViewModel
import inputs.InputFields
import keyboard.DoneAction
import manager.FieldUpdate
import manager.ManagerFormRestart
import manager.ValidatedFieldUpdate
import menu.SettingsOptionContent
import Bb.ApiResult
import otp.DigitFocusChange
import otp.DigitKeyHandler
import otp.DigitValueChange
import otp.OtpCallback
import otpactions.ClickAdapter
import otpactions.OtpVerifyHandler
import app.user.prefs.RemoteConfigPrefs as FeaturePrefs
import app.user.prefs.AppPrefs as UserPrefs
import rows.SettingsOptionRowRestart
import screens.AccountSecurityCardRestart
import screens.ScreenRestart
import app.profile.ProfileViewModel as AccountSettingsViewModel
import settings.LoadMobileNumber
import settings.LoadUserRole
import app.ui.common.AppColors
import theme.AppShapes
import theme.AppTypography
import theme.ColorToken
import topbar.TopBarNavigation
import topbar.TopBarTitle
import verification.ClearFocusEffect
import app.auth2.ResendTimerViewModel as EmailVerificationViewModel
import verification.ViewModelAction
import java.lang.reflect.Field
import java.util.ArrayList
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.filled.Devices
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment

/**
 * The app's composables and helpers R8 merged into one class; the text-boundary callbacks it also
 * held are library internals and stand aside in AppUiHelpersLibraryCases.kt.
 */
class AppUiHelpers {
    companion object {

        /**
         * Observes [liveData] for the life of [owner], handing each value to [observer] as the
         * type the observer takes.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> observe(owner: androidx.lifecycle.LifecycleOwner, liveData: androidx.lifecycle.LiveData<*>, observer: (T) -> Unit) {
            // The cast to T is unchecked because T is erased at run time. A value of the wrong
            // type gets past this line and only fails with ClassCastException where the observer
            // uses it as T. A null value from the LiveData is handed on as null.
            liveData.observe(owner) { value -> observer(value as T) }
        }



        /**
         * Resolves AccountSettingsViewModel from the nearest ViewModelStoreOwner, reads the mobile
         * number and the user role, and reacts to the view model's deactivate result. It passes
         * the view model's two OTP methods, as remembered references, into AccountSecurityCard
         * together with the three callbacks it was given. Only those three callbacks take part in
         * its own skip check; the view model, the number and the role are fetched again whenever
         * the body runs.
         */
        @JvmStatic
        fun AccountSecuritySection(
            onLogout: Function0<Unit>,
            onLogoutAll: Function0<Unit>,
            onExitTeam: Function0<Unit>,
            composer: androidx.compose.runtime.Composer,
            flags: Int
        ) {
            // The restart group opened here is closed by endRestartGroup on both the skip path and
            // the emit path. Every replace group opened in between must be closed again before
            // that call, or the composer's group stack goes out of step.
            composer.startRestartGroup(-1166569218)
            // Each callback owns a three-bit slot. onLogout adds 4 when changedInstance reports a
            // new instance and 2 otherwise, onLogoutAll adds 32 or 16, and onExitTeam adds 256 or
            // 128. With all three unchanged and flags at 0, the result is 2 | 16 | 128 = 146.
            val changed = flags or (if (composer.changedInstance(onLogout)) 4 else 2) or (if (composer.changedInstance(onLogoutAll)) 32 else 16) or
                    (if (composer.changedInstance(onExitTeam)) 256 else 128)
            // The mask 0x93 keeps bit 0 and the low bit of each slot. The result equals 146 only
            // when every slot holds its unchanged value and bit 0 of flags is clear. For example,
            // a new onLogoutAll gives 2 | 32 | 128 = 162, which masks to 130, so the body runs.
            // Even when the bits match, the body still runs unless the composer reports skipping.
            if ((changed and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Composer.Empty is what rememberedValue returns for a slot that has never been
                // written. Each remember block below compares against it to decide whether to
                // create its value.
                val empty = androidx.compose.runtime.Composer.Empty
                composer.startReplaceGroup(1890788296)
                // Reading the owner throws IllegalStateException when no ViewModelStoreOwner is
                // available in this composition, so this composable cannot run outside a host that
                // provides one.
                val owner = z2.LocalViewModelStoreOwnerRead.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = j6.c_2.q(owner, composer)
                composer.startReplaceGroup(1729797275)
                // Owners that implement HasDefaultViewModelProviderFactory supply their default
                // creation extras; any other owner gets CreationExtras.Empty. The view model is
                // then looked up with the owner, the factory and these extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val createdViewModel = ic.ViewModelCall.A(AccountSettingsViewModel::class.java, owner, factory, extras, composer)
                // The two replace groups opened around the lookup close in reverse order, the
                // inner one first, before any other group is started.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val viewModel = createdViewModel as AccountSettingsViewModel
                // Mobile number and role are loaded through app.async.CoroutineLauncher.runBlocking on every pass through this
                // branch, not only the first.
                val mobileNumber = app.async.CoroutineLauncher.runBlocking(kotlin.coroutines.EmptyCoroutineContext, LoadMobileNumber(2, null)) as String
                // Both blocking results are cast to String, so a result of any other type, null
                // included, throws ClassCastException here.
                val userRole = app.async.CoroutineLauncher.runBlocking(kotlin.coroutines.EmptyCoroutineContext, LoadUserRole(2, null)) as String
                // deactivateState is a State holder; its value is read below as an ApiResult on
                // each pass.
                val deactivateState = ih.CollectAsStateCall.h(viewModel.deactivateState, composer)
                composer.startReplaceGroup(1226556091)
                // A Success state calls onLogoutAll once each time the state changes to it. An
                // Error state shows a destructive alert with the error text instead, once per
                // change.
                val stateChanged = composer.changed(deactivateState.value)
                // composer.changed is called once and its result is reused for both branches,
                // because every call consumes a slot. Calling it inside each condition would store
                // the value twice and shift every later slot. It also reports true on the first
                // pass, so a Success or ErrorResult that is already present when the card first
                // appears is acted on at once. A value that is neither Success nor ErrorResult
                // does nothing here.
                if (stateChanged && deactivateState.value as ApiResult<*> is ApiResult.Success) {
                    onLogoutAll.invoke()
                } else if (stateChanged && deactivateState.value as ApiResult<*> is ApiResult.ErrorResult) {
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b)
                    val error = deactivateState.value as ApiResult.ErrorResult
                    com.bumptech.glide.c_2.J(context, "Error", ih.StringValueOf.k(error.error), AlertType.DESTRUCTIVE)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1226571649)
                // The bound reference to sendOtpForDeactivate is remembered and rebuilt only when
                // the view model instance changes. Keeping the same function object across passes
                // lets AccountSecurityCard's changedInstance check on sendOtp report it as
                // unchanged, so the card can skip.
                val sendChanged = composer.changedInstance(viewModel)
                var sendValue = composer.rememberedValue()
                if (sendChanged || sendValue == empty) {
                    val reference = viewModel::sendOtpForDeactivate
                    composer.updateRememberedValue(reference)
                    sendValue = reference
                }
                val sendOtp = sendValue as Function1<String, Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1226573347)
                // This uses the same keying as the send reference: a new verifyOtpForDeactivate
                // reference is made only for a new view model instance, which keeps verifyOtp
                // stable for the card's skip check.
                val verifyChanged = composer.changedInstance(viewModel)
                var verifyValue = composer.rememberedValue()
                if (verifyChanged || verifyValue == empty) {
                    val reference = viewModel::verifyOtpForDeactivate
                    composer.updateRememberedValue(reference)
                    verifyValue = reference
                }
                // The reference is cast to a four-argument function taking two Strings, a List and
                // a String. The cast is unchecked for the generic parameter types.
                val verifyOtp = verifyValue as Function4<String, String, List<*>, String, Unit>
                composer.endReplaceGroup()
                // Shifting changed left by 9 moves this composable's callback slots onto the
                // card's. onLogout's 2 or 4 becomes 1024 or 2048, onLogoutAll's 16 or 32 becomes
                // 8192 or 16384, and onExitTeam's 128 or 256 becomes 65536 or 131072. The mask
                // 0x7fc00 keeps bits 10 to 18, so the card treats these three slots as already
                // decided and compares only phoneNumber, verifyOtp, sendOtp and role itself.
                AccountSecurityCard(mobileNumber, verifyOtp, sendOtp, onLogout, onLogoutAll, onExitTeam, userRole,
                    composer, changed shl 9 and 0x7fc00)
            }
            // endRestartGroup returns null when nothing in this group needs to be re-run on its
            // own. Otherwise the scope receives a SectionRestart holding the same three callbacks
            // and the original flags, not the change bits computed in this pass.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(SectionRestart(onLogout, onLogoutAll, onExitTeam, flags, 1))
            }
        }

        /**
         * Holds all local state of the account and security card and draws it: an expandable
         * header, one row per option for the given role, and up to three bottom sheets. The
         * deactivate option's action is built around showDeactivateSheet. The proceed action of
         * that sheet is built with showDeactivateSheet and showReasonSheet. The reason sheet's
         * content receives sendOtp, the reason holders, enteredOtp and showOtpSheet. The OTP
         * sheet's handler is built from verifyOtp, phoneNumber, the chosen reasons, the entered
         * code and the selected reason. The other options carry the passed callbacks directly as
         * their actions.
         */
        @JvmStatic
        fun AccountSecurityCard(
            phoneNumber: String,
            verifyOtp: Function4<String, String, List<*>, String, Unit>,
            sendOtp: Function1<String, Unit>,
            onLogout: Function0<Unit>,
            onLogoutAll: Function0<Unit>,
            onExitTeam: Function0<Unit>,
            role: String,
            composer: androidx.compose.runtime.Composer,
            flags: Int
        ) {
            composer.startRestartGroup(2132032537)
            // A slot that is already set in the incoming flags is taken as the caller's verdict
            // and is not recomputed; only empty slots are checked here. When this is called from
            // AccountSecuritySection, the onLogout, onLogoutAll and onExitTeam slots arrive
            // filled, so only phoneNumber, verifyOtp, sendOtp and role are compared in this
            // composable.
            var changed = if ((flags and 6) == 0) (if (composer.changed(phoneNumber)) 4 else 2) or flags else flags
            if ((flags and 0x30) == 0) {
                changed = changed or (if (composer.changedInstance(verifyOtp)) 32 else 16)
            }
            if ((flags and 0x180) == 0) {
                changed = changed or (if (composer.changedInstance(sendOtp)) 256 else 128)
            }
            if ((flags and 0xc00) == 0) {
                changed = changed or (if (composer.changedInstance(onLogout)) 2048 else 1024)
            }
            if ((flags and 0x6000) == 0) {
                changed = changed or (if (composer.changedInstance(onLogoutAll)) 16384 else 8192)
            }
            if ((0x30000 and flags) == 0) {
                changed = changed or (if (composer.changedInstance(onExitTeam)) 131072 else 65536)
            }
            if ((0x180000 and flags) == 0) {
                changed = changed or (if (composer.changed(role)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 0 and the low bit of each of the seven slots, whose values are 2,
            // 16, 128, 1024, 8192, 65536 and 524288. Their sum, 599186, is reached only when every
            // parameter is unchanged and bit 0 is clear. One changed argument, say role at 1048576
            // instead of 524288, drops the 524288 bit and forces the body to run.
            if ((changed and 0x92493) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = androidx.compose.runtime.Composer.Empty
                val view = composer.consume(AndroidCompositionLocals_androidKt.f)
                val saveableInputs = arrayOf<Any?>()
                composer.startReplaceGroup(276188583)
                val viewChanged = composer.changedInstance(view)
                var initValue = composer.rememberedValue()
                // The initializer for the expanded state is rebuilt whenever the consumed view
                // instance changes, and the new lambda is stored back in the same slot.
                if (viewChanged || initValue == empty) {
                    initValue = ExpandStateInit(view, 19)
                    composer.updateRememberedValue(initValue)
                }
                val initExpanded = initValue as Function0<Any?>
                composer.endReplaceGroup()
                // expanded is used as a MutableState whose value is read as a Boolean by the
                // header toggle, the chevron angle, the content description and each option row.
                val expanded = ih.CollectAsStateCall.p(saveableInputs, null, initExpanded, composer, 0, 6) as MutableState<Any?>
                var scopeValue = composer.rememberedValue()
                // The coroutine scope is remembered with no key, so one scope serves every later
                // pass while the card stays in composition. The confirm, proceed and hide actions
                // built below capture it.
                if (scopeValue == empty) {
                    scopeValue = f0.b_2.n(kotlin.coroutines.EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as kotlinx.coroutines.CoroutineScope
                composer.startReplaceGroup(276192324)
                var deactivateValue = composer.rememberedValue()
                if (deactivateValue == empty) {
                    deactivateValue = f0.b_2.v(false)
                    composer.updateRememberedValue(deactivateValue)
                }
                val showDeactivateSheet = deactivateValue as MutableState<Any?>
                composer.endReplaceGroup()
                // Each sheet gets its own ModalBottomSheetState, so the deactivate, reason and OTP
                // sheets keep separate sheet state. The matching Boolean flag decides whether the
                // sheet is composed at all.
                val deactivateSheetState: ModalBottomSheetState = RememberModalBottomSheetState.f(6, 2, composer, true)
                composer.startReplaceGroup(276197796)
                var reasonSheetValue = composer.rememberedValue()
                if (reasonSheetValue == empty) {
                    reasonSheetValue = f0.b_2.v(false)
                    composer.updateRememberedValue(reasonSheetValue)
                }
                val showReasonSheet = reasonSheetValue as MutableState<Any?>
                composer.endReplaceGroup()
                val reasonSheetState: ModalBottomSheetState = RememberModalBottomSheetState.f(6, 2, composer, true)
                composer.startReplaceGroup(276202753)
                var reasonValue = composer.rememberedValue()
                if (reasonValue == empty) {
                    // selectedReason starts as an empty String and is handed to both the reason
                    // sheet content and the OTP verify handler.
                    reasonValue = f0.b_2.v("")
                    composer.updateRememberedValue(reasonValue)
                }
                val selectedReason = reasonValue as MutableState<Any?>
                composer.endReplaceGroup()
                // The holder object is new on every pass, but the SnapshotStateList list placed in it is the
                // remembered one, so chosen reasons survive recomposition.
                val selectedReasons = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                composer.startReplaceGroup(276204584)
                var reasonListValue = composer.rememberedValue()
                if (reasonListValue == empty) {
                    reasonListValue = SnapshotStateList<Any?>()
                    composer.updateRememberedValue(reasonListValue)
                }
                val reasonList = reasonListValue as SnapshotStateList<Any?>
                composer.endReplaceGroup()
                // The remembered list is stored into the fresh holder only after its replace group
                // has closed. ReasonsSheetContent and OtpVerifyHandler receive the holder, not the
                // list itself.
                selectedReasons.element = reasonList
                composer.startReplaceGroup(276206628)
                var otpSheetValue = composer.rememberedValue()
                if (otpSheetValue == empty) {
                    otpSheetValue = f0.b_2.v(false)
                    composer.updateRememberedValue(otpSheetValue)
                }
                val showOtpSheet = otpSheetValue as MutableState<Any?>
                composer.endReplaceGroup()
                val otpSheetState: ModalBottomSheetState = RememberModalBottomSheetState.f(6, 2, composer, true)
                composer.startReplaceGroup(276211105)
                var otpValue = composer.rememberedValue()
                if (otpValue == empty) {
                    otpValue = f0.b_2.v("")
                    composer.updateRememberedValue(otpValue)
                }
                val enteredOtp = otpValue as MutableState<Any?>
                var reasonsValue = Z.j(composer, false, 276214311)
                if (reasonsValue == empty) {
                    // The five reasons have ids "1" to "5" and are created once. With no key, the
                    // same List instance goes to the reason sheet on every pass, so its identity
                    // does not change between passes.
                    reasonsValue = listOf(
                        DeactivateReason("1", "Getting irrelevant candidates"),
                        DeactivateReason("2", "Too many calls / Notifications"),
                        DeactivateReason("3", "Not in the hiring role anymore"),
                        DeactivateReason("4", "Looking for a job"),
                        DeactivateReason("5", "Other")
                    )
                    composer.updateRememberedValue(reasonsValue)
                }
                val reasons = reasonsValue as List<*>
                composer.endReplaceGroup()
                // deactivateOpen is read before the options block so that it can serve as the
                // block's key. The options list is rebuilt only when this value differs from the
                // one stored on the previous pass, or when the slot is still empty.
                val deactivateOpen = showDeactivateSheet.value as Boolean
                composer.startReplaceGroup(276228430)
                val openChanged = composer.changed(deactivateOpen)
                var optionsValue = composer.rememberedValue()
                if (openChanged || optionsValue == empty) {
                    // The role string picks the options and must match exactly. "BASIC" gives
                    // log-out, log-out all devices and Exit Team; "ADMIN" gives only the two
                    // log-out options; "RECRUITER" gives the two log-out options and De-activate
                    // Account. Any other string, "basic" in lower case for example, yields an
                    // empty list, so the card shows its header with no rows beneath it.
                    optionsValue = when (role) {
                        "BASIC" -> listOf(
                            SettingsOption(y9.b_2.E(), "logout", "Log-out", onLogout),
                            SettingsOption(Icons.Filled.Devices, "logout_all", "Log-out all devices", onLogoutAll),
                            SettingsOption(com.bumptech.glide.d_2.G(), "exit", "Exit Team", onExitTeam)
                        )
                        "ADMIN" -> listOf(
                            SettingsOption(y9.b_2.E(), "logout", "Log-out", onLogout),
                            SettingsOption(Icons.Filled.Devices, "logout_all", "Log-out all devices", onLogoutAll)
                        )
                        "RECRUITER" -> listOf(
                            SettingsOption(y9.b_2.E(), "logout", "Log-out", onLogout),
                            SettingsOption(Icons.Filled.Devices, "logout_all", "Log-out all devices", onLogoutAll),
                            SettingsOption(p8.b_2.A(), "deactivate", "De-activate Account",
                                StateAction(showDeactivateSheet, 24))
                        )
                        else -> emptyList<SettingsOption>()
                    }
                    composer.updateRememberedValue(optionsValue)
                }
                val options = optionsValue as List<*>
                composer.endReplaceGroup()
                val modifierCompanion = Modifier
                val fillWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                val shapesLocal = DesignShapes.localShapes
                val cardModifier = r4.t_2.m(
                    androidx.compose.foundation.a_2.b(
                        jd.ClipModifier.d(fillWidth, DesignShapes.medium(shapesLocal, composer)),
                        AppColors.of(ColorToken.WHITE),
                        DesignShapes.medium(shapesLocal, composer)
                    ), 1.0f, AppColors.of(ColorToken.BORDER), DesignShapes.medium(shapesLocal, composer)
                )
                // spacing, which is 12, is used both for the card's inner padding call and for the
                // gap after the header icon.
                val spacing = 12f
                val paddedCard = androidx.compose.foundation.layout.a_2.m(cardModifier, spacing)
                // Most nodes in this file are emitted in the same fixed order. First the measure
                // policy, compound key, local map and materialized modifier are obtained. Then
                // startReusableNode runs, followed by createNode when inserting or useNode when
                // reusing. Next come the policy, locals, key and modifier updaters, and after the
                // children a matching endNode. The column started here is closed only after the
                // header row and all the option rows.
                val columnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = r0.a_2.c(composer, paddedCard)
                val nodeFactory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val policyUpdater = Q0.k_2.g
                f0.b_2.z(composer, columnPolicy, policyUpdater)
                val localsUpdater = Q0.k_2.f
                f0.b_2.z(composer, columnLocals, localsUpdater)
                val keyUpdater = Q0.k_2.j
                // The key updater runs only when the node is new or the value stored for it
                // differs from the current compoundKeyHash, so an unchanged key costs no update on
                // reused nodes.
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    w6.b_2.i(columnKey, composer, columnKey, keyUpdater)
                }
                val modifierUpdater = Q0.k_2.d
                f0.b_2.z(composer, columnModifier, modifierUpdater)
                val headerFill = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                composer.startReplaceGroup(1671984765)
                // The toggle action is keyed on the expanded state object. It is rebuilt only if
                // that holder changes, which keeps onToggle the same instance across ordinary
                // passes.
                val expandedChanged = composer.changed(expanded)
                var toggleValue = composer.rememberedValue()
                if (expandedChanged || toggleValue == empty) {
                    toggleValue = StateAction(expanded, 25)
                    composer.updateRememberedValue(toggleValue)
                }
                val onToggle = toggleValue as Function0<Unit>
                composer.endReplaceGroup()
                // onToggle goes into the modifier of the full-width header row, which is the only
                // place it is used, so it covers the whole header rather than only the chevron.
                val headerModifier = androidx.compose.foundation.a_2.f(headerFill, false, null, onToggle, 7)
                val centerVertically = Alignment.CenterVertically
                val headerPolicy = q0_2.a(I.j_2.a, centerVertically, composer, 48)
                val headerKey = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerMaterialized = r0.a_2.c(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, headerPolicy, policyUpdater)
                f0.b_2.z(composer, headerLocals, localsUpdater)
                if (composer.inserting || composer.rememberedValue() != headerKey) {
                    w6.b_2.i(headerKey, composer, headerKey, keyUpdater)
                }
                f0.b_2.z(composer, headerMaterialized, modifierUpdater)
                val iconBoxSize = androidx.compose.foundation.layout.d_2.k(modifierCompanion, 40f)
                val iconBackground = AppColors.of(ColorToken.MUTED2)
                val smallSpacing = 8f
                val iconBoxModifier = androidx.compose.foundation.a_2.b(iconBoxSize, iconBackground, P.h_2.b(smallSpacing))
                // The header icon sits in a 40 by 40 box in the MUTED2 color with the corner value
                // smallSpacing, which is 8. Its content description is "Settings".
                F2.d_2.d(p8.b_2.K(2131231605, composer, 0), "Settings", iconBoxModifier, null, null, 0.0f, null,
                    composer, 48, 120)
                I.c_2.d(composer, androidx.compose.foundation.layout.d_2.n(modifierCompanion, spacing))
                val headerStyle = DesignTypography.styleOf(TextToken.SUBTITLE_3)
                val headerColor = AppColors.of(ColorToken.FOREGROUND)
                if (!(1.0f > 0.0)) {
                    J.IllegalArgumentThrower.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) gives the title the row width left over after
                // the icon, the 12 gap, the 8 gap and the 24-wide chevron, which pushes the
                // chevron to the end of the row.
                y1_2.b("Account & Security", LayoutWeightElement(1.0f, true), headerColor, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, headerStyle, composer, 6, 0, 65528)
                I.c_2.d(composer, androidx.compose.foundation.layout.d_2.n(modifierCompanion, smallSpacing))
                // The chevron value targets 180 when expanded is true and 0 when it is false. The
                // animated value, not the target, is what reaches the 24 by 24 icon's modifier.
                // The content description switches between "Collapse" and "Expand" on the same
                // flag.
                val chevronRotation = y.AnimateFloatAsStateCall.b(if (expanded.value as Boolean) 180.0f else 0.0f, null,
                    "chevronRotation", null, composer, 3072, 22)
                b0.S_2.b(Icons.Filled.KeyboardArrowDown, if (expanded.value as Boolean) "Collapse" else "Expand",
                    jd.VectorResourceCalls.Z(androidx.compose.foundation.layout.d_2.k(modifierCompanion, 24f),
                        (chevronRotation.value as Number).toFloat()),
                    AppColors.of(ColorToken.SECONDARY_FOREGROUND), composer, 0, 0)
                // This endNode closes the header row. The option rows that follow become children
                // of the card column, placed below the header.
                composer.endNode()
                composer.startReplaceGroup(1672030683)
                // One block is emitted per option, in list order. Each block gets expanded.value
                // and a content lambda built from SettingsOptionContent with the option and its
                // index. The cast to SettingsOption throws if the list holds anything else.
                options.forEachIndexed { index, item ->
                    val option = item as SettingsOption
                    androidx.compose.animation.b_2.c(expanded.value as Boolean, null, x.A_2.b(), x.A_2.h(), null,
                        n0.c_2.e(1030909126, SettingsOptionContent(option, index, 1), composer), composer, 1600518, 18)
                }
                composer.endReplaceGroup()
                // Closes the card column opened at the start of the body. The sheets below are
                // emitted as siblings of the card, not inside it.
                composer.endNode()
                composer.startReplaceGroup(276372696)
                // The deactivate sheet is composed only while showDeactivateSheet is true. When
                // the flag turns false, the whole group leaves the composition, including the
                // three remembered actions in it, and they are created anew the next time it
                // opens.
                if (showDeactivateSheet.value as Boolean) {
                    composer.startReplaceGroup(276377064)
                    var dismissValue = composer.rememberedValue()
                    if (dismissValue == empty) {
                        // The dismiss action needs no key, because the showDeactivateSheet holder
                        // it wraps is itself remembered once and does not change.
                        dismissValue = StateAction(showDeactivateSheet, 26)
                        composer.updateRememberedValue(dismissValue)
                    }
                    val onDismiss = dismissValue as Function0<Unit>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(276379403)
                    // Boolean or does not short-circuit, so both changed calls run on every pass
                    // and each keeps its slot; || could skip the second call and shift the slots
                    // after it. (changed and 0x1c00) == 2048 tests onLogout's slot, which is 2048
                    // only when onLogout was reported changed.
                    val confirmChanged = composer.changedInstance(coroutineScope) or composer.changed(deactivateSheetState) or
                            ((changed and 0x1c00) == 2048)
                    var confirmValue = composer.rememberedValue()
                    if (confirmChanged || confirmValue == empty) {
                        // The confirm action captures onLogout together with the scope, the sheet
                        // state and the visibility flag, which is why onLogout's change bit is
                        // part of its key.
                        confirmValue = A4.DeactivateSheetButtonAction(coroutineScope, onLogout, deactivateSheetState, showDeactivateSheet, 8)
                        composer.updateRememberedValue(confirmValue)
                    }
                    val onConfirm = confirmValue as Function0<Unit>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(276386949)
                    // The proceed action does not capture onLogout, so only the scope and the
                    // sheet state key it. It is the only action in this block that is built with
                    // showReasonSheet.
                    val proceedChanged = composer.changedInstance(coroutineScope) or composer.changed(deactivateSheetState)
                    var proceedValue = composer.rememberedValue()
                    if (proceedChanged || proceedValue == empty) {
                        proceedValue = A4.DeactivateSheetButtonAction(coroutineScope, deactivateSheetState, showDeactivateSheet,
                            showReasonSheet, 9)
                        composer.updateRememberedValue(proceedValue)
                    }
                    val onProceed = proceedValue as Function0<Unit>
                    composer.endReplaceGroup()
                    com.bumptech.glide.b_2.c(deactivateSheetState, onDismiss, onConfirm, onProceed, null, composer, 48)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(276396153)
                // The reason sheet content is created on every pass without remember, so it
                // carries the current sendOtp and phoneNumber along with the shared state holders.
                // In this block only its dismiss action is remembered.
                if (showReasonSheet.value as Boolean) {
                    val sheetContent = ReasonsSheetContent(coroutineScope, reasonSheetState, selectedReasons, sendOtp,
                        phoneNumber, showReasonSheet, selectedReason, enteredOtp, showOtpSheet)
                    composer.startReplaceGroup(276418311)
                    var dismissValue = composer.rememberedValue()
                    if (dismissValue == empty) {
                        dismissValue = StateAction(showReasonSheet, 22)
                        composer.updateRememberedValue(dismissValue)
                    }
                    val onDismiss = dismissValue as Function0<Unit>
                    composer.endReplaceGroup()
                    com.bumptech.glide.c_2.b(reasonSheetState, reasons, sheetContent, onDismiss, null, composer, 3072)
                }
                composer.endReplaceGroup()
                if (showOtpSheet.value as Boolean) {
                    // The masked number is built from "xxxxxx" and the last four characters of
                    // phoneNumber. takeLast(4) returns the whole string when it is shorter, so a
                    // number such as "987" is used as it is.
                    val maskedNumber = Ee.j_2.l("xxxxxx", phoneNumber.takeLast(4))
                    // otp is read from enteredOtp on each pass. onOtpChange, which is remembered
                    // once, is built on the same holder.
                    val otp = enteredOtp.value as String
                    composer.startReplaceGroup(276428691)
                    var setterValue = composer.rememberedValue()
                    if (setterValue == empty) {
                        setterValue = StateValueSetter(enteredOtp, 12)
                        composer.updateRememberedValue(setterValue)
                    }
                    val onOtpChange = setterValue as Function1<String, Unit>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(276430324)
                    val hideChanged = composer.changedInstance(coroutineScope) or composer.changed(otpSheetState)
                    var hideValue = composer.rememberedValue()
                    if (hideChanged || hideValue == empty) {
                        // The hide action is rebuilt when the scope or the OTP sheet state
                        // changes, since it captures both of them together with showOtpSheet.
                        hideValue = HideSheetAction(coroutineScope, otpSheetState, showOtpSheet, 0)
                        composer.updateRememberedValue(hideValue)
                    }
                    val onHide = hideValue as Function0<Unit>
                    composer.endReplaceGroup()
                    // The verify handler is built anew on every pass and is not remembered. Each
                    // pass therefore hands e_2.h a new instance that captures the current
                    // verifyOtp and phoneNumber together with the shared reason and OTP holders.
                    val onVerify = OtpVerifyHandler(verifyOtp, phoneNumber, selectedReasons, enteredOtp, selectedReason)
                    composer.startReplaceGroup(276439802)
                    var closeValue = composer.rememberedValue()
                    if (closeValue == empty) {
                        closeValue = StateAction(showOtpSheet, 23)
                        composer.updateRememberedValue(closeValue)
                    }
                    val onClose = closeValue as Function0<Unit>
                    composer.endReplaceGroup()
                    com.bumptech.glide.e_2.h(otpSheetState, maskedNumber, otp, onOtpChange, onHide, onVerify, onClose,
                        null, composer, 1575936)
                }
            }
            // The restart object stores all seven arguments and the original flags, not the change
            // bits computed in this pass.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(AccountSecurityCardRestart(phoneNumber, verifyOtp, sendOtp, onLogout, onLogoutAll,
                    onExitTeam, role, flags))
            }
        }

        /**
         * Lays out a full-width container that uses 4 as both of its spacing values and fills it
         * through TooltipContent. That content receives all the inputs plus three holders created
         * here: a flag read from showToolTip, and remembered size and offset states for the
         * anchor. Nothing is drawn here directly; this composable only gathers state and change
         * bits for the content lambda.
         */
        @JvmStatic
        fun TooltipField(
            selected: Boolean?,
            showToolTip: kotlinx.coroutines.flow.MutableStateFlow<*>,
            title: String?,
            description: String?,
            enabled: Boolean,
            onValueChange: Function1<Any?, Unit>,
            onTooltipDismiss: Function0<Unit>,
            composer: androidx.compose.runtime.Composer,
            flags: Int
        ) {
            composer.startRestartGroup(-1252216679)
            // Unlike the card, this computes every slot regardless of what flags already holds,
            // then ORs the result with flags. In parameter order, the seven slots use the values
            // 4/2, 32/16, 256/128, 2048/1024, 16384/8192, 131072/65536 and 1048576/524288.
            val changed = flags or (if (composer.changed(selected)) 4 else 2) or (if (composer.changedInstance(showToolTip)) 32 else 16) or
                    (if (composer.changed(title)) 256 else 128) or (if (composer.changed(description)) 2048 else 1024) or
                    (if (composer.changed(enabled)) 16384 else 8192) or (if (composer.changedInstance(onValueChange)) 131072 else 65536) or
                    (if (composer.changedInstance(onTooltipDismiss)) 1048576 else 524288)
            // This is the same seven-slot test as in AccountSecurityCard: 599186 is the sum of the
            // seven unchanged values, and any changed parameter or a set bit 0 lets the body run.
            if ((0x92493 and changed) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = androidx.compose.runtime.Composer.Empty
                // The BooleanRef is a new holder on each pass. Its element is set before
                // TooltipContent is built, so the content sees the flag value read in this same
                // pass.
                val tooltipVisible = kotlin.jvm.internal.Ref.BooleanRef()
                // changed shr 3 and 0xe moves showToolTip's slot down to the first slot for the
                // collecting call. An unchanged flow gives 16 shr 3 = 2, and a new one gives 32
                // shr 3 = 4.
                tooltipVisible.element = f0.b_2.m(showToolTip, composer, changed shr 3 and 0xe).value as Boolean
                composer.startReplaceGroup(102900865)
                var sizeValue = composer.rememberedValue()
                if (sizeValue == empty) {
                    // The anchor size and offset start from the packed value 0L and are remembered
                    // with no key, so values written into these holders later survive the
                    // following passes.
                    sizeValue = f0.b_2.v(o1.intSizeFromPacked(0L))
                    composer.updateRememberedValue(sizeValue)
                }
                val anchorSize = sizeValue as MutableState<Any?>
                var offsetValue = Z.j(composer, false, 102903232)
                if (offsetValue == empty) {
                    offsetValue = f0.b_2.v(x0.offsetFromPacked(0L))
                    composer.updateRememberedValue(offsetValue)
                }
                val anchorOffset = offsetValue as MutableState<Any?>
                composer.endReplaceGroup()
                val fillWidth = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                val spacing = 4f
                j6.h_2.c(fillWidth, null, null, spacing, null, spacing, null,
                    n0.c_2.e(294242015, TooltipContent(selected, title, enabled, description, onValueChange,
                        tooltipVisible, anchorSize, anchorOffset, onTooltipDismiss), composer), composer, 12782598, 86)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(TooltipFieldRestart(selected, showToolTip, title, description, enabled,
                    onValueChange, onTooltipDismiss, flags))
            }
        }

        /**
         * Draws the coin count as a small chip. A row spaced by 4 holds a 20-unit coin icon, the
         * number as text and a 16-unit plus icon, inside a modifier that carries onClick wrapped
         * in InvokeAction. Only coins and onClick take part in its change check, and its parameter
         * order puts flags and composer before onClick.
         */
        @JvmStatic
        fun CoinsBalanceChip(coins: Int, flags: Int, composer: androidx.compose.runtime.Composer, onClick: Function0<Unit>) {
            composer.startRestartGroup(-2049681748)
            val changed = flags or (if (composer.changed(coins)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16)
            // 0x13 keeps bit 0, bit 1 and bit 4. The value 18 means coins reported 2 and onClick
            // reported 16, so both are unchanged. New coins contribute 4, which leaves only 16
            // after masking, so the body runs.
            if ((changed and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier
                val borderColor = AppColors.neutralLight
                val shapesLocal = DesignShapes.localShapes
                val chipModifier = jd.ClipModifier.d(
                    r4.t_2.m(modifierCompanion, 1.0f, borderColor, DesignShapes.small(shapesLocal, composer)),
                    DesignShapes.small(shapesLocal, composer)
                )
                composer.startReplaceGroup(1381012076)
                // 0x70 isolates onClick's slot, bits 4 to 6. It equals 32 only when onClick was
                // reported changed, and only then is a new InvokeAction stored, so the stored
                // wrapper follows the new callback.
                val clickChanged = (changed and 0x70) == 32
                var clickValue = composer.rememberedValue()
                if (clickChanged || clickValue == androidx.compose.runtime.Composer.Empty) {
                    clickValue = InvokeAction(25, onClick)
                    composer.updateRememberedValue(clickValue)
                }
                val onChipClick = clickValue as Function0<Unit>
                composer.endReplaceGroup()
                val rowModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.f(chipModifier, false, null, onChipClick, 7), 8f, 0.0f, 2)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = q0_2.a(I.j_2.j(4f), centerVertically, composer, 54)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = r0.a_2.c(composer, rowModifier)
                val nodeFactory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
                f0.b_2.z(composer, rowLocals, Q0.k_2.f)
                val keyUpdater = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    w6.b_2.i(rowKey, composer, rowKey, keyUpdater)
                }
                f0.b_2.z(composer, rowMaterialized, Q0.k_2.d)
                val coinIconModifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, 20f)
                F2.d_2.d(p8.b_2.K(2131231654, composer, 0), "Coins", coinIconModifier, null, null, 0.0f, null,
                    composer, 432, 120)
                val textModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 6.5.toFloat(), 1)
                y1_2.b(ih.StringValueOf.i(coins), textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    DesignTypography.scaleOf(composer.consume(I1_2.a) as MaterialTypography).medium, composer, 48, 0, 65532)
                val plusModifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, 16f)
                // The plus icon is built on the first pass that finds the static u1.a_2.a null and
                // is then stored there, so later passes, and any other code reading that field,
                // reuse the same ImageVector. The builder is named "Filled.Add" and uses 24 by 24
                // default and viewport sizes.
                var addIcon = u1.a_2.a
                if (addIcon == null) {
                    val builder = E0.ImageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultPath = E0.N_2.a
                    val fill = y0.solidColorOf(y0.q_2.b)
                    val path = E0.PathBuilderCalls(0)
                    path.l(19.0f, 13.0f)
                    path.i(-6.0f)
                    path.p(6.0f)
                    path.i(-2.0f)
                    path.p(-6.0f)
                    path.h(5.0f)
                    path.p(-2.0f)
                    path.i(6.0f)
                    path.o(5.0f)
                    path.i(2.0f)
                    path.p(6.0f)
                    path.i(6.0f)
                    path.p(2.0f)
                    path.e()
                    E0.ImageVectorBuilder.a(builder, path.b, fill, null, 1.0f, 0, 2, 1.0f)
                    addIcon = builder.b()
                    u1.a_2.a = addIcon
                }
                // The plus icon is drawn 16 by 16 and tinted with AppColors.accent, with "Plus" as
                // its content description.
                b0.S_2.b(addIcon, "Plus", plusModifier, AppColors.accent, composer, 432, 0)
                // Closes the chip row, whose three children are the coin icon, the count text and
                // the plus icon.
                composer.endNode()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(CoinsChipRestart(coins, onClick, flags, 1))
            }
        }

        /**
         * Shows a sheet titled "Company" that uses onDismissRequest as its dismiss callback. Its
         * body is CompanySheetContent, built from credits, onClickCompanyCredit, enabled and
         * onConfirmCompanyName.
         */
        @JvmStatic
        fun CompanySheet(
            enabled: Boolean,
            credits: String,
            onDismissRequest: Function0<Unit>,
            onClickCompanyCredit: Function0<Unit>,
            openTransactionHistory: Function0<Unit>,
            onConfirmCompanyName: Function0<Unit>,
            composer: androidx.compose.runtime.Composer,
            flags: Int
        ) {
            composer.startRestartGroup(-511882731)
            // Only enabled (4/2), credits (32/16) and onConfirmCompanyName (131072/65536) are
            // compared here; the slots for onDismissRequest and onClickCompanyCredit are read only
            // from the incoming flags. 0x10493 keeps bit 0 and the low bits at 2, 16, 128, 1024
            // and 65536, which sum to 66706. Skipping therefore needs flags to carry 128 and 1024
            // for those two callbacks.
            if ((((if (composer.changed(enabled)) 4 else 2) or flags or (if (composer.changed(credits)) 32 else 16) or
                        (if (composer.changedInstance(onConfirmCompanyName)) 131072 else 65536)) and 0x10493) == 66706 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                com.bumptech.glide.b_2.k("Company", onDismissRequest,
                    n0.c_2.e(-559795452, CompanySheetContent(credits, onClickCompanyCredit, enabled,
                        onConfirmCompanyName), composer), composer, 438)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(SheetRestart(enabled, credits, onDismissRequest, onClickCompanyCredit,
                    openTransactionHistory, onConfirmCompanyName, flags))
            }
        }

        /**
         * Draws a sheet header: a full-width column holding a background box with corner values
         * 12, 12, 0 and 0. The box has a close icon at its top end that carries onClose, and
         * inside it a centered column with the optional image, title, subtitle and tag. Each
         * optional part sits in its own replace group, so a null title, for example, removes only
         * that part's slots and leaves the others in place.
         */
        @JvmStatic
        fun SheetHeader(
            title: String?,
            subtitle: String?,
            tag: String?,
            showDivider: Boolean,
            imageRes: Int?,
            onClose: Function0<Unit>,
            composer: androidx.compose.runtime.Composer,
            flags: Int
        ) {
            composer.startRestartGroup(1987014592)
            val changed = flags or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(subtitle)) 32 else 16) or
                    (if (composer.changed(tag)) 256 else 128) or (if (composer.changed(showDivider)) 2048 else 1024) or
                    (if (composer.changed(imageRes)) 16384 else 8192) or (if (composer.changedInstance(onClose)) 131072 else 65536)
            // 0x12493 keeps bit 0 and the low bits of the six slots at 2, 16, 128, 1024, 8192 and
            // 65536. Their sum is 74898, which is reached only when all six parameters are
            // unchanged and bit 0 is clear.
            if ((changed and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier
                val fillWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                val columnArrangement = I.j_2.c
                val columnPolicy = I.v_2.a(columnArrangement, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = r0.a_2.c(composer, fillWidth)
                val nodeFactory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val policyUpdater = Q0.k_2.g
                f0.b_2.z(composer, columnPolicy, policyUpdater)
                val localsUpdater = Q0.k_2.f
                f0.b_2.z(composer, columnLocals, localsUpdater)
                val keyUpdater = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    w6.b_2.i(columnKey, composer, columnKey, keyUpdater)
                }
                val modifierUpdater = Q0.k_2.d
                f0.b_2.z(composer, columnMaterialized, modifierUpdater)
                val headerFill = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                val headerBackground = y0.q_2.e
                val cornerRadius = 12f
                val headerModifier = androidx.compose.foundation.a_2.b(headerFill, headerBackground,
                    P.h_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12))
                val padding = 16f
                val boxModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.a_2.m(headerModifier, padding), 0.0f, 0.0f, 0.0f, cornerRadius, 7)
                val boxPolicy = I.p_2.d(Alignment.TopStart, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = r0.a_2.c(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, boxPolicy, policyUpdater)
                f0.b_2.z(composer, boxLocals, localsUpdater)
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    w6.b_2.i(boxKey, composer, boxKey, keyUpdater)
                }
                f0.b_2.z(composer, boxMaterialized, modifierUpdater)
                // The close target is sized 48, given onClose, padded by 14 and aligned TopEnd
                // through the box scope, so it stays in the box's corner whatever the size of the
                // content beside it.
                val closeModifier = androidx.compose.foundation.layout.BoxScopeInstanceRef.a.a(
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.layout.d_2.k(
                                androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding, -padding), 48f),
                            false, null, onClose, 7), 14f), Alignment.TopEnd)
                F2.d_2.d(p8.b_2.K(R.drawable.ic_close, composer, 0), "Close Sheet", closeModifier, null, null, 0.0f, null,
                    composer, 48, 120)
                val contentModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 0.0f, 24f, 0.0f, 0.0f, 13)
                val centerHorizontally = Alignment.CenterHorizontally
                val contentPolicy = I.v_2.a(columnArrangement, centerHorizontally, composer, 48)
                val contentKey = composer.compoundKeyHash
                val contentLocals = composer.currentCompositionLocalMap
                val contentMaterialized = r0.a_2.c(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, contentPolicy, policyUpdater)
                f0.b_2.z(composer, contentLocals, localsUpdater)
                if (composer.inserting || composer.rememberedValue() != contentKey) {
                    w6.b_2.i(contentKey, composer, contentKey, keyUpdater)
                }
                f0.b_2.z(composer, contentMaterialized, modifierUpdater)
                composer.startReplaceGroup(-1887116444)
                // Each optional part is left out when its argument is null. The replace group
                // around it is still opened and closed, so the slots after it line up the same way
                // whether or not the part is shown.
                if (imageRes != null) {
                    F2.d_2.d(p8.b_2.K(imageRes, composer, 0), "Close Sheet", modifierCompanion, null, null, 0.0f,
                        null, composer, 432, 120)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1887107983)
                if (title != null) {
                    val titleModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, cornerRadius,
                        0.0f, 0.0f, 13)
                    val titleStyle = b1.N_2.a(DesignTypography.titleStyle(composer.consume(I1_2.a) as MaterialTypography, composer),
                        AppColors.titlePrimary, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
                    // The text call's first slot is forwarded from title's slot through changed
                    // and 0xe, so an unchanged title passes 2 and a changed one passes 4; 0x30 is
                    // added on top of that.
                    y1_2.b(title, titleModifier, 0L, 0L, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null,
                        titleStyle, composer, changed and 0xe or 0x30, 0, 65020)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1887097094)
                if (subtitle != null) {
                    val subtitleModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 8f, 0.0f,
                        0.0f, 13)
                    val subtitleStyle = b1.N_2.a(DesignTypography.subtitleStyle(composer.consume(I1_2.a) as MaterialTypography, composer),
                        AppColors.bodySecondary, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
                    // changed shr 3 and 0xe moves subtitle's slot into the first slot, so a
                    // changed subtitle's 32 becomes 4 and an unchanged one's 16 becomes 2.
                    y1_2.b(subtitle, subtitleModifier, 0L, 0L, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, changed shr 3 and 0xe or 0x30, 0, 65020)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1887085478)
                if (tag != null) {
                    val tagModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, cornerRadius,
                        0.0f, 0.0f, 13)
                    val tagPolicy = I.v_2.a(I.j_2.j(10f), centerHorizontally, composer, 54)
                    val tagKey = composer.compoundKeyHash
                    val tagLocals = composer.currentCompositionLocalMap
                    val tagMaterialized = r0.a_2.c(composer, tagModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, tagPolicy, policyUpdater)
                    f0.b_2.z(composer, tagLocals, localsUpdater)
                    if (composer.inserting || composer.rememberedValue() != tagKey) {
                        w6.b_2.i(tagKey, composer, tagKey, keyUpdater)
                    }
                    f0.b_2.z(composer, tagMaterialized, modifierUpdater)
                    composer.startReplaceGroup(1335429107)
                    // The divider is emitted only inside the tag row, so showDivider has an effect
                    // only when tag is non-null. With tag null and showDivider true, nothing extra
                    // appears.
                    if (showDivider) {
                        I.c_2.d(composer,
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.f(
                                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 1f),
                                AppColors.neutralLight, y0.I_2.a))
                    }
                    composer.endReplaceGroup()
                    y1_2.b(tag, null, 0L, 0L, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null,
                        b1.N_2.a(DesignTypography.captionStyle(composer.consume(I1_2.a) as MaterialTypography, composer),
                            AppColors.captionText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214),
                        composer, changed shr 6 and 0xe, 0, 65022)
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // These three endNode calls close, in order, the centered content column, the
                // header box and the outer column. This is the reverse of the order in which they
                // were started.
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(SheetRestart(title, subtitle, tag, showDivider, imageRes, onClose, flags))
            }
        }

        /**
         * Collects a manager's name, email and phone number into three fields that start from
         * values saved in UserPrefs. Each input gets a FieldUpdate built on onDetailChanged with
         * index 0, 1 or 2, and a setter built on its own state; the email and phone setters also
         * hold an error flag that shows as text under the field. The confirm button is enabled by
         * a validity flag recomputed on every pass from the current values and three FeaturePrefs
         * switches.
         */
        @JvmStatic
        fun ManagerDetailsForm(
            onDetailChanged: Function1<Any?, Unit>,
            onConfirm: Function0<Unit>,
            onBack: Function0<Unit>,
            composer: androidx.compose.runtime.Composer,
            flags: Int
        ) {
            composer.startRestartGroup(811728965)
            val changed = flags or (if (composer.changedInstance(onDetailChanged)) 4 else 2) or (if (composer.changedInstance(onConfirm)) 32 else 16) or
                    (if (composer.changedInstance(onBack)) 256 else 128)
            // 0x93 with the result 146 means all three callbacks were reported unchanged and bit 0
            // is clear, as in AccountSecuritySection.
            if ((changed and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = androidx.compose.runtime.Composer.Empty
                val modifierCompanion = Modifier
                val formModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 24f, 0.0f, 2)
                val startAlignment = Alignment.Start
                val columnPolicy = I.v_2.a(I.j_2.c, startAlignment, composer, 48)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = r0.a_2.c(composer, formModifier)
                val nodeFactory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val policyUpdater = Q0.k_2.g
                f0.b_2.z(composer, columnPolicy, policyUpdater)
                val localsUpdater = Q0.k_2.f
                f0.b_2.z(composer, columnLocals, localsUpdater)
                val keyUpdater = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    w6.b_2.i(columnKey, composer, columnKey, keyUpdater)
                }
                val modifierUpdater = Q0.k_2.d
                f0.b_2.z(composer, columnMaterialized, modifierUpdater)
                composer.startReplaceGroup(-1305206648)
                var nameValue = composer.rememberedValue()
                if (nameValue == empty) {
                    // The saved name is stored as it is, so it may be null, while email and phone
                    // fall back to an empty String when nothing is saved. Later reads of the name
                    // cast to String? for that reason.
                    nameValue = f0.b_2.v(UserPrefs.preferences.getString("user_manager_name", null))
                    composer.updateRememberedValue(nameValue)
                }
                val managerName = nameValue as MutableState<Any?>
                var emailValue = Z.j(composer, false, -1305203827)
                if (emailValue == empty) {
                    val savedEmail = UserPrefs.preferences.getString("user_manager_email", null)
                    emailValue = f0.b_2.v(savedEmail ?: "")
                    composer.updateRememberedValue(emailValue)
                }
                val managerEmail = emailValue as MutableState<Any?>
                var phoneValue = Z.j(composer, false, -1305200779)
                if (phoneValue == empty) {
                    val savedPhone = UserPrefs.preferences.getString("user_manager_contact_number", null)
                    phoneValue = f0.b_2.v(savedPhone ?: "")
                    composer.updateRememberedValue(phoneValue)
                }
                val managerPhone = phoneValue as MutableState<Any?>
                var emailErrorValue = Z.j(composer, false, -1305197553)
                if (emailErrorValue == empty) {
                    emailErrorValue = f0.b_2.v(false)
                    composer.updateRememberedValue(emailErrorValue)
                }
                val emailError = emailErrorValue as MutableState<Any?>
                var phoneErrorValue = Z.j(composer, false, -1305195473)
                if (phoneErrorValue == empty) {
                    phoneErrorValue = f0.b_2.v(false)
                    composer.updateRememberedValue(phoneErrorValue)
                }
                val phoneError = phoneErrorValue as MutableState<Any?>
                var submitValue = Z.j(composer, false, -1305193425)
                if (submitValue == empty) {
                    submitValue = f0.b_2.v(false)
                    composer.updateRememberedValue(submitValue)
                }
                val canSubmit = submitValue as MutableState<Any?>
                composer.endReplaceGroup()
                // The checks below run in order, and the first matching case decides. A blank or
                // null name with the name switch on gives false before email or phone are looked
                // at.
                val currentName = managerName.value as String?
                // A field only blocks submission when it is marked as required.
                val isFormValid = when {
                    (currentName == null || currentName.isBlank()) &&
                            FeaturePrefs.preferences.getBoolean("manager_detail_name_field", true) -> false
                    !ld.EmailAddressCheck.isValid(managerEmail.value as String) &&
                            FeaturePrefs.preferences.getBoolean("manager_detail_email_field", true) -> false
                    // This case is reached only when the name and email cases did not match. An
                    // invalid phone then yields the negation of its switch: switch on gives false,
                    // switch off gives true. A valid phone falls through to true. Example: name
                    // "A", an email that fails the check with its switch off, and a phone failing
                    // isValidMobile with its switch on give false from this case.
                    !(managerPhone.value as String).isValidMobile() ->
                        !FeaturePrefs.preferences.getBoolean("manager_detail_contact_number_field", true)
                    else -> true
                }
                // canSubmit is overwritten on every pass, so it mirrors the latest computed
                // validity. The confirm button reads it below as its enabled flag.
                canSubmit.value = isFormValid
                val typographyLocal = Z1_2.b
                val headingStyle = b1.N_2.a(AppTypography.heading(composer.consume(typographyLocal) as Typography, composer),
                    y0.I_2.e(4279835423L), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
                X1_2.b("Please add your manager\u2019s details",
                    androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 4f, 0.0f, 0.0f, 13), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 54, 0, 65532)
                val bodyStyle = b1.N_2.a(AppTypography.body(composer.consume(typographyLocal) as Typography, composer),
                    y0.I_2.e(4282469213L), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
                X1_2.b("This info will help us knowing you better to upgrade your hiring process.",
                    androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 2f, 0.0f, 0.0f, 13), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 54, 0, 65532)
                val nameLabelModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 38f, 0.0f,
                    0.0f, 13)
                val rowArrangement = I.j_2.a
                val topAlignment = Alignment.Top
                val nameLabelPolicy = q0_2.a(rowArrangement, topAlignment, composer, 0)
                val nameLabelKey = composer.compoundKeyHash
                val nameLabelLocals = composer.currentCompositionLocalMap
                val nameLabelMaterialized = r0.a_2.c(composer, nameLabelModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, nameLabelPolicy, policyUpdater)
                f0.b_2.z(composer, nameLabelLocals, localsUpdater)
                if (composer.inserting || composer.rememberedValue() != nameLabelKey) {
                    w6.b_2.i(nameLabelKey, composer, nameLabelKey, keyUpdater)
                }
                f0.b_2.z(composer, nameLabelMaterialized, modifierUpdater)
                X1_2.b("Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
                composer.startReplaceGroup(-1537615604)
                // The " *" mark follows the same FeaturePrefs switch that the validity check uses
                // for this field, so label and check agree as long as the preference does not
                // change between the two reads.
                if (FeaturePrefs.preferences.getBoolean("manager_detail_name_field", true)) {
                    X1_2.b(" *", null, AppColors.requiredMark, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 6, 0, 131066)
                }
                composer.endReplaceGroup()
                composer.endNode()
                val fieldTopPadding = 6f
                val nameFieldModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, fieldTopPadding, 0.0f, 0.0f, 13),
                    1.0f)
                val nameText = (managerName.value as String?) ?: ""
                composer.startReplaceGroup(-1305155773)
                // detailBits is onDetailChanged's slot. It equals 4 only when the callback was
                // reported changed, and then all three FieldUpdate wrappers, for indices 0, 1 and
                // 2, are rebuilt around the new callback.
                val detailBits = changed and 0xe
                val nameCallbackChanged = detailBits == 4
                var nameCallbackValue = composer.rememberedValue()
                if (nameCallbackChanged || nameCallbackValue == empty) {
                    nameCallbackValue = FieldUpdate(onDetailChanged, 0)
                    composer.updateRememberedValue(nameCallbackValue)
                }
                val onNameCommitted = nameCallbackValue as Function1<String, Unit>
                var nameSetterValue = Z.j(composer, false, -1305151087)
                if (nameSetterValue == empty) {
                    // The name setter is built only on managerName. Unlike email and phone it has
                    // no error flag, so the name field has no error text below it.
                    nameSetterValue = StateValueSetter(managerName, 1)
                    composer.updateRememberedValue(nameSetterValue)
                }
                val onNameChange = nameSetterValue as Function1<String, Unit>
                composer.endReplaceGroup()
                InputFields.OutlinedInput(nameFieldModifier, nameText, "Full Name", false, 0, null, null,
                    onNameCommitted, onNameChange, composer, 100663686, 120)
                val sectionSpacing = 16f
                val emailLabelModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f,
                    sectionSpacing, 0.0f, 0.0f, 13)
                val emailLabelPolicy = q0_2.a(rowArrangement, topAlignment, composer, 0)
                val emailLabelKey = composer.compoundKeyHash
                val emailLabelLocals = composer.currentCompositionLocalMap
                val emailLabelMaterialized = r0.a_2.c(composer, emailLabelModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, emailLabelPolicy, policyUpdater)
                f0.b_2.z(composer, emailLabelLocals, localsUpdater)
                if (composer.inserting || composer.rememberedValue() != emailLabelKey) {
                    w6.b_2.i(emailLabelKey, composer, emailLabelKey, keyUpdater)
                }
                f0.b_2.z(composer, emailLabelMaterialized, modifierUpdater)
                X1_2.b("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
                composer.startReplaceGroup(-1537593523)
                if (FeaturePrefs.preferences.getBoolean("manager_detail_email_field", true)) {
                    X1_2.b(" *", null, AppColors.requiredMark, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 6, 0, 131066)
                }
                composer.endReplaceGroup()
                composer.endNode()
                val emailFieldModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, fieldTopPadding, 0.0f, 0.0f, 13),
                    1.0f)
                val emailText = (managerEmail.value as String?) ?: ""
                composer.startReplaceGroup(-1305133404)
                val emailCallbackChanged = detailBits == 4
                var emailCallbackValue = composer.rememberedValue()
                if (emailCallbackChanged || emailCallbackValue == empty) {
                    emailCallbackValue = FieldUpdate(onDetailChanged, 1)
                    composer.updateRememberedValue(emailCallbackValue)
                }
                val onEmailCommitted = emailCallbackValue as Function1<String, Unit>
                var emailSetterValue = Z.j(composer, false, -1305128411)
                if (emailSetterValue == empty) {
                    // The email setter is built on both managerEmail and emailError; emailError is
                    // the flag that decides below whether the email error text is shown.
                    emailSetterValue = ValidatedFieldUpdate(managerEmail, emailError, 0)
                    composer.updateRememberedValue(emailSetterValue)
                }
                val onEmailChange = emailSetterValue as Function1<String, Unit>
                composer.endReplaceGroup()
                InputFields.OutlinedInput(emailFieldModifier, emailText, "email@company.com", false, 0, null, null,
                    onEmailCommitted, onEmailChange, composer, 100663686, 120)
                composer.startReplaceGroup(-1305114564)
                // The error text appears only while emailError is true. Its string comes from a
                // resource through r4.t_2.K and is shown in AppColors.errorText.
                if (emailError.value as Boolean) {
                    val message = r4.t_2.K(2132018263, composer)
                    val errorModifier = androidx.compose.animation.AnimateContentSizeModifier.a(
                        androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 8f, 0.0f, 0.0f, 13))
                    val errorStyle = AppTypography.errorStyle(AppTypography.instance, composer)
                    X1_2.b(message, errorModifier, AppColors.errorText, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, errorStyle, composer, 0, 0, 65528)
                }
                composer.endReplaceGroup()
                val phoneLabelModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f,
                    sectionSpacing, 0.0f, 0.0f, 13)
                val phoneLabelPolicy = q0_2.a(rowArrangement, topAlignment, composer, 0)
                val phoneLabelKey = composer.compoundKeyHash
                val phoneLabelLocals = composer.currentCompositionLocalMap
                val phoneLabelMaterialized = r0.a_2.c(composer, phoneLabelModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, phoneLabelPolicy, policyUpdater)
                f0.b_2.z(composer, phoneLabelLocals, localsUpdater)
                if (composer.inserting || composer.rememberedValue() != phoneLabelKey) {
                    w6.b_2.i(phoneLabelKey, composer, phoneLabelKey, keyUpdater)
                }
                f0.b_2.z(composer, phoneLabelMaterialized, modifierUpdater)
                X1_2.b("Phone Number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
                composer.startReplaceGroup(-1537549995)
                if (FeaturePrefs.preferences.getBoolean("manager_detail_contact_number_field", true)) {
                    X1_2.b(" *", null, AppColors.requiredMark, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 6, 0, 131066)
                }
                composer.endReplaceGroup()
                composer.endNode()
                val phoneFieldModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, fieldTopPadding, 0.0f, 0.0f, 13),
                    1.0f)
                // Only the phone field gets keyboard options; the other two inputs pass null in
                // that position.
                val phoneKeyboard = Q.keyboardOptionsOf(0, 3, 0, 123)
                val phoneText = (managerPhone.value as String?) ?: ""
                composer.startReplaceGroup(-1305089651)
                val phoneCallbackChanged = detailBits == 4
                var phoneCallbackValue = composer.rememberedValue()
                if (phoneCallbackChanged || phoneCallbackValue == empty) {
                    phoneCallbackValue = FieldUpdate(onDetailChanged, 2)
                    composer.updateRememberedValue(phoneCallbackValue)
                }
                val onPhoneCommitted = phoneCallbackValue as Function1<String, Unit>
                var phoneSetterValue = Z.j(composer, false, -1305084440)
                if (phoneSetterValue == empty) {
                    phoneSetterValue = ValidatedFieldUpdate(managerPhone, phoneError, 1)
                    composer.updateRememberedValue(phoneSetterValue)
                }
                val onPhoneChange = phoneSetterValue as Function1<String, Unit>
                composer.endReplaceGroup()
                InputFields.OutlinedInput(phoneFieldModifier, phoneText, "10-digits-number", false, 0, phoneKeyboard,
                    null, onPhoneCommitted, onPhoneChange, composer, 100860294, 88)
                composer.startReplaceGroup(-1305068775)
                if (phoneError.value as Boolean) {
                    val message = r4.t_2.K(R.string.enter_valid_phone_number, composer)
                    val errorModifier = androidx.compose.animation.AnimateContentSizeModifier.a(
                        androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 8f, 0.0f, 0.0f, 13))
                    val errorStyle = AppTypography.errorStyle(AppTypography.instance, composer)
                    X1_2.b(message, errorModifier, AppColors.errorText, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, errorStyle, composer, 0, 0, 65528)
                }
                composer.endReplaceGroup()
                val buttonsSpacing = 20f
                val buttonsModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 0.0f, buttonsSpacing, 0.0f,
                    buttonsSpacing, 5)
                val buttonsPolicy = q0_2.a(rowArrangement, topAlignment, composer, 0)
                val buttonsKey = composer.compoundKeyHash
                val buttonsLocals = composer.currentCompositionLocalMap
                val buttonsMaterialized = r0.a_2.c(composer, buttonsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, buttonsPolicy, policyUpdater)
                f0.b_2.z(composer, buttonsLocals, localsUpdater)
                if (composer.inserting || composer.rememberedValue() != buttonsKey) {
                    w6.b_2.i(buttonsKey, composer, buttonsKey, keyUpdater)
                }
                f0.b_2.z(composer, buttonsMaterialized, modifierUpdater)
                // The back arrow is built once from explicit PathNode entries, a MoveTo followed
                // by relative lines and the closing entry E0.k_2.c, and is cached in y9.b_2.c for
                // later passes.
                var backIcon = y9.b_2.c
                if (backIcon == null) {
                    val builder = E0.ImageVectorBuilder("Filled.ArrowBackIosNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultPath = E0.N_2.a
                    val fill = y0.solidColorOf(y0.q_2.b)
                    val nodes = ArrayList<Any>(32)
                    nodes.add(PathNode.MoveTo(17.77f, 3.77f))
                    nodes.add(PathNode.RelativeLineTo(-1.77f, -1.77f))
                    nodes.add(PathNode.RelativeLineTo(-10.0f, 10.0f))
                    nodes.add(PathNode.RelativeLineTo(10.0f, 10.0f))
                    nodes.add(PathNode.RelativeLineTo(1.77f, -1.77f))
                    nodes.add(PathNode.RelativeLineTo(-8.23f, -8.23f))
                    nodes.add(E0.k_2.c)
                    E0.ImageVectorBuilder.a(builder, nodes, fill, null, 1.0f, 0, 2, 1.0f)
                    backIcon = builder.b()
                    y9.b_2.c = backIcon
                }
                val buttonWidth = 150f
                val backModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, buttonWidth)
                composer.startReplaceGroup(-1537498774)
                // 0x380 isolates onBack's slot, bits 7 to 9. 256 means it was reported changed,
                // and only then is a new ClickAction stored.
                val backChanged = (changed and 0x380) == 256
                var backValue = composer.rememberedValue()
                if (backChanged || backValue == empty) {
                    backValue = ClickAction(3, onBack)
                    composer.updateRememberedValue(backValue)
                }
                val onBackClick = backValue as Function0<Unit>
                composer.endReplaceGroup()
                com.bumptech.glide.e_2.b(backModifier, backIcon, null, "Back", 0.0f, 0L, 0L, 0L, 0.0f, 0.0f, null,
                    false, onBackClick, null, false, null, composer, 3078, 0, 61428)
                if (!(1.0f > 0.0)) {
                    J.IllegalArgumentThrower.a("invalid weight; must be greater than zero")
                }
                // The weighted element takes the row width left between the two 150-wide buttons,
                // which pushes the confirm button to the end of the row.
                I.c_2.d(composer,
                    androidx.compose.foundation.layout.d_2.r(
                        androidx.compose.foundation.layout.d_2.f(LayoutWeightElement(1.0f, true), 1f)))
                // The thumb-up vector is likewise built once and cached in
                // InputFields.thumbUpIcon.
                var thumbUp = InputFields.thumbUpIcon
                if (thumbUp == null) {
                    val builder = E0.ImageVectorBuilder("Filled.ThumbUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultPath = E0.N_2.a
                    val fill = y0.solidColorOf(y0.q_2.b)
                    val path = E0.PathBuilderCalls(0)
                    path.l(1.0f, 21.0f)
                    path.i(4.0f)
                    path.j(5.0f, 9.0f)
                    path.j(1.0f, 9.0f)
                    path.p(12.0f)
                    path.e()
                    path.l(23.0f, 10.0f)
                    path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.i(-6.31f)
                    path.k(0.95f, -4.57f)
                    path.k(0.03f, -0.32f)
                    path.g(0.0f, -0.41f, -0.17f, -0.79f, -0.44f, -1.06f)
                    path.j(14.17f, 1.0f)
                    path.j(7.59f, 7.59f)
                    path.f(7.22f, 7.95f, 7.0f, 8.45f, 7.0f, 9.0f)
                    path.p(10.0f)
                    path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.i(9.0f)
                    path.g(0.83f, 0.0f, 1.54f, -0.5f, 1.84f, -1.22f)
                    path.k(3.02f, -7.05f)
                    path.g(0.09f, -0.23f, 0.14f, -0.47f, 0.14f, -0.73f)
                    path.p(-2.0f)
                    path.e()
                    E0.ImageVectorBuilder.a(builder, path.b, fill, null, 1.0f, 0, 2, 1.0f)
                    thumbUp = builder.b()
                    InputFields.thumbUpIcon = thumbUp
                }
                val confirmModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, buttonWidth)
                val confirmEnabled = canSubmit.value as Boolean
                composer.startReplaceGroup(-1537485209)
                // onConfirm's slot, 0x70 (bits 4 to 6), reads 32 only when it was reported
                // changed; then a new ClickAction is stored.
                val confirmChanged = (changed and 0x70) == 32
                var confirmValue = composer.rememberedValue()
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = ClickAction(2, onConfirm)
                    composer.updateRememberedValue(confirmValue)
                }
                val onConfirmClick = confirmValue as Function0<Unit>
                composer.endReplaceGroup()
                // The confirm button is enabled by the validity flag set earlier in this same
                // pass, so a form made valid by the last edit enables the button in the same pass.
                com.bumptech.glide.c_2.a(confirmModifier, null, "Yes, Confirm", 0.0f, 0L, onConfirmClick, thumbUp,
                    confirmEnabled, false, null, composer, 390, 794)
                composer.endNode()
                // These two endNode calls close the button row and then the form column.
                composer.endNode()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(ManagerFormRestart(flags, 0, onDetailChanged, onConfirm, onBack))
            }
        }

        /**
         * Shows a four-digit OTP entry for an email address: a prompt with the email from the view
         * model, four single-digit text fields with focus requesters and key handlers, Back and
         * Verify buttons, a resend countdown or resend text, and a Verify Later line. The digits
         * live in four remembered states seeded from initialOtp. The verify action is rebuilt
         * whenever the derived otp changes; the ClickAdapter given to the first three fields and
         * the InvokeAction given to Verify both wrap it.
         */
        @JvmStatic
        fun EmailOtpVerification(
            initialOtp: String,
            viewModel: EmailVerificationViewModel,
            onVerifyLater: Function0<Unit>,
            onVerified: Function0<Unit>,
            onNavigate: Function1<Any?, Unit>,
            composer: androidx.compose.runtime.Composer,
            flags: Int
        ) {
            composer.startRestartGroup(-1066871180)
            // initialOtp's slot is computed only when flags leave it empty. The other four slots
            // are always compared here and ORed in.
            val changed = (if ((flags and 6) == 0) flags or (if (composer.changed(initialOtp)) 4 else 2) else flags) or
                    (if (composer.changedInstance(viewModel)) 32 else 16) or (if (composer.changedInstance(onVerifyLater)) 256 else 128) or
                    (if (composer.changedInstance(onVerified)) 2048 else 1024) or (if (composer.changedInstance(onNavigate)) 16384 else 8192)
            // 0x2493 keeps bit 0 and the low bits of five slots (2, 16, 128, 1024 and 8192), which
            // sum to 9362. The condition is inverted: when the masked bits differ or the composer
            // is not skipping, the body runs; otherwise the else branch at the end skips to the
            // group end.
            if ((changed and 0x2493) != 9362 || !composer.skipping) {
                composer.startDefaults()
                val empty = androidx.compose.runtime.Composer.Empty
                if ((flags and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // resendCountdown and isLoading are read from the view model and decide the resend
                // branch and whether Verify is enabled.
                val resendCountdown = f0.b_2.m(viewModel.resendCountdown, composer, 0)
                val isLoading = f0.b_2.m(viewModel.isLoading, composer, 0)
                composer.startReplaceGroup(-901983208)
                var firstValue = composer.rememberedValue()
                if (firstValue == empty) {
                    // Each digit is seeded only when initialOtp has exactly four characters.
                    // "1234" gives "1", "2", "3" and "4", while "123" or "12345" leave all four
                    // digits empty. Seeding happens once, while the slot is empty, so a later
                    // initialOtp does not reseed the digits.
                    firstValue = f0.b_2.v(if (initialOtp.length == 4) initialOtp[0].toString() else "")
                    composer.updateRememberedValue(firstValue)
                }
                val firstDigit = firstValue as MutableState<Any?>
                var secondValue = Z.j(composer, false, -901980264)
                if (secondValue == empty) {
                    secondValue = f0.b_2.v(if (initialOtp.length == 4) initialOtp[1].toString() else "")
                    composer.updateRememberedValue(secondValue)
                }
                val secondDigit = secondValue as MutableState<Any?>
                var thirdValue = Z.j(composer, false, -901977320)
                if (thirdValue == empty) {
                    thirdValue = f0.b_2.v(if (initialOtp.length == 4) initialOtp[2].toString() else "")
                    composer.updateRememberedValue(thirdValue)
                }
                val thirdDigit = thirdValue as MutableState<Any?>
                var fourthValue = Z.j(composer, false, -901974376)
                if (fourthValue == empty) {
                    fourthValue = f0.b_2.v(if (initialOtp.length == 4) initialOtp[3].toString() else "")
                    composer.updateRememberedValue(fourthValue)
                }
                val fourthDigit = fourthValue as MutableState<Any?>
                var focusedValue = Z.j(composer, false, -901971156)
                if (focusedValue == empty) {
                    // focusedIndex starts at -1, which matches none of the field indices 0 to 3,
                    // so the focused-box rule below colors no box until the value changes.
                    focusedValue = f0.b_2.v(-1)
                    composer.updateRememberedValue(focusedValue)
                }
                val focusedIndex = focusedValue as MutableState<Any?>
                composer.endReplaceGroup()
                // otp is recomputed by Z.p from the four digit states on every pass and keys the
                // verify and digit-change actions below.
                val otp = Z.p(firstDigit.value as String, secondDigit.value as String, thirdDigit.value as String,
                    fourthDigit.value as String)
                composer.startReplaceGroup(-901967757)
                var requestersValue = composer.rememberedValue()
                if (requestersValue == empty) {
                    // Four FocusRequesters are created once and kept in a state holder. Each field
                    // attaches the requester at its own index, and the key and digit handlers
                    // receive the whole holder.
                    val requesters = arrayOfNulls<FocusRequester>(4)
                    for (index in 0 until 4) {
                        requesters[index] = FocusRequester()
                    }
                    requestersValue = f0.b_2.v(requesters)
                    composer.updateRememberedValue(requestersValue)
                }
                val focusRequesters = requestersValue as MutableState<Any?>
                var errorValue = Z.j(composer, false, -901964881)
                if (errorValue == empty) {
                    errorValue = f0.b_2.v(false)
                    composer.updateRememberedValue(errorValue)
                }
                val hasError = errorValue as MutableState<Any?>
                composer.endReplaceGroup()
                // focusManager comes from LocalFocusManager and keys the verify, key,
                // digit-change, done and effect blocks below.
                val focusManager = composer.consume(LocalFocusManager) as FocusManager
                composer.startReplaceGroup(-901957971)
                // Boolean or keeps all three changed calls running on every pass, so each keeps
                // its slot. The action is also rebuilt when onVerified's slot (0x1c00) reads 2048
                // or onNavigate's slot (0xe000) reads 16384; both values mean the callback was
                // reported changed. Because otp is part of the key, typing a digit yields a new
                // action bound to the new code.
                val inputsChanged = composer.changed(otp) or composer.changedInstance(viewModel) or composer.changed(focusManager)
                val navigateBits = 0xe000 and changed
                val verifyChanged = ((changed and 0x1c00) == 2048) or (inputsChanged or (navigateBits == 16384))
                var verifyValue = composer.rememberedValue()
                if (verifyChanged || verifyValue == empty) {
                    verifyValue = VerifyOtpAction(otp, viewModel, focusManager, onNavigate, onVerified, hasError as MutableState<Boolean>)
                    composer.updateRememberedValue(verifyValue)
                }
                val verify = verifyValue as Function0<Unit>
                composer.endReplaceGroup()
                val modifierCompanion = Modifier
                val fillModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion)
                val columnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
                val columnKey = f0.b_2.r(composer)
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = r0.a_2.c(composer, fillModifier)
                val columnFactory = Q0.k_2.a()
                if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                    f0.b_2.t()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }
                val columnKeyUpdater = O0.InlinedLayoutUpdater.x(composer, columnPolicy, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    w6.b_2.i(columnKey, composer, columnKey, columnKeyUpdater)
                }
                f0.b_2.z(composer, columnMaterialized, Q0.k_2.d())
                val horizontalPadding = 24f
                val promptModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, horizontalPadding,
                    32f, 0.0f, 0.0f, 12)
                val typographyLocal = Z1_2.b
                val promptStyle = AppTypography.title(composer.consume(typographyLocal) as Typography, composer)
                X1_2.b("Please enter the OTP sent on", promptModifier, AppColors.textPrimary(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, promptStyle, composer, 6, 0, 65528)
                val smallSpacing = 4f
                val emailModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, horizontalPadding,
                    smallSpacing, 0.0f, 0.0f, 12)
                // The email shown under the prompt is read from viewModel.email on every pass and
                // cast to String.
                val email = f0.b_2.m(viewModel.email, composer, 0).value as String
                val emailStyle = AppTypography.bodyStrong(composer.consume(typographyLocal) as Typography, composer)
                X1_2.b(email, emailModifier, AppColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, emailStyle, composer, 0, 0, 65528)
                val digitsBoxModifier = androidx.compose.foundation.layout.d_2.q(
                    androidx.compose.foundation.layout.a_2.q(modifierCompanion, horizontalPadding, 16f, 0.0f, 0.0f,
                        12), 3)
                val digitsBoxPolicy = I.p_2.d(Alignment.CenterStart, false)
                val digitsBoxKey = f0.b_2.r(composer)
                val digitsBoxLocals = composer.currentCompositionLocalMap
                val digitsBoxMaterialized = r0.a_2.c(composer, digitsBoxModifier)
                val digitsBoxFactory = Q0.k_2.a()
                if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                    f0.b_2.t()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(digitsBoxFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, digitsBoxPolicy, Q0.k_2.c())
                f0.b_2.z(composer, digitsBoxLocals, Q0.k_2.e())
                val digitsBoxKeyUpdater = Q0.k_2.b()
                if (composer.inserting || composer.rememberedValue() != digitsBoxKey) {
                    w6.b_2.i(digitsBoxKey, composer, digitsBoxKey, digitsBoxKeyUpdater)
                }
                f0.b_2.z(composer, digitsBoxMaterialized, Q0.k_2.d())
                val topAlignment = Alignment.Top
                val digitsRowPolicy = q0_2.a(I.j_2.a, topAlignment, composer, 0)
                val digitsRowKey = f0.b_2.r(composer)
                val digitsRowLocals = composer.currentCompositionLocalMap
                val digitsRowMaterialized = r0.a_2.c(composer, modifierCompanion)
                val digitsRowFactory = Q0.k_2.a()
                if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                    f0.b_2.t()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(digitsRowFactory)
                } else {
                    composer.useNode()
                }
                val digitsRowKeyUpdater = O0.InlinedLayoutUpdater.y(composer, digitsRowPolicy, composer, digitsRowLocals)
                if (composer.inserting || composer.rememberedValue() != digitsRowKey) {
                    w6.b_2.i(digitsRowKey, composer, digitsRowKey, digitsRowKeyUpdater)
                }
                f0.b_2.z(composer, digitsRowMaterialized, Q0.k_2.d())
                composer.startReplaceGroup(-304762039)
                // Each of the four loop passes emits one box holding one text field. The color
                // passed with the box's 1.0f width is primary when the box's own digit is
                // non-empty or its index is focused. Otherwise it is the error color when hasError
                // is true, and the plain border color if not. Example: with digits "4", "", "" and
                // "" and focus on 1, boxes 0 and 1 use primary. A filled box stays primary even
                // while hasError is true.
                for (index in 0 until 4) {
                    // imeAction starts at 7 and is changed to 6 for indices 0 to 2, so only the
                    // last field keeps 7.
                    var imeAction = 7
                    val digitBoxModifier = r4.t_2.m(
                        androidx.compose.foundation.layout.d_2.k(
                            androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 0.0f, 10f, 0.0f, 11), 48f),
                        1.0f,
                        if ((firstDigit.value as String).length > 0 && index == 0) AppColors.primary()
                        else if ((secondDigit.value as String).length > 0 && index == 1) AppColors.primary()
                        else if ((thirdDigit.value as String).length > 0 && index == 2) AppColors.primary()
                        else if ((fourthDigit.value as String).length > 0 && index == 3) AppColors.primary()
                        else if ((focusedIndex.value as Number).toInt() == index) AppColors.primary()
                        else if (hasError.value as Boolean) AppColors.errorBorder else AppColors.border,
                        AppShapes.rounded(AppShapes.shapes(), composer)
                    )
                    val digitBoxPolicy = I.p_2.d(Alignment.Center, false)
                    val digitBoxKey = f0.b_2.r(composer)
                    val digitBoxLocals = composer.currentCompositionLocalMap
                    val digitBoxMaterialized = r0.a_2.c(composer, digitBoxModifier)
                    val digitBoxFactory = Q0.k_2.a()
                    if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                        f0.b_2.t()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(digitBoxFactory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, digitBoxPolicy, Q0.k_2.c())
                    f0.b_2.z(composer, digitBoxLocals, Q0.k_2.e())
                    val digitBoxKeyUpdater = Q0.k_2.b()
                    if (composer.inserting || composer.rememberedValue() != digitBoxKey) {
                        w6.b_2.i(digitBoxKey, composer, digitBoxKey, digitBoxKeyUpdater)
                    }
                    f0.b_2.z(composer, digitBoxMaterialized, Q0.k_2.d())
                    val requesterModifier = androidx.compose.ui.focus.FocusModifiers.b(modifierCompanion,
                        (focusRequesters.value as Array<FocusRequester>)[index])
                    composer.startReplaceGroup(630279831)
                    val indexChanged = composer.changed(index)
                    var focusChangeValue = composer.rememberedValue()
                    // The focus handler is keyed on index, which is fixed for each field, so each
                    // field's handler is created once and is built with the shared focusedIndex
                    // holder.
                    if (indexChanged || focusChangeValue == empty) {
                        focusChangeValue = DigitFocusChange(index, focusedIndex, 1)
                        composer.updateRememberedValue(focusChangeValue)
                    }
                    val onFocusChanged = focusChangeValue as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val focusModifier = androidx.compose.ui.focus.FocusModifiers.c(requesterModifier, onFocusChanged)
                    composer.startReplaceGroup(630283166)
                    // The key handler is rebuilt for a new focus manager and receives the whole
                    // focusRequesters holder along with its own index.
                    val keyChanged = composer.changed(index) or composer.changed(focusManager)
                    var keyValue = composer.rememberedValue()
                    if (keyChanged || keyValue == empty) {
                        keyValue = DigitKeyHandler(index, focusManager, focusRequesters, 1)
                        composer.updateRememberedValue(keyValue)
                    }
                    val onKey = keyValue as Function1<Any?, Boolean>
                    composer.endReplaceGroup()
                    val keyModifier = androidx.compose.ui.input.key.OnKeyEventModifier.a(focusModifier, onKey)
                    // The field's value is picked by index: 0 gives firstDigit, 1 gives
                    // secondDigit, 2 gives thirdDigit, and any other index gives fourthDigit.
                    val digit = (if (index != 0) {
                        if (index != 1) {
                            if (index != 2) fourthDigit.value else thirdDigit.value
                        } else secondDigit.value
                    } else firstDigit.value) as String
                    val digitStyle = b1.N_2.a(AppTypography.digit(AppTypography.typography(), composer), 0L, 0L, null,
                        null, null, 0L, 3, 0L, null, null, 16744447)
                    if (index != 3) {
                        imeAction = 6
                    }
                    val keyboardOptions = Q.keyboardOptionsOf(0, 3, imeAction, 115)
                    val keyboardActions: Q.a0_2
                    // The last field gets DoneAction on the focus manager in the first action
                    // position of Q.a0_2, while fields 0 to 2 get a ClickAdapter wrapping verify
                    // in the second position. The two branches use different group keys, so the
                    // composer keeps their remembered actions apart.
                    if (index == 3) {
                        composer.startReplaceGroup(-1933556570)
                        composer.startReplaceGroup(630366780)
                        val managerChanged = composer.changed(focusManager)
                        var doneValue = composer.rememberedValue()
                        if (managerChanged || doneValue == empty) {
                            doneValue = DoneAction(focusManager, 2)
                            composer.updateRememberedValue(doneValue)
                        }
                        val onDone = doneValue as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        keyboardActions = Q.a0_2(onDone, null, 62)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1933186244)
                        composer.startReplaceGroup(630378726)
                        val verifyActionChanged = composer.changed(verify)
                        var nextValue = composer.rememberedValue()
                        if (verifyActionChanged || nextValue == empty) {
                            nextValue = ClickAdapter(4, verify)
                            composer.updateRememberedValue(nextValue)
                        }
                        val onNext = nextValue as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        keyboardActions = Q.a0_2(null, onNext, 59)
                        composer.endReplaceGroup()
                    }
                    composer.startReplaceGroup(630309865)
                    // The digit-change handler is rebuilt when otp changes, so each rebuild
                    // receives the current code along with the four digit states, the focus
                    // requesters and hasError.
                    val digitChanged = composer.changed(index) or composer.changed(focusManager) or composer.changed(otp)
                    var digitChangeValue = composer.rememberedValue()
                    if (digitChanged || digitChangeValue == empty) {
                        digitChangeValue = DigitValueChange(index, focusManager, otp, firstDigit, secondDigit,
                            thirdDigit, fourthDigit, focusRequesters, hasError, 1)
                        composer.updateRememberedValue(digitChangeValue)
                    }
                    val onDigitChange = digitChangeValue as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    Q.BasicTextFieldCall.b(digit, onDigitChange, keyModifier, false, digitStyle, keyboardOptions, keyboardActions,
                        true, 0, 0, null, null, null, null, null, composer, 100663296, 0, 65048)
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // These two endNode calls close the digit row and then the box around it.
                composer.endNode()
                composer.endNode()
                val buttonsFill = androidx.compose.foundation.layout.d_2.e(modifierCompanion)
                val buttonsSpacing = 20f
                val buttonsModifier = androidx.compose.foundation.layout.a_2.q(buttonsFill, 0.0f, buttonsSpacing, 0.0f,
                    0.0f, 13)
                val buttonsPolicy = q0_2.a(I.j_2.a, topAlignment, composer, 0)
                val buttonsKey = f0.b_2.r(composer)
                val buttonsLocals = composer.currentCompositionLocalMap
                val buttonsMaterialized = r0.a_2.c(composer, buttonsModifier)
                val buttonsFactory = Q0.k_2.a()
                if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                    f0.b_2.t()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(buttonsFactory)
                } else {
                    composer.useNode()
                }
                val buttonsKeyUpdater = O0.InlinedLayoutUpdater.y(composer, buttonsPolicy, composer, buttonsLocals)
                if (composer.inserting || composer.rememberedValue() != buttonsKey) {
                    w6.b_2.i(buttonsKey, composer, buttonsKey, buttonsKeyUpdater)
                }
                f0.b_2.z(composer, buttonsMaterialized, Q0.k_2.d())
                val backModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, horizontalPadding, 0.0f,
                    0.0f, 0.0f, 14)
                val buttonTypographyLocal = Z1_2.b
                val backStyle = b1.N_2.a(AppTypography.title(composer.consume(buttonTypographyLocal) as Typography, composer),
                    AppColors.primary(), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
                val buttonHeight = 48f
                composer.startReplaceGroup(576696912)
                // The Back button's action wraps onNavigate and is rebuilt only when onNavigate's
                // slot reads 16384, which means it was reported changed.
                val navigateChanged = navigateBits == 16384
                var backValue = composer.rememberedValue()
                if (navigateChanged || backValue == empty) {
                    backValue = OtpCallback(onNavigate, 14)
                    composer.updateRememberedValue(backValue)
                }
                val onBack = backValue as Function0<Unit>
                composer.endReplaceGroup()
                com.bumptech.glide.e_2.b(backModifier, null, null, "Back", buttonHeight, 0L, 0L, 0L, 0.0f, 0.0f, null,
                    false, onBack, backStyle, false, null, composer, 27654, 0, 53222)
                val verifyModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 8f, 0.0f, 0.0f, 0.0f,
                    14)
                val verifyFontSize = 18.sp
                // Verify is enabled only when the view model is not loading and otp has exactly
                // four characters. A code of "12", or any code while loading, keeps it disabled.
                val canVerify = !(isLoading.value as Boolean) && otp.length > 0 && otp.length == 4
                composer.startReplaceGroup(576711872)
                val verifyClickChanged = composer.changed(verify)
                var verifyClickValue = composer.rememberedValue()
                if (verifyClickChanged || verifyClickValue == empty) {
                    // The click wrapper is keyed on verify, which is rebuilt whenever otp changes,
                    // so this wrapper is rebuilt with it and the two stay in step.
                    verifyClickValue = InvokeAction(26, verify)
                    composer.updateRememberedValue(verifyClickValue)
                }
                val onVerifyClick = verifyClickValue as Function0<Unit>
                composer.endReplaceGroup()
                com.bumptech.glide.c_2.a(verifyModifier, modifierCompanion, "Verify", buttonHeight, verifyFontSize,
                    onVerifyClick, null, canVerify, false, null, composer, 28086, 832)
                composer.endNode()
                I.c_2.d(composer, androidx.compose.foundation.layout.d_2.k(modifierCompanion, horizontalPadding))
                // A childless box is built from the border color, the full width, the value 1 and
                // a horizontal inset of 24. It is closed right after its updaters run.
                val dividerModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.a_2.c(AppColors.border, modifierCompanion)), 1f),
                    horizontalPadding, 0.0f, 2)
                val dividerPolicy = I.p_2.d(Alignment.TopStart, false)
                val dividerKey = f0.b_2.r(composer)
                val dividerLocals = composer.currentCompositionLocalMap
                val dividerMaterialized = r0.a_2.c(composer, dividerModifier)
                val dividerFactory = Q0.k_2.a()
                if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                    f0.b_2.t()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(dividerFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, dividerPolicy, Q0.k_2.c())
                f0.b_2.z(composer, dividerLocals, Q0.k_2.e())
                val dividerKeyUpdater = Q0.k_2.b()
                if (composer.inserting || composer.rememberedValue() != dividerKey) {
                    w6.b_2.i(dividerKey, composer, dividerKey, dividerKeyUpdater)
                }
                f0.b_2.z(composer, dividerMaterialized, Q0.k_2.d())
                composer.endNode()
                X1_2.b("Can\u2019t find in inbox? Check your Spam/ Junk Folder or",
                    androidx.compose.foundation.layout.a_2.q(modifierCompanion, horizontalPadding, 12f, 0.0f, 0.0f, 12),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    b1.N_2.a(AppTypography.body(AppTypography.typography(), composer), AppColors.textSecondary(), 0L,
                        null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 6, 0, 65532)
                // A countdown of 1 or more shows a formatted string with that number; 0 or less
                // shows the "Resend Email" text with a ViewModelAction attached. For example, 30
                // shows the countdown text and 0 shows the resend text. The two branches have
                // distinct group keys, so switching between them replaces one group with the
                // other.
                if ((resendCountdown.value as Number).toInt() >= 1) {
                    composer.startReplaceGroup(2017900231)
                    val countdownModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion,
                        horizontalPadding, smallSpacing, 0.0f, 0.0f, 12)
                    X1_2.b(r4.t_2.L(2132018124, arrayOf<Any?>(resendCountdown.value), composer), countdownModifier, 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        b1.N_2.a(AppTypography.link(AppTypography.typography(), composer), AppColors.textSecondary(),
                            0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65532)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2018211409)
                    val resendModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, horizontalPadding,
                        smallSpacing, 0.0f, 0.0f, 12)
                    composer.startReplaceGroup(-766176128)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var resendValue = composer.rememberedValue()
                    if (viewModelChanged || resendValue == empty) {
                        resendValue = ViewModelAction(viewModel, 0)
                        composer.updateRememberedValue(resendValue)
                    }
                    val onResend = resendValue as Function0<Unit>
                    composer.endReplaceGroup()
                    X1_2.b("Resend Email", androidx.compose.foundation.a_2.f(resendModifier, false, null, onResend, 7),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        b1.N_2.a(AppTypography.link(AppTypography.typography(), composer), AppColors.primary(), 0L,
                            null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 6, 0, 65532)
                    composer.endReplaceGroup()
                }
                val laterStyle = b1.N_2.a(AppTypography.bodyStrong(composer.consume(buttonTypographyLocal) as Typography, composer),
                    AppColors.textSecondary(), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
                val laterModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, buttonsSpacing,
                    buttonsSpacing, 0.0f, horizontalPadding, 4)
                composer.startReplaceGroup(-766159396)
                // The built text is "Or Verify Later (Your job won't go live until you verify)".
                // The link style covers characters 2 to 16, " Verify Later ", and the rest keeps
                // laterStyle. pop sits in finally, so the builder's style stack stays balanced
                // even if append throws.
                val textBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
                textBuilder.append("Or")
                val styleIndex = textBuilder.pushStyle(
                    b1.N_2.a(AppTypography.link(AppTypography.typography(), composer), AppColors.primary(), 0L, null,
                        null, null, 0L, 0, 0L, null, null, 16777214).toSpanStyle())
                try {
                    textBuilder.append(" Verify Later ")
                } finally {
                    textBuilder.pop(styleIndex)
                }
                textBuilder.append("(Your job won't go live until you verify)")
                val laterText = textBuilder.toAnnotatedString()
                composer.endReplaceGroup()
                composer.startReplaceGroup(-766149472)
                // onVerifyLater's slot is 0x380. 256 means it was reported changed, and only then
                // is a new ClickAdapter stored.
                val laterChanged = (changed and 0x380) == 256
                var laterValue = composer.rememberedValue()
                if (laterChanged || laterValue == empty) {
                    laterValue = ClickAdapter(3, onVerifyLater)
                    composer.updateRememberedValue(laterValue)
                }
                val onLaterClick = laterValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                Q.Y.e(laterText, laterModifier, laterStyle, false, 0, 0, null, onLaterClick, composer, 48, 120)
                // Closes the outer column that holds the prompt, the digits, the buttons and the
                // text lines.
                composer.endNode()
                composer.startReplaceGroup(-901682778)
                val backViewModelChanged = composer.changedInstance(viewModel)
                var systemBackValue = composer.rememberedValue()
                if (backViewModelChanged || systemBackValue == empty) {
                    // A ViewModelAction with index 1 is passed, together with true, to
                    // DividerAndBackHandlerCalls.a. It is rebuilt only for a new view model
                    // instance.
                    systemBackValue = ViewModelAction(viewModel, 1)
                    composer.updateRememberedValue(systemBackValue)
                }
                val onSystemBack = systemBackValue as Function0<Unit>
                composer.endReplaceGroup()
                R9.DividerAndBackHandlerCalls.a(true, onSystemBack, composer, 6)
                composer.startReplaceGroup(-901680012)
                var disposeValue = composer.rememberedValue()
                if (disposeValue == empty) {
                    // This function is built once on focusRequesters and passed to f0.b_2.d with
                    // Unit as its key, which does not change between passes.
                    disposeValue = StateValueSetter(focusRequesters, 22)
                    composer.updateRememberedValue(disposeValue)
                }
                val onDispose = disposeValue as Function1<Any?, Any?>
                composer.endReplaceGroup()
                f0.b_2.d(Unit, onDispose, composer)
                composer.startReplaceGroup(-901676502)
                val focusManagerChanged = composer.changed(focusManager)
                var effectValue = composer.rememberedValue()
                if (focusManagerChanged || effectValue == empty) {
                    // The effect block is rebuilt when the focus manager changes and is passed to
                    // f0.b_2.f with a constant key.
                    effectValue = ClearFocusEffect(focusManager, null)
                    composer.updateRememberedValue(effectValue)
                }
                val clearFocus = effectValue as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                f0.b_2.f(composer, "", clearFocus)
            } else {
                // Reached only when all five slots read unchanged, bit 0 is clear and the composer
                // is skipping.
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(ScreenRestart(initialOtp, viewModel, onVerifyLater, onVerified, onNavigate, flags))
            }
        }

        /**
         * Draws one settings option as a full-width row that carries option.onClick in its
         * modifier and is padded with 6. The row holds a 32 by 32 box in the MUTED2 color with
         * corner value 8, containing a 16 by 16 icon tinted FOREGROUND, then a 12 gap and the
         * title in the SUBTITLE_4 style. The title doubles as the icon's content description.
         */
        @JvmStatic
        fun SettingsOptionRow(option: SettingsOption, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, flags: Int) {
            composer.startRestartGroup(-268205357)
            // There are two slots, option (4/2) and modifier (32/16). 0x13 and 18 match only when
            // both are unchanged and bit 0 is clear.
            if (((flags or (if (composer.changed(option)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)) and 0x13) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier
                val rowModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), false,
                        null, option.onClick, 7), 0.0f, 6f, 1)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = q0_2.a(I.j_2.a, centerVertically, composer, 48)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = r0.a_2.c(composer, rowModifier)
                val nodeFactory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val policyUpdater = Q0.k_2.g
                f0.b_2.z(composer, rowPolicy, policyUpdater)
                val localsUpdater = Q0.k_2.f
                f0.b_2.z(composer, rowLocals, localsUpdater)
                val keyUpdater = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    w6.b_2.i(rowKey, composer, rowKey, keyUpdater)
                }
                val modifierUpdater = Q0.k_2.d
                f0.b_2.z(composer, rowMaterialized, modifierUpdater)
                val iconBoxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.k(modifierCompanion, 32f), AppColors.of(ColorToken.MUTED2),
                    P.h_2.b(8f))
                val boxPolicy = I.p_2.d(Alignment.Center, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = r0.a_2.c(composer, iconBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, boxPolicy, policyUpdater)
                f0.b_2.z(composer, boxLocals, localsUpdater)
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    w6.b_2.i(boxKey, composer, boxKey, keyUpdater)
                }
                f0.b_2.z(composer, boxMaterialized, modifierUpdater)
                val iconModifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, 16f)
                val foreground = ColorToken.FOREGROUND
                val tint = AppColors.of(foreground)
                val icon = option.icon
                val title = option.title
                b0.S_2.b(icon, title, iconModifier, tint, composer, 384, 0)
                composer.endNode()
                I.c_2.d(composer, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 12f))
                val titleStyle = DesignTypography.styleOf(TextToken.SUBTITLE_4)
                y1_2.b(title, null, AppColors.of(foreground), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 65530)
                composer.endNode()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(SettingsOptionRowRestart(option, modifier, flags, 12))
            }
        }

        /**
         * Draws a chip: a row of height 22 with the background color and pill shape, padded by 6
         * and spaced by 4, holding an optional icon and the text. The defaults bits mark which
         * arguments the caller left out: 1 for the icon, 8 for the background, 0x20 for the icon
         * click and 0x40 for the text click. Left-out values are filled in inside the defaults
         * block. A present icon gets a click wrapper built from the shared offset state and the
         * icon click.
         */
        @JvmStatic
        fun IconTextChip(
            iconRes: Int?,
            text: String,
            backgroundColor: Long,
            textStyle: androidx.compose.ui.text.TextStyle,
            onIconClick: Function1<Any?, Unit>?,
            onTextClick: Function1<Any?, Unit>?,
            composer: androidx.compose.runtime.Composer,
            flags: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(629391134)
            val iconDefault = defaults and 1
            var changed: Int
            var icon: Int? = iconRes
            if (iconDefault != 0) {
                changed = flags or 6
            } else if ((flags and 6) == 0) {
                changed = flags or (if (composer.changed(iconRes)) 4 else 2)
            } else {
                changed = flags
            }
            // 0x30 is set in the second slot without any comparison. text is compared in the slot
            // valued 256/128, and textStyle uses 16384/8192.
            changed = changed or 0x30 or (if (composer.changed(text)) 256 else 128)
            // When the background is a default, its slot is set to 1024 without comparing, because
            // the value passed in is about to be replaced.
            val colorBits = if ((defaults and 8) == 0 && composer.changed(backgroundColor)) 2048 else 1024
            changed = changed or colorBits or (if (composer.changed(textStyle)) 16384 else 8192)
            val iconClickDefault = defaults and 0x20
            var iconClick = onIconClick
            if (iconClickDefault != 0) {
                // A defaulted click callback fills its whole slot, 0x30000 or 0x180000, without
                // comparing.
                changed = changed or 0x30000
            } else if ((flags and 0x30000) == 0) {
                changed = changed or (if (composer.changedInstance(onIconClick)) 131072 else 65536)
            }
            val textClickDefault = defaults and 0x40
            var textClick = onTextClick
            if (textClickDefault != 0) {
                changed = changed or 0x180000
            } else if ((flags and 0x180000) == 0) {
                changed = changed or (if (composer.changedInstance(onTextClick)) 1048576 else 524288)
            }
            var background = backgroundColor
            if ((0x92493 and changed) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val empty = androidx.compose.runtime.Composer.Empty
                // When flags bit 0 is set and the defaults are still valid, the defaults block is
                // skipped and the arguments are used as passed. The background slot is still
                // cleared when the background was a default.
                if ((flags and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        changed = changed and 0x1c00.inv()
                    }
                } else {
                    if (iconDefault != 0) {
                        icon = null
                    }
                    if ((defaults and 8) != 0) {
                        // The default background is taken from AppColors.chipBackground and
                        // converted with toLong(). The slot bits 0x1c00 are then cleared, so the
                        // 1024 set earlier is removed.
                        background = AppColors.chipBackground.value.toLong()
                        changed = changed and 0x1c00.inv()
                    }
                    if (iconClickDefault != 0) {
                        composer.startReplaceGroup(1286907291)
                        var iconClickValue = composer.rememberedValue()
                        if (iconClickValue == empty) {
                            // Default click callbacks are NoOpConsumer instances remembered with
                            // no key, so the same object is used on every pass.
                            iconClickValue = NoOpConsumer(12)
                            composer.updateRememberedValue(iconClickValue)
                        }
                        iconClick = iconClickValue as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                    }
                    if (textClickDefault != 0) {
                        composer.startReplaceGroup(1286908667)
                        var textClickValue = composer.rememberedValue()
                        if (textClickValue == empty) {
                            textClickValue = NoOpConsumer(13)
                            composer.updateRememberedValue(textClickValue)
                        }
                        textClick = textClickValue as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                    }
                }
                composer.endDefaults()
                composer.startReplaceGroup(1286909601)
                var offsetValue = composer.rememberedValue()
                if (offsetValue == empty) {
                    offsetValue = f0.b_2.v(x0.offsetFromPacked(0L))
                    composer.updateRememberedValue(offsetValue)
                }
                // iconOffset starts at the packed value 0L and is shared with the icon's click
                // wrapper.
                val iconOffset = offsetValue as MutableState<Any?>
                composer.endReplaceGroup()
                val modifierCompanion = Modifier
                val chipModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.a_2.b(modifierCompanion, background,
                            AppShapes.pill(AppShapes.instance, composer)), 6f, 0.0f, 2), 22f)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = q0_2.a(I.j_2.j(4f), centerVertically, composer, 54)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = r0.a_2.c(composer, chipModifier)
                val nodeFactory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
                f0.b_2.z(composer, rowLocals, Q0.k_2.f)
                val keyUpdater = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    w6.b_2.i(rowKey, composer, rowKey, keyUpdater)
                }
                f0.b_2.z(composer, rowMaterialized, Q0.k_2.d)
                composer.startReplaceGroup(-397549193)
                if (icon != null) {
                    val ripple = V.RippleCall.a(0.0f, 7, false)
                    composer.startReplaceGroup(1166096763)
                    val sourceValue = composer.rememberedValue()
                    val interactionSource = (if (sourceValue == empty) A.s_2.r(composer) else sourceValue) as MutableInteractionSource
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1166093045)
                    // 0x70000 isolates onIconClick's slot. 131072 means it was reported changed,
                    // and only then is a new ChipIconClick stored.
                    val clickChanged = (changed and 0x70000) == 131072
                    var clickValue = composer.rememberedValue()
                    if (clickChanged || clickValue == empty) {
                        clickValue = ChipIconClick(0, iconOffset, iconClick)
                        composer.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as Function0<Unit>
                    composer.endReplaceGroup()
                    val iconModifier = androidx.compose.foundation.a_2.e(modifierCompanion, interactionSource, ripple,
                        false, null, null, onClick, 28)
                    // changed and 0xe forwards the icon's slot to the resource lookup. The icon
                    // gets null as its content description.
                    F2.d_2.d(p8.b_2.K(icon, composer, changed and 0xe), null, iconModifier, null, null, 0.0f, null,
                        composer, 48, 120)
                }
                composer.endReplaceGroup()
                // changed shr 6 and 0xe moves text's slot (256/128) down to 4/2. changed shl 6 and
                // 0x380000 moves textStyle's slot (16384/8192) up to 1048576/524288 in the text
                // call's second flags.
                X1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                    composer, changed shr 6 and 0xe, changed shl 6 and 0x380000, 65534)
                composer.startReplaceGroup(-397534578)
                composer.endReplaceGroup()
                composer.endNode()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart object receives the values after the defaults were filled in,
                // together with the original flags and defaults.
                recomposeScope.updateScope(IconTextChipRestart(icon, text, background, textStyle, iconClick, textClick, flags,
                    defaults))
            }
        }

        /**
         * Fills in empty actions for any of the three callbacks marked as defaults, reads the bar
         * state from TopBarViewModel and draws RecruiterTopBarContent with it. In edit mode, as
         * reported by the consumed view, no view model is looked up, and the state stays at the
         * remembered TopBarState(0, false).
         */
        @JvmStatic
        fun RecruiterTopBar(
            recruiterRoute: RecruiterRoute,
            onBackClick: Function0<Unit>?,
            onActionClick: Function0<Unit>?,
            onMenuClick: Function0<Unit>?,
            composer: androidx.compose.runtime.Composer,
            flags: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-602837606)
            // Defaults bits 2, 4 and 8 stand for onBackClick, onActionClick and onMenuClick. A
            // defaulted callback fills its slot without comparing, so a default does not by itself
            // force the body to run.
            var changed = if ((flags and 6) == 0) (if (composer.changedInstance(recruiterRoute)) 4 else 2) or flags else flags
            val backDefault = defaults and 2
            if (backDefault != 0) {
                changed = changed or 0x30
            } else if ((flags and 0x30) == 0) {
                changed = changed or (if (composer.changedInstance(onBackClick)) 32 else 16)
            }
            val actionDefault = defaults and 4
            if (actionDefault != 0) {
                changed = changed or 0x180
            } else if ((flags and 0x180) == 0) {
                changed = changed or (if (composer.changedInstance(onActionClick)) 256 else 128)
            }
            val menuDefault = defaults and 8
            if (menuDefault != 0) {
                changed = changed or 0xc00
            } else if ((flags and 0xc00) == 0) {
                changed = changed or (if (composer.changedInstance(onMenuClick)) 2048 else 1024)
            }
            var backAction = onBackClick
            var actionAction = onActionClick
            var menuAction = onMenuClick
            // 0x493 keeps bit 0 and the low bits of four slots (2, 16, 128 and 1024), whose sum is
            // 1170.
            if ((changed and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = androidx.compose.runtime.Composer.Empty
                if (backDefault != 0) {
                    composer.startReplaceGroup(-1519405584)
                    var backValue = composer.rememberedValue()
                    if (backValue == empty) {
                        // The EmptyAction instances with indices 5, 6 and 7 are each remembered
                        // with no key in their own replace group, so a defaulted callback keeps
                        // one instance across passes.
                        backValue = EmptyAction(5)
                        composer.updateRememberedValue(backValue)
                    }
                    backAction = backValue as Function0<Unit>
                    composer.endReplaceGroup()
                }
                if (actionDefault != 0) {
                    composer.startReplaceGroup(-1519404496)
                    var actionValue = composer.rememberedValue()
                    if (actionValue == empty) {
                        actionValue = EmptyAction(6)
                        composer.updateRememberedValue(actionValue)
                    }
                    actionAction = actionValue as Function0<Unit>
                    composer.endReplaceGroup()
                }
                if (menuDefault != 0) {
                    composer.startReplaceGroup(-1519403408)
                    var menuValue = composer.rememberedValue()
                    if (menuValue == empty) {
                        menuValue = EmptyAction(7)
                        composer.updateRememberedValue(menuValue)
                    }
                    menuAction = menuValue as Function0<Unit>
                    composer.endReplaceGroup()
                }
                val view = composer.consume(AndroidCompositionLocals_androidKt.f)
                composer.startReplaceGroup(-1519401319)
                var stateValue = composer.rememberedValue()
                if (stateValue == empty) {
                    stateValue = f0.b_2.v(TopBarState(0, false))
                    composer.updateRememberedValue(stateValue)
                }
                val topBarState = stateValue as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1519399648)
                // The replace group around this check keeps the groups of the view model lookup
                // from shifting later slots when isInEditMode differs from the previous pass.
                if (!view.isInEditMode) {
                    composer.startReplaceGroup(1890788296)
                    val owner = z2.LocalViewModelStoreOwnerRead.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = j6.c_2.q(owner, composer)
                    composer.startReplaceGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val createdViewModel = ic.ViewModelCall.A(TopBarViewModel::class.java, owner, factory, extras, composer)
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    // Outside edit mode the view model's state is copied into topBarState on each
                    // pass, so the bar shows the latest collected value. The cast throws if that
                    // value is not a TopBarState.
                    topBarState.value = f0.b_2.m((createdViewModel as TopBarViewModel).state, composer, 0).value as TopBarState
                }
                composer.endReplaceGroup()
                val state = topBarState.value as TopBarState
                // changed shl 3 and 0xfff0 moves route's slot from bits 1 to 3 up to bits 4 to 6,
                // where RecruiterTopBarContent keeps route, and moves the three callbacks up one
                // slot as well. Bits 1 to 3 stay clear, so the content compares state itself. For
                // example, an unchanged route's 2 becomes 16.
                RecruiterTopBarContent(state, recruiterRoute, backAction, actionAction, menuAction, composer,
                    changed shl 3 and 0xfff0)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart object holds the resolved actions, which are the EmptyAction
                // instances when defaulted, together with the original flags and defaults.
                recomposeScope.updateScope(TopBarRestart(recruiterRoute, backAction, actionAction, menuAction, flags, defaults, 2))
            }
        }

        /**
         * Draws the top app bar for a route: a full-width bar in the neutralLight color with a
         * bottom inset of 1. Its title comes from TopBarTitle, its navigation icon from
         * TopBarNavigation built with onBackClick and onMenuClick, and its actions from
         * TopBarActions built with the badge flag, the badge count and onActionClick.
         */
        @JvmStatic
        fun RecruiterTopBarContent(
            state: TopBarState,
            route: RecruiterRoute,
            onBackClick: Function0<Unit>?,
            onActionClick: Function0<Unit>?,
            onMenuClick: Function0<Unit>?,
            composer: androidx.compose.runtime.Composer,
            flags: Int
        ) {
            composer.startRestartGroup(-1013605869)
            var changed = if ((flags and 6) == 0) (if (composer.changed(state)) 4 else 2) or flags else flags
            if ((flags and 0x30) == 0) {
                changed = changed or (if (composer.changedInstance(route)) 32 else 16)
            }
            if ((flags and 0x180) == 0) {
                changed = changed or (if (composer.changedInstance(onBackClick)) 256 else 128)
            }
            if ((flags and 0xc00) == 0) {
                changed = changed or (if (composer.changedInstance(onActionClick)) 2048 else 1024)
            }
            // onMenuClick's slot is folded in inside the condition itself. 0x2493 and 9362 require
            // all five slots to be unchanged and bit 0 to be clear.
            if (((if ((flags and 0x6000) == 0) changed or (if (composer.changedInstance(onMenuClick)) 16384 else 8192) else changed)
                        and 0x2493) == 9362 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val badgeCount = state.badgeCount
                val barModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                        AppColors.neutralLight, y0.I_2.a), 0.0f, 0.0f, 0.0f, 1f, 7)
                val defaultColors: TopAppBarColorValues = TopAppBarDefaultColors.a(composer)
                val unspecified = y0.q_2.e
                // The container color comes from the defaults when y0.q_2.e equals 16L and is
                // y0.q_2.e otherwise. The other five colors are copied from the defaults
                // unchanged.
                val containerColor = if (unspecified == 16L) defaultColors.a else unspecified
                val barColors = TopAppBarColorValues(containerColor, defaultColors.b, defaultColors.c, defaultColors.d,
                    defaultColors.e, defaultColors.f)
                val title = n0.c_2.e(1869690063, TopBarTitle(route, 27), composer)
                val navigationIcon = n0.c_2.e(946522637, TopBarNavigation(route, onBackClick, onMenuClick, 9), composer)
                val showBadge = state.showBadge
                b0.TopAppBarCall.b(title, barModifier, navigationIcon,
                    n0.c_2.e(-1721814524, TopBarActions(route, showBadge, badgeCount, onActionClick), composer), 0.0f,
                    null, barColors, composer, 3462, 176)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart object stores state, route, the three callbacks and the original
                // flags.
                recomposeScope.updateScope(ScreenRestart(state, route, onBackClick, onActionClick, onMenuClick, flags))
            }
        }

    }

}
