/*
 * Hands the owner and composer to HiltViewModelKt.createHiltViewModelFactory and returns the
 * factory it builds; the private constructor leaves q as the only way in.
 */
package j6;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** hilt-navigation-compose's createHiltViewModelFactory (the factory step of the inlined hiltViewModel()). */
public final class c_2 {
    private c_2() {
    }

    public static ViewModelProvider.Factory q(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 8);
    }
}
