/*
 * Bridges a composable lambda slot to ScreeningContent. When invoked with a Composer, it reads the
 * current State from stateHolder and the question list from questionsState, then passes them on
 * with the stored callbacks and texts.
 */
package app.screening2

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref
import screening.ScreeningContentKt

class QuestionsSectionContent(
    val stateHolder: Ref.ObjectRef<*>,
    val onQuestionClick: Function1<*, *>,
    val onClose: Function0<*>,
    val primaryText: String?,
    val secondaryText: String?,
    val tertiaryText: String?,
    val questionsState: MutableState<Any?>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // stateHolder.element is read on every invocation, so a value stored in the ref after
            // construction is picked up. It must be a State, or the cast throws.
            val state = stateHolder.element as State<Any?>
            // Reading questionsState.value during composition makes this content recompose when
            // that state changes. The value must be a List.
            val questions = questionsState.value as List<*>
            ScreeningContentKt.ScreeningContent(
                onQuestionClick,
                state,
                onClose,
                questions,
                primaryText,
                secondaryText,
                tertiaryText,
                composer,
                0,
            )
        }
        return Unit
    }
}
