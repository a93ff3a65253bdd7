/*
 * Shows a multi-select list in which tapping a row toggles it in the shared selected set and
 * rebinds that row. Binding reads the set to mark rows as selected and to dim unselected rows once
 * the count equals selectionLimit.
 */
package app.companysearch

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.R

class MultiChoiceAdapter(
    private val context: Context,
    private val items: List<Any?>
) : RecyclerView.Adapter<MultiChoiceViewHolder>() {

    /**
     * The default of -1 never equals a set size, so no row is dimmed. For example, with a limit of
     * 2 and two rows selected, every other row is dimmed.
     */
    var selectionLimit = -1
    /**
     * This is a HashSet, so equal items in the list toggle and display together.
     */
    var selected = HashSet<Any?>()

    var onSelectionChanged: ((Any?) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiChoiceViewHolder {
        return MultiChoiceViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_multi_choice_text, parent, false))
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: MultiChoiceViewHolder, position: Int) {
        with (holder) {

            val item = items[position]

            val textView = binding.root
            textView.setText(item.toString())
            textView.setOnClickListener { _ ->
                if (!adapter.selected.contains(item)) {
                    adapter.selected.add(item)
                    // Only additions are reported; removing an item calls no callback.
                    onSelectionChanged?.invoke(item)
                } else adapter.selected.remove(item)

                notifyItemChanged(position)
            }

            if (adapter.selected.contains(item))
                textView.setSelected(true)
            else textView.setSelected(false)

            // unselected entries are dimmed once the limit is reached
            if (!adapter.selected.contains(item) && adapter.selected.size == adapter.selectionLimit) textView.setAlpha(0.5f)
            else textView.setAlpha(1f)

        }
    }

}
