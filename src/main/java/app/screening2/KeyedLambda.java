/*
 * Composable two-argument function that, for id 0, draws the question header for the stored key.
 */
package app.screening2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.jobs.ui2.JobUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyedLambda implements Function2 {
    public final int id;
    public final int key;

    /**
     * The middle int is not stored; only key and id are kept.
     */
    public KeyedLambda(int key, int unused, int id) {
        this.id = id;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.id) {
            case 0: {
                // A fixed value of 1 goes through updateChangedFlags, and the second invoke
                // argument is ignored.
                int changed = ComposerUtils.updateChangedFlags(1);
                JobUiUtils.QuestionHeader(this.key, composer, changed);
                return Unit.INSTANCE;
            }
            // The other ids are kept aside in KeyedLambdaLibraryCases.
            default:
                // Any id other than 0 fails here, with the id in the message.
                throw new IllegalArgumentException("KeyedLambda id " + this.id);
        }
    }
}
