package common

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import app.jobs.ui2.AppUiHelpers
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.enums.RecruiterRoute
import util.PreferenceUtils

/** The account card's initial expanded flag: expanded in layout previews (edit mode), collapsed otherwise. */
class ExpandStateInit(private val view: View, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf(view.isInEditMode)
}

/** A click callback that does nothing (the default for a chip's optional clicks). */
class NoOpConsumer(@Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/**
 * Writes what it is given into [state], selected by [kind]:
 * - 1: the manager's name, saved under "user_manager_name" before the state changes;
 * - 12: a plain String (the OTP typed into the de-activation sheet);
 * - 22: the OTP screen's DisposableEffect: on dispose the first field's focus is freed.
 */
class StateValueSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            val name = value as String
            PreferenceUtils.putString(AppPrefs.preferences, "user_manager_name", name)
            state.value = name
        }
        22 -> {
            value as DisposableEffectScope
            val requesters = state.value as Array<FocusRequester?>
            object : DisposableEffectResult {
                override fun dispose() {
                    runCatching { requesters[0]?.freeFocus() }
                }
            }
        }
        else -> {
            state.value = value as String
        }
    }
}

/** Recomposes RecruiterTopBar with the arguments of its last pass. */
class TopBarRestart(
    private val route: RecruiterRoute,
    private val onBackClick: (() -> Unit)?,
    private val onActionClick: (() -> Unit)?,
    private val onMenuClick: (() -> Unit)?,
    private val flags: Int,
    private val defaults: Int,
    @Suppress("unused") private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AppUiHelpers.RecruiterTopBar(route, onBackClick, onActionClick, onMenuClick, composer, flags or 1, defaults)
    }
}
