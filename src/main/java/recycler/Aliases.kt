package recycler

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's adapter base for adapters that show more than one holder type (OptionAdapter). */
typealias ResponseManagerAdapter = RecyclerView.Adapter<RecyclerView.ViewHolder>

/** RecyclerView's AsyncListDiffer, which keeps an adapter's list and dispatches its updates. */
typealias ItemListDiffer = AsyncListDiffer<Any>
