/*
 * Common base that lets ChoiceAdapter hold both text and chip rows.
 */
package app.companysearch

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
