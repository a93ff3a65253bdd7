/*
 * Zero-argument callback that hands a JobPostRequestHolder to onResult, either unchanged or
 * rebuilt with a new navigate action or analytics event chosen by kind. For rebuilt cases it
 * copies the holder's widgetConfig through WidgetConfig.copy, wraps the copy with
 * JobPostRequestHolder.of and passes that to onResult instead of config. Two constructors take the
 * same three values in different orders.
 */
package app.banner2;

import com.lanletra.recruiter.base.entities.userdashboard.Analytics;
import com.lanletra.recruiter.base.entities.userdashboard.WidgetAction;
import com.lanletra.recruiter.base.entities.userdashboard.WidgetConfig;

import models.JobPostRequestHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WidgetActionCallback implements Function0 {
    /**
     * 0, 4 and 5 pass config as it is; 1, 2, 3, 7 and any other value set a navigate action; 6
     * sets only an analytics event.
     */
    public final int kind;
    public final Function1 onResult;
    public final JobPostRequestHolder config;

    public WidgetActionCallback(Function1 function1, JobPostRequestHolder jobPostRequestHolder, int i) {
        this.kind = i;
        this.onResult = function1;
        this.config = jobPostRequestHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onResult.invoke(this.config);
                return Unit.INSTANCE;
            case 1:
                JobPostRequestHolder jobPostRequestHolder = this.config;
                Analytics analytics = null;

                // Navigates to /plan-selection with a null title; analytics is passed as null too,
                // as in case 2.
                WidgetAction action = new WidgetAction(null, "navigate", "/plan-selection", null, 9, null);

                // Reads widgetConfig from this.config, so a null config throws
                // NullPointerException here rather than at construction.
                WidgetConfig widgetConfig = WidgetConfig.copy(jobPostRequestHolder.widgetConfig, analytics, action, null, 16367);

                JobPostRequestHolder config = JobPostRequestHolder.of(widgetConfig);
                this.onResult.invoke(config);
                return Unit.INSTANCE;
            case 2:
                JobPostRequestHolder teamsHolder = this.config;
                WidgetAction action2 = new WidgetAction(null, "navigate", "/teams", null, 9, null);
                WidgetConfig widgetConfig2 = WidgetConfig.copy(teamsHolder.widgetConfig, null, action2, null, 16367);

                JobPostRequestHolder config2 = JobPostRequestHolder.of(widgetConfig2);
                this.onResult.invoke(config2);
                return Unit.INSTANCE;
            case 3:
                JobPostRequestHolder jobPostRequestHolder1 = this.config;
                // Unlike cases 1 and 2, this action carries a title, Live, and a different
                // trailing number to the WidgetAction constructor.
                WidgetAction action3 = new WidgetAction("Live", "navigate", "/job-list/live", null, 8, null);
                WidgetConfig widgetConfig3 = WidgetConfig.copy(jobPostRequestHolder1.widgetConfig, null, action3, null, 16367);

                JobPostRequestHolder jobPostRequestHolder3 = JobPostRequestHolder.of(widgetConfig3);
                this.onResult.invoke(jobPostRequestHolder3);
                return Unit.INSTANCE;
            case 4:
                this.onResult.invoke(this.config);
                return Unit.INSTANCE;
            case 5:
                this.onResult.invoke(this.config);
                return Unit.INSTANCE;
            case 6:
                JobPostRequestHolder jobPostRequestHolder4 = this.config;
                // Case 6 keeps the action argument null and passes a different trailing number to
                // copy than the navigate cases do.
                Analytics analytics1 = new Analytics("TEAM_REVIEW_REQUEST_CLICKED", null, null, 6, null);
                WidgetConfig widgetConfig4 = WidgetConfig.copy(jobPostRequestHolder4.widgetConfig, analytics1, null, null, 16382);

                JobPostRequestHolder config4 = JobPostRequestHolder.of(widgetConfig4);
                this.onResult.invoke(config4);
                return Unit.INSTANCE;
            case 7:
                JobPostRequestHolder jobPostRequestHolder5 = this.config;
                // Same shape as case 3, with title Email Verification and path
                // /email-verification.
                WidgetAction action5 = new WidgetAction("Email Verification", "navigate", "/email-verification", null, 8, null);
                WidgetConfig widgetConfig5 = WidgetConfig.copy(jobPostRequestHolder5.widgetConfig, null, action5, null, 16367);

                JobPostRequestHolder config5 = JobPostRequestHolder.of(widgetConfig5);
                this.onResult.invoke(config5);
                return Unit.INSTANCE;
            // Any kind outside 0 to 7 lands here and navigates to /upload-document titled Document
            // Submission.
            default:
                JobPostRequestHolder jobPostRequestHolder6 = this.config;
                WidgetAction action6 = new WidgetAction("Document Submission", "navigate", "/upload-document", null, 8, null);
                WidgetConfig widgetConfig6 = WidgetConfig.copy(jobPostRequestHolder6.widgetConfig, null, action6, null, 16367);

                JobPostRequestHolder config6 = JobPostRequestHolder.of(widgetConfig6);
                this.onResult.invoke(config6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the first constructor; only the parameter order differs, and kind is
     * the last argument in both.
     */
    public WidgetActionCallback(JobPostRequestHolder jobPostRequestHolder, Function1 function1, int i) {
        this.kind = i;
        this.config = jobPostRequestHolder;
        this.onResult = function1;
    }
}
