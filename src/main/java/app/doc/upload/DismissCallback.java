/*
 * Dismiss and reset callbacks for the upload-document sheet, chosen by an int code, each returning
 * Unit.
 */
package app.doc.upload;

import app.user.prefs.AnalyticsEvent;
import app.ui.credits.CommonUtils;

import com.lanletra.recruiter.base.entities.User;
import com.lanletra.recruiter.data.entities.verification.Certificate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DismissCallback implements Function0 {
    public final int action;
    public final UploadDocumentSheet fragment;

    public DismissCallback(UploadDocumentSheet uploadDocumentSheet, int action) {
        this.action = action;
        this.fragment = uploadDocumentSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // Code 0 logs the dismiss analytics event only when the user has a non-blank
                // companyNameChangedString, and then always dismisses. Code 1 dismisses without
                // logging anything.
                UploadDocumentSheet fragment = this.fragment;
                User user = fragment.user;
                String str = null;
                if (user != null) {
                    str = user.companyNameChangedString;
                }
                if (!(str == null || StringsKt.isBlank(str))) {
                    CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.UPLOAD_NEW_DOCUMENT_BS_DISMISS, null);
                }
                fragment.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            default:
                UploadDocumentSheet fragment2 = this.fragment;
                // Any other code resets the form. During a search the document number is cleared
                // first, and on both paths the certificate is replaced with one whose first field
                // is empty.
                if (((Boolean) fragment2.getViewModel().isSearching.getValue()).booleanValue()) {
                    fragment2.getViewModel().setDocNo("");
                    fragment2.getViewModel().setCertificate(new Certificate("", null, null, null, null, null, null, 126, null));
                } else {
                    fragment2.getViewModel().setCertificate(new Certificate("", null, null, null, null, null, null, 126, null));
                }
                return Unit.INSTANCE;
        }
    }
}
