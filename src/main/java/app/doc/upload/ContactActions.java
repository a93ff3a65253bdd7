/*
 * Runs one of three screen actions, chosen by an int code, when invoked as a no-argument callback,
 * and returns Unit on every path.
 */
package app.doc.upload;

import android.content.Intent;
import android.net.Uri;

import com.lanletra.recruiter.data.entities.verification.Certificate;
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactActions implements Function0 {
    public final int action;
    public final DocVerificationScreenv3Fragment fragment;

    public ContactActions(DocVerificationScreenv3Fragment fragmentCopy, int action) {
        this.action = action;
        this.fragment = fragmentCopy;
    }

    @Override
    public final Object invoke() {
        // Code 0 opens the phone dialer with a fixed tel: number, code 1 navigates back, and any
        // other value resets the document search form.
        switch (this.action) {
            case 0:
                this.fragment.requireContext().startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:18005550100")));
                return Unit.INSTANCE;
            case 1:
                this.fragment.navigateBack();
                return Unit.INSTANCE;
            default:
                DocVerificationScreenv3Fragment fragment = this.fragment;
                // The document number is cleared only while a search is active, but the
                // certificate is replaced with a blank one (empty first field, empty list) on
                // every call with any other code.
                if (fragment.getViewModel().isSearching().getValue().booleanValue()) {
                    fragment.getViewModel().setDocNo("");
                }
                fragment.getViewModel().setCertificate(new Certificate("", null, null, null, null, kotlin.collections.CollectionsKt.emptyList(), null));
                return Unit.INSTANCE;
        }
    }
}
