/*
 * Adapter for locality lists that serves two screens, picked by the private from flag: 0 for
 * LocalityFragment and 1 for LocalityPickerDialog, set by the public constructors. In mode 0 the
 * rows are LocationCity items plus the CANT_FIND_CITY sentinel, which gets view type 1 and the
 * footer layout. In mode 1 the rows are Locality items of a single type. City rows in both modes
 * are striped by position parity, highlight the words of searchQuery inside their labels, and pass
 * taps to the owning fragment, which is cast back from the stored DialogFragment.
 */
package app.dashboard3

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.R
import dashboard.jobs.MultiItemDiffCallback
import app.ui.text.StyledTypefaceSpan
import app.ui.text.setDefaultClickListener
import app.ui.text.getTypefaceMedium as typefaceMedium
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity

/**
 * The constructor is private so that only the two typed constructors can set from. This keeps the
 * casts to LocalityFragment or LocalityPickerDialog in the bind and create methods valid. The diff
 * callback argument also depends on the mode.
 */
class LocationCityAdapter private constructor(private val from: Int, private val fragment: DialogFragment) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(
        MultiItemDiffCallback(
            if (from == 0) {
                6
            } else {
                7
            }
        )
    ) {

    constructor(fragment: LocalityFragment) : this(0, fragment)

    constructor(fragment: LocalityPickerDialog) : this(1, fragment)

    // Words to highlight in labels, split on single spaces; a null or empty value turns
    // highlighting off.
    var searchQuery: String? = null

    // Mode 1 falls back to the default view type, 0, so onCreateViewHolder never branches on
    // viewType there.
    override fun getItemViewType(position: Int): Int {
        return when (from) {
            0 -> {
                // The "can't find city" entry gets its own row type
                when((getItem(position) as LocationCity?)?.id) {
                    "CANT_FIND_CITY" -> 1
                    else -> 0
                }
            }

            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (from){
            0 -> {
                when (holder) {
                    is PlainRowViewHolder -> {
                        val localityFragment = holder.adapter.fragment as LocalityFragment
                        holder.itemView.setDefaultClickListener {
                            localityFragment.openAllLocalities()
                        }
                    }
                    is CityRowViewHolder -> {
                        val item = getItem(position) as LocationCity?
                        holder.itemView.apply {
                            val ctx = context
                            // (position + 2) % 2 equals position % 2: position 4 gives 0 and the
                            // first color, while position 3 gives 1 and list_row_alternate.
                            setBackgroundColor(
                                if ((holder.bindingAdapterPosition+2) % 2 == 0)
                                    ContextCompat.getColor(
                                        (with(holder.adapter) {
                                            fragment
                                        } as LocalityFragment).requireContext(), 2131099805
                                    )
                                else
                                    ContextCompat.getColor(
                                        (with(holder.adapter) {
                                            fragment
                                        } as LocalityFragment).requireContext(), R.color.list_row_alternate
                                    )
                            )

                            val adpt = holder.adapter
                            holder.binding.label.text = if (!adpt.searchQuery.isNullOrEmpty()
                                && !item?.label.isNullOrEmpty()
                            ) {
                                // Each query word colors only its first case-insensitive match and
                                // sets a medium typeface on it; for example, the label "Navi
                                // Mumbai" with the query "mum" gives index 5 and spans from 5 to
                                // 8.
                                SpannableStringBuilder(item?.label).also { builder ->
                                    adpt.searchQuery?.split(" ")?.forEach {
                                        // A null label yields -1, so that word is skipped.
                                        val i = item?.label?.indexOf(it, ignoreCase = true) ?: -1
                                        if (i > -1) {
                                            // Exclusive-inclusive spans also stretch over text
                                            // inserted at their end.
                                            builder.setSpan(
                                                ForegroundColorSpan(ContextCompat.getColor(ctx, 2131099723)),
                                                i,
                                                i + it.length,
                                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                            )
                                            builder.setSpan(StyledTypefaceSpan(ctx?.typefaceMedium()), i, i + it.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                                        }
                                    }
                                }
                            } else {
                                // Without a query, the plain label is shown, and it may be null.
                                item?.label
                            }
                            val localityFragment = holder.adapter.fragment as LocalityFragment
                            // The item passed to clickTerminal may be null for an unloaded paging
                            // placeholder.
                            holder.binding.root.setDefaultClickListener {
                                localityFragment.clickTerminal(item)
                            }
                        }
                    }
                }
            }
            else -> {
                // Mode 1 only ever creates TextRowViewHolder, so this cast holds.
                holder as TextRowViewHolder
                val item = getItem(position) as Locality?
                holder.itemView.apply {
                    val ctx = context
                    // Rows use the same parity striping as mode 0, but the color is resolved with
                    // the row's own context.
                    setBackgroundColor(
                        ContextCompat.getColor(
                            ctx,
                            if ((holder.bindingAdapterPosition+2) % 2 == 0) 2131099805 else R.color.list_row_alternate
                        )
                    )

                    val adpt = holder.adapter
                    val fr = adpt.fragment as LocalityPickerDialog
                    holder.binding.label.text = if (!adpt.searchQuery.isNullOrEmpty()
                        && !item?.label.isNullOrEmpty()
                    ) {
                        // Highlighting mirrors mode 0, but takes its context from the dialog.
                        SpannableStringBuilder(item?.label).also { builder ->
                            adpt.searchQuery?.split(" ")?.forEach {
                                val i = item?.label?.indexOf(it, ignoreCase = true) ?: -1
                                if (i > -1) {
                                    builder.setSpan(
                                        ForegroundColorSpan(ContextCompat.getColor(fr.requireContext(), 2131099723)),
                                        i,
                                        i + it.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                    builder.setSpan(
                                        StyledTypefaceSpan(
                                            fr.requireContext().typefaceMedium()), i, i + it.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }
                            }
                        }
                    } else {
                        item?.label.toString()
                    }
                    // A tap publishes the Locality to localitySelection and then closes the
                    // dialog.
                    setDefaultClickListener {
                        fr.localitySelection.value = item
                        fr.dismiss()
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return when(from) {
            0 -> {
                val ctx = fragment as LocalityFragment
                when(viewType) {
                    1 -> {
                        // View type 1, the sentinel, inflates the footer layout; every other type
                        // uses the regular row layout.
                        PlainRowViewHolder(this, LayoutInflater.from(ctx.context).inflate(R.layout.item_location_footer, parent, false))
                    }
                    else -> {
                        CityRowViewHolder(this, LayoutInflater.from(ctx.context).inflate(R.layout.item_location_row, parent, false))
                    }
                }
            }
            else -> {
                // Mode 1 uses the row layout for every item.
                TextRowViewHolder(this, LayoutInflater.from((fragment as LocalityPickerDialog).context)
                    .inflate(R.layout.item_location_row, parent, false))
            }
        }
    }
}
