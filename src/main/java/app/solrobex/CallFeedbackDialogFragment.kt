/*
 * Shows applicant rating as a Compose dialog. onCreate reads the applicant and list position from
 * the arguments, and onCreateView hosts ApplicantRatingContent in mode 1. That content reads both
 * fields and calls onSubmitCallFeedback when a rating is chosen.
 */
package app.solrobex

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import kotlin.properties.Delegates

/**
 * The callback defaults to a no-op, so a dialog built without one still accepts a rating.
 */
class CallFeedbackDialogFragment(val onSubmitCallFeedback: ((secondVisibleItemPosition: Int, applicant: Applicant) -> Unit) = { _, _ -> }): BaseDialogFragment() {
    lateinit var applicant: Applicant
    // Reading this before onCreate assigns it throws, because Delegates.notNull has no default.
    var position: Int by Delegates.notNull()
    init {
        isCanceled = true
        isCancelable = true
    }
    override fun onCreate(serializable: Bundle?) {
        super.onCreate(serializable)
        this.isCanceled = true
        // On API 33 and above the typed getSerializable overload is used. Missing arguments or a
        // missing "Applicant" key make the cast to non-null Applicant throw.
        this.applicant = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("Applicant", Applicant::class.java)
            else it.getSerializable("Applicant") as Applicant?
        } as Applicant
        position = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("Position", Int::class.javaObjectType)
            else it.getSerializable("Position") as Int?
        } as Int
    }
    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val composeView = ComposeView(context = context)
        composeView.descendantFocusability = 262144
        composeView.setContent {
            // Mode 1 adds the RootContent wrapper, which then renders mode 0 with this dialog.
            ApplicantRatingContent(1,this)
        }
        return composeView
    }
}
