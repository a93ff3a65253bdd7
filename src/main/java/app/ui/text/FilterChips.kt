package app.ui.text

import android.content.Context
import com.lanletra.recruiter.ui.base.ChoiceChip2

/** A filter chip made in this context ([createFilterChip]). */
fun Context.createFilterChip(): ChoiceChip2 = createFilterChip(this)
