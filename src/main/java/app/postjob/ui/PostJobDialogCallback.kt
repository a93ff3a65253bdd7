package app.postjob.ui

import app.callbacks.LoadedState
import app.callbacks.ResultPair
import app.callbacks.first
import app.callbacks.second
import app.callbacks.third
import app.ui.text.setGone
import app.ui.text.show
import com.lanletra.recruiter.base.entities.Category

// Shared callback of JobCategoryDialogFragment; the mode selects what the callback does
class PostJobDialogCallback(val dialog: JobCategoryDialogFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                // The value must be a Category here, or the cast throws; the state receives it
                // before the dialog closes.
                dialog.state?.invoke(value as Category)
                dialog.dismiss()
            }
            2 -> {
                // The value must be a String in this mode.
                dialog.loadCategories(value as String)
            }
            else -> {
                // Once every load state has finished, show the empty hint if the list has no items
                if (((value as ResultPair?)?.third is LoadedState) && ((value as ResultPair?)?.first is LoadedState) && ((value as ResultPair?)?.second is LoadedState)) {
                    if (dialog.adapter.itemCount == 0) {
                        dialog.binding.tvNoData.show()
                    } else {
                        dialog.binding.tvNoData.setGone()
                    }
                }
            }
        }
    }

    /** A picker's report: the picked object goes to invoke, as when the dialog's own list is tapped. */
    fun setData(input: PostJobCallbackEventsTransmitInput) {
        invoke(input.singleObject)
    }

}
