/*
 * Implements a one-argument function object that stores values in a shared Compose state. `invoke`
 * casts its argument to the type the chosen kind expects; most kinds then store the argument, or a
 * value derived from it, in `state`. Kind 1 also saves a name to preferences, kind 6 filters
 * characters, and kind 20 removes one question from a stored list. Kind 9 only compares, and kinds
 * 18 and 22 release a scroll controller held in the state. Kinds outside 0–23 fall through to a
 * Boolean setter. A wrongly typed argument throws ClassCastException.
 */
package app.dispatch2

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.company.profile.AccountType
import app.effects.DisposeResult
import app.feedback.FeedbackWrapper
import app.otp.NoOpCallback
import util.PreferenceUtils
import app.screening2.QuestionMetadata
import app.scroll.ScrollController
import app.timer.TimerRequest
import app.user.prefs.AppPrefs
import app.rive.runtime.kotlin.RiveAnimationView

// Writes the argument, or a value derived from it, into [state], selected by [kind].
class StateSetterAction(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Assigning branches yield Unit. Kind 9 yields a Boolean, kind 18 a NoOpCallback, and kind 22
     * a DisposeResult.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fBoolean = p1 as Float
            val state = state
            state.value = true
        }
        1 -> {
            val new = p1 as String
            val state = state
            val preferences = AppPrefs.preferences
            // The name is saved under "user_manager_name" before the state changes.
            PreferenceUtils.putString(preferences, "user_manager_name", new)
            state.value = new
        }
        2 -> {
            val p2 = p1 as FeedbackWrapper
            val state = state
            state.value = p2
        }
        3 -> {
            val p1 = p1 as FeedbackWrapper
            val state = state
            state.value = p1
        }
        4 -> {
            val fBoolean = p1 as Boolean
            val state = state
            state.value = fBoolean
        }
        5 -> {
            val it = p1 as String
            val state = state
            state.value = it
        }
        6 -> {
            // Keeps only ASCII letters and spaces. For example, "Jo-hn 2" becomes "John " because
            // the dash and the digit are dropped and both spaces stay.
            val regex = Regex("[^a-zA-Z ]")
            val it2 = p1 as String
            val it = regex.replace(it2, "")
            val firstName = state
            firstName.value = it
        }
        7 -> {
            val bool = p1 as Boolean
            val isLoading = state
            isLoading.value = bool
        }
        8 -> {
            val bool = p1 as Boolean
            val state = state
            state.value = bool
        }
        9 -> {
            val it = p1 as String
            // Nothing is written here. The result is true only when the current state value equals
            // the argument, and a non-String state value gives false.
            val it2 = state.value
            it2 == it
        }
        10 -> {
            val selectedJobTitle = p1 as String
            val defaultEmailState = state
            defaultEmailState.value = selectedJobTitle
        }
        11 -> {
            val type = p1 as AccountType
            val accountTypeState = state
            accountTypeState.value = type
        }
        12 -> {
            val email = p1 as String
            val emailState = state
            emailState.value = email
        }
        13 -> {
            val firstName = p1 as String
            val state = state
            state.value = firstName
        }
        14 -> {
            val githubId = p1 as String
            val state = state
            state.value = githubId
        }
        15 -> {
            val imageUrl = p1 as String
            val imageUrlState = state
            imageUrlState.value = imageUrl
        }
        16 -> {
            val nextPeriod = p1 as TimerRequest
            val state = state
            state.value = nextPeriod
        }
        17 -> {
            val otp1 = p1 as String
            val otpState = state
            otpState.value = otp1
        }
        18 -> {
            val it = p1 as DisposableEffectScope
            // The state must hold an array with at least one controller, and only the first one is
            // released. The returned object serves as the dispose result.
            val controllers = state.value as Array<ScrollController>
            ScrollController.release(controllers[0])
            NoOpCallback()
        }
        19 -> {
            val list = p1 as List<*>
            val questionsState = state
            questionsState.value = list
        }
        20 -> {
            val question = p1 as QuestionMetadata
            // The state must hold a list of QuestionMetadata.
            val value = state.value as List<QuestionMetadata>
            // Keeps every question except the one with the given id.
            val mutableList = ArrayList<Any?>()
            for (o in value) {
                // Drops every entry whose id matches, so ids [1, 2, 2, 3] with a question of id 2
                // leave [1, 3]. A new list is assigned instead of changing the old one, so the
                // state sees a new value.
                if (o.id != question.id) {
                    mutableList.add(o)
                }
            }
            state.value = mutableList
        }
        21 -> {
            val it = p1 as Boolean
            val isCapturingState = state
            isCapturingState.value = false
        }
        22 -> {
            val it = p1 as DisposableEffectScope
            val controllers = state.value as Array<ScrollController>
            // Releases the first controller in the same way as kind 18, but returns a
            // DisposeResult.
            ScrollController.release(controllers[0])
            DisposeResult()
        }
        23 -> {
            val riveView = p1 as RiveAnimationView
            // Focus on the view is turned off before it is stored.
            riveView.setFocusable(false)
            state.value = riveView
        }
        else -> {
            // Every kind not matched above expects a Boolean and stores it.
            val bool = p1 as Boolean
            val state = state
            state.value = bool
        }
    }
}
