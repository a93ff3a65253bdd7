package app.layout

import android.view.View
import app.dashboard3.LocalityFragment

/**
 * Layout-change listener of the location pickers; [kind] 3 serves LocalityFragment from home: each
 * layout of its view re-checks whether the "can't find city" bar shows (collectCities), as its
 * list's scroll listener does.
 */
class LocationComponentLayoutListener(private val target: Any, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            3 -> (target as LocalityFragment).collectCities()
        }
    }
}
