/*
 * Supplies the composable content for a job-posting-limit dialog, invoked with a Composer and a
 * Number. Mode 0 takes the dialog texts from the fragment, falling back to stored preferences and
 * fixed defaults, keeps two click actions across recompositions and hands everything to
 * UiUtils.jobLimitDialog. Any other mode passes a mode-0 instance to AppTheme.wrap. Both modes
 * call app.fontscale.S() instead when the low two bits of the Number equal 2 and app.fontscale.C()
 * returns true.
 */
package app.postjob.ui

import app.ui.theme.AppTheme
import app.user.prefs.AppPrefs
import app.common.UiUtils
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import compose.runtime.internal.c_2

class LimitDialogLambda(val state: JobPostBlockedDialogFragment, val mode: Int): Function2<Any,Any,Any> {
    override fun invoke(
        p1: Any,
        p2: Any
    ): Any {
        when(mode){
            0->{
                p1 as Composer
                p2 as Number
                // A Number of 6 has low bits 2, so only then does app.fontscale.C() decide; a
                // Number of 0 always builds the dialog.
                if ((p2.toInt() and 3) != 2 || !app.fontscale.C()) {
                    // Each text uses the fragment's own value when it is non-null, otherwise the
                    // preference under the given key, with the quoted default when that key is
                    // absent.
                    val source: String =
                        state.source ?: AppPrefs.preferences.getString(
                            "limit_exhaust_h1",
                            "You have reached the job\\nposting limit for this month."
                        ).toString()
                    val title: String =
                        state.title ?: AppPrefs.preferences.getString(
                            "limit_exhaust_h2",
                            "To renew your paid limit, contact us now."
                        ).toString()
                    val subtitle: String =
                        state.subtitle ?: AppPrefs.preferences.getString(
                            "limit_exhaust_h3",
                            "(Working hours: 9:30 am to 6:30 pm , Monday to Saturday)"
                        ).toString()
                    val ctaText: String =
                        state.ctaText ?: AppPrefs.preferences.getString(
                            "job_limit_call_cta",
                            "Call Helpline"
                        ).toString()
                    app.fontscale.Y(-635108495)
                    val changed: Boolean = p1.i(state)
                    var rememberedValue: Any? = app.fontscale.M()
                    // The click action is rebuilt only when p1.i(state) reports a change or the
                    // stored value is Composer.Empty. Otherwise the earlier instance is reused.
                    if (changed || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                        // Passed as the dialog's first action; the mode-1 action built below is
                        // the second.
                        rememberedValue = BlockedBannerClickAction(state, 0)
                        p1.j0(rememberedValue)
                    }
                    val firstAction = rememberedValue as Function0<Unit>
                    p1.p(false)
                    app.fontscale.Y(-635097141)
                    // The second action follows the same reuse rule in its own block, so each
                    // action is stored and compared separately.
                    val changed2: Boolean = p1.i(state)
                    var rememberedValue2: Any? = app.fontscale.M()
                    if (changed2 || rememberedValue2 === androidx.compose.runtime.Composer.Empty) {
                        rememberedValue2 = BlockedBannerClickAction(state, 1)
                        p1.j0(rememberedValue2)
                    }
                    p1.p(false)
                    // The texts go in the order source, title, subtitle, ctaText, followed by the
                    // mode-0 action and then the mode-1 action.
                    UiUtils.jobLimitDialog(source, title, subtitle, ctaText, firstAction, rememberedValue2 as Function0<Unit>, p1, 0)
                } else {
                    app.fontscale.S()
                }
            }
            else->{
                p1 as Composer
                p2 as Number

                if ((p2.toInt() and 3) != 2 || !app.fontscale.C()) {
                    // A fresh LimitDialogLambda in mode 0 goes through c_2.e with p1 and is handed
                    // to AppTheme.wrap along with p1 and 48.
                    AppTheme.wrap(
                        c_2.e(
                            -165762016,
                            LimitDialogLambda(state,0),
                            p1
                        ),
                        p1,
                        48
                    )
                } else {
                    app.fontscale.S()
                }
            }
        }

        // Function2<Any,Any,Any> needs a return value, so Unit is returned in every case.
        return Unit
    }
}
