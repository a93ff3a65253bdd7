/*
 * Holds a LocationCityAdapter row view, its adapter, and a binding made once at construction.
 */
package app.dashboard3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionHandler

class CityRowViewHolder(
    val adapter: LocationCityAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val binding: ActionHandler = ActionHandler.bind(view)
}
