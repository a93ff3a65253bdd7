package app.ui.text

import android.content.Context
import com.lanletra.recruiter.ui.base.FilterChoiceChip

/** A filter chip made in this context ([createFilterChip]). */
fun Context.createFilterChip(): FilterChoiceChip = createFilterChip(this)
