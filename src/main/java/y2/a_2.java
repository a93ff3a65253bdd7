package y2;

import androidx.lifecycle.viewmodel.CreationExtras;

/** a_2.b is CreationExtras.Empty. */
public final class a_2 {
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;

    private a_2() {
    }
}
