/*
 * Records a recruiter's call feedback on an applicant when invoked: it builds the feedback string
 * from the value in $feedbackText plus an optional typed note, marks the applicant's profile as
 * having submitted call feedback, notifies $onFeedbackSelected with the feedback type and the
 * applicant, and finally clears the applicant's selected feedback.
 */
package app.applicant.feedback;

import com.lanletra.recruiter.base.entities.responsemanager.ApplicantProfile;
import com.lanletra.recruiter.data.entities.responsemanager.Applicant;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallFeedbackAction implements Function0 {
    public final Applicant $applicant;
    public final MutableState $feedbackState;
    public final int $feedbackType;
    public final MutableState $feedbackText;
    public final Function2 $onFeedbackSelected;

    public CallFeedbackAction(int i, Applicant applicant, MutableState state, MutableState mutableState, Function2 function2) {
        this.$feedbackState = state;
        this.$applicant = applicant;
        this.$feedbackText = mutableState;
        this.$onFeedbackSelected = function2;
        this.$feedbackType = i;
    }

    @Override
    public final Object invoke() {
        // The note is read from a TextFieldValue held in $feedbackState; the cast throws if that
        // state holds any other type.
        String feedbackNote = ((androidx.compose.ui.text.input.TextFieldValue) this.$feedbackState.getValue()).getText();
        // With a note, the stored feedback is the $feedbackText value, a colon, then the note:
        // "Busy" and "call later" give "Busy:call later". With an empty note, the $feedbackText
        // value is stored alone, cast to String.
        if (feedbackNote.length() > 0) {
            this.$applicant.setCallFeedback(this.$feedbackText.getValue() + ":" + feedbackNote);
        } else {
            this.$applicant.setCallFeedback((String) this.$feedbackText.getValue());
        }
        ApplicantProfile applicantProfile = this.$applicant.getApplicantProfile();
        // When the applicant has no profile, this step is skipped and no submitted flag is set.
        if (applicantProfile != null) {
            applicantProfile.setRecruiterCallFeedbackSubmitted(Boolean.TRUE);
        }
        // The listener runs after the applicant is updated, so it sees the new feedback. The
        // selection is cleared only after the listener returns.
        this.$onFeedbackSelected.invoke(Integer.valueOf(this.$feedbackType), this.$applicant);
        this.$applicant.setSelectedFeedback(null);
        return Unit.INSTANCE;
    }
}
