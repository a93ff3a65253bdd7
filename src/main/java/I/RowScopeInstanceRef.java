package I;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** RowScopeInstance under the name the compiled-form code reads. */
public final class RowScopeInstanceRef {
    private RowScopeInstanceRef() {
    }

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
