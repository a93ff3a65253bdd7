package app.dashboard.items

import U3.h0_2
import app.inapp.view.FlexCardBinding
import android.view.View
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

/**
 * fragment may be null, and click handlers then do nothing.
 */
class DashboardViewHolder(val fragment: DashboardFragment? , view : View) : h0_2(view) {

    val root = view

    /**
     * Binding happens once per holder, at construction.
     */
    val binding = FlexCardBinding.bind(view)

}
