/*
 * Builds one shared n0.b_2 from ListItemContent.INSTANCE at class initialization.
 */
package app.dashboard2;

public abstract class DefaultColorScheme {
    public static final n0.b_2 decorator;

    static {
        decorator = new n0.b_2(ListItemContent.INSTANCE, -6640839, false);
    }
}
