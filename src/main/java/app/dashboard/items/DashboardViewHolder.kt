/*
 * Recycler view holder that binds a FlexCard layout and keeps the optional DashboardFragment and
 * root view for JobClickAction and PhoneClickSpan.
 */
package app.dashboard.items

import app.inapp.view.FlexCardBinding
import android.view.View
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import androidx.recyclerview.widget.RecyclerView

class DashboardViewHolder(val fragment: DashboardFragment? , view : View) : RecyclerView.ViewHolder(view) {

    val root = view

    val binding = FlexCardBinding.bind(view)

}
