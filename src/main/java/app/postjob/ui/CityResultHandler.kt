/*
 * A callback whose job depends on i: index 0 turns a successful city lookup into the thanks
 * screen's city text. Any other index handles a city picker choice through the fragment's args,
 * dashboardVM and navigation. It always returns Unit.
 */
package app.postjob.ui

import app.credits.sheets.HiltBottomSheetFragment
import app.postjob.model.ThanksState
import Bb.ApiResult.Success
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.util.UiHelpers
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.ui.postjob.ThanksFragment
import recruiter.jobs.ui.CityPickerOption
import java.lang.ref.WeakReference

class CityResultHandler(val fragment: ThanksFragment, val i: Int) : (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? {
      when(i) {
        0 -> { if (value is Success) {
            // Labels are joined with " • " and a null label becomes empty, so ["Pune", null,
            // "Delhi"] gives "Pune •  • Delhi". A null data list becomes the text "null" through
            // toString, and a non-Success value is ignored.
            fragment.thanksState.value = ThanksState(cities = (value.data as List<LocationCity>?)?.joinToString(" • ") { it.label ?: "" }.toString())
        } }
        else -> { when (value as CityPickerOption) {
            CityPickerOption.CLOSE -> UiHelpers.findNavController(fragment).navigateUp()
            CityPickerOption.OTHER_CITY -> { 
                fragment.trackFragmentEvent(
                    AnalyticsEvent.CITY_NAME_SELECTION, mapOf("city_name" to fragment.args.value.cityName)
                )
                val behaviourDialogFragment = HiltBottomSheetFragment()
                behaviourDialogFragment.show(fragment.parentFragmentManager, "ProgressDialogFragment")
                // Holding the sheet weakly lets the observer dismiss it only if it still exists.
                val fragRef = WeakReference(behaviourDialogFragment)

                // Each emission dismisses the progress sheet whatever the result, but only Success
                // navigates up.
                fragment.dashboardVM.appReferral("OTHER_CITY").observe(fragment.viewLifecycleOwner) { result ->
                    // Dismiss progress dialog
                    fragRef.get()?.dismiss()
                    if (result is Success) {
                        UiHelpers.findNavController(fragment).navigateUp()
                    }
                }
            }
            }
        }
      }
      return Unit
    }
}
