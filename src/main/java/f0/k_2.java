package f0;

import androidx.compose.runtime.Composer;

/** k_2.a is Composer.Empty, the value of a slot nothing has been remembered in yet. */
public final class k_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private k_2() {
    }
}
