package tabs

import android.view.View
import com.google.android.material.tabs.TabLayout

/** One tab of a TabLayout as the tab strategies see it: its custom view and its binder. */
class TabItem(val tab: TabLayout.Tab) {

    /** The tab's custom view (TabLayout.Tab.customView). */
    var view: View?
        get() = tab.customView
        set(value) {
            tab.setCustomView(value)
        }

    /** Refreshes the tab's own view from its state after a new custom view. */
    val binder: Binder?
        get() = if (tab.parent != null) Binder(tab) else null

    class Binder(private val tab: TabLayout.Tab) {
        /** Setting the custom view again makes the tab's view update itself. */
        fun reset() {
            tab.setCustomView(tab.customView)
        }
    }
}
