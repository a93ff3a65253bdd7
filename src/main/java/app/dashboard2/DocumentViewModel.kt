/*
 * Runs one of many small operations picked by kind on a single untyped argument and returns Unit
 * or a computed value. Some kinds negate an Int, convert a JobPost into a Job, test paging load
 * states, or prepare a request header or an event log config. Several only forward the argument to
 * other helpers, and some do nothing. The argument must have the type its kind casts to, or the
 * cast fails.
 */
package app.dashboard2

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.user.prefs.AppPrefs
import app.user.prefs.RemoteConfigPrefs
import app.eventlog.EventLogConfigBuilder
import app.eventlog.RequestBuilder
import app.eventlog.sdk.RequestHeaders
import app.widgets.RowCardPlaceholder
import app.widgets.RowChipPlaceholder
import app.widgets.RowItemPlaceholder
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.dashboard.Job
import Ee.j_2
import f0.Z
import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates
import app.util.collections.a_2
import app.ui.util2.b_2
import java.util.UUID

class DocumentViewModel(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Always null; kind 19 tests it when states is null, which makes that test false.
        val o1: Any? = null
        return when (kind) {
            0 -> {
                j_2.g(o as LazyListScope, 3, DashboardLambdas.listItem)
                Unit
            }
            1 -> Unit
            // Kinds 2, 3, 8, 9, 13 and 14 each return the negated Int, so 40 becomes -40 and 0
            // stays 0.
            2 -> -(o as Int)
            3 -> -(o as Int)
            4 -> Unit
            5 -> {
                val receiver = o as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "job_category_error", receiver)
                Unit
            }
            6 -> {
                val receiver = o as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "category_chips", receiver)
                Unit
            }
            7 -> Unit
            8 -> -(o as Int)
            9 -> -(o as Int)
            10 -> Unit
            11 -> {
                val receiver = o as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "job_title_chip", receiver)
                Unit
            }
            12 -> Unit
            13 -> -(o as Int)
            14 -> -(o as Int)
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> {
                val post = o as JobPost?
                if (post != null) {
                    val jobId = post.jobId
                    // A missing jobId becomes 0L, while a missing referenceId stays null in the
                    // Job; a null post yields null.
                    val id = jobId?.toLong() ?: 0L
                    val referenceId = post.referenceId?.toLong()
                    Job(id = id, title = post.title, referenceId = referenceId)
                } else {
                    null
                }
            }
            19 -> {
                // True only when states is non-null and its c, a and b are each
                // LoadState.NotLoading; with null states the first test fails and && stops before
                // states!! runs.
                val states = o as CombinedLoadStates?
                (if (states != null) states.c else o1) is LoadState.NotLoading && states!!.a is LoadState.NotLoading && states.b is LoadState.NotLoading
            }
            20 -> Unit
            21 -> Unit
            22 -> {
                val request = o as RequestBuilder
                // When no session id is stored, a random UUID is sent instead; it is not saved
                // here, so each such call sends a new one.
                val sessionId = AppPrefs.preferences.getString("pref_session_id", null)
                    ?: UUID.randomUUID().toString()
                request.addHeader("Session-Id", sessionId)
                RequestHeaders(request)
            }
            23 -> {
                j_2.g(o as LazyListScope, 3, RowItemPlaceholder.content)
                Unit
            }
            24 -> {
                j_2.g(o as LazyListScope, 3, RowChipPlaceholder.content)
                Unit
            }
            25 -> {
                j_2.g(o as LazyListScope, 3, RowCardPlaceholder.content)
                Unit
            }
            26 -> {
                b_2.u(o as a_2, 1000, 1000, Bitmap.CompressFormat.JPEG, 80)
                Unit
            }
            27 -> Unit
            28 -> Unit
            else -> {
                val builder = o as EventLogConfigBuilder
                val list = RemoteConfigPrefs.restrictedEvents().toList()
                val restrictedEvents = builder.restrictedEvents
                // Kind 29 and above and negative kinds land here; clearing before addAll drops
                // earlier entries, so build() sees only the remote-config list.
                restrictedEvents.clear()
                restrictedEvents.addAll(list)
                builder.build()
            }
        }
    }
}
