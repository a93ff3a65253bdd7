package app.ui.decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** The job lists' row divider: RecyclerView's DividerItemDecoration for a vertical list. */
class DividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
