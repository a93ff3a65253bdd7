package jobs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanletra.recruiter.R

/**
 * Tells a recruiter who is not a credit beta user that the monthly free basic jobs were reset.
 * DashboardActivity.showMonthlyResetSheet shows it once, in a month other than that of the first
 * job post; credit beta users get the same message through monthlyJobsState instead.
 */
class MonthlyResetFreeJobBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_monthly_reset_free_job, container, false)
        view.findViewById<TextView>(R.id.monthlyResetOk)?.setOnClickListener { dismiss() }
        return view
    }
}
