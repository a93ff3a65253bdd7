/*
 * Binds one dashboard tab's layout root and its two text views, the job count and the job type.
 * inflate inflates the layout and passes the root to bind, which looks up both views.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lanletra.recruiter.R

/**
 * View binding of dashboard_tab_layout.xml (DashboardTabBinder), written in the generated form.
 */
class DashboardTabLayoutBinding(
    val root: LinearLayout,
    val jobCount: TextView,
    val jobType: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DashboardTabLayoutBinding {
            // Inflated unattached so bind receives the layout root; a null parent with
            // attachToParent true just skips the add.
            val view = inflater.inflate(R.layout.dashboard_tab_layout, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): DashboardTabLayoutBinding = inflate(inflater, null, false)

        /**
         * The !! operators make bind throw NullPointerException at once if either id is absent,
         * rather than storing a null.
         */
        @JvmStatic
        fun bind(view: View): DashboardTabLayoutBinding =
            DashboardTabLayoutBinding(
                view as LinearLayout,
                view.findViewById<TextView>(R.id.jobCount)!!,
                view.findViewById<TextView>(R.id.jobType)!!,
            )
    }
}
