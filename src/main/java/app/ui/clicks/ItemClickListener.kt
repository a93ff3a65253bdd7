package app.ui.clicks

import android.view.View
import app.ui.options.OptionAdapter

/**
 * A tap on a row of an option list; [kind] 6 is OptionAdapter's job-metadata choice row: the
 * tapped [item] is added to or removed from the adapter's checked set, and the screen's callback
 * kept in the adapter's host (PostJobPageTwoCallback sets it) is told which item was tapped.
 */
class ItemClickListener(val kind: Int, val adapter: OptionAdapter, val item: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        val checked = adapter.items as HashSet<Any?>
        if (!checked.remove(item)) {
            checked.add(item)
        }
        (adapter.host as? (Any?) -> Unit)?.invoke(item)
    }
}
