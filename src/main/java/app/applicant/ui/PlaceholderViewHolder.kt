package app.applicant.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A placeholder page (shimmer_container_layout) of [CompanyNamesAdapter]'s mode 0: nothing to bind. */
class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
