/*
 * Handles the three resume actions of a document preview dialog. The action index picks which
 * analytics event is logged and which dispatcher call is made: invite, phone request, or
 * rejection. Each branch builds the same five attributes from the dialog's applicant and job. If
 * the dialog holds a pending state, the branch forwards its position and applicant to the owning
 * dispatcher, and it always dismisses the dialog at the end.
 */
package app.solrobex;

import com.lanletra.recruiter.base.entities.dashboard.Job;
import com.lanletra.recruiter.base.entities.responsemanager.ApplicantProfile;
import com.lanletra.recruiter.data.entities.responsemanager.Applicant;

import app.common.IntWrapper;
import app.ui.ActionDispatcher;
import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;
import app.util.MapUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeActionHandler implements Function0 {
  public final DocumentPreviewFragment dialog;

  /**
   * 0 sends an invite, 1 requests the phone number, and any other value rejects the applicant.
   */
  public final int actionIndex;

  public ResumeActionHandler(DocumentPreviewFragment dialog, int actionIndex) {
    this.dialog = dialog;
    this.actionIndex = actionIndex;
  }

  @Override
  public final Object invoke() {
    switch (actionIndex) {
      case 0:
        AnalyticsEvent name2 = AnalyticsEvent.RESUME_INVITE_CLICKED;
        Applicant applicant2 = dialog.applicant;
        // String.valueOf turns a missing applicant or status into the text "null", so the
        // attribute is always present.
        String applicant_status2 = String.valueOf(applicant2 != null ? applicant2.getStatus() : null);
        Applicant applicant3 = dialog.applicant;
        ApplicantProfile profile3 = applicant3 != null ? applicant3.getApplicantProfile() : null;
        String candidate_id2 = String.valueOf(profile3 != null ? profile3.userId : null);
        Applicant applicant4 = dialog.applicant;
        ApplicantProfile profile4 = applicant4 != null ? applicant4.getApplicantProfile() : null;
        String candidate_name2 = String.valueOf(profile4 != null ? profile4.fullName : null);
        Job job2 = dialog.job;
        String job_title2 = job2 != null ? job2.jobTitle : null;
        // Unlike the other attributes, a missing job title becomes an empty string rather than
        // "null".
        if (job_title2 == null) job_title2 = "";
        // The id is boxed so that a missing job gives "null"; a job id of 42 gives "42".
        String job_id2 = String.valueOf(job2 != null ? Long.valueOf(job2.jobId) : null);
        CommonUtils.trackFragmentEvent(dialog, name2, MapUtils.mapOf(new Pair<>("candidate_status", applicant_status2), new Pair<>("candidate_id", candidate_id2), new Pair<>("candidate_name", candidate_name2), new Pair<>("job_title", job_title2), new Pair<>("job_id", job_id2)));
        // The pending state carries the list position, the applicant and the dispatcher owner;
        // when it is absent, only the event is logged.
        IntWrapper locationArg4 = dialog.pendingState;
        if (locationArg4 != null) {
          // The value must be an Applicant and the owner an ActionDispatcher; any other type
          // throws ClassCastException.
          Applicant applicant = (Applicant) locationArg4.value;
          Object owner = locationArg4.owner;
          ActionDispatcher actionDispatcher = (ActionDispatcher) owner;

          actionDispatcher.changeApplicantStatus(locationArg4.position, applicant);
        }
        // The dialog is dismissed whether or not an action was dispatched.
        dialog.dismiss();
        return Unit.INSTANCE;
      case 1:
        // Builds the same five attributes as the invite branch, but logs the call event.
        AnalyticsEvent name3 = AnalyticsEvent.RESUME_CALL_CLICKED;
        Applicant applicant5 = dialog.applicant;
        String applicant_status3 = String.valueOf(applicant5 != null ? applicant5.getStatus() : null);
        Applicant applicant6 = dialog.applicant;
        ApplicantProfile profile6 = applicant6 != null ? applicant6.getApplicantProfile() : null;
        String candidate_id3 = String.valueOf(profile6 != null ? profile6.userId : null);
        Applicant applicant7 = dialog.applicant;
        ApplicantProfile profile7 = applicant7 != null ? applicant7.getApplicantProfile() : null;
        String candidate_name3 = String.valueOf(profile7 != null ? profile7.fullName : null);
        Job job3 = dialog.job;
        String job_title3 = job3 != null ? job3.jobTitle : null;
        if (job_title3 == null) job_title3 = "";
        String job_id3 = String.valueOf(job3 != null ? Long.valueOf(job3.jobId) : null);
        CommonUtils.trackFragmentEvent(dialog, name3, MapUtils.mapOf(new Pair<>("candidate_status", applicant_status3), new Pair<>("candidate_id", candidate_id3), new Pair<>("candidate_name", candidate_name3), new Pair<>("job_title", job_title3), new Pair<>("job_id", job_id3)));
        IntWrapper locationArg6 = dialog.pendingState;
        if (locationArg6 != null) {
          Applicant applicant8 = (Applicant) locationArg6.value;
          Object owner6 = locationArg6.owner;
          ActionDispatcher actionDispatcher6 = (ActionDispatcher) owner6;

          // Asks the dispatcher for the phone number of the applicant at the saved position.
          actionDispatcher6.fetchApplicantPhone(locationArg6.position, applicant8);
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    // Reached for any index other than 0 or 1: logs the removal event and rejects the applicant.
    AnalyticsEvent name = AnalyticsEvent.RESUME_REMOVED_CLICKED;
    Applicant applicant = dialog.applicant;
    String applicant_status = String.valueOf(applicant != null ? applicant.getStatus() : null);
    Applicant applicant2 = dialog.applicant;
    ApplicantProfile profile2 = applicant2 != null ? applicant2.getApplicantProfile() : null;
    String candidate_id = String.valueOf(profile2 != null ? profile2.userId : null);
    Applicant applicant3 = dialog.applicant;
    ApplicantProfile profile3 = applicant3 != null ? applicant3.getApplicantProfile() : null;
    String candidate_name = String.valueOf(profile3 != null ? profile3.fullName : null);
    Job job = dialog.job;
    String job_title = job != null ? job.jobTitle : null;
    if (job_title == null) job_title = "";
    String job_id = String.valueOf(job != null ? Long.valueOf(job.jobId) : null);
    CommonUtils.trackFragmentEvent(dialog, name, MapUtils.mapOf(new Pair<>("candidate_status", applicant_status), new Pair<>("candidate_id", candidate_id), new Pair<>("candidate_name", candidate_name), new Pair<>("job_title", job_title), new Pair<>("job_id", job_id)));
    IntWrapper locationArg = dialog.pendingState;
    if (locationArg != null) {
      Applicant applicant4 = (Applicant) locationArg.value;
      Object owner = locationArg.owner;
      ActionDispatcher actionDispatcher3 = (ActionDispatcher) owner;

      // Rejects the applicant at the saved list position, then falls through to dismiss.
      actionDispatcher3.rejectApplicant(locationArg.position, applicant4);
    }
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
