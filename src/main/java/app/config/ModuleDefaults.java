/*
 * Holds one n0.b_2, built once from DefaultContent, a fixed int and false.
 */
package app.config;

public abstract class ModuleDefaults {
    public static final n0.b_2 defaults;

    static {
        DefaultContent defaultContent = DefaultContent.INSTANCE;
        defaults = new n0.b_2(defaultContent, -521920488, false);
    }
}
