package app.analytics

import app.async.EventDispatchFunction
import com.lanletra.recruiter.LanleTraRecruiterApplication

/**
 * Sends one analytics event to the platforms named by [platforms] ("Firebase", "MoEngage",
 * "Facebook", "AppsFlyer", or "All"), through the application's event dispatcher.
 */
object Services {

    /**
     * props are the event's own parameters and go to the platforms. eventMap is the event as the
     * app's event log records it (event_category, event_type, event_info...); it is not sent to
     * the platforms. sessionRequired is carried by the callers for that log.
     */
    @JvmStatic
    fun trackWithGAv4Props(
        name: String,
        eventMap: HashMap<String, String>,
        props: HashMap<String, String>,
        sessionRequired: Boolean,
        vararg platforms: String,
    ) {
        EventDispatchFunction(LanleTraRecruiterApplication.instance, 2).invoke(name, props, arrayOf(*platforms))
    }
}
