/*
 * Recycler view holder that binds a FlexCard layout and renders Compose content into its
 * dividerView as soon as it is constructed. A Boolean state flow, exposed through
 * ClickedStateHolder as clickedFlow, is shared with that content. jobId and pendingCount are
 * mutable fields that start as null and 0.
 */
package app.dashboard.items

import kotlinx.coroutines.flow.MutableStateFlow
import app.inapp.view.FlexCardBinding
import app.brinodor.ComposeContentLambda
import app.banner.ClickedStateHolder
import android.view.View
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import androidx.compose.runtime.internal.ComposableLambda
import androidx.recyclerview.widget.RecyclerView

class ComposeDashboardViewHolder(val fragment: DashboardFragment? , view : View) : RecyclerView.ViewHolder(view), ClickedStateHolder {

    var jobId : Long? = null

    var pendingCount : Int = 0

    val root = view

    val binding = FlexCardBinding.bind(view)

    /**
     * Starts false. It is star-typed, so its value cannot be set through this reference; writes go
     * through clickedFlow's Boolean cast.
     */
    val state : MutableStateFlow<*> = kotlinx.coroutines.flow.MutableStateFlow(false)

    // Set when the credit-reserved row is tapped (CallbackDispatcher type 2); the Compose content
    // shows the reserved credits while it is true.
    override val clickedFlow: MutableStateFlow<Boolean>
        get() = state as MutableStateFlow<Boolean>

    private val content = ComposeContentLambda(this, 7)

    init {

        // Runs in init, so the content is attached once per holder rather than on every bind. It
        // invokes the content lambda with the current composer and 0.
        binding.dividerView.setContent { content.invoke(androidx.compose.runtime.currentComposer, 0) }

    }

}
