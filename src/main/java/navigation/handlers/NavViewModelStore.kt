/*
 * A ViewModel that keeps ViewModelStores in insertion order under string keys. When it is cleared
 * it clears every store and then empties the map, and its toString prints its identity hash and
 * keys.
 */
package navigation.handlers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import viewmodel.ViewModelFactory

/**
 * [ViewModel] holding [ViewModelStore]s by key; clears all of them when it is cleared.
 */
class NavViewModelStore : ViewModel() {

    val stores = LinkedHashMap<String, ViewModelStore>()

    public override fun onCleared() {
        for (store in stores.values) {
            store.clear()
        }
        stores.clear()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("} ViewModelStores (")
        // Keys are joined with ", " and no trailing separator, so keys a and b give "(a, b)".
        val it = stores.keys.iterator()
        while (it.hasNext()) {
            sb.append(it.next())
            if (it.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmField
        val FACTORY = ViewModelFactory(1)
    }
}
