/*
 * Row holder for LocationCityAdapter that keeps only the adapter and view.
 */
package app.dashboard3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainRowViewHolder(
    val adapter: LocationCityAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {

}
