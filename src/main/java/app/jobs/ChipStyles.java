/*
 * Four static ComposableLambda wrappers, each created once at class load from a fixed integer key,
 * with tracking disabled, around a lambda taken from JobActionLambda.
 */
package app.jobs;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ChipStyles {

    /**
     * The integer is the runtime group key for this lambda, so each entry keeps its own distinct
     * constant.
     */
    public static final ComposableLambda primaryChip = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(240438691, false, JobActionLambda.closeAction);
    public static final ComposableLambda secondaryChip = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1813910068, false, JobActionLambda.shareAction);
    public static final ComposableLambda tertiaryChip = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2135546095, false, JobActionLambda.editAction);
    public static final ComposableLambda ghostChip = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1971163578, false, JobActionLambda.closeActionAlt);
}
