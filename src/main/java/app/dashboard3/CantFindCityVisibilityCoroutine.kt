/*
 * Hides llCantFindCity while the adapter's last row is completely on screen, and shows it
 * otherwise.
 */
package app.dashboard3

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.text.setGone as gone
import app.ui.text.show

suspend fun cantFindCityVisibility(fragment: LocalityFragment) {
    with ((fragment.binding.recycler.layoutManager as LinearLayoutManager)){
        val lastPosition = findLastCompletelyVisibleItemPosition()
        // With 10 items, a last fully visible position of 9 hides the view; an empty list reports
        // -1, so the view stays shown.
        if (lastPosition > -1 && lastPosition == fragment.adapter.itemCount -1) {
            fragment.binding.llCantFindCity.gone()
        } else {
            fragment.binding.llCantFindCity.show()
        }
    }
}
