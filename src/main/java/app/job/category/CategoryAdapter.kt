/*
 * Binds paged Category items into clickable rows whose text is a span-styled string. Each bind
 * picks an alternating background and appends a "  (New)" marker to new items, styled with
 * colorRedSelected, a medium typeface and a 13dp size. When searchQuery is set, it also colors
 * each query word's first match in the title and gives it the medium typeface. The view holder
 * keeps a reference back to this adapter, and searchQuery and listener are read through it at bind
 * and click time.
 */
package app.job.category

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.postjob.ui.PostJobCallbackEvents
import app.postjob.ui.PostJobCallbackEventsTransmitInput
import app.postjob.ui.PostJobDialogCallback
import app.ui.text.StyledTypefaceSpan
import app.ui.text.getTypefaceMedium
import app.ui.text.setDefaultClickListener
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.Category
import dashboard.jobs.MultiItemDiffCallback

/** Lists categories, highlighting search matches and the "(New)" marker. */
class CategoryAdapter(val context: Context) :
        PagingDataAdapter<Category, RecyclerView.ViewHolder>(MultiItemDiffCallback(5)) {

    /**
     * Receives each tapped row's item as an updateCategory event; while null, taps do nothing.
     */
    var listener: PostJobDialogCallback? = null
    /**
     * Null or empty turns highlighting off; otherwise the query is split on single spaces. It is
     * read during binding, so a change shows only on rows bound afterward.
     */
    var searchQuery: String? = null

    /**
     * Inflates item_category without attaching it to parent, since RecyclerView attaches row views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
                this,
                LayoutInflater.from(context).inflate(
                        R.layout.item_category,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder.
        val h = holder as CategoryViewHolder
        // Null items, such as paging placeholders, return early, so the row keeps what it last
        // showed and gets no new click listener.
        val item = getItem(position) ?: return

        // Alternate row backgrounds
        h.itemView.setBackgroundColor(
                ContextCompat.getColor(
                        h.itemView.context,
                        if (((h.bindingAdapterPosition + 2) % 2).mod(2) == 0) R.color.colorBackground else R.color.list_row_alternate
                )
        )

        // Two spaces separate title and marker: a title "Driver" becomes "Driver  (New)".
        val categoryName = if (item.isNew == true) "${item.title}  (New)" else item.title
        // First index of the marker, or -1 when it is absent or the name is null; for "Driver
        // (New)" it is 8.
        val startCountWriteIndex = categoryName?.indexOf("(New)") ?: -1

        val mSpannable = SpannableStringBuilder(categoryName)

        // Both branches style the marker the same way; this one also highlights query words before
        // it.
        if (!(h.adapter.searchQuery.isNullOrEmpty())) {

            // Highlight every word of the search query
            h.adapter.searchQuery?.split(" ")?.forEach { searchText ->
                val startIndex = item.title?.indexOf(searchText, 0, true) ?: -1
                // Matching ignores case and finds only the first occurrence of each word. Indices
                // found in title fit categoryName, which begins with title. An empty word, from
                // doubled or edge spaces, matches at 0 and gives zero-length spans.
                if (startIndex > -1) {
                    // Color and typeface spans share one range; for example, query "dri" on
                    // "Driver" covers 0 to 3.
                    mSpannable.setSpan(
                            ForegroundColorSpan(
                                    ContextCompat.getColor(
                                            context,
                                            R.color.labelTextDark
                                    )
                            ),
                            startIndex,
                            startIndex + searchText.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    mSpannable.setSpan(
                            StyledTypefaceSpan(
                                    context.getTypefaceMedium()
                            ),
                            startIndex,
                            startIndex + searchText.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            // The range is 5 characters, the length of "(New)", so for "Driver  (New)" it runs
            // from 8 to 13. The size span's true flag makes 13 density-independent pixels.
            if (startCountWriteIndex > -1) {
                // Change the color of the "(New)" marker
                mSpannable.setSpan(
                        ForegroundColorSpan(
                                ContextCompat.getColor(
                                        context,
                                        R.color.colorRedSelected
                                )
                        ),
                        startCountWriteIndex,
                        startCountWriteIndex + 5,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // Change the typeface of the "(New)" marker
                mSpannable.setSpan(
                        StyledTypefaceSpan(
                                context.getTypefaceMedium()
                        ),
                        startCountWriteIndex,
                        startCountWriteIndex + 5,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                // Change the absolute size of the "(New)" marker
                mSpannable.setSpan(
                        AbsoluteSizeSpan(
                                13,
                                true
                        ),
                        startCountWriteIndex,
                        startCountWriteIndex + 5,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            h.binding.tv.text = mSpannable

        } else {
            // Without a query only the marker is styled, and a non-new item's text is set
            // unstyled.
            if (startCountWriteIndex > -1) {
                // Change the color of the "(New)" marker
                mSpannable.setSpan(
                        ForegroundColorSpan(
                                ContextCompat.getColor(
                                        context,
                                        R.color.colorRedSelected
                                )
                        ),
                        startCountWriteIndex,
                        startCountWriteIndex + 5,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                // Change the typeface of the "(New)" marker
                mSpannable.setSpan(
                        StyledTypefaceSpan(
                                context.getTypefaceMedium()
                        ),
                        startCountWriteIndex,
                        startCountWriteIndex + 5,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                // Change the absolute size of the "(New)" marker
                mSpannable.setSpan(
                        AbsoluteSizeSpan(
                                13,
                                true
                        ),
                        startCountWriteIndex,
                        startCountWriteIndex + 5,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            h.binding.tv.text = mSpannable
        }

        // The listener is set again on each bind, so the lambda captures the item bound now.
        h.itemView.setDefaultClickListener {
            // listener is read at tap time, so one assigned after binding still receives the
            // event.
            h.adapter.listener?.setData(
                    PostJobCallbackEventsTransmitInput(
                            eventName = PostJobCallbackEvents.updateCategory,
                            singleObject = item
                    )
            )
        }
    }
}
