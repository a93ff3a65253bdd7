/*
 * Bottom sheet where the user types a city name, which is handed back through a callback.
 * onCreateView inflates the layout, applies two text filters to the city field and records a shown
 * event. onViewCreated then wires the apply, cancel and close buttons. The caller must set
 * callback before apply is tapped, otherwise the entered text is dropped and the sheet just
 * closes.
 */
package app.postjob.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.credits.CommonUtils
import app.ui.text.addTextFilterOne
import app.ui.text.addTextFilterTwo
import app.ui.text.setThrottledClickListener
import app.user.prefs.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanletra.recruiter.data.viewModels.LocationViewModel
import com.lanletra.recruiter.databinding.CategoryDialogBinding
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity

class CityInputDialog : HiltBaseFragmentAlt() {

    lateinit var binding: CategoryDialogBinding
    var callback: ((String?, String?) -> Unit)? = null

    lateinit var locationViewModel: LocationViewModel


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws unless the base dialog is a BottomSheetDialog; forcing STATE_EXPANDED
        // opens the sheet at full height instead of its collapsed peek height.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the city field and the
        // buttons stay reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = CategoryDialogBinding.inflate(inflater, container, false)
        binding.etCity.addTextFilterOne()
        binding.etCity.addTextFilterTwo()
        // The event depends on the host: inside PostJobV2Activity it logs OTHER_CITY_SHOWN_LOGIN,
        // and under any other activity it logs OTHER_CITY_SHOWN_JOB.
        CommonUtils.trackFragmentEvent(
            this, if (activity is PostJobV2Activity) AnalyticsEvent.OTHER_CITY_SHOWN_LOGIN else
            AnalyticsEvent.OTHER_CITY_SHOWN_JOB
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.applyChip.setOnClickListener {
            val cityName = binding.etCity.text.toString()
            // The second callback argument is always null here, and an empty field still sends an
            // empty string rather than null.
            callback?.invoke(cityName, null)
            dismiss()
        }
        binding.cancelChip.setThrottledClickListener(1000L) {
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }
}
