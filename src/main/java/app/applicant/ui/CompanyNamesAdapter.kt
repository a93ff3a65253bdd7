/*
 * Backs a RecyclerView in one of two modes, fixed by the constructor used. The context constructor
 * sets mode 0: items is an AsyncListDiffer of Tab, and every row is an unbound shimmer
 * placeholder. The no-argument constructor sets mode 1: items must be set to an ArrayList of
 * CompanyNamesResponse, and each row shows a company name on alternating backgrounds. The row type
 * RecyclerView passes in is ignored, so only viewType picks the layout.
 */
package app.applicant.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import profile.ui.SuggestionViewHolder
import app.ui.text.setDefaultClickListener
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.network.CompanyNamesResponse
import com.lanletra.recruiter.data.entities.responsemanager.Tab
import dashboard.jobs.MultiItemDiffCallback

class CompanyNamesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    var context: Context? = null
    /**
     * Holds a differ in mode 0 or an ArrayList in mode 1. The unchecked casts below throw if it
     * holds anything else, so in mode 1 it must be set before the list is laid out.
     */
    var items: Any? = null
    private val viewType: Int

    constructor() {
        this.viewType = 1
    }

    /** Mode 0's list: the candidate tabs the job's applicant pages show. */
    @Suppress("UNCHECKED_CAST")
    val currentList: List<Tab>
        get() = (items as AsyncListDiffer<Tab>).currentList

    /** Hands mode 0 a new tab list; the differ works out the changes. */
    @Suppress("UNCHECKED_CAST")
    fun submitList(list: List<Tab>?) {
        (items as AsyncListDiffer<Tab>).submitList(list)
    }

    /**
     * Mode 0 counts the differ's current list, so the count stays zero until submitList delivers a
     * list.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as AsyncListDiffer<*>).currentList.size
            else -> (items as ArrayList<*>).size
        }
    }

    constructor(context: Context) {
        this.viewType = 0
        this.context = context
        items = AsyncListDiffer(this, MultiItemDiffCallback<Tab>(4))
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                // Uses the constructor's context, which only mode 0 sets.
                val view = LayoutInflater.from(context as Context)
                    .inflate(R.layout.shimmer_container_layout, parent, false)
                return PlaceholderViewHolder(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.suggestion_item, parent, false)
                return SuggestionViewHolder(this, view)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {

            0 -> {

            }

            else -> {
                val name = items as ArrayList<CompanyNamesResponse>
                val data = name[position]
                val viewHolder = holder as SuggestionViewHolder
                val context = viewHolder.itemView.context
                // Alternate row background colors
                val backgroundColor = if ((viewHolder.bindingAdapterPosition + 2).mod(2) == 0) {
                    // Position 0 gets this color and position 1 the other one. A NO_POSITION of -1
                    // gives (-1 + 2).mod(2) = 1, so it gets the blue one.
                    R.color.get_accurate_black
                } else {
                    R.color.blue_for_you
                }
                viewHolder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        backgroundColor
                    )
                )

                viewHolder.binding.companyNameText.text = data.companyName
                holder.itemView.setDefaultClickListener {
                    // Passes the holder itself, not the company data, to the holder's listener.
                    viewHolder.listener.onClick(viewHolder)
                }
            }
        }
    }

}
