/*
 * Shows the credit education screen as a full-screen, frameless Compose dialog, logs an analytics
 * event with today's date and the source, and clears the educateAboutCredit preference once the
 * view exists. source must be set through newInstance before the first onCreateView, and it
 * survives recreation through the saved state bundle. The screen's action callback opens
 * ManageCreditBottomSheet with the same source and then dismisses this dialog. The companion keeps
 * the latest fragment built by newInstance in instance until onDestroy sets it to null.
 */
package ui.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import ui.credit.EducationScreen as ScreenContent
import app.dialog.BaseDialogFragment
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import util.PreferenceUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.cred.dashboard.ManageCreditBottomSheet
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EducationDialogFragment:BaseDialogFragment() {

    lateinit var source:CreditNotificationType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first creation the bundle is null and source keeps the value from newInstance;
        // after recreation it is rebuilt from the saved enum name.
        savedInstanceState?.getString("source")?.let { source = CreditNotificationType.valueOf(it) }

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogAnimation)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::source.isInitialized) outState.putString("source", source.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading source throws UninitializedPropertyAccessException if the fragment was built
        // without newInstance and has no saved state. The date is formatted as year-month-day with
        // US locale digits.
        this.trackFragmentEvent(AnalyticsEvent.EDUCATION_ABOUT_CREDIT_BS_SHOWN, mapOf("date" to SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), "source" to source.name))
        return ComposeView(requireContext()).apply {
            setContent {
                // The view model is scoped to the host activity, so other fragments of that
                // activity share the same instance; the !! throws if the fragment has no activity.
                ScreenContent(creditViewModel = { activity?.let { ViewModelProvider(it)[CreditViewModel::class.java]}!! },)
                {
                    activity?.let {
                            fragmentManager ->
                        ManageCreditBottomSheet()._show(fragmentManager, this::class.java.name,source)
                }

                    dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PreferenceUtils.putBoolean(AppPrefs.preferences, "educateAboutCredit", false)
    }

    companion object {

        var instance: EducationDialogFragment? = null

        /** A new sheet for [source], kept as [instance] until it is destroyed. */
        fun newInstance(source: CreditNotificationType): EducationDialogFragment {
            val fragment = EducationDialogFragment()
            fragment.source = source
            instance = fragment
            return fragment
        }
    }
}
