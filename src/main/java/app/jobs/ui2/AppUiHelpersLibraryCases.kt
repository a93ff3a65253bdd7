/*
 * A set of static helpers with no common data path, plus shared state held in the object's fields.
 * The helpers cover key-event dispatch with API-level fallbacks, turning a remote-config JSON
 * object into a payload and then into config objects, building and caching three vector icons, and
 * notification click and shown tracking. They also cover FLAC frame matching, WAV chunk walking,
 * and small view, span, outline and network-request helpers. Reflection lookups are attempted once
 * and remembered, and icons are built on first read. parseConfigPayload feeds buildRemoteConfig,
 * which validates states through parseAllowedState; matchFlacFrame uses getFlacBlockSize; both
 * notification methods share addNotificationAttributes, which calls addTemplateAttributes. A
 * separate abstract class derives four boundary lookups from two abstract ones.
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
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.LayoutWeightElement
import compose.ui.AndroidLocals as AndroidCompositionLocals_androidKt
import b0.TopAppBarColorValues
import b0.TopAppBarDefaultColors
import androidx.compose.material.Typography as MaterialTypography
import b0.I1_2
import b0.RememberModalBottomSheetState
import b0.y1_2
import androidx.compose.material.ModalBottomSheetState
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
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
import org.json.JSONObject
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
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashSet
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Cases of AppUiHelpers that only library internals reach (the real library does this work); kept aside, out of the build.
 */
object AppUiHelpersLibraryCases {
        @JvmField
        var spareIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var sharedInstance: z4.d_2? = null

        @JvmField
        var initialized = false

        /**
         * Set once the reflective onMenuKeyEvent lookup has been tried, found or not, so a missing
         * method is never looked up again.
         */
        @JvmField
        var methodLookupDone = false

        /**
         * The action bar's onMenuKeyEvent(KeyEvent) method found by reflection, or null when the
         * lookup failed.
         */
        @JvmField
        var onMenuKeyEventMethod: Method? = null

        /**
         * Set after the first attempt to reach Dialog's key-listener field, whether or not it
         * succeeded.
         */
        @JvmField
        var fieldLookupDone = false

        /**
         * Dialog's private mOnKeyListener field, already made accessible, or null when it was not
         * found.
         */
        @JvmField
        var onKeyListenerField: Field? = null

        /**
         * The icon caches start as null, are filled by the first read of the matching getter, and
         * are returned unchanged afterwards.
         */
        @JvmField
        var cachedCloseIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var cachedCloudUploadIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var cachedCheckIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Replays a key event the way a window callback would. A null component handles nothing.
         * From API 28 the component's own superDispatchKeyEvent does all the work. Below 28, an
         * Activity or Dialog callback is replayed step by step, and any other callback first tries
         * the view's unhandled-key path (X1.P_2.c) and then the component.
         */
        @JvmStatic
        fun dispatchKeyEventCompat(component: X1.i_2?, view: View?, callback: Window.Callback?,
                                   keyEvent: KeyEvent
        ): Boolean {
            if (component == null) {
                return false
            } else if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(keyEvent)
            } else if (callback is Activity) {
                val activity = callback
                // As in an activity's own dispatch, user interaction is reported before the event
                // goes anywhere.
                activity.onUserInteraction()
                val window = activity.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = activity.actionBar
                    // Only the menu key is offered to the action bar, and only when the window has
                    // the action-bar feature and an action bar exists.
                    if (keyEvent.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The reflective lookup runs once per process. If it fails, the method
                        // stays null with the flag set, and the action-bar step is skipped from
                        // then on.
                        if (!methodLookupDone) {
                            try {
                                onMenuKeyEventMethod = actionBar.javaClass.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java
                                )
                            } catch (ignored: NoSuchMethodException) {
                            }
                            methodLookupDone = true
                        }
                        var handled = false
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                // A null result, or an access or invocation failure, counts as not
                                // handled, so the event goes on to the window.
                                val result = method.invoke(actionBar, keyEvent)
                                if (result != null) {
                                    handled = result as Boolean
                                }
                            } catch (ignored: IllegalAccessException) {
                            } catch (ignored: InvocationTargetException) {
                            }
                        }
                        if (handled) {
                            return true
                        }
                    }
                }
                // The order is: the window, then the decor view's unhandled-key path, then
                // KeyEvent.dispatch with the activity as receiver. The first step that handles the
                // event ends the chain.
                if (window.superDispatchKeyEvent(keyEvent)) {
                    return true
                }
                val decorView = window.decorView
                if (X1.P_2.c(decorView, keyEvent)) {
                    return true
                }
                return keyEvent.dispatch(
                    activity,
                    decorView?.keyDispatcherState,
                    activity
                )
            } else if (callback is Dialog) {
                val dialog = callback
                // The same once-only pattern applies to the dialog's private listener. If the
                // field is unreachable, no listener is read and the dialog's own listener step is
                // skipped.
                if (!fieldLookupDone) {
                    try {
                        onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField!!.isAccessible = true
                    } catch (ignored: NoSuchFieldException) {
                    }
                    fieldLookupDone = true
                }
                var listener: DialogInterface.OnKeyListener? = null
                if (onKeyListenerField != null) {
                    try {
                        listener = onKeyListenerField!![dialog] as DialogInterface.OnKeyListener?
                    } catch (ignored: IllegalAccessException) {
                    }
                }
                // The dialog's own OnKeyListener gets the event first; if it returns true, nothing
                // else sees it.
                if (listener != null && listener.onKey(
                        dialog,
                        keyEvent.keyCode,
                        keyEvent
                    )
                ) {
                    return true
                } else {
                    // The !! throws NullPointerException for a dialog that has no window.
                    val window = dialog.window!!
                    if (window.superDispatchKeyEvent(keyEvent)) {
                        return true
                    }
                    val decorView = window.decorView
                    if (X1.P_2.c(decorView, keyEvent)) {
                        return true
                    }
                    return keyEvent.dispatch(
                        dialog,
                        decorView?.keyDispatcherState,
                        dialog
                    )
                }
            } else if (view == null || !X1.P_2.c(view, keyEvent)) {
                // For a callback that is neither an Activity nor a Dialog, a view that handles the
                // event ends dispatch with true; otherwise the component handles it.
                return component.superDispatchKeyEvent(keyEvent)
            } else {
                return true
            }
        }

        /**
         * String and number keys fall back to fixed defaults when missing, and arrays go through
         * jd.ClipModifier.i. Values are kept as read; buildRemoteConfig later multiplies some of
         * them by 1000. Thirty values are passed by position, so this order must match Nd.f_2's
         * parameter order.
         */
        @JvmStatic
        fun parseConfigPayload(configJson: JSONObject): Nd.f_2 {
            val a_s = configJson.optString("a_s", "allowed")
            val i_s = configJson.optString("i_s", "allowed")
            val g_s = configJson.optString("g_s", "allowed")
            val in_s = configJson.optString("in_s", "blocked")
            val d_t = configJson.optString("d_t", "blocked")
            val mi_p_s = configJson.optString("mi_p_s", "blocked")
            val p_f_s = configJson.optString("p_f_s", "allowed")
            val s_log = configJson.optString("s_log", "blocked")
            val d_s_r_i = configJson.optLong("d_s_r_i", 1800)
            val p_f_t = configJson.optLong("p_f_t", 60)
            val e_b_c = configJson.optInt("e_b_c", 30)
            // The default 2,419,200,000 exceeds Int's range, which is why optLong is used here.
            val cid_ex = configJson.optLong("cid_ex", 2419200000)
            val m_s_t = configJson.optLong("m_s_t", 10800)
            // The flag passed to jd.ClipModifier.i is false for every array except pt_w_o, which
            // passes true.
            val b_e = jd.ClipModifier.i(configJson.optJSONArray("b_e") , false)
            val f_e = jd.ClipModifier.i(configJson.optJSONArray("f_e") , false)
            val u_a_c_t = configJson.optLong("u_a_c_t", 1800)
            val d_t_w_e = jd.ClipModifier.i(configJson.optJSONArray("d_t_w_e") , false)
            val b_uid_r = jd.ClipModifier.i(configJson.optJSONArray("b_uid_r") , false)
            val dt_s_t = configJson.optLong("dt_s_t", 10800)
            val s_i_d = configJson.optLong("s_i_d", 1800)
            val src_ext = jd.ClipModifier.i(configJson.optJSONArray("src_ext") , false)
            val logLevel = configJson.optString("log_level", "no_log")
            val bUa = jd.ClipModifier.i(configJson.optJSONArray("b_ua") , false)
            return Nd.f_2(
                a_s,
                i_s,
                g_s,
                in_s,
                d_t,
                mi_p_s,
                p_f_s,
                s_log,
                d_s_r_i,
                p_f_t,
                e_b_c,
                cid_ex,
                m_s_t,
                b_e,
                f_e,
                u_a_c_t,
                d_t_w_e,
                b_uid_r,
                dt_s_t,
                s_i_d,
                src_ext,
                logLevel,
                bUa,
                configJson.optString("c_s", "blocked"),
                configJson.optString("in_st_s", "blocked"),
                jd.ClipModifier.i(configJson.optJSONArray("pt_w_o") , true),
                jd.ClipModifier.i(configJson.optJSONArray("w_e") , false),
                configJson.optLong("b_m_d_s_i", 43200),
                configJson.optString("gzip", "blocked"),
                configJson.optLong("r_c_s_i", 604800)
            )
        }

        /**
         * The first read builds the icon from a fill colour, a separate stroke colour of width 2
         * and three path nodes, then stores it in cachedCheckIcon. Later reads return the cached
         * icon.
         */
        @JvmStatic
        val checkIcon: androidx.compose.ui.graphics.vector.ImageVector
            get() {
                val cached = cachedCheckIcon
                if (cached != null) {
                    return cached
                }
                val size = 24.0.toFloat()
                val builder = E0.ImageVectorBuilder("Check", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
                val fill = y0.solidColorOf(y0.I_2.c(0))
                val stroke = y0.solidColorOf(y0.I_2.e(4278190080L))
                val nodes = ArrayList<Any>(32)
                nodes.add(PathNode.MoveTo(20.0f, 6.0f))
                nodes.add(PathNode.LineTo(9.0f, 17.0f))
                // The relative line is measured from the end of the previous segment, so from
                // (9,17) it reaches (9-5, 17-5) = (4,12).
                nodes.add(PathNode.RelativeLineTo(-5.0f, -5.0f))
                E0.ImageVectorBuilder.a(builder, nodes, fill, stroke, 2.0f, 1, 1, 4.0f)
                val icon = builder.b()
                cachedCheckIcon = icon
                return icon
            }

        @JvmStatic
        val closeIcon: androidx.compose.ui.graphics.vector.ImageVector
            get() {
                val cached = cachedCloseIcon
                if (cached != null) {
                    return cached
                }
                // Uses the same build-once pattern. Its twelve coordinate pairs are
                // point-symmetric about (12,12): (19,6.41) pairs with (5,17.59), since each pair
                // sums to (24,24).
                val builder = E0.ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultPath = E0.N_2.a
                val fill = y0.solidColorOf(y0.q_2.b)
                val path = E0.PathBuilderCalls(0)
                path.l(19.0f, 6.41f)
                path.j(17.59f, 5.0f)
                path.j(12.0f, 10.59f)
                path.j(6.41f, 5.0f)
                path.j(5.0f, 6.41f)
                path.j(10.59f, 12.0f)
                path.j(5.0f, 17.59f)
                path.j(6.41f, 19.0f)
                path.j(12.0f, 13.41f)
                path.j(17.59f, 19.0f)
                path.j(19.0f, 17.59f)
                path.j(13.41f, 12.0f)
                path.e()
                E0.ImageVectorBuilder.a(builder, path.b, fill, null, 1.0f, 0, 2, 1.0f)
                val icon = builder.b()
                cachedCloseIcon = icon
                return icon
            }

        @JvmStatic
        val cloudUploadIcon: androidx.compose.ui.graphics.vector.ImageVector
            get() {
                val cached = cachedCloudUploadIcon
                if (cached != null) {
                    return cached
                }
                // Uses the same build-once pattern as the other two icons, with a rounded outline
                // followed by a second subpath that begins at (14,13).
                val builder = E0.ImageVectorBuilder("Rounded.CloudUpload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultPath = E0.N_2.a
                val fill = y0.solidColorOf(y0.q_2.b)
                val path = E0.PathBuilderCalls(0)
                path.l(19.35f, 10.04f)
                path.f(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
                path.f(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
                path.f(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
                path.g(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
                path.i(13.0f)
                path.g(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                path.g(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
                path.e()
                path.l(14.0f, 13.0f)
                path.p(4.0f)
                path.i(-4.0f)
                path.p(-4.0f)
                path.h(7.0f)
                path.k(4.65f, -4.65f)
                path.g(0.2f, -0.2f, 0.51f, -0.2f, 0.71f, 0.0f)
                path.j(17.0f, 13.0f)
                path.i(-3.0f)
                path.e()
                E0.ImageVectorBuilder.a(builder, path.b, fill, null, 1.0f, 0, 2, 1.0f)
                val icon = builder.b()
                cachedCloudUploadIcon = icon
                return icon
            }

        /**
         * A plain ColorDrawable gives a single-colour list. From API 29 a ColorStateListDrawable
         * gives its own list. Any other drawable, including null, gives null.
         */
        @JvmStatic
        fun extractColorStateList(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            return if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                drawable.colorStateList
            } else null
        }

        @JvmStatic
        fun getGraphApiUrl(): String {
            // The host is the SDK's currently configured graph domain with a graph. prefix, so a
            // domain change is picked up on the next call.
            return java.lang.String.format("https://graph.%s", FacebookSdk.getGraphDomain())
        }

        @JvmStatic
        fun currentTypography(composer: androidx.compose.runtime.Composer): Typography {
            // consume reads the current value of the composition local Z1_2.b; the cast throws if
            // that value is not a material3 Typography.
            return composer.consume(Z1_2.b) as Typography
        }

        @JvmStatic
        fun handleNotificationClicked(
            context: Context,
            payload: Bundle,
            sdkInstance: Nd.q_2
        ) {
            try {
                Md.g_2.c(
                    sdkInstance.d,
                    0,
                    af.n_2.d,
                    3
                )
                // The shared Ze.b_2 is created under a lock only when none exists. The field is
                // read again inside the lock so two threads cannot both create one.
                val pushHelper = Ze.b_2.b ?: synchronized(Ze.b_2::class.java) {
                    val created = Ze.b_2.b ?: Ze.b_2(0)
                    Ze.b_2.b = created
                    created
                }
                // Only payloads that pushHelper.H accepts are tracked; any other payload is
                // ignored without a log.
                if (pushHelper.H(payload)) {
                    // A blank or missing campaign id skips all tracking and takes the else branch
                    // below.
                    var campaignId = payload.getString("gcm_campaign_id", "")
                    if (!campaignId.isNullOrBlank()) {
                        val eventBuilder = b7.i_2(12)
                        // Everything from DTSDK onward is cut off and written back into the
                        // payload. For example, abc123DTSDK9 becomes abc123, so later readers of
                        // the same bundle also see the trimmed id.
                        if (campaignId.contains("DTSDK")) {
                            campaignId = campaignId.substring(0, campaignId.indexOf("DTSDK"))
                            payload.putString("gcm_campaign_id", campaignId)
                        }
                        eventBuilder.u0(campaignId, "gcm_campaign_id")
                        if (payload.containsKey("moe_action_id")) {
                            eventBuilder.u0(payload.getString("moe_action_id"), "gcm_action_id")
                        }
                        addNotificationAttributes(payload, eventBuilder, sdkInstance)
                        rd.k_2.b("YOUR_MOENGAGE_APP_ID")?.let {
                            rd.f_2.e(it).d(
                                context, "NOTIFICATION_CLICKED_MOE", eventBuilder
                            )
                        }
                        // This runs after the event is tracked, with the trimmed campaign id
                        // already in the payload.
                        af.h_2.b(context, sdkInstance).e(payload)
                    } else {
                        Md.g_2.c(
                            sdkInstance.d, 1, af.n_2.e, 2
                        )
                    }
                }
            } catch (throwable: Throwable) {
                // Any throwable, including errors, is caught here and passed to the instance's
                // logger, so a click on a malformed payload does not crash the caller.
                sdkInstance.d.a(
                    1,
                    throwable,
                    af.n_2.f
                )
            }
        }

        /**
         * Builds the same campaign-id event as a click, adds the payload's attributes, calls R0 on
         * the builder and tracks the result as MOE_NOTIFICATION_SHOWN.
         */
        @JvmStatic
        fun trackNotificationShown(context: Context, notificationPayload: kf.b_2, sdkInstance: Nd.q_2) {
            val eventBuilder = b7.i_2(12)
            eventBuilder.u0(notificationPayload.b, "gcm_campaign_id")
            addNotificationAttributes(notificationPayload.i, eventBuilder, sdkInstance)
            eventBuilder.R0()
            ic.g_2.o(context, sdkInstance, "MOE_NOTIFICATION_SHOWN", eventBuilder)
        }

        /**
         * Turns the parsed payload into config objects. Every string state goes through
         * parseAllowedState, which throws on any value other than allowed or blocked. Fields p, t,
         * m and D are multiplied by 1000, so for example 1800 becomes 1,800,000.
         */
        @JvmStatic
        fun buildRemoteConfig(configPayload: Nd.f_2): Yd.a_2 {
            // The Yd.b_2 defaults are copied into new sets before the payload's entries are added,
            // so the shared default collections are not changed.
            val disabledActivitiesFromWhitelist = HashSet<String>(Yd.b_2.b as Collection<String>)
            disabledActivitiesFromWhitelist.addAll(configPayload.o)
            val suppressActivitiesFromBlacklist = HashSet<String>(Yd.b_2.c as Collection<String>)
            suppressActivitiesFromBlacklist.addAll(configPayload.q)
            val isAppEnabled = parseAllowedState(configPayload.a)
            val isInAppEnabled = parseAllowedState(configPayload.b)
            // The results for fields c, e and f are discarded, but the calls still throw on an
            // invalid state, so those three fields are still validated.
            parseAllowedState(configPayload.c)
            val isInboxEnabled = parseAllowedState(configPayload.d)
            parseAllowedState(configPayload.e)
            parseAllowedState(configPayload.f)
            val isCardsEnabled = parseAllowedState(configPayload.x)
            val moduleStatus = I.I_2(isInAppEnabled, isInboxEnabled, isCardsEnabled)
            val millis = 1000L
            val userAttributeCacheTime = configPayload.p * millis
            val isPeriodicFlushEnabled = parseAllowedState(configPayload.g)
            val whitelistedEvents = HashSet(configPayload.A_3)
            val dataTrackingConfig = Ud.a_2(
                configPayload.i,
                configPayload.j,
                configPayload.k,
                configPayload.n,
                disabledActivitiesFromWhitelist,
                userAttributeCacheTime,
                suppressActivitiesFromBlacklist,
                configPayload.r,
                configPayload.w,
                isPeriodicFlushEnabled,
                whitelistedEvents,
                configPayload.B
            )
            val sessionConfig = E.B1_2(configPayload.t * millis, configPayload.u)
            val syncConfig = Ea.h_2(configPayload.l, configPayload.m * millis, configPayload.z)
            // A log level name missing from the Md.e_2.a map falls back to 0.
            val logLevel = Md.e_2.a.get(configPayload.v) as Int?
            val logConfig = Ud.b_2(logLevel ?: 0, parseAllowedState(configPayload.h), 0)
            val rttConfig = xa.b_2(8)
            val inAppStatsConfig = H2.d_2(parseAllowedState(configPayload.y), 8)
            val networkConfig = H2.d_2(parseAllowedState(configPayload.C), 9)
            return Yd.a_2(
                isAppEnabled,
                moduleStatus,
                dataTrackingConfig,
                sessionConfig,
                syncConfig,
                logConfig,
                rttConfig,
                inAppStatsConfig,
                networkConfig,
                configPayload.D * millis
            )
        }

        /**
         * Maps a 4-bit block size code to a size. Code 1 gives 192. Codes 2–5 double from 576
         * (576, 1152, 2304, 4608). Codes 8–15 double from 256 up to 256 shl 7 = 32768. Codes 6 and
         * 7 take frame.v() or frame.A() plus one. Code 0 and anything else give -1.
         */
        @JvmStatic
        fun getFlacBlockSize(blockSizeCode: Int, frame: N7.q_2): Int {
            return if (blockSizeCode == 1) {
                192
            } else if (blockSizeCode in 2..5) {
                576 shl (blockSizeCode - 2)
            } else if (blockSizeCode == 6) {
                frame.v() + 1
            } else if (blockSizeCode == 7) {
                frame.A() + 1
            } else if (blockSizeCode in 8..15) {
                256 shl (blockSizeCode - 8)
            } else {
                -1
            }
        }

        /**
         * Removes indices fromIndex until toIndex, starting from the end so that earlier indices
         * stay valid. For example, (1, 3) on [a, b, c, d] removes index 2 and then index 1,
         * leaving [a, d]. An empty or reversed range removes nothing.
         */
        @JvmStatic
        fun removeRange(fromIndex: Int, toIndex: Int, dataset: MutableList<*>) {
            var i: Int = toIndex - 1
            while (i >= fromIndex) {
                dataset.removeAt(i)
                i--
            }
        }

        @JvmStatic
        fun createLazyAnnotations(context: C3.i_2, annotationsOwner: Wg.b_2): Tg.c_2 {
            return Tg.c_2(context, annotationsOwner, false)
        }

        /**
         * From API 30 the path goes to Q8.b_2.a. On API 29 it goes to Q8.a_2.a with any
         * IllegalArgumentException ignored. Below 29 only a convex path is passed, and a
         * non-convex path leaves the outline unchanged.
         */
        @JvmStatic
        fun setPathOutline(outline: Outline, path: Path) {
            if (Build.VERSION.SDK_INT >= 30) {
                Q8.b_2.a(outline, path)
            } else if (Build.VERSION.SDK_INT >= 29) {
                try {
                    Q8.a_2.a(outline, path)
                } catch (ignored: IllegalArgumentException) {
                }
            } else if (path.isConvex) {
                Q8.a_2.a(outline, path)
            }
        }

        /**
         * Writes the three values only when dataset_id, endpoint and access_key are all present.
         * Each value is stored via toString, and apply commits the write asynchronously.
         */
        @JvmStatic
        fun saveCloudBridgeSettings(result: HashMap<String, *>) {
            val cloudBridgePrefs: SharedPreferences? = FacebookSdk.getApplicationContext().getSharedPreferences(
                "com.facebook.sdk.CloudBridgeSavedCredentials",
                0
            )
            if (cloudBridgePrefs != null) {
                val datasetId = result["dataset_id"]
                val cloudUrl = result["endpoint"]
                val accessKey = result["access_key"]
                if (datasetId != null && cloudUrl != null && accessKey != null) {
                    val editor: SharedPreferences.Editor = cloudBridgePrefs.edit()
                    editor.putString("dataset_id", datasetId.toString())
                    editor.putString("endpoint", cloudUrl.toString())
                    editor.putString("access_key", accessKey.toString())
                    editor.apply()
                    // The access key is a credential, so only a mask is logged.
                    h6.s_2.d.e(
                        LoggingBehavior.APP_EVENTS,
                        "T5.j",
                        " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                        datasetId,
                        cloudUrl,
                        "****"
                    )
                }
            }
        }

        /**
         * Skips chunks until the one with the given id is reached.
         *
         * @throws E2.J_2 If a chunk to skip is too large.
         */
        @JvmStatic
        @Throws(E2.J_2::class)
        fun skipToChunk(chunkId: Int, input: Z2.i_2, scratch: H2.s_2): H3.f_2 {
            // Reads chunk headers one at a time. Each skipped chunk costs its 8-byte header plus
            // its size, plus one padding byte when the size is odd; for example, a 13-byte chunk
            // skips 8 + 13 + 1 = 22 bytes.
            var chunkHeader = H3.f_2.d(input, scratch)
            var currentId: Int
            while (true) {
                currentId = chunkHeader.a
                if (currentId == chunkId) {
                    return chunkHeader
                }
                Ee.j_2.r(currentId, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                val chunkSize = chunkHeader.b
                var bytesToSkip = 8L + chunkSize
                if (chunkSize % 2L != 0L) {
                    bytesToSkip = 9L + chunkSize
                }
                // The skip count is passed on as an Int, so a count beyond Int.MAX_VALUE leaves
                // the loop and throws with the chunk's id.
                if (bytesToSkip > 2147483647L) {
                    break
                }
                input.i(bytesToSkip.toInt())
                chunkHeader = H3.f_2.d(input, scratch)
            }
            throw E2.J_2.b("Chunk is too large (~2GB+) to skip; id: " + currentId)
        }

        /**
         * Only the exact strings allowed and blocked are valid. Null, a different casing or any
         * other value throws IllegalStateException.
         */
        @JvmStatic
        fun parseAllowedState(state: String?): Boolean {
            when (state) {
                "allowed" -> return true
                "blocked" -> return false
            }
            throw IllegalStateException("Invalid State")
        }

        /**
         * Removes the prefix and the following dot when className lies under prefix; for example,
         * a.b.C under a.b gives C. Equal names give fh.c_2.c. A name such as a.bc under a.b, which
         * starts with the prefix but has no dot after it, comes back unchanged, as does any name
         * when prefix.d() is true.
         */
        @JvmStatic
        fun stripPackagePrefix(className: fh.c_2, prefix: fh.c_2): fh.c_2 {
            if (className != prefix && !prefix.d()) {
                val name = className.b()
                val prefixName = prefix.b()
                if (!name.startsWith(prefixName) || name[prefixName.length] != '.') {
                    return className
                }
            }
            if (!prefix.d()) {
                if (className == prefix) {
                    return fh.c_2.c
                }
                return fh.c_2(className.b().substring(prefix.b().length + 1))
            }
            return className
        }

        /**
         * Copies optional payload keys into event properties in this order: shownOffline as true
         * when present, source, from_appOpen, the template fields, then every key in the
         * moe_cid_attr JSON as a string. A throwable, such as malformed JSON, stops the copying at
         * that point and is logged, and properties already added are kept.
         */
        @JvmStatic
        fun addNotificationAttributes(payload: Bundle, properties: b7.i_2, sdkInstance: Nd.q_2) {
            try {
                if (payload.containsKey("shownOffline")) {
                    properties.u0(true, "shownOffline")
                }
                if (payload.containsKey("moe_push_source")) {
                    properties.u0(payload.getString("moe_push_source"), "source")
                }
                if (payload.containsKey("from_appOpen")) {
                    val fromAppOpen = payload.getString("from_appOpen")
                    // String.toBoolean gives true only for true in any casing; any other string
                    // gives false, and a null value stays null.
                    properties.u0(if (fromAppOpen != null) fromAppOpen.toBoolean() else null, "from_appOpen")
                }
                addTemplateAttributes(payload, properties, sdkInstance)
                if (payload.containsKey("moe_cid_attr")) {
                    val attributes = payload.getString("moe_cid_attr")
                    if (attributes != null) {
                        val attributesJson = JSONObject(attributes)
                        if (attributesJson.length() != 0) {
                            val keys = attributesJson.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val value = attributesJson.getString(key)
                                properties.u0(value, key)
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                sdkInstance.d.a(1, throwable, af.n_2.b)
            }
        }

        /**
         * With an owner, the callback is registered through dispatcher.a together with that owner;
         * otherwise it goes through dispatcher.b. Either way the caller gets back the same
         * callback object.
         */
        @JvmStatic
        fun addOnBackPressedCallback(
            dispatcher: app.dashboard.actions.A_2,
            owner: androidx.lifecycle.LifecycleOwner? = null,
            onBackPressed: Function1<Any?, Unit>
        ): K3.y_2 {
            val callback = K3.y_2(onBackPressed, 5)
            if (owner != null) {
                dispatcher.a(owner, callback)
                return callback
            }
            dispatcher.b(callback)
            return callback
        }

        /**
         * Removes spans of the same type that cover exactly the given range with the same flags,
         * then sets [span] on that range.
         */
        @JvmStatic
        fun setUniqueSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // Only same-type spans with exactly this range and flag value 33 are removed; an
            // overlapping span with other bounds stays. This keeps repeated calls on one range
            // from stacking spans.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == 33
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        /**
         * The template name, cardId and widgetId are all read with get calls, which throw when a
         * key is missing. The throw is caught below, so none of the three is added in that case.
         * Otherwise each is added only when set: a non-blank name, and ids other than -1.
         */
        @JvmStatic
        fun addTemplateAttributes(bundle: Bundle, properties: b7.i_2, sdkInstance: Nd.q_2) {
            try {
                if (bundle.containsKey("moe_template_meta")) {
                    val metaString = bundle.getString("moe_template_meta")
                    if (metaString != null && metaString.length != 0) {
                        val metaJson = JSONObject(metaString)
                        val templateName = metaJson.getString("templateName")
                        val cardId = metaJson.getInt("cardId")
                        val widgetId = metaJson.getInt("widgetId")
                        if (!templateName.isBlank()) {
                            properties.u0(templateName, "template_name")
                        }
                        if (cardId != -1) {
                            properties.u0(cardId, "card_id")
                        }
                        if (widgetId != -1) {
                            properties.u0(widgetId, "widget_id")
                        }
                    }
                }
            } catch (throwable: Throwable) {
                sdkInstance.d.a(1, throwable, af.n_2.c)
            }
        }

        /**
         * Checks whether the bytes at the frame's position form a header consistent with the
         * stream: sync value, channel code, bits per sample, reserved bit, block size, sample rate
         * and CRC byte. sampleNumberHolder.a is written as soon as the coded number is read, so it
         * can change even when false is returned.
         */
        @JvmStatic
        fun matchFlacFrame(
            frame: N7.q_2,
            streamMetadata: S6.o_2,
            frameStartMarker: Int,
            sampleNumberHolder: E2.u_2
        ): Boolean {
            var position: Int = frame.b
            val frameHeader: Long = frame.w()
            // The bits above the low 16 must equal frameStartMarker, and the lowest bit of that
            // value marks a variable block size.
            val syncCode: Long = frameHeader ushr 16
            if (syncCode == frameStartMarker.toLong()) {
                val isBlockSizeVariable = (syncCode and 1L) == 1L
                // The low 16 bits hold the fields: bits 12–15 the block size code, 8–11 the sample
                // rate code, 4–7 the channel code, 1–3 the bits-per-sample code and bit 0 the
                // reserved bit, which must be 0.
                val blockSizeKey: Int = (frameHeader shr 12 and 0xFL).toInt()
                val sampleRateKey: Int = (frameHeader shr 8 and 0xFL).toInt()
                val channelAssignmentKey: Int = (frameHeader shr 4 and 0xFL).toInt()
                val bitsPerSampleKey: Int = (frameHeader shr 1 and 7L).toInt()
                val reservedBit = (frameHeader and 1L) == 1L
                // A code up to 7 must equal streamMetadata.h - 1, so code 1 matches h == 2. Codes
                // 8–10 match only when h is 2, and any code above 10 fails.
                val channelsMatch = if (channelAssignmentKey <= 7) {
                    channelAssignmentKey == streamMetadata.h - 1
                } else {
                    channelAssignmentKey <= 10 && streamMetadata.h == 2
                }
                if (channelsMatch && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamMetadata.j) && !reservedBit) {
                    val sampleNumberOrFrameNumber: Long
                    try {
                        sampleNumberOrFrameNumber = frame.B()
                    } catch (e: NumberFormatException) {
                        return false
                    }
                    // With a fixed block size, the coded number is multiplied by streamMetadata.c;
                    // for example, 10 with c = 4096 gives 40960. With a variable block size, the
                    // number is stored as it is.
                    sampleNumberHolder.a = if (!isBlockSizeVariable) {
                        sampleNumberOrFrameNumber * streamMetadata.c
                    } else {
                        sampleNumberOrFrameNumber
                    }
                    val blockSize: Int = getFlacBlockSize(blockSizeKey, frame)
                    // A block size of -1, or one larger than streamMetadata.c, fails the match.
                    if (blockSize != -1 && blockSize <= streamMetadata.c) {
                        // Sample rate code 0 skips this check, and codes 1–11 must equal
                        // streamMetadata.g. Codes 12, 13 and 14 read a value from the frame and
                        // compare it, times 1000, as is, or times 10 respectively, with
                        // streamMetadata.f. Code 15 fails.
                        if (sampleRateKey != 0) {
                            if (sampleRateKey <= 11) {
                                if (sampleRateKey != streamMetadata.g) {
                                    return false
                                }
                            } else {
                                val infoSampleRate: Int = streamMetadata.f
                                if (sampleRateKey == 12) {
                                    if (frame.v() * 1000 != infoSampleRate) {
                                        return false
                                    }
                                } else {
                                    if (sampleRateKey > 14) {
                                        return false
                                    }
                                    val sampleRate: Int = frame.A()
                                    if ((if (sampleRateKey == 14) sampleRate * 10 else sampleRate) != infoSampleRate) {
                                        return false
                                    }
                                }
                            }
                        }
                        val frameCrc = frame.v()
                        val crcEnd = frame.b - 1
                        val data = frame.a
                        // CRC-8 over the header bytes, excluding the CRC byte itself.
                        var computedCrc = 0
                        while (position < crcEnd) {
                            // Table-driven CRC: each byte is XORed into the running value and the
                            // result is looked up in N7.x_2.n.
                            computedCrc = N7.x_2.n[computedCrc xor (data[position].toInt() and 0xff)]
                            position++
                        }
                        if (frameCrc == computedCrc) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Reads the first chunk header and accepts either of two ids. It then loads four more
         * bytes as the form type, and any other form type is logged and rejected.
         */
        @JvmStatic
        fun isWavFile(input: Z2.i_2): Boolean {
            val scratch = H2.s_2(8)
            val riffId = H3.f_2.d(input, scratch).a
            if (riffId != 1380533830 && riffId != 1380333108) {
                return false
            }
            input.c(scratch.a, 0, 4, false)
            // The scratch position is reset to 0 so the next read starts at the four bytes just
            // loaded.
            scratch.F(0)
            val formType = scratch.g()
            if (formType != 1463899717) {
                H2.a_2.m("WavHeaderReader", "Unsupported form type: " + formType)
                return false
            }
            return true
        }

        /**
         * The navigator comes from builder.g.b, keyed by the M3.i_2 class; the cast throws if
         * another type is returned.
         */
        @JvmStatic
        fun addComposeDestination(builder: K3.O_2, route: String, content: n0.b_2) {
            val destination = M3.j_2(builder.g.b(M3.i_2::class.java) as M3.i_2, route, content)
            builder.d(destination)
        }

        /**
         * A capability the platform rejects with IllegalArgumentException is skipped, with a
         * warning when logger.a is at most 5 (Log.WARN). Transports have no such guard, so a
         * rejected transport throws out of this method.
         */
        @JvmStatic
        fun buildNetworkRequest(capabilities: IntArray, transports: IntArray): A4.k_2 {
            val builder = NetworkRequest.Builder()
            for (capability in capabilities) {
                try {
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    val logger = q4.x_2.d()
                    val tag = A4.k_2.b
                    val message = "Ignoring adding capability '" + capability + "'"
                    if (logger.a <= 5) {
                        Log.w(tag, message, e)
                    }
                }
            }
            for (transport in transports) {
                builder.addTransportType(transport)
            }
            val request = builder.build()
            return A4.k_2(request)
        }

        @JvmStatic
        fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            // Runs only below API 28; from 28 the method returns false at once.
            if (Build.VERSION.SDK_INT < 28) {
                var manager = view.getTag(androidx.core.R.id.tag_unhandled_key_event_manager) as X1.O_2?
                var handledView: WeakReference<*>? = null
                // The per-view manager is created on first use and kept in the view's tag, so its
                // state carries over between events.
                if (manager == null) {
                    manager = X1.O_2()
                    manager.a = null
                    manager.b = null
                    manager.c = null
                    view.setTag(androidx.core.R.id.tag_unhandled_key_event_manager, manager)
                }

                // The same event is only processed once.
                val lastEvent = manager.c
                // The last event is held through a WeakReference, so the manager does not keep a
                // finished event alive.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.c = WeakReference(event)
                    if (manager.b == null) {
                        manager.b = SparseArray<WeakReference<View>>()
                    }
                    val handledViews = manager.b

                    // A key up goes to the view that handled the matching key down.
                    if (event.action == KeyEvent.ACTION_UP) {
                        // The key-up entry is removed once used, so a later key up with the same
                        // code is not routed to that view again.
                        val index: Int = handledViews.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            handledView = handledViews.valueAt(index) as WeakReference<*>
                            handledViews.removeAt(index)
                        }
                    }
                    if (handledView == null) {
                        handledView = handledViews.get(event.keyCode) as WeakReference<*>?
                    }
                    if (handledView != null) {
                        val nextView = handledView.get() as View?
                        if (nextView != null && nextView.isAttachedToWindow) {
                            val listeners = nextView.getTag(androidx.core.R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val lastIndex = listeners.size - 1
                                if (lastIndex >= 0) {
                                    throw Z.h(lastIndex, listeners)
                                }
                            }
                        }
                        // Returns true whenever a recorded view exists for the key code, even if
                        // it has since been detached or collected.
                        return true
                    }
                }
            }
            return false
        }
}

/**
 * Builds four lookups from two. o and p hand straight to previousBoundary and nextBoundary. k and
 * l step twice and return the first step only when a second step also exists. -1 means there is no
 * boundary.
 */
abstract class AppUiHelpersBoundaries : d1.e_2 {
    abstract fun nextBoundary(offset: Int): Int

    abstract fun previousBoundary(offset: Int): Int

    @Override
    override fun o(offset: Int): Int {
        return previousBoundary(offset);
    }

    @Override
    override fun p(offset: Int): Int {
        return nextBoundary(offset);
    }

    @Override
    override fun k(offset: Int): Int {
        // For example, with boundaries at 0, 5 and 10: from 0 the next boundary is 5 and 10
        // follows it, so 5 is returned; from 5 the next is 10, but nothing follows 10, so -1 is
        // returned.
        val boundary = nextBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        if(nextBoundary(boundary) == -1){
            return -1;
        }
        return boundary

    }

    @Override
    override fun l(offset: Int): Int {
        // The mirror of k: from 10 with boundaries 0, 5 and 10, the previous boundary is 5 and 0
        // precedes it, so 5 is returned; from 5, -1 is returned.
        val boundary = previousBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        if(previousBoundary(boundary) == -1){
            return -1;
        }
        return boundary

    }
}
