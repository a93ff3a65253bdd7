/*
 * Sets defaultSlot to 0 and creates four ThreadLocal instances in a local array during static
 * initialization.
 */
package app.util.threading;

public abstract class ThreadLocalHolder {
    public static final int defaultSlot;

    static {
        defaultSlot = 0;
        ThreadLocal[] threadLocalArray = new ThreadLocal[4];
        for (int i = 0; i < 4; ++i) {
            threadLocalArray[i] = new ThreadLocal<>();
        }
    }
}
