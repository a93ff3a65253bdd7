/*
 * Zero-argument callback that forwards one fixed action value to a one-argument callback, with id
 * choosing the action. Each branch makes at most one call and returns Unit, so a given instance
 * always sends the same value.
 */
package app.otp;

import com.lanletra.recruiter.base.enums.PostJob;

import app.startup.CertificateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JobActionCallback implements Function0 {
    public final int id;
    public final Function1 callback;

    /**
     * The parameters arrive as callback first and then id, the reverse of the field order.
     */
    public JobActionCallback(Function1 function1, int id) {
        this.id = id;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 2, 7 and any id outside 0 to 13 all send Back. Ids 8 to 12 send Deactivate,
        // ContactUs, FAQ, TnC and PrivacyPolicy in that order. Id 13 sends PostJob.INSTANCE, a
        // different type from the other actions, so the raw callback receives both kinds of value.
        switch (this.id) {
            case 0:
                CertificateAction certificateAction = CertificateAction.Back;
                this.callback.invoke(certificateAction);
                return Unit.INSTANCE;
            case 1:
                Function1 function1 = this.callback;
                // Ids 1 and 3 to 6 check for a null callback and then do nothing, so instances
                // with those ids may be built without a callback.
                if (function1 != null) {
                    function1.invoke(CertificateAction.GetJobNow);
                }
                return Unit.INSTANCE;
            case 2:
                CertificateAction certificateAction3 = CertificateAction.Back;
                this.callback.invoke(certificateAction3);
                return Unit.INSTANCE;
            case 3:
                Function1 function12 = this.callback;
                if (function12 != null) {
                    function12.invoke(CertificateAction.EditCompanyDetails);
                }
                return Unit.INSTANCE;
            case 4:
                Function1 function13 = this.callback;
                if (function13 != null) {
                    function13.invoke(CertificateAction.UploadLogo);
                }
                return Unit.INSTANCE;
            case 5:
                Function1 function14 = this.callback;
                if (function14 != null) {
                    function14.invoke(CertificateAction.ViewCompanyDocument);
                }
                return Unit.INSTANCE;
            case 6:
                Function1 function15 = this.callback;
                if (function15 != null) {
                    function15.invoke(CertificateAction.ChangeCompanyDocument);
                }
                return Unit.INSTANCE;
            case 7:
                CertificateAction certificateAction8 = CertificateAction.Back;
                this.callback.invoke(certificateAction8);
                return Unit.INSTANCE;
            case 8:
                CertificateAction certificateAction9 = CertificateAction.Deactivate;
                this.callback.invoke(certificateAction9);
                return Unit.INSTANCE;
            case 9:
                CertificateAction certificateAction10 = CertificateAction.ContactUs;
                this.callback.invoke(certificateAction10);
                return Unit.INSTANCE;
            case 10:
                CertificateAction certificateAction11 = CertificateAction.FAQ;
                this.callback.invoke(certificateAction11);
                return Unit.INSTANCE;
            case 11:
                CertificateAction certificateAction12 = CertificateAction.TnC;
                this.callback.invoke(certificateAction12);
                return Unit.INSTANCE;
            case 12:
                CertificateAction certificateAction13 = CertificateAction.PrivacyPolicy;
                this.callback.invoke(certificateAction13);
                return Unit.INSTANCE;
            case 13:
                PostJob postJob = PostJob.INSTANCE;
                this.callback.invoke(postJob);
                return Unit.INSTANCE;
            default:
                CertificateAction certificateAction14 = CertificateAction.Back;
                this.callback.invoke(certificateAction14);
                return Unit.INSTANCE;
        }
    }
}
