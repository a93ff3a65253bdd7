package app.jobs;

import compose.runtime.internal.ComposableLambda;

/**
 * Four shared chip lambdas, each wrapping one JobActionLambda action; all four are built once,
 * when the class loads.
 */
public abstract class ChipStyles {

    public static final ComposableLambda primaryChip = new ComposableLambda(JobActionLambda.closeAction, 240438691, false);
    public static final ComposableLambda secondaryChip = new ComposableLambda(JobActionLambda.shareAction, -1813910068, false);
    public static final ComposableLambda tertiaryChip = new ComposableLambda(JobActionLambda.editAction, -2135546095, false);
    public static final ComposableLambda ghostChip = new ComposableLambda(JobActionLambda.closeActionAlt, 1971163578, false);
}
