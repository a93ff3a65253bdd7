/*
 * Loads the dashboard config once and shows a spinner until an answer or a failure arrives. It
 * then lists the config's widgets as bordered, clickable cards. Loading state lives only in the
 * produceState value, where null means not yet answered. Clicks flow out through the two
 * callbacks: analytics first, then a WidgetAction that wraps the widget in a JobPostRequestHolder.
 */
package app.navigation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di3.AppComponent
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.base.entities.userdashboard.Analytics
import com.lanletra.recruiter.base.entities.userdashboard.UserDashboardResponse
import models.JobPostRequestHolder
import widgets.WidgetAction

/**
 * The user dashboard: the widgets of the server's dashboard config (getUserDashboardConfig), in
 * their order, each a card with its label, title, subtitle and action text. Tapping a card or its action
 * text sends the widget's analytics (when it has any) through [onSendData] and hands the widget to [onAction]
 * (UserDashboardFragment routes on the widget's id). A failed load shows no widgets.
 */
@Composable
fun UserDashboardScreen(onSendData: (Analytics) -> Unit, onAction: (WidgetAction) -> Unit) {
    // produceState starts at null and runs the block once while this composable stays in
    // composition. Every path ends in a non-null response, so the spinner always gives way once
    // the block finishes.
    val config by produceState<UserDashboardResponse?>(initialValue = null) {
        value = try {
            // The API is reached through the application's generated component. A failed cast or
            // call lands in the catch below and shows no widgets.
            val component = LanleTraRecruiterApplication.instance.generatedComponent() as AppComponent
            // A response with null data also becomes an empty UserDashboardResponse, so it ends
            // loading the same way a failure does.
            component.recruiterApi().getUserDashboardConfig().data ?: UserDashboardResponse()
        } catch (e: Exception) {
            UserDashboardResponse()
        }
    }
    val loaded = config
    if (loaded == null) {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) { CircularProgressIndicator() }
        return
    }
    // A missing widget list counts as empty, and widgets without an order sort last. For example,
    // orders 2, null, 1 come out as 1, 2, null. sortedBy is stable, so equal orders keep the
    // server's sequence.
    val widgets = loaded.widgets.orEmpty().sortedBy { it.order ?: Int.MAX_VALUE }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(widgets) { widget ->
            val holder = JobPostRequestHolder(widget)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, Color(0xFFE2E5EF), RoundedCornerShape(12.dp))
                    .clickable {
                        // A widget's analytics are sent before the action is handed on. A widget
                        // without analytics only triggers onAction.
                        widget.analytics?.let(onSendData)
                        onAction(WidgetAction.WidgetTapped(holder))
                    }
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Each text line is left out when its field is null. A card with no fields still
                // draws and still reacts to taps.
                widget.label?.let { Text(text = it, fontSize = 14.sp, color = Color(0xFF64748B)) }
                widget.title?.let { Text(text = it, fontSize = 16.sp, fontWeight = FontWeight.SemiBold) }
                widget.subtitle?.let { Text(text = it, fontSize = 14.sp, color = Color(0xFF64748B)) }
                // The action text appears only when the widget has an action with a label.
                widget.action?.label?.let { label ->
                    Text(
                        text = label,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color(0xFF1D4ED8),
                        modifier = Modifier.clickable {
                            widget.analytics?.let(onSendData)
                            // A tap on the action text is consumed by its own clickable, so it
                            // reports OnActionTextClick rather than the card's WidgetTapped.
                            onAction(WidgetAction.OnActionTextClick(holder))
                        }
                    )
                }
            }
        }
    }
}
