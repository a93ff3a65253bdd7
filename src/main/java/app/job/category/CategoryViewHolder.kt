package app.job.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.databinding.ItemCategoryBinding

/** Holds a category row and its binding. */
class CategoryViewHolder(val adapter: CategoryAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each holder binds item_category once, when it is created.
     */
    val binding = ItemCategoryBinding.bind(view)
}
