/*
 * Renders one of three Compose bodies, chosen by the constructor used: a company-name entry screen
 * (kind 0), a role screen (kind 1), or one clickable row of a lazy list of company names (any
 * other kind). The three untyped fields hold different objects in each kind, and invoke casts them
 * back by kind. A wrong argument type only fails later, as a ClassCastException inside invoke.
 * Each branch keeps its click callback in the composer's remembered slot inside a replaceable
 * group. It builds a new callback only when a tracked input changes or the slot is still
 * Composer.Empty, so children keep getting the same callback instance.
 */
package app.company

import app.common.LazyScope
import app.common.ScreenScope
import app.dashboard.ActionLambda
import app.dashboard.actions.UpdateClickListener
import app.db.tasks.SdkUtils
import app.jobs.ui2.AppUiHelpers
import app.user.prefs.AppPrefs
import buttons.ActionButtonHolder
import com.lanletra.recruiter.base.network.CompanyNamesResponse
import content.ItemsContent
import material.TextKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerSentinels
import androidx.compose.runtime.MutableState
import ui.BaseModifier

class CompanyScreenLambda : ItemsContent {
    /**
     * Each constructor fixes kind at 0, 1 or 2, and invoke picks its branch from it.
     */
    val kind: Int
    /**
     * host, action and content are reinterpreted per kind, so their meaning depends on which
     * constructor filled them.
     */
    val host: Any?
    val action: Any?
    val content: Any?

    constructor(host: NavController?, action: Function1<*, *>?, content: Function0<*>?) {
        // In kind 1, host is the navigation controller, action a one-argument function and content
        // a no-argument function, all passed on to RoleContent or RoleCallback.
        kind = 1
        this.host = host
        this.action = action
        this.content = content
    }
    /**
     * In kind 2, content is the list indexed by the lazy scope, and action and host are two
     * MutableStates handed to each row's UpdateClickListener.
     */
    constructor(content: List<*>?, action: MutableState<*>?, host: MutableState<*>?) {
        kind = 2
        this.content = content
        this.action = action
        this.host = host
    }

    /**
     * In kind 0, content is the save callback that is wrapped with host into an ActionLambda, and
     * action goes straight to CompanyNameContent.
     */
    constructor(content: Function0<*>?, host: NavController?, action: Function0<*>?) {
        kind = 0
        this.content = content
        this.host = host
        this.action = action
    }

    /**
     * Uses the composable-lambda shape: a scope, then a back-stack entry or list index, then the
     * composer and a changed bitmask. It always returns Unit.
     */
    override fun invoke(receiver: Any?, value: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as ScreenScope
                val entry = value as NavBackStackEntry
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val preferences = AppPrefs.preferences
                // A missing key and a null stored value both become an empty initial text.
                val initText = preferences.getString("company_name", "") ?: ""

                composer.startReplaceableGroup(217343008)
                val onSave = content as Function0<*>?
                val navController = host as NavController?
                val invalid = composer.changed(onSave) or composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                // The ActionLambda is rebuilt when either input changed, or on first composition
                // when the slot is empty. Otherwise the earlier instance is reused.
                if (invalid || remembered === androidx.compose.runtime.Composer.Empty) {
                    remembered = ActionLambda(12, onSave, navController)
                    composer.updateRememberedValue(remembered)
                }
                val onContinue = remembered as Function0<Unit>?
                composer.endReplaceGroup()
                SdkUtils.CompanyNameContent(0, composer, initText, onContinue, action as Function0<Unit>?)
            }
            1 -> {
                val scope = receiver as ScreenScope
                val entry = value as NavBackStackEntry
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                composer.startReplaceableGroup(217356812)
                val navController = host as NavController?
                val invalid = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (invalid || remembered === empty) {
                    // Step 0 of RoleCallback clears the stored role state and navigates to the
                    // confirmation page.
                    remembered = RoleCallback(navController, 0)
                    composer.updateRememberedValue(remembered)
                }
                val onBack = remembered as Function0<Unit>?
                composer.endReplaceGroup()
                ActionButtonHolder.bind(true, onBack, composer, 6)

                // This second group has its own key, so the confirm callback gets a separate
                // remembered slot even though it also depends only on navController.
                composer.startReplaceableGroup(217365852)
                val invalid2 = composer.changedInstance(navController)
                var remembered2 = composer.rememberedValue()
                if (invalid2 || remembered2 === empty) {
                    remembered2 = RoleCallback(navController, 1)
                    composer.updateRememberedValue(remembered2)
                }
                val onConfirm = remembered2 as Function0<Unit>?
                composer.endReplaceGroup()
                AppUiHelpers.RoleContent(action as Function1<Any?, Unit>?, content as Function0<Unit>?, onConfirm, composer, 0)
            }
            else -> {
                val scope = receiver as LazyScope
                val index = (value as Number).toInt()
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // If the caller left the index bits (0x30) unset, they are filled in: 32 if the
                // index changed, 16 if not. For example, changed=0 with an unchanged index gives
                // flags=16.
                val flags = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                // Skips only when bits 0x80 and 0x10 are set, bit 0x01 is clear and the composer
                // is skipping. For example, changed=0x80 with an unchanged index gives 0x90, which
                // equals 144 and skips, while plain 16 does not skip.
                if ((flags and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The index must be inside the list and the element must be a
                    // CompanyNamesResponse, otherwise this throws.
                    val item = (content as List<*>)[index] as CompanyNamesResponse
                    val text = item.companyName.toString()
                    val modifier = androidx.compose.foundation.layout.a_2.m(BaseModifier.instance, 8)
                    composer.startReplaceableGroup(-1492714295)
                    val itemChanged = composer.changedInstance(item)
                    var remembered = composer.rememberedValue()
                    // Only the item instance is tracked, so replacing the two MutableStates alone
                    // does not rebuild the listener.
                    if (itemChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                        remembered = UpdateClickListener(item, action as MutableState<*>?, host as MutableState<*>?, 19)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>?
                    composer.endReplaceGroup()
                    TextKt.Text(text, androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7), 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                }
            }
        }
        return Unit
    }
}
