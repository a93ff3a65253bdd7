package app.widgets

import com.lanletra.recruiter.base.entities.userdashboard.WidgetConfig

/** One dashboard widget as the dashboard's widget list holds it: [config] is its configuration. */
class CollectionHolder(val config: WidgetConfig) {
    companion object {
        @JvmStatic
        fun of(config: WidgetConfig): CollectionHolder = CollectionHolder(config)
    }
}
