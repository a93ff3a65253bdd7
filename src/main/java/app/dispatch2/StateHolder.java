/*
 * Holds one shared n0.b_2 built from StateContent.INSTANCE with a fixed key, created once when the
 * class is first loaded.
 */
package app.dispatch2;

public abstract class StateHolder {
    public static final n0.b_2 COMPOSABLE_STATE = new n0.b_2(StateContent.INSTANCE, -536903362, false);
}
