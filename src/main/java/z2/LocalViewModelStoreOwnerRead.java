/*
 * Reads the innermost ViewModelStoreOwner provided to the composition at the caller's point,
 * through the Composer the caller passes in; instances are never made.
 */
package z2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** LocalViewModelStoreOwner.current as the compiled-form code reads it. */
public final class LocalViewModelStoreOwnerRead {
    private LocalViewModelStoreOwnerRead() {
    }

    public static ViewModelStoreOwner a(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}
