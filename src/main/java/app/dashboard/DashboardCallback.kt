/*
 * Routes values from several observers of ActiveJobsFragment into one callback, where the integer
 * branch picks the handler: a snackbar message, a contact-sales tap on a job, a combined load
 * result, a category flow, a refresh request or a single-job update. Each branch casts its
 * argument to the type it expects, so pairing a branch with the wrong value makes the cast fail.
 * Branches 2 and 3 start coroutines on the fragment's lifecycleScope through CoroutineLauncher,
 * while the others act directly on the fragment's binding, adapter or view model. A branch outside
 * 0–5 does nothing.
 */
package app.dashboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.async.CoroutineLauncher
import app.callbacks.CategoryFlow
import app.callbacks.LoadedState
import androidx.paging.LoadState.Loading
import app.callbacks.ResultPair
import app.callbacks.first
import app.callbacks.second
import app.callbacks.third
import crash.CrashReporter
import app.ui.credits.CommonUtils
import app.ui.text.showSnackbarMessage
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entities.dashboard.EmailContactInformation
import com.lanletra.recruiter.base.entities.dashboard.Job
import java.util.HashMap

/**
 * Shared callback for [ActiveJobsFragment]; [branch] selects which of the fragment's handlers runs.
 */
class DashboardCallback(
	@JvmField val fragment: ActiveJobsFragment,
	@JvmField val branch: Int,
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (this.branch) {
			0 -> {
				val p1 = p1 as String?
				val fragment = this.fragment
				// Skips the snackbar when the view is gone or the fragment is detached; a null
				// message is shown as the text "null".
				if (fragment.view != null && fragment.isAdded) {
					val view = fragment.binding.root
					showSnackbarMessage(view = view, text = p1.toString())
				}
			}

			1 -> {
				val p1 = p1 as Job
				// The email route is taken only when isRestrictedHour is true; false or missing
				// contact info falls to the dial route.
				val isEmailCta: Boolean = p1.emailContactInformation?.isRestrictedHour == true
				val params: MutableMap<String, String> = HashMap<String, String>()
				val emailCta =
					if (isEmailCta) {
						"email"
					} else {
						"call"
					}
				params.put("ctaType", emailCta)
				params.put("job_id", p1.jobId.toString())
				CommonUtils.trackFragmentEvent(
					this.fragment,
					AnalyticsEvent.COHORT_LIMIT_CONTACT_SALES_CLICKED,
					params
				)
				val emailContactInformation = p1.emailContactInformation
				if (isEmailCta) {
					if (emailContactInformation is EmailContactInformation) {
						// Subject and body are percent-encoded, but the recipient and cc are
						// appended as they are.
						val encodedSubject =
							Uri.encode(emailContactInformation.subject.toString())
						val encodedBody =
							Uri.encode(emailContactInformation.emailBody.toString())
						val sb: StringBuilder =
							StringBuilder("mailto:${emailContactInformation.recipientEmail}")
						sb.append("?cc=")
						sb.append(emailContactInformation.ccEmail)
						sb.append("&subject=")
						sb.append(encodedSubject)
						sb.append("&body=")
						sb.append(encodedBody)
						val mailto = sb.toString()
						// ACTION_SENDTO with a mailto URI; if no app can handle it, the exception
						// is reported instead of crashing.
						val intent: Intent = Intent(Intent.ACTION_SENDTO)
						intent.data = Uri.parse(mailto)
						try {
							this.fragment.startActivity(intent)
						} catch (e: ActivityNotFoundException) {
							CrashReporter.getInstance().recordException(e)
						}
					}
				} else if (emailContactInformation is EmailContactInformation && emailContactInformation.contactNumber != null) {
					this.fragment.requireContext().startActivity(
						android.content.Intent(
							android.content.Intent.ACTION_DIAL,
							Uri.parse("tel:" + emailContactInformation.contactNumber)
						)
					)
				}
			}

			2 -> {
				val p1 = p1 as ResultPair?
				val thirdLoaded = p1?.third is LoadedState
				// p1!! holds because thirdLoaded is only true for a non-null pair. Only when all
				// three parts are LoadedState is any earlier client-details job cancelled and
				// replaced, so at most one runs.
				if (thirdLoaded && p1!!.first is LoadedState && p1.second is LoadedState) {
					this.fragment.clientDetailsJob?.cancel(null)
					this.fragment.clientDetailsJob = CoroutineLauncher.launch(
						this.fragment.lifecycleScope,
						null,
						null,
						ClientDetailsCallback(this.fragment, null),
						3
					)
				}
				val stateFlow = this.fragment.loadingState
				var isLoading: Boolean
				var current: Boolean
				// Publish the loading flag atomically
				do {
					// A null pair counts as not loading.
					isLoading = p1?.first is Loading
					current = stateFlow.value
				} while (!stateFlow.compareAndSet(current, isLoading))
				// The refresh spinner is stopped on every pair, whatever its state.
				this.fragment.binding.swipeRefresh.isRefreshing = false
			}

			3 -> {
				val p1 = p1 as CategoryFlow
				CoroutineLauncher.launch(
					this.fragment.lifecycleScope,
					null,
					null,
					CandidateStatusCoroutine(
						p1,
						this.fragment,
						null
					),
					3
				)
			}

			4 -> {
				val p1 = p1 as Boolean?
				if (p1 == true) {
					this.fragment.getAdapter().refresh()
				}
				// Reset after each emission so one true triggers a single adapter refresh.
				this.fragment.getDashboardViewModel().liveJobRefresh.value = false
			}

			5 -> {
				val p1 = p1 as Job
				this.fragment.getAdapter().updateJob(jobId = p1.jobId)
			}

		}
	}
}
