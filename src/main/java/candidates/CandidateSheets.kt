package candidates

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The candidate action sheet the applicants screen keeps while one is open (dismissed on pause). */
typealias CandidateActionSheet = BottomSheetDialogFragment

/** The candidate info sheet the applicants screen keeps while one is open (dismissed before feedback). */
typealias CandidateInfoSheet = BottomSheetDialogFragment
