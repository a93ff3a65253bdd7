/*
 * Submits a locality list to the fragment's adapter. When the fragment is opened from home, it
 * first collects cities and then appends the CANT_FIND_CITY sentinel, which the adapter draws as
 * its footer row type.
 */
package app.dashboard3

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertFooterItem
import com.lanletra.recruiter.base.entities.LocationCity

suspend fun cantFindCityList(fragment: LocalityFragment, items: PagingData<Any>) {
    fragment.adapter.submitData(
        if (fragment.fromHome) {
            fragment.collectCities()
            // Appends the "can't find city" entry after the last page
            items.insertFooterItem(
                TerminalSeparatorType.FULLY_COMPLETE,
                LocationCity(id = "CANT_FIND_CITY")
            )
        } else {
            // Other entry points get the pages unchanged, so no sentinel row appears.
            items
        }
    )
}
