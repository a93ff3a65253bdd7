/*
 * Carries out one of the dashboard's one-off actions each time the object is invoked as a
 * function, picking the action by the integer caseId given at construction. Most cases navigate
 * through the activity's navController or show a sheet on its supportFragmentManager. Case 0 also
 * reads, and then clears, the stored screening job id in AppPrefs. The fallback case resets the
 * activity's isPlayStorePending flag, and any caseId outside 0 to 7, including negatives, falls to
 * that Play Store case.
 */
package app.dashboard3

import androidx.navigation.ActionOnlyNavDirections
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.utils.JHDrawerLayout
import app.credit.ContactSalesFeedbackFragment
import app.credit.ContactSalesSource
import app.di3.ActionGlobalDocumentVerification
import app.di3.ScreeningQuestionsDirections as ActionGlobalScreeningQuestions
import app.ui.credits.trackActivityEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.ui.text.openPlayStore

// Runs one of the dashboard's actions, chosen by caseId.
class DashboardAction2(
    private val activity: DashboardActivity,
    private val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                // Add screening question
                AppPrefs.preferences.getString(
                    "screeningApplicableJobId", null
                ).let {
                    // A missing stored job id is reported to analytics as an empty string, so the
                    // event map never holds null.
                    if (it == null) {
                        ""
                    } else {
                        it
                    }
                }.let {
                    activity.trackActivityEvent(
                        AnalyticsEvent.ADD_QUESTION_CLICK,
                        mapOf(
                            "job_id" to it,
                            "source" to "Dashboard",
                        ),
                    )
                }
                // The category and job ids are read again here as navigation arguments and may be
                // null. The stored job id must still be present at this point, because it is
                // cleared only after navigating.
                ActionGlobalScreeningQuestions()
                    .setCategoryId(
                        AppPrefs
                            .preferences
                            .getString(
                                "screeningApplicableCatId",
                                null,
                            ),
                    )
                    .setJobId(
                        AppPrefs.preferences.getString(
                            "screeningApplicableJobId",
                            null,
                        ),
                    )
                    .setSource("Dashboard")
                    .let { activity.navController.navigate(it) }
                // Because the job id is cleared after navigating, a later run of case 0 sends an
                // empty job_id unless something has stored a new one.
                AppPrefs.setScreeningApplicableJobId(null)
            }

            1 -> {
                activity.dorraDex()
            }

            2 -> {
                ContactSalesFeedbackFragment()
                    .apply { source = ContactSalesSource.Widget }
                    .show(
                        activity.supportFragmentManager,
                        "CreditContactSalesBottomSheet",
                    )
            }

            3 -> {
                // Only this case marks document verification as opened from profile edit; cases 4
                // and 5 navigate with the default arguments.
                activity.navController.navigate(
                    ActionGlobalDocumentVerification()
                        .setIsFromProfileEdit(true),
                )
            }

            4 -> {
                activity.navController.navigate(ActionGlobalDocumentVerification())
            }

            5 -> {
                activity.navController.navigate(ActionGlobalDocumentVerification())
            }

            6 -> {
                // Document viewer
                activity.navController.navigate(ActionOnlyNavDirections(R.id.action_global_documentViewer))
            }

            7 -> {
                (activity.binding.drawerLayout as JHDrawerLayout)
                    .closeDrawer()
            }

            else -> {
                // The flag is reset first, so it is already false by the time the Play Store is
                // opened for this package.
                activity.isPlayStorePending = false
                activity.openPlayStore("com.lanletra.recruiter")
            }
        }
    }
}
