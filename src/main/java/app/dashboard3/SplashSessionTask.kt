/*
 * Decides at splash time whether to resume the last stored usage session or start a new one. A
 * missing session, or one that ended ten or more minutes before the activity's start time, leads
 * to a new session with a fresh UUID. That session is inserted, its id is stored in app prefs and
 * added as the event log's Session-Id header, and resumeFlag is set. A session that ended more
 * recently is extended in place.
 */
package app.dashboard3

import androidx.lifecycle.lifecycleScope
import app.eventlog.EventLogConfig
import app.eventlog.LoggerOption
import app.user.prefs.AppPrefs
import util.PreferenceUtils
import com.lanletra.recruiter.data.entitiesv2.SessionManagementInfo
import com.lanletra.recruiter.ui.SplashActivity
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SplashSessionTask(activity: SplashActivity, resumeFlag: Ref.BooleanRef) {
    // The fetch runs on Dispatchers.IO. Null means no session is stored, and a non-session result
    // makes the cast throw ClassCastException.
    val lastSession = withContext(Dispatchers.IO) { SessionFetcher(activity).fetch() } as SessionManagementInfo?

    if (lastSession == null) {
        // First ever launch
        val newSessionId = UUID.randomUUID().toString()
        val newSession = SessionManagementInfo(
            sessionId = newSessionId,
            sessionCount = 1,
            sessionResumedCount = 0,
            sessionStartTime = activity.startTime,
            sessionEndTime = activity.startTime,
            sessionTotalTime = null
        )
        activity.sessionManageVM.insertSession(newSession)
        PreferenceUtils.putString(AppPrefs.preferences, "pref_session_id", newSession.sessionId)
        // The event log's Session-Id header was read at app start, before this session existed.
        EventLogConfig.instance?.settings?.endPoint?.config?.addHeader("Session-Id", newSession.sessionId)
        resumeFlag.element = true
    } else {
        // A missing end time counts as 0, so the gap becomes the whole startTime value.
        val timeSinceLastSession = activity.startTime - (lastSession.sessionEndTime ?: 0L)

        // For example, an end of 1,000,000 and a start of 1,500,000 give 500,000 ms, which is
        // under 600,000, so the session resumes.
        if (timeSinceLastSession < 10 * 60 * 1000) {  // 10 minutes
            // Session got resumed within the set interval (here 10 minutes i.e. 10min*60sec*1000millisec)
            lastSession.sessionResumedCount = lastSession.sessionResumedCount + 1
            lastSession.sessionEndTime = activity.startTime
            activity.sessionManageVM.updateSession(lastSession)
            // The resumed session keeps its id, and the stored elapsed time is reset to the
            // session's total, or to 0 when it has none.
            AppPrefs.preferences.edit().putString("pref_session_id", lastSession.sessionId).apply()
            AppPrefs.preferences.edit().putLong("pref_app_time_spend", lastSession.sessionTotalTime ?: 0L).apply()
        } else {
            // Resumed after timeSinceLastSession of defined interval
            val newSessionId = UUID.randomUUID().toString()
            val newSession = SessionManagementInfo(
                sessionId = newSessionId,
                sessionCount = lastSession.sessionCount + 1,
                sessionResumedCount = 0,
                sessionStartTime = activity.startTime,
                sessionEndTime = activity.startTime,
                sessionTotalTime = null
            )
            activity.sessionManageVM.insertSession(newSession)
            PreferenceUtils.putString(AppPrefs.preferences, "pref_session_id", newSession.sessionId)
            EventLogConfig.instance?.settings?.endPoint?.config?.addHeader("Session-Id", newSession.sessionId)
            resumeFlag.element = true
            // This launch is not awaited, so hash clearing may still be running after this
            // function returns.
            activity.lifecycleScope.launch {
                ClearEventHashesTask(activity).clear()
            }
            // Rebuild the event log's logger option for the new session
            val block: (String) -> LoggerOption = { id -> LoggerOption(id) }
            // Throws only on the new-session path; first launch and resume never throw for a
            // missing EventLogConfig.
            if (EventLogConfig.instance == null) {
                throw RuntimeException("Modification can not possible.Please initialize the EventLogConfig first")
            }
            // Replaces the logger with a new LoggerOption built from the old logger's id, and a
            // null logger stays null.
            EventLogConfig.instance?.options?.let { options ->
                options.logger = EventLogConfig.instance?.options?.logger?.let { block(it.id) }
            }
        }
    }
    // resumeFlag is set only on the new-session paths, so on the resume path it keeps the caller's
    // value.
    if (resumeFlag.element && activity.firstRun) {
        PreferenceUtils.putString(AppPrefs.preferences, "whatsapp_api_tracking_id", null)
    }
}
