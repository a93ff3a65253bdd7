/*
 * Composable function that carries a key and a value. For id 0, it draws the answer list for a
 * question by casting value to QuestionsAnswers.
 */
package app.screening2;

import com.lanletra.recruiter.base.network.QuestionsAnswers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.jobs.ui2.JobUiUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueLambda implements Function2 {
    public final int id;
    public final int key;
    public final Object value;

    /**
     * The third int is not stored.
     */
    public ValueLambda(Object obj, int key, int unused, int id) {
        this.id = id;
        this.key = key;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        switch (this.id) {
            case 0: {
                int changed = ComposerUtils.updateChangedFlags(1);
                // The cast throws ClassCastException if value is not a QuestionsAnswers, so
                // instances with id 0 must be built with one.
                JobUiUtils.QuestionAnswersList(this.key, (QuestionsAnswers) this.value, composer2, changed);
                return Unit.INSTANCE;
            }
            // The other ids are kept aside in ValueLambdaLibraryCases.
            default:
                throw new IllegalArgumentException("ValueLambda id " + this.id);
        }
    }

    /**
     * Builds an instance with id 1 that holds a list as its value.
     */
    public ValueLambda(List list, int key) {
        this.id = 1;
        this.value = list;
        this.key = key;
    }
}
