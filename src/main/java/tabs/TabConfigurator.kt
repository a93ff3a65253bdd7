package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * TabLayoutMediator's tab strategy with the tab handed over as a [TabItem]: a screen sets the tab's
 * custom view through it.
 */
interface TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {

    fun configureTab(tab: TabItem, position: Int)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        configureTab(TabItem(tab), position)
    }
}
