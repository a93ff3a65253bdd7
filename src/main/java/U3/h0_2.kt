package U3

/** RecyclerView's ViewHolder, under the name the compiled-form code imports. */
typealias h0_2 = androidx.recyclerview.widget.RecyclerView.ViewHolder
