/*
 * Renders a fixed inside-sales card into a ComposeView row. The title, subtitle and button text
 * come from string resources. The button's tap goes to a handler chosen when the holder is built.
 * The secondary constructor ignores its job actions and passes no handler, so rows built through
 * it always take the activity fallback.
 */
package app.dashboard.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.ContextWrapper
import app.credit.ContactSalesSource
import app.dashboard.JobActions
import app.ui.theme.AppTheme
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.R

/**
 * The inside-sales row of the dashboard job lists (DashboardView.InsideSalesUi): a card offering
 * help from the sales team. Its button runs [onContactSales] (ActionThunk kind 6 opens contact
 * sales); without one it opens contact sales on the hosting dashboard itself. The row needs no
 * binding per job.
 */
class InsideSalesViewHolder(
    view: ComposeView,
    private val onContactSales: (() -> Any?)?,
) : RecyclerView.ViewHolder(view) {

    /** The under-review list's row: its job actions don't concern this card. */
    constructor(view: ComposeView, jobActions: ((JobActions) -> Unit)?) : this(view, null as (() -> Any?)?)

    /**
     * Content is set once here, so the card never changes with the position it is bound to.
     */
    init {
        view.setContent {
            AppTheme {
                InsideSalesCard(onContactSales = {
                    val handler = onContactSales
                    if (handler != null) {
                        // The handler's return value is dropped, since the card's button takes a
                        // Unit callback.
                        handler.invoke()
                    } else {
                        // If no DashboardActivity is found in the context chain, the tap does
                        // nothing.
                        view.context.dashboardActivity()?.onShowContactSales(ContactSalesSource.Dashboard)
                    }
                })
            }
        }
    }
}

/**
 * DashboardActivity is itself a ContextWrapper, so its check must come first; otherwise the walk
 * would pass over it and unwrap further. A themed wrapper around the activity reaches it through
 * baseContext.
 */
private fun Context.dashboardActivity(): DashboardActivity? = when (this) {
    is DashboardActivity -> this
    is ContextWrapper -> baseContext.dashboardActivity()
    else -> null
}

@Composable
private fun InsideSalesCard(onContactSales: () -> Unit) {
    // The padding before the background leaves a 16 by 8 dp margin outside the rounded tint, and
    // the 12 dp padding after it insets the text inside the tint.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color(0xFFF5F8FF), RoundedCornerShape(8.dp))
            .padding(12.dp),
    ) {
        Text(
            text = stringResource(R.string.inside_sales_title),
            color = Color(0xFF212121),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.inside_sales_subtitle),
            color = Color(0xFF616161),
            fontSize = 12.sp,
        )
        TextButton(onClick = onContactSales) {
            Text(text = stringResource(R.string.inside_sales_cta), color = Color(0xFF1565C0))
        }
    }
}
