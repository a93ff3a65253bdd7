/*
 * Holds one n0.b_2 built from the ComposableDestination singleton at class load.
 */
package app.dashboard3;

public abstract class PlaceholderLambdas {
    public static final n0.b_2 handler;

    static {
        ComposableDestination destination = ComposableDestination.INSTANCE;
        handler = new n0.b_2(destination, 1098283036, false);
    }
}
