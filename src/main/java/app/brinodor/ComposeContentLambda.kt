/*
 * Renders one of four screens in Compose, chosen by the integer kind and built from the captured
 * screen object: a dashboard job-post view, a job plan screen, a thanks screen or a splash screen.
 * Each branch first checks whether Compose may skip the work. Otherwise it reads state from the
 * captured object and wraps each callback in a replace group that is remembered per captured
 * instance. It then passes state and callbacks to the shared screen composable.
 */
package app.brinodor

import app.dispatch2.ReferenceDispatcher as NoArgMethodRef
import app.dispatch2.DashboardActionHandler as OneArgMethodRef
import app.dashboard.items.ComposeDashboardViewHolder
import app.dashboard3.JobPostScreens
import app.dashboard3.renderPending
import app.postjob.screens.JobPlanScreens
import app.postjob.thanks.ThanksScreens
import app.postjob.ui.JobPlanAction
import app.postjob.ui.ThanksAction
import kotlin.jvm.internal.CallableReference as CallableRef
import app.sheets.ui.SharedViews
import app.eventlog.TaskDispatcher as SplashAction
import app.user.prefs.RemoteConfigPrefs
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.postjob.JobPlanFragment
import com.lanletra.recruiter.ui.postjob.ThanksFragment
import androidx.compose.runtime.Composer

/**
 * Composable content shared by several screens; [kind] picks the content and
 * [captured] is the object that content is built from.
 */
class ComposeContentLambda(
    @JvmField val captured: Any,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Called by Compose with the current composer and a changed bitmask. Each branch takes the
     * same skip path and differs only in the screen it draws.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The composer returns this sentinel from rememberedValue when nothing is stored yet, for
        // example on first composition.
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            // The body is skipped only when the low two bits equal 2 and the composer is skipping.
            // With changed = 6, 6 and 3 gives 2, so it skips. With changed = 1 the result is 1, so
            // it renders.
            7 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Here captured must be a dashboard view holder. Its state and pending count are
                // read on every recomposition.
                val holder = captured as ComposeDashboardViewHolder
                JobPostScreens.renderPending(holder.state, holder.pendingCount, composer, 0)
            }

            15 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fragment = captured as JobPlanFragment
                val uiState = fragment.jobPlanViewModel().uiStateMutableStateFlow
                // The plan list comes from remote config prefs, not from the fragment's view
                // model.
                val plans = RemoteConfigPrefs.premiumBenefits
                // Each callback is remembered inside its own replace group, so its slot stays
                // separate from the other three.
                composer.startReplaceGroup(-1175748896)
                val planChanged = composer.changedInstance(fragment)
                var planSelected = composer.rememberedValue()
                // The wrapper is rebuilt when the fragment instance changed or nothing was stored
                // yet. This keeps callbacks from pointing at an earlier fragment.
                if (planChanged || planSelected === empty) {
                    planSelected = OneArgMethodRef(
                        1, fragment, JobPlanFragment::class.java, "onPlanSelected",
                        "onPlanSelected(Lcom/lanletra/recruiter/base/enums/JobPlan;)V", 0, 8,
                    )
                    composer.updateRememberedValue(planSelected)
                }
                val planSelectedRef = planSelected as CallableRef
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1175747171)
                val postChanged = composer.changedInstance(fragment)
                var postJob = composer.rememberedValue()
                if (postChanged || postJob === empty) {
                    // Wraps the fragment's postThisJob method, which takes no arguments.
                    // onPlanSelected above takes one argument.
                    postJob = NoArgMethodRef(0, fragment, JobPlanFragment::class.java, "postThisJob", "postThisJob()V", 0, 17)
                    composer.updateRememberedValue(postJob)
                }
                val postJobRef = postJob as CallableRef
                composer.endReplaceGroup()
                // The stored references are cast to function types. This matches the arity the
                // method names show: none for postThisJob and one for onPlanSelected.
                val onPostJob = postJobRef as () -> Unit
                val onPlanSelected = planSelectedRef as (Any?) -> Unit
                composer.startReplaceGroup(-1175745450)
                val firstChanged = composer.changedInstance(fragment)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === empty) {
                    // The same action type is built with 3 here and 4 below, giving two separate
                    // remembered callbacks.
                    firstAction = JobPlanAction(fragment, 3)
                    composer.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1175738482)
                val secondChanged = composer.changedInstance(fragment)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = JobPlanAction(fragment, 4)
                    composer.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as () -> Unit
                composer.endReplaceGroup()
                // The argument order is state, plans, post, plan selection, then the two actions,
                // and it must match the JobPlanScreen signature.
                JobPlanScreens.JobPlanScreen(uiState, plans, onPostJob, onPlanSelected, onFirstAction, onSecondAction, composer, 0)
            }

            16 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fragment = captured as ThanksFragment
                // The city name is read from the fragment's navigation args on each recomposition.
                val name: String = fragment.args.value.cityName
                val thanksState = fragment.thanksState.value
                composer.startReplaceGroup(-760726582)
                val fragmentChanged = composer.changedInstance(fragment)
                var action = composer.rememberedValue()
                if (fragmentChanged || action === empty) {
                    // A single one-argument action carries the thanks screen's events back to the
                    // fragment.
                    action = ThanksAction(fragment, 1)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as (Any?) -> Unit
                composer.endReplaceGroup()
                ThanksScreens.ThanksScreen(name, thanksState, onAction, composer, 0)
            }

            else -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Any kind other than 7, 15 or 16 reaches this branch, and captured is cast to
                // SplashActivity.
                val activity = captured as SplashActivity
                val viewModel = activity.viewModel
                composer.startReplaceGroup(-548082759)
                val activityChanged = composer.changedInstance(activity)
                var action = composer.rememberedValue()
                if (activityChanged || action === empty) {
                    action = SplashAction(activity, 1)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                composer.endReplaceGroup()
                // The splash content gets the activity's view model and the remembered action.
                SharedViews.SplashContent(viewModel, onAction, composer, 0)
            }
        }
    }
}
